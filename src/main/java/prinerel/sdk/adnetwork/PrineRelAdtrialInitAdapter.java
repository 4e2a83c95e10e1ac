/*
 * Sets up the AdTrial network. It makes sure the network manager singleton holds a shared AdTrial
 * ad manager, passes that manager's listener to the AdTrial SDK, and marks the adapter initialized
 * only when the SDK's init call returns true.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

import com.adtrial.sdk.AdTrial;

public class PrineRelAdtrialInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdtrialInitAdapter() {
        super(true, 1, 0);
    }

    @Override
    public void initialize(Activity activity, String[] params, PrineRelInitializationListener listener) {
        // The manager is created only when it is missing, so repeated calls reuse the one already
        // stored.
        if (PrineRelAdNetworkManager.getInstance().adtrialAdManager == null) {
            PrineRelAdNetworkManager.getInstance().adtrialAdManager = new PrineRelAdtrialAdManager();
        }
        // params[0] is read without a length check, so params must hold at least one entry.
        if (AdTrial.getInstance().init(activity, PrineRelAdNetworkManager.getInstance().adtrialAdManager.getAdTrialListener(), params[0])) {
            setAsInitialized();
        }
        else {
            PrineRelLog.log("Adtrial Not Initialized");
        }
    }
}
