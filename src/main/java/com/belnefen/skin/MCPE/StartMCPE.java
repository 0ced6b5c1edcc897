/*
 * Start screen that loads ads when the network check passes, applies a bundled font to one title
 * view, and prepares an in-app review. Each section button shows an ad through MenuActivity and
 * opens a list activity. Only the skin button also tries the review flow, which runs only once the
 * request started in onCreate has succeeded.
 */
package com.belnefen.skin.MCPE;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.R;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class StartMCPE extends AppCompatActivity {

    /**
     * Static, so the face stays reachable outside this activity; it is reloaded from the asset on
     * each onCreate.
     */
    public static Typeface mfontrandom;
    TextView textView;
    /**
     * Filled in asynchronously by activateReviewInfo; it stays null until that request succeeds.
     */
    private ReviewInfo reviewInfo;
    private ReviewManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_mcpe);


        // With no network neither ad call runs, and only a toast is shown.
        if (filemethod.Network_Checker(getApplicationContext())) {
            native_or_rec();
            filemethod.banner_Display(this);
        }else Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();

        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        textView = findViewById(R.id.tttttttttt);
        setfont();
        activateReviewInfo();

    }

    public void skin(View view) {
        MenuActivity.reskin_showAds();
        startActivity(new Intent(getApplicationContext(), ListAvatarActivity.class));
        // Runs after starting the list activity and does nothing while reviewInfo is still null.
        startReviewFlow();
    }
    public void mod(View view) {
        MenuActivity.reskin_showAds();
        startActivity(new Intent(getApplicationContext(), ListAddonsActivity.class));
    }
    public void map(View view) {
        MenuActivity.reskin_showAds();
        startActivity(new Intent(getApplicationContext(), ListMapActivity.class));
    }
    public void more(View view) {
        MenuActivity.reskin_showAds();
        startActivity(new Intent(getApplicationContext(), ListMoreActivity.class));
    }
    /**
     * Same format choice as the detail screen: native or rectangle, with any other value showing
     * neither.
     */
    private void native_or_rec() {
        RelativeLayout rectangleLayout = findViewById(R.id.RELATIVE_RECTANGLE);
        RelativeLayout nativeLayout = findViewById(R.id.RELATIVE_NATIVE);
        if (MenuActivity.xadformat_detail1.equals(ConstantFile.ad_format_native)) {
            filemethod.native_Display(this);
            rectangleLayout.setVisibility(View.GONE);
            nativeLayout.setVisibility(View.VISIBLE);
        } else if (MenuActivity.xadformat_detail1.equals(ConstantFile.ad_format_rectangle)) {
            filemethod.Rectangle_Display(this);
            rectangleLayout.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.GONE);
        }
    }
    private void setfont() {
        textView.setTypeface(mfontrandom);
    }
    void activateReviewInfo(){
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener runs later, on completion. A failed request leaves reviewInfo null for the
        // life of this activity instance.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful())
            {
// We got the ReviewInfo object
                reviewInfo = task.getResult();
            }
            else {
// There was some problem requesting the review flow
                Toast.makeText(this,"Review failed to start", Toast.LENGTH_SHORT).show();
            }
        });
    }
    void startReviewFlow(){
        if(reviewInfo!=null)
        {
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            // The toast shows whenever the flow task completes, whether or not the user left a
            // rating.
            flow.addOnCompleteListener(task -> {
// The flow has finished
                Toast.makeText(this,"Rating is completed",Toast.LENGTH_SHORT).show();
            });
        }

    }


}
