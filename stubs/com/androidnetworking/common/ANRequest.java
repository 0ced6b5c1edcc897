/*
 * Pending requests sit in one static set that cancel also clears. A worker reads and parses the
 * body, and the main looper delivers only if the request is still in that set. A cancel before
 * delivery therefore drops the answer, and cancel(null) matches every untagged request.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the Fast Android Networking replacement: one GET request. The body is read on a worker
 * thread, parsed as JSON, and handed to the listener on the main thread.
 */
public class ANRequest {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Set<ANRequest> PENDING = ConcurrentHashMap.newKeySet();
    private final String url;
    private final Object tag;

    ANRequest(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public static void cancel(Object tag) {
        PENDING.removeIf(request -> Objects.equals(request.tag, tag));
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        PENDING.add(this);
        WORKERS.execute(() -> {
            Runnable answer;
            try {
                JSONObject response = new JSONObject(read());
                answer = () -> listener.onResponse(response);
            } catch (IOException | JSONException e) {
                answer = () -> listener.onError(new ANError(e));
            }
            Runnable delivery = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (PENDING.remove(this)) {
                    delivery.run();
                }
            });
        });
    }

    private String read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Requests run at once, each on its own worker, so the priority changes nothing here. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag);
        }
    }
}
