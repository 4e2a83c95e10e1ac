/*
 * Marks AppLovin as initialized, starts its SDK with the activity, mutes ads and sets banner
 * refresh to zero seconds, and reports a fixed version string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import com.applovin.sdk.AppLovinSdk;

public class PrineRelApplovinInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelApplovinInitAdapter() {
        super(true, 1, Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
    }

    @Override
    public void initialize(Activity activity, String[] params, PrineRelInitializationListener listener) {
        // The flag is set before the SDK call, so it does not depend on how that call goes.
        setAsInitialized();
        AppLovinSdk.initializeSdk(activity);
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);
        AppLovinSdk.getInstance(activity).getSettings().setBannerAdRefreshSeconds(0);
    }

    @Override
    public String getVersion() {
        return "7.4.1";
    }
}
