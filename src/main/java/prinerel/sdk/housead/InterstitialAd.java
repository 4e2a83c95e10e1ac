/*
 * Runs a house ad full screen. Content comes from a view parked through the static setView before
 * launch, or is built from the launching intent. setView stores the view and the listener in
 * static fields, and onCreate copies both into this instance and clears the parked view, so a
 * handed-over view serves one launch only. The content sits in a FrameLayout under a close button
 * pinned top-end. Close, back and any other exit all go through finish, which reports to the
 * listener taken at creation.
 */
package prinerel.sdk.housead;

import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * Shows a house ad full screen: the view given to setView, else the DATA extra by MODE (0 its
 * "Script" HTML, 1 its "Image" with its "Link"). The close button and back finish it, and
 * finishing reports onDismiss once.
 */
public class InterstitialAd extends Activity {
    /**
     * The key this activity passes to the listener for its clicks and its dismissal.
     */
    private static final String NETWORK = "PRINEREL";
    private static View sView;
    private static PrineRelAdListener sListener;
    private PrineRelAdListener mListener;

    public static void setView(View view, PrineRelAdListener listener) {
        sView = view;
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied here so that finish reports to the listener this launch started with.
        mListener = sListener;
        FrameLayout root = new FrameLayout(this);
        View content = sView;
        // Cleared at once so the next launch builds its content from the intent extras instead of
        // reusing this view.
        sView = null;
        try {
            if (content == null) {
                JSONObject data = new JSONObject(getIntent().getStringExtra("DATA"));
                // MODE defaults to 1, so an intent that lacks it shows the image form.
                if (getIntent().getIntExtra("MODE", 1) == 0) {
                    WebView webView = new WebView(this);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The inline style removes the body margins so the HTML reaches the screen
                    // edges.
                    webView.loadDataWithBaseURL(null, "<head><style>body{margin:0;padding:0;}</style></head>" + data.getString("Script"), "text/html", null, null);
                    content = webView;
                } else {
                    BannerAd image = new BannerAd(this, null);
                    image.setAd(data, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null)
                                mListener.onClicked(NETWORK);
                        }
                    });
                    content = image;
                }
            }
            // Any exception while reading DATA or building the content lands in the catch below.
            // The activity still opens, with only the close button on screen.
            root.addView(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added after the content so it draws above it in the FrameLayout.
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so that back reports the dismissal just as the close button does.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The field is taken and nulled before the call, so a second finish finds null and reports
        // nothing.
        PrineRelAdListener listener = mListener;
        mListener = null;
        if (listener != null)
            listener.onDismiss(NETWORK);
    }
}
