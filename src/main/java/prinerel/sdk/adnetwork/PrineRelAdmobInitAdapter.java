/*
 * Initializes Google Mobile Ads with app audio muted and forwards Activity lifecycle events to the
 * rewarded video singleton. Each rewarded call first checks that the rewarded video class is on
 * the classpath and swallows any exception. As a result, a missing or failing rewarded component
 * does not propagate an error into the host Activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class PrineRelAdmobInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdmobInitAdapter() {
        super(true, 0, 0);
    }

    @Override
    public void initialize(Activity activity, String[] data, PrineRelInitializationListener listener) {
        setAsInitialized();
        MobileAds.initialize(activity);
        // A failure to mute is ignored, so the adapter still counts as initialized.
        try {
            MobileAds.setAppMuted(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume(Activity activity) {
        // Resume and pause are skipped when the base class reports that this Activity is ignored
        // for lifecycle handling. onDestroy has no such check.
        if (!ignoreInLifeCycle(activity)) {
            if (PrineRelUtil.isClassAvailable("com.google.android.gms.ads.reward.RewardedVideoAd")) {
                try {
                // The application context is passed here, not the Activity itself.
                MobileAds.getRewardedVideoAdInstance(activity).resume(activity.getApplicationContext());
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            if (PrineRelUtil.isClassAvailable("com.google.android.gms.ads.reward.RewardedVideoAd")) {
                try {
                MobileAds.getRewardedVideoAdInstance(activity).pause(activity.getApplicationContext());
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (PrineRelUtil.isClassAvailable("com.google.android.gms.ads.reward.RewardedVideoAd")) {
            try {
            MobileAds.getRewardedVideoAdInstance(activity).destroy(activity.getApplicationContext());
            } catch (Exception ignored) {
            }
        }
    }
}
