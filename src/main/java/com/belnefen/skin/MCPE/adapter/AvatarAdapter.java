/*
 * Binds each Skin to an item_avatar row, setting its name and loading its image from skin_url with
 * Glide. It also publishes the list it was built with through a static field, so another screen
 * can look a skin up by index.
 */
package com.belnefen.skin.MCPE.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnefen.skin.MCPE.model.Skin;
import com.belnefen.skin.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin list's rows: each skin's image and name. mFilteredList holds the skins shown, which
 * DetailSkinActivity reads by position.
 */
public class AvatarAdapter extends ArrayAdapter<Skin> {
    public static List<Skin> mFilteredList = new ArrayList<>();

    public AvatarAdapter(Context context, List<Skin> skins) {
        super(context, R.layout.item_avatar, skins);
        // Stores the very list object the adapter shows, not a copy, and replaces whatever an
        // earlier adapter stored there.
        mFilteredList = skins;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both its text and its image are set again below for
        // the new position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_avatar, parent, false);
        Skin skin = getItem(position);
        ((TextView) view.findViewById(R.id.avatar_name)).setText(skin.getNama_skin());
        Glide.with(getContext()).load(skin.getSkin_url()).into((ImageView) view.findViewById(R.id.avatar_image));
        return view;
    }
}
