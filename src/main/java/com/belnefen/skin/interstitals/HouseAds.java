/*
 * Shows a self-promotion ad in a non-cancelable dialog over an activity that has no content of its
 * own. onCreate builds the dialog and fetches a JSON list of entries from Edit_Me.file_Link. It
 * fills the title, description, images and install button from that list, and starts a countdown
 * thread that reveals the close button after Edit_Me.house_ads_loading seconds. Both the close
 * button and the back handler cancel the tagged request and finish the activity.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.R;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.Edit_Me;
import com.belnefen.skin.others.filemethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity only hosts the dialog; it never sets a content view of its own.
 */
public class HouseAds extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowMyHouseAd(this);
    }

    private void ShowMyHouseAd(final Activity activity) {
        // A Handler on the main looper lets the countdown thread post text updates to views that
        // may only be changed on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Dialog dialog = new Dialog(activity, R.style.CustomAdStyle);
        dialog.setContentView(R.layout.goto_house_ad);
        // Because the dialog is non-cancelable, back presses and outside taps do not dismiss it;
        // the close button is the way out.
        dialog.setCancelable(false);
        final TextView v_app_title = dialog.findViewById(R.id.app_title);
        final TextView app_discri = dialog.findViewById(R.id.app_discrip_txt);
        final ImageView ad_image_screen = dialog.findViewById(R.id.ad_image);
        final ImageView ad_image_icon = dialog.findViewById(R.id.appicon);
        final ImageView close = dialog.findViewById(R.id.close_id);
        final CardView install = dialog.findViewById(R.id.myadcardView);
        final TextView close_txt = dialog.findViewById(R.id.closeText);


        // Tagged with ConstantFile.taghouse so close and onBackPressed can cancel the request by
        // that tag.
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag(ConstantFile.taghouse)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {


                        try {
                            // The response is turned back into a string and parsed into a new
                            // JSONObject before any fields are read.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));

                            // house ad entries are stored in the "Json_Data" array
                            JSONArray houseAdsArray = jsonObject.getJSONArray("Json_Data");

                            // Every entry writes into the same views and replaces the install
                            // listener, so the last entry in the array is what ends up displayed.
                            // An empty array leaves the layout untouched but still shows the
                            // Completed toast.
                            for (int i = 0; i < houseAdsArray.length(); i++) {

                                JSONObject myJsonObject = houseAdsArray.getJSONObject(i);

                                // getString throws JSONException if any of these five keys is
                                // missing. That ends the loop early and leads to the Unknown Error
                                // toast, possibly after earlier entries have already filled the
                                // views.
                                final String packageName = myJsonObject.getString("HouseAds_package");
                                final String title = myJsonObject.getString("HouseAds_title");
                                final String description = myJsonObject.getString("HouseAds_discripton");
                                final String image = myJsonObject.getString("HouseAds_image");
                                final String icon = myJsonObject.getString("HouseAds_icon");


                                v_app_title.setText(title);
                                app_discri.setText(description);
                                app_discri.setTypeface(MenuActivity.mfont);
                                // The placeholder shows until each Bitmap arrives.
                                // DiskCacheStrategy.ALL keeps both the source and the decoded
                                // image in Glide's disk cache, and the same options are shared by
                                // the screenshot and the icon.
                                RequestOptions option = new RequestOptions()
                                        .placeholder(R.drawable.ic_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(activity)
                                        .asBitmap()
                                        .load(image)
                                        .apply(option)
                                        .addListener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                                // Returning false keeps Glide's normal failure
                                                // handling for the target; this listener only adds a
                                                // toast.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                // Returning false lets Glide put the bitmap into the
                                                // ImageView as usual.
                                                return false;
                                            }
                                        }).into(ad_image_screen);

                                Glide.with(activity)
                                        .asBitmap()
                                        .load(icon)
                                        .apply(option)
                                        .addListener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        }).into(ad_image_icon);


                                install.setOnClickListener(v -> {
                                    filemethod.vibrat_launcher(activity);

                                    try {
                                        // The market scheme opens an installed store app. If no
                                        // activity handles it, ActivityNotFoundException falls
                                        // through to the web address for the same package id.
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

                                    } catch (ActivityNotFoundException anfe) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                    }

                                });


                            }

                            Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();


                        } catch (JSONException e) {
                            Toast.makeText(activity, "Unknown Error", Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(activity, "Error  ", Toast.LENGTH_SHORT).show();
                    }
                });

        close.setOnClickListener(v -> {
            filemethod.vibrat_launcher(activity);
            filemethod.networkingkiller(ConstantFile.taghouse);
            // The dialog is dismissed before finish so it is not left attached to an activity that
            // is finishing.
            dialog.dismiss();
            activity.finish();
        });


        // counts down before the close button is shown
        new Thread(new Runnable() {
            // Counts down from Edit_Me.house_ads_loading. For example, with 5 the label reads 4s,
            // 3s, 2s and 1s, and the close button appears about four seconds after the start. With
            // 0 or less the loop never runs and the close button is never revealed.
            int close_after = Edit_Me.house_ads_loading;

            @Override
            public void run() {

                while (close_after > 0) {
                    close_after--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted runnable reads close_after when it runs, not when it was
                            // posted, so the label shows the field's value at that moment.
                            close_txt.setText("close after : " + close_after + "s");
                            if (close_after == 0) {
                                close.setVisibility(View.VISIBLE);
                                close_txt.setVisibility(View.GONE);
                            }
                        }
                    });

                    try {
                        // An interrupt only cuts this one-second wait short; the loop carries on
                        // counting.
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                }

            }
        }).start();
        // The dialog appears at once with the layout's defaults. The text and images fill in as
        // their loads finish.
        dialog.show();


    }


    @Override
    public void onBackPressed() {
        // Cancels the request and finishes the activity like the close button does, but without
        // the vibration or an explicit dismiss.
        filemethod.networkingkiller(ConstantFile.taghouse);
        finish();
    }
}
