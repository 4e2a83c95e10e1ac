/*
 * Starts the StartApp SDK with the first ad unit id and turns off its splash and automatic
 * interstitials. setAsInitialized runs first, so the adapter counts as initialized even if init
 * throws.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class PrineRelStartAppInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelStartAppInitAdapter() {
        super(true, 1, 0);
    }

    @Override
    public void initialize(Activity activity, String[] adUnitIds, PrineRelInitializationListener prineRelInitializationListener) {
        setAsInitialized();
        StartAppSDK.init(activity, adUnitIds[0], false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // The SDK sees the back event first, then the activity's own back handling runs, and
        // returning true marks it handled.
        StartAppAd.onBackPressed(activity);
        activity.onBackPressed();
        return true;
    }

    @Override
    public String getVersion() {
        return "3.6.7";
    }
}
