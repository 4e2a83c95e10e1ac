/*
 * Holds one listener for this network's SDK that only logs whether initialization succeeded or
 * failed; getAdTrialListener returns that same instance on every call.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;

import com.adtrial.sdk.AdTrialListener;

public class PrineRelAdtrialAdManager {

    private final AdTrialListener mListener = new AdTrialListener() {
        @Override
        public void onInitialized() {
            PrineRelLog.log("Adtrial initialized");
        }

        @Override
        public void onFailed(String reason) {
            PrineRelLog.log("Adtrial failed: " + reason);
        }
    };

    public AdTrialListener getAdTrialListener() {
        return mListener;
    }
}
