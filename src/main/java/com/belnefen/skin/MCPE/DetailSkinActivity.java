/*
 * Shows one skin from the adapter's filtered list, picked by the position index, and lets the user
 * save it or install it for the game. onCreate works out the index, creates the install and
 * download folders, and renders the skin in a WebView. The WebView loads either a remote viewer
 * URL or inline HTML, depending on a mode flag. The two buttons run installFile and saveFile. Each
 * streams the image over HTTP on a background thread into a file, then reports back on the UI
 * thread with a progress dialog, a toast or a dialog. After a successful install the dialog can
 * launch the game package through openApp.
 */
package com.belnefen.skin.MCPE;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belnefen.skin.MCPE.adapter.AvatarAdapter;
import com.belnefen.skin.MCPE.model.SettingSkin;
import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.R;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class DetailSkinActivity extends AppCompatActivity {

    protected static final String TAG = "DetailSkinActivity";
    /**
     * dirDown holds saved copies under a folder named after the app. dirInstall is the game's skin
     * folder, where installFile always writes custom.png, truncating any earlier install.
     */
    File dirDown,dirInstall;
    RelativeLayout layAds;

    /**
     * Index into AvatarAdapter.mFilteredList. Every lookup in this class reads the list at this
     * index, so it must be in range for the list as it stands while the activity runs.
     */
    private int position = 0;
    /**
     * Milliseconds: 15 s to connect and 30 s per read, used by both downloads.
     */
    private final int TIMEOUT_CONNECTION = 15000;
    private final int TIMEOUT_SOCKET = 30000;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved so a recreated activity can fall back to it when the launching intent carries no
        // extras.
        savedInstanceState.putInt("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin);
        Bundle extras = getIntent().getExtras();

        // Intent extras win over saved state. If extras exist but lack the key, getInt yields 0.
        // If neither source exists the index defaults to 1.
        if (extras != null) {
            this.position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position");
        } else {
            this.position = 1;
        }

        // On API 30 and above the folder sits under the public Documents directory; older versions
        // use the external storage root. Both end in the same relative game path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.dirInstall = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/games/com.mojang/minecraftpe/");
        } else {
            this.dirInstall = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
        }

        // The mkdirs result is ignored. If creation fails, the later FileOutputStream throws and
        // the download ends in the failure toast.
        if (!this.dirInstall.exists()) {
            this.dirInstall.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.dirDown = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            this.dirDown = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!this.dirDown.exists()) {
            this.dirDown.mkdirs();
        }

        // MyBrowser keeps navigation inside this view, and ChromeClient handles custom full-window
        // views.
        WebView myWebView = findViewById(R.id.imgSkin);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new ChromeClient());

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        myWebView.setBackgroundColor(Color.TRANSPARENT);

        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // Mode "1" appends the skin URL to a viewer tool URL; mode "0" builds the page locally;
        // any other value leaves the WebView empty.
        if (SettingSkin.MODE_3D_SKIN_VIEW.equals("1")) {
            myWebView.loadUrl(SettingSkin.URL_SKIN_TOOL + AvatarAdapter.mFilteredList.get(position).getSkin_url());
        } else if (SettingSkin.MODE_3D_SKIN_VIEW.equals("0")) {
            try {
                // The skin URL is spliced into one CSS background-image rule, so every face div of
                // the model draws from that single texture. The linked stylesheet does the 3D
                // layout and the spin.
                String web = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Sample Author\"><meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://skinviewer.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: ;margin: 0 auto;}</style></head><body><br><br><style>#skin-viewer *{ background-image: url('" + AvatarAdapter.mFilteredList.get(position).getSkin_url() + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>";
                // loadData expects percent-encoded text. URLEncoder turns spaces into '+', which
                // would show as literal plus signs, so each '+' becomes %20. A real '+' in the
                // HTML was already encoded as %2B, so the replace leaves it alone.
                String encodedHtml = URLEncoder.encode(web, "utf-8");
                encodedHtml = encodedHtml.replaceAll("\\+", "%20");
                myWebView.loadData(encodedHtml, "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("webview", "", e);
            }
        }


        final Button btn_download = findViewById(R.id.tb_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The name gets a leading slash because saveFile appends it straight onto dirDown;
                // a skin named Knight becomes dirDown/Knight.png.
                saveFile(AvatarAdapter.mFilteredList.get(position).skin_url, "/" + AvatarAdapter.mFilteredList.get(position).getNama_skin()+ ".png");
                MenuActivity.reskin_showAds();
            }
        });

        final Button btn_install = findViewById(R.id.tb_install);
        btn_install.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Install ignores the skin name, so every install overwrites the same custom.png
                // in dirInstall.
                installFile(AvatarAdapter.mFilteredList.get(position).skin_url);
                MenuActivity.reskin_showAds();
            }
        });
        TextView title = findViewById(R.id.txt_judul);
        title.setText(AvatarAdapter.mFilteredList.get(position).getNama_skin());


        layAds = findViewById(R.id.layAds);
        native_or_rec();


    }

    /**
     * Shows a progress dialog, then copies the URL's bytes to dirInstall/custom.png on a new
     * thread. The dialog, toasts and success dialog are touched only through runOnUiThread, since
     * they belong to the main thread. At end of stream it closes both streams, opens the success
     * dialog and asks the media scanner to index the file. Any exception along the way dismisses
     * the dialog and shows a failure toast instead.
     */
    private void installFile(final String download_link) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(new Runnable() {
        public void run() {
            try {
                URL url = new URL(download_link);
                URLConnection connection = url.openConnection();
                connection.setReadTimeout(TIMEOUT_SOCKET);
                connection.setConnectTimeout(TIMEOUT_CONNECTION);
                BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream(), 5120);
                FileOutputStream outputStream = new FileOutputStream(dirInstall + "/custom.png");
                byte[] buffer = new byte[5120];
                // read may return fewer bytes than the buffer holds, so only bufferLength bytes
                // are written each pass. -1 marks end of stream; a 12000-byte image, for example,
                // takes reads of up to 5120 bytes and then -1.
                while (true) {
                int bufferLength = inputStream.read(buffer);
                if (bufferLength == -1) {
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            showInstallSuccess();
                            refreshAndroidGallery(Uri.fromFile(new File(dirInstall + "/custom.png")));
                        }
                    });
                    // The return is the only way out of the endless loop on success.
                    return;
                }
                outputStream.write(buffer, 0, bufferLength);
            }
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(DetailSkinActivity.this, "Download failed, please try again", Toast.LENGTH_LONG).show();
                    }
                });
            }
            
        }
        }).start();
}

    //Dialog shown after a successful install
    private void showInstallSuccess() {
        // Builds a cancelable dialog. Open launches the game package and finishes this activity;
        // Close only dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
        alertDialogBuilder.setTitle("Install Success!!");

        // set pesan dari dialog
        alertDialogBuilder
                .setMessage("Please open or restart your MCPE")
                .setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Open",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        openApp(DetailSkinActivity.this, "Minecraft", "com.mojang.minecraftpe");
                        finish();
                    }
                });
                alertDialogBuilder.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }

                }

                );
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                }

    /**
     * Checks installed first, then enabled. The first else belongs to the inner isAppEnabled test
     * and the last else to isAppInstalled. appName appears only in the toasts.
     */
    public static void openApp(Context context, String appName, String packageName) {
        if (isAppInstalled(context, packageName))
            if (isAppEnabled(context, packageName)) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // the package may have no launcher activity
                if (launchIntent != null) context.startActivity(launchIntent);
            }
            else Toast.makeText(context ,appName + " app is not enabled.", Toast.LENGTH_SHORT).show();
        else
        Toast.makeText(context ,appName + " app is not installed.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Any successful package lookup counts as installed, and NameNotFoundException means not
     * installed. GET_ACTIVITIES only widens the returned info, which is discarded.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }   catch (PackageManager.NameNotFoundException e) {
        return false;
    }
    }

    /**
     * Returns the enabled flag from ApplicationInfo, or false when the package cannot be found.
     */
    private static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (ai != null) {
                appStatus = ai.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

/**
 * Runs the same streaming copy as installFile, but the target comes from fileInDownloadDir. A name
 * that resolves outside dirDown throws before any file is opened and ends in the failure toast.
 * name must start with a separator, because it is appended to dirDown without one.
 */
private void saveFile(final String download_link, final String name) {
final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(new Runnable() {
public void run() {
        try {
        URL url = new URL(download_link);
        URLConnection connection = url.openConnection();
        connection.setReadTimeout(TIMEOUT_SOCKET);
        connection.setConnectTimeout(TIMEOUT_CONNECTION);
        BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream(), 5120);
        final File target = fileInDownloadDir(name);
        FileOutputStream outputStream = new FileOutputStream(target);
        byte[] buffer = new byte[5120];
        while (true) {
        int bufferLength = inputStream.read(buffer);
        if (bufferLength == -1) {
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        runOnUiThread(new Runnable() {
public void run() {
        progressDialog.dismiss();
        Toast.makeText(DetailSkinActivity.this, "Save Success to Gallery!!", Toast.LENGTH_LONG).show();
        // Scans dirDown plus name, the same path fileInDownloadDir checked, so the saved image
        // appears in the gallery.
        refreshAndroidGallery(Uri.fromFile(new File(dirDown+ name)));
        }
        });
        return;
        }
        outputStream.write(buffer, 0, bufferLength);
        }
        } catch (Exception e) {
        runOnUiThread(new Runnable() {
public void run() {
        progressDialog.dismiss();
        Toast.makeText(DetailSkinActivity.this, "Download failed, please try again", Toast.LENGTH_LONG).show();
        }
        });
        }
        }
        }).start();
        }

    /**
     * Rejects names that would leave the download folder by comparing canonical paths. The
     * trailing separator on base stops a sibling such as /x/AppOther from matching /x/App. With
     * dirDown /x/App, "/Knight.png" resolves to /x/App/Knight.png and passes, while
     * "/../Knight.png" resolves to /x/Knight.png and throws.
     */
    private File fileInDownloadDir(String name) throws IOException {
        File target = new File(dirDown + name);
        String base = dirDown.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    public void refreshAndroidGallery(Uri fileUri)
{
    // Broadcasts a scan of one file so gallery apps pick up the new image.
    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    scanIntent.setData(fileUri);
    sendBroadcast(scanIntent);
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void keluar(View view) {
        finish();
    }

    /**
     * Loading the URL itself and returning true keeps every link inside this WebView instead of
     * handing it to another app.
     */
    private class MyBrowser extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * On a load error it shows a toast and swaps the page for about:blank.
     */
    public void onReceivedError(WebView view, int webviewErrorCode, String description, String failingUrl)
{
        Toast.makeText(DetailSkinActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
        view.loadUrl("about:blank");
    }
    }

    /**
     * Lays a custom view from the page over the whole decor view. When the view is hidden it
     * restores the earlier system UI flags and orientation. The saved fields only hold meaning
     * between onShowCustomView and onHideCustomView.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {
        }

        /**
         * Returns null while no custom view is showing, otherwise a bitmap decoded from a bundled
         * drawable.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(DetailSkinActivity.this.getApplicationContext().getResources(), R.drawable.ic_add_24);
        }

        /**
         * Undoes onShowCustomView: removes the view, restores the flags and orientation, then
         * tells the WebView through the callback that the view is gone, and clears both
         * references.
         */
        public void onHideCustomView() {
            ((FrameLayout) DetailSkinActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            DetailSkinActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            DetailSkinActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already up hides the current one rather than
            // showing the new view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Flags and orientation are captured before they change so onHideCustomView can
            // restore them.
            this.mOriginalSystemUiVisibility = DetailSkinActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = DetailSkinActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) DetailSkinActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Replaces the system UI flags with a fixed set while the custom view is shown;
            // onHideCustomView restores the saved value.
            DetailSkinActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Picks the ad layout from MenuActivity.xadformat_detail1. The native format shows the native
     * container and hides the rectangle, and the rectangle format does the opposite. Any other
     * value leaves both as laid out and displays no ad here.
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
}
