/*
 * Starts UnityAds with the first ad unit id and reports the first outcome to the listener exactly
 * once. The isInitReported flag lets only the first ready or error callback reach onInitialized or
 * onError, and ignores the rest. When UnityAds is already initialized, onInitialized is called at
 * once, and null listeners are tolerated on every path.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class PrineRelUnityAdsInitAdapter extends PrineRelAdNetworkInitInterface {
    /**
     * Latches to true after the first ready or error callback, whichever arrives first.
     */
    private boolean isInitReported = false;
    public PrineRelUnityAdsInitAdapter() {
        super(true, 1, Build.VERSION_CODES.JELLY_BEAN);
    }

    @Override
    public void initialize(Activity activity, String[] adUnitIds, final PrineRelInitializationListener prineRelInitializationListener) {
        // Automatically initialized
        setAsInitialized();
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity, adUnitIds[0], new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String zone) {
                    // Ready can fire once per placement, so every ready after the first is
                    // skipped.
                    if (!isInitReported && prineRelInitializationListener != null)
                        prineRelInitializationListener.onInitialized();

                    isInitReported = true;


                }

                @Override
                public void onUnityAdsStart(String zone) {

                }

                @Override
                public void onUnityAdsFinish(String zone, UnityAds.FinishState result) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    // An error that comes after a ready callback is not reported as an init
                    // failure.
                    if (!isInitReported && prineRelInitializationListener != null)
                        prineRelInitializationListener.onError(message);

                    isInitReported = true;
                }

            });
        } else if (prineRelInitializationListener != null)
            prineRelInitializationListener.onInitialized();
    }

    @Override
    public String getVersion() {
        return "2.1.1";
    }
}
