package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Working replacement for Fast Android Networking (no registry serves it): the members this
 * project calls. GET requests run off the main thread and answer on it.
 */
public class AndroidNetworking {
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** Requests of this tag that have not answered yet deliver nothing. */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
