/*
 * Connects a PrineRel interstitial ad and a rewarded ad to native game code. The constructor sets
 * up the SDK, builds both ads with listeners and starts loading them. Listener events are passed
 * on to the native callbacks, and some are also logged to Answers. Both ads live in static fields
 * shared by the instance and the static methods, so the constructor must run before any show or
 * availability call. Dismissing or completing an ad requests a new load, so another one is ready
 * for the next show.
 */
package org.cocos2dx.cpp;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class PrineRelAdsManager {
    /**
     * Assigned only in the constructor. They are static so the static show and availability
     * methods can reach them without an instance.
     */
    static PrineRelInterstitial INTERSTITIAL;
    static PrineRelInterstitial VIDEO;

    /**
     * Passed to the SDK configuration and to the interstitial and rewarded ad objects.
     */
    private static final String PRINEREL_ID = "YOUR_PRINEREL_APP_ID";
    private static final String INTERSTITIAL_ZONE_ID = "YOUR_INTERSTITIAL_ZONE_ID";
    private static final String REWARDED_ZONE_ID = "YOUR_REWARDED_ZONE_ID";

    // Callbacks implemented in native code
    static public native void interstitialOnReady(String placement);
    static public native void interstitialOnFail(int error_code);
    static public native void interstitialOnDismiss(String placement);
    static public native void interstitialOnShow(String placement);

    static public native void rewardedOnReward(int amount);
    static public native void rewardedOnReady(String placement);
    static public native void rewardedOnFail(int error_code);
    static public native void rewardedOnDismiss(String placement);
    static public native void rewardedOnShow(String placement);
    static public native void rewardedOnComplete(String placement);

    static {
        // Runs when the class is first initialized, so the native callback declarations can bind
        // before any listener fires.
        try {
            System.loadLibrary("MyGame");
        } catch (Exception e) {
            Log.i("PRINEREL","FAILED TO LOAD");
        }
    }

    /**
     * The PrineRel SDK is set up with the app ID before either ad object is made, and both ads start
     * loading at the end.
     */
    PrineRelAdsManager(Activity app) {
        PrineRelConfiguration.Builder builder = new PrineRelConfiguration.Builder(app, PRINEREL_ID);
        PrineRel.getInstance().init(builder.build());

        INTERSTITIAL = new PrineRelInterstitial(app, INTERSTITIAL_ZONE_ID, new PrineRelAdListener() {
            @Override
            public void onAction(int i) {

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onReady(String s) {
                PrineRelAdsManager.interstitialOnReady(s);
            }

            @Override
            public void onFail(int i) {
                PrineRelAdsManager.interstitialOnFail(i);
            }

            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onDismiss(String s) {
                // The reload is requested before native code is told of the dismiss, so the next
                // interstitial starts loading as soon as this one closes.
                PrineRelAdsManager.INTERSTITIAL.refreshAd(false);
                PrineRelAdsManager.interstitialOnDismiss(s);
            }

            @Override
            public void onShown(String s) {
                PrineRelAdsManager.interstitialOnShow(s);
                Answers.getInstance().logCustom(new CustomEvent("AdEvent")
                        .putCustomAttribute("AdShow", s)
                        .putCustomAttribute("AdType", "interstitial"));
            }
        });

        VIDEO = new PrineRelInterstitial(app, REWARDED_ZONE_ID, new PrineRelAdListener() {
            @Override
            public void onAction(int i) {

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onReady(String s) {
                PrineRelAdsManager.rewardedOnReady(s);
            }

            @Override
            public void onFail(int i) {
                PrineRelAdsManager.rewardedOnFail(i);
            }

            @Override
            public void onComplete(String s) {
                // Reloads first, then grants the reward and reports completion to native code,
                // then logs the event to Answers.
                PrineRelAdsManager.VIDEO.refreshAd(false);
                // A completed rewarded ad always grants one reward
                PrineRelAdsManager.rewardedOnReward(1);
                PrineRelAdsManager.rewardedOnComplete(s);
                Answers.getInstance().logCustom(new CustomEvent("AdEvent")
                        .putCustomAttribute("AdCompleted", s)
                        .putCustomAttribute("AdType", "rewarded"));
            }

            @Override
            public void onDismiss(String s) {
                // Destroy is called only if the ad is not already destroyed; a new load is
                // requested either way.
                if(!PrineRelAdsManager.VIDEO.isDestroyed())
                    PrineRelAdsManager.VIDEO.destroy();
                PrineRelAdsManager.VIDEO.refreshAd(false);
                PrineRelAdsManager.rewardedOnDismiss(s);
            }

            @Override
            public void onShown(String s) {
                PrineRelAdsManager.rewardedOnShow(s);
            }
        });

        // First load of both ads. Results arrive later through the onReady and onFail listeners.
        INTERSTITIAL.refreshAd(false);
        VIDEO.refreshAd(false);
    }

    /**
     * Releases both ads. The static fields still hold the released objects afterwards.
     */
    public void onLowMemory() {
        VIDEO.destroy();
        INTERSTITIAL.destroy();
    }

    public static void showInterstitialAd() {
        Log.v("PRINEREL","ShowInterstitialAd");

        // If nothing is loaded or loading, this call only starts a load and returns, so the caller
        // must ask again later. While a load is still running, neither branch runs and the call
        // does nothing.
        if (!INTERSTITIAL.isLoaded() && !INTERSTITIAL.isLoading()) {
            INTERSTITIAL.refreshAd(false);
            return;
        }

        if (INTERSTITIAL.isLoaded()) {
            INTERSTITIAL.show();
        }
    }

    /**
     * Only checks the loaded state and never starts a load, unlike showRewardedAd.
     */
    public static boolean isRewardedAdAvailable() {
        return VIDEO.isLoaded();
    }
    public static void showRewardedAd() {
        Log.v("PRINEREL","ShowRewardedAd");
        // Same three outcomes as the interstitial: start a load and return, do nothing while a
        // load is running, or show a loaded ad.
        if (!VIDEO.isLoaded() && !VIDEO.isLoading()) {
            VIDEO.refreshAd(false);
            return;
        }

        if (VIDEO.isLoaded()) {
            VIDEO.show();
        }
    }
}
