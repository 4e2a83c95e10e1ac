/*
 * Loads and shows a full-screen house ad. loadInterstitial sends the same query as the banner
 * adapter without the network class, taking its context from the Activity held in mActivity. Its
 * listener stores a JSON reply in mAd and reports ready or failure. showInterstitial must follow a
 * ready signal. It registers a listener that forwards only dismissal, then starts the
 * InterstitialAd activity with the reply as text and a mode flag.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.base.PrineRelRequest;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.housead.InterstitialAd;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelRequestListenerJSON;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONObject;

public class PrineRelPrineRelFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelPrineRelFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem, PrineRelBannerInterface bannerInterface) {
        super(bannerResponseItem, bannerInterface);
    }

    public PrineRelPrineRelFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }


    @Override
    public void loadInterstitial() {
        // mActivity must still hold an Activity when this runs. A cleared reference gives a null
        // context, and the width lookup below then throws.
        final Context c = mActivity.get();

        String url = "?k=" + mBannerResponseItem.AdSpaceId;
        url = url + "&uId=" + PrineRelPreferences.getInstance().getGUID();

        url = url + "&w=" + c.getResources().getDisplayMetrics().widthPixels;
        url = url + "&channel=3";


        url = url + "&device_model=" + PrineRelUtil.deviceInfo();
        url = url + "&os_version=" + Build.VERSION.SDK_INT;
        url = url + "&gsm_op=" + PrineRelUtil.networkOperatorName(c);
        url = url + "&version=" + PrineRelUtil.appVersion(c);
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            url = url + "&lat=" + PrineRelLocation.getInstance().latitude();
            url = url + "&lon=" + PrineRelLocation.getInstance().longitude();
        }

        PrineRelRequestListenerJSON prinerelListener = new PrineRelRequestListenerJSON() {

            @Override
            public void onResponse(JSONObject prinerelResponse) {
                if (prinerelResponse == null) {
                    onAmrFail();
                } else {
                    try {
                        // As in the banner adapter, only an explicit Type of -1 means no fill, and
                        // a reply without Type counts as an ad.
                        if (prinerelResponse.optInt("Type", 0) == -1)
                            onAmrFail();
                        else {
                            mAd = prinerelResponse;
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
    }


    @Override
    public void showInterstitial() {
        // Needs a prior successful load: mAd must hold the JSONObject from onResponse.
        JSONObject ad = (JSONObject) mAd;
        // Only onDismiss is forwarded. Ready, fail, shown, complete, click and action callbacks
        // from the activity stop here.
        InterstitialAd.setView(null, new PrineRelAdListener() {
            @Override
            public void onDismiss(String adNetworkKey) {
                onAmrDismiss();
            }

            @Override
            public void onReady(String adNetworkKey) {

            }

            @Override
            public void onFail(int failReason) {

            }

            @Override
            public void onShown(String adNetworkKey) {

            }

            @Override
            public void onComplete(String adNetworkKey) {

            }

            @Override
            public void onClicked(String adNetworkKey) {

            }

            @Override
            public void onAction(int index) {

            }
        });

        Intent intent = new Intent(mActivity.get(), InterstitialAd.class);
        // MODE is 0 when the reply carries Script and 1 otherwise, the same split as the banner
        // adapter's WebView and native paths. DATA holds the whole reply as JSON text because a
        // JSONObject cannot be stored in an Intent extra directly.
        intent.putExtra("MODE", ad.has("Script") ? 0 : 1);
        intent.putExtra("DATA", ad.toString());
        mActivity.get().startActivity(intent);
    }

    @Override
    public void destroyInterstitial() {

    }
}
