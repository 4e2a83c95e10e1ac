/*
 * Loads a house banner from the ad server and turns the JSON reply into a view. loadBanner builds
 * a query from the ad space id, the device GUID, the screen width, device and network details and,
 * when available, the location, then starts an asynchronous request. The listener stores the reply
 * in mAd and signals ready, or it signals failure on a null reply, an error or a Type of -1.
 * getBannerAdView is meant to run after ready: a reply with Script becomes a WebView, and any
 * other reply becomes a native BannerAd.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.base.PrineRelRequest;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.housead.BannerAd;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelRequestListenerJSON;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PrineRelPrineRelBannerAdapter extends PrineRelBannerInterface {

    public PrineRelPrineRelBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadBanner(WeakReference<Activity> activity) {
        // The context for the query comes from the PrineRel singleton, not from the passed
        // Activity reference.
        final Context c = PrineRel.getInstance().getContext().getApplicationContext();

        // This is only the query string. PrineRelRequest gets the endpoint separately and this
        // string as its execute argument.
        String url = "?k=" + mBannerResponseItem.AdSpaceId;
        url = url + "&uId=" + PrineRelPreferences.getInstance().getGUID();
        url = url + "&w=" + c.getResources().getDisplayMetrics().widthPixels;
        url = url + "&channel=3";
        url = url + "&device_model=" + PrineRelUtil.deviceInfo();
        url = url + "&os_version=" + Build.VERSION.SDK_INT;
        url = url + "&gsm_op=" + PrineRelUtil.networkOperatorName(c);
        url = url + "&version=" + PrineRelUtil.appVersion(c);
        // This is appended with no key of its own, so whatever getNetworkClass returns must carry
        // its own separator and parameter name.
        url = url + PrineRelUtil.getNetworkClass(c);
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            url = url + "&lat=" + PrineRelLocation.getInstance().latitude();
            url = url + "&lon=" + PrineRelLocation.getInstance().longitude();
        }

        PrineRelRequestListenerJSON prinerelListener = new PrineRelRequestListenerJSON() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("PRINEREL", "onResponse : " + response);
                if (response == null) {
                    onAmrFail();
                } else {
                    try {
                        // A missing Type defaults to 0 and counts as a filled ad. Only an explicit
                        // -1 means no ad.
                        if (response.optInt("Type", 0) == -1)
                            onAmrFail();
                        else {
                            mAd = response;
                            onAmrReady();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onAmrFail();
                    }
                }
            }

            @Override
            public void onError(String str, Exception e) {
                onAmrFail();
            }
        };

        new PrineRelRequest("https://adserver.example/adx/getmobile.ashx", prinerelListener).execute(url);

        // Returns true as soon as the request starts. The result arrives later through onAmrReady
        // or onAmrFail.
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        try {
            // If no ad was stored, or mAd is not a JSONObject, this line or the next one throws,
            // and the catch below returns a null view.
            final JSONObject ad = (JSONObject) mAd;
            if (ad.has("Script")) {
                final String html = ad.getString("Script");
                final WebView webView = new WebView(activity.get());
                WebSettings settings = webView.getSettings();
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);

                // When the reply has a call field, the WebView keeps its default link handling.
                // Otherwise http links open through an ACTION_VIEW intent and sms links open a
                // SENDTO intent. Any other scheme returns false and loads inside the WebView.
                if (!ad.has("call")) {
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url == null) return false;

                            if (url.startsWith("http")) {
                                view.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else if (url.startsWith("sms")) {
                                final Uri uri = Uri.parse(url);
                                final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                // The body is the text after the last "body=", so
                                // "sms:123?body=hi" gives "hi". Without "body=" it is empty.
                                intent.putExtra("sms_body", url.contains("body=") ? url.substring(url.lastIndexOf("body=") + 5) : "");
                                view.getContext().startActivity(intent);
                                return true;
                            }
                            return false;
                        }
                    });
                }
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setBackgroundColor(Color.TRANSPARENT);
                // Clears the body margin and padding so the creative sits flush with the banner
                // edges.
                String header = "<head><style>body{margin:0;padding:0;}</style></head>";
                webView.loadDataWithBaseURL(null, header + html,
                        "text/html", null, null);
                // Swallow move events so the banner content cannot be scrolled
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false for every event except a move lets taps still reach the
                        // page.
                        return (event.getAction() == MotionEvent.ACTION_MOVE);
                    }
                });

                return webView;
            }

            // The native banner is built with the attribute set of the prinerel_loader layout.
            AttributeSet attrs = Xml.asAttributeSet(activity.get().getResources().getLayout(R.layout.prinerel_loader));
            // Only this native path reports clicks through onAmrClick. Links opened from the
            // WebView path are not reported.
            BannerAd bannerAd = new BannerAd(activity.get(), attrs);
            bannerAd.setAd(ad, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAmrClick();
                }
            });

            return bannerAd;
        } catch (Exception e) {
            e.printStackTrace();
            // For any exception above, a null view is the failure result handed back to the
            // caller.
            return null;
        }
    }

}
