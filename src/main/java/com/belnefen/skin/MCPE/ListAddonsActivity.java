/*
 * Fetches the JSON feed when the screen is created, takes the array named by feedArray(), and
 * shows it as a tappable list. Subclasses change only which array is read, how rows are built in
 * fill(), and what a tap does in open(). fill() runs from the network callback after
 * setContentView and findViewById, so list is already set when it is used. A JSON error or a
 * network failure ends in a long toast, and no adapter is set.
 */
package com.belnefen.skin.MCPE;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.belnefen.skin.R;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.Edit_Me;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the entries of one array of the feed by name; a tap opens the entry's link. The mods list
 * is this screen; maps, more and the skins reuse it with their own array.
 */
public class ListAddonsActivity extends AppCompatActivity {
    ListView list;
    /**
     * Link of each row, in the same order as the names given to the adapter, so a tapped position
     * indexes it directly.
     */
    private final List<String> links = new ArrayList<>();

    /**
     * Name of the feed array this screen shows; subclasses override only this to reuse the whole
     * load path.
     */
    protected String feedArray() {
        return ConstantFile.var_addonsArray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> open(position));
        // The request carries the ConstantFile.tagspl tag, so filemethod.networkingkiller(tagspl)
        // can cancel it while it is pending.
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag(ConstantFile.tagspl)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getJSONArray throws when the array is missing, and fill throws when
                            // an entry lacks a field; both cases end in failed().
                            fill(response.getJSONArray(feedArray()));
                        } catch (JSONException e) {
                            failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        failed(error.getMessage());
                    }
                });
    }

    private void failed(String message) {
        Toast.makeText(this, "Could not load the list: " + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each entry must be an object with string fields name and link. One bad entry stops the loop,
     * and since the adapter is set only after the loop, nothing is shown.
     */
    protected void fill(JSONArray entries) throws JSONException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            names.add(entries.getJSONObject(i).getString("name"));
            links.add(entries.getJSONObject(i).getString("link"));
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /**
     * position comes from the list's click, and it matches links because names and links were
     * filled in the same pass.
     */
    protected void open(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
    }
}
