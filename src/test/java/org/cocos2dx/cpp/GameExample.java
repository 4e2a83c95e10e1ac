/*
 * A single Robolectric run that plays a short session. It starts AppActivity, waits until both ad
 * kinds are loaded, then shows the interstitial and the rewarded ad while logging game and store
 * events, waiting after each show for the reload. Nothing is asserted beyond the waits; the
 * printed log is the result.
 */
package org.cocos2dx.cpp;

import prinerel.sdk.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and does the C++ game's part: what the game calls over JNI. Logcat goes to
 * stdout, where the native stand-in's MyGame lines and the Answers events show what happened.
 * Run it with: mvn -B -ntp test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        Ads.waitUntil(() -> PrineRelAdsManager.INTERSTITIAL.isLoaded() && PrineRelAdsManager.isRewardedAdAvailable());

        FabricUtils.logEvent("game_event", "game begin", "level_1");
        PrineRelAdsManager.showInterstitialAd();
        // Waiting for the reload puts the dismissal and the new ready line in the log before the
        // next event.
        Ads.waitUntil(() -> PrineRelAdsManager.INTERSTITIAL.isLoaded());
        FabricUtils.logEvent("game_event", "game success", "level_1");

        // The rewarded ad is shown only if it is available, so the run still completes if it is
        // not.
        if (PrineRelAdsManager.isRewardedAdAvailable())
            PrineRelAdsManager.showRewardedAd();
        Ads.waitUntil(() -> PrineRelAdsManager.isRewardedAdAvailable());
        FabricUtils.logEvent("store", "purchase", "coins_2");
        FabricUtils.logEvent("menu", "settings", "");
        // Reset so that later tests in the same JVM stop printing to stdout.
        ShadowLog.stream = null;
    }
}
