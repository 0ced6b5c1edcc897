/*
 * Shows the feed's skin array as image rows through AvatarAdapter instead of plain names, and
 * opens DetailSkinActivity with the tapped row's index rather than following a link.
 */
package com.belnefen.skin.MCPE;

import android.content.Intent;

import com.belnefen.skin.MCPE.adapter.AvatarAdapter;
import com.belnefen.skin.MCPE.model.Skin;
import com.belnefen.skin.others.ConstantFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin list; a tapped skin opens its detail.
 */
public class ListAvatarActivity extends ListAddonsActivity {
    @Override
    protected String feedArray() {
        return ConstantFile.var_skinArray;
    }

    @Override
    protected void fill(JSONArray entries) throws JSONException {
        // Entries need name and skin_url; the parent's links list is never filled on this screen,
        // and open() is overridden, so it is not read here.
        List<Skin> skins = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            skins.add(new Skin(entry.getString("name"), entry.getString("skin_url")));
        }
        list.setAdapter(new AvatarAdapter(this, skins));
    }

    @Override
    protected void open(int position) {
        // Only the index is passed; it is valid against the skins list that the AvatarAdapter
        // constructor stored in mFilteredList during fill().
        startActivity(new Intent(getApplicationContext(), DetailSkinActivity.class).putExtra("position", position));
    }
}
