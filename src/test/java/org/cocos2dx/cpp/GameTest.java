/*
 * Robolectric tests that drive AppActivity the way the game does. Each test starts from a reset
 * SDK, builds the activity and waits until the MyGame log holds the two ready lines. Results are
 * read from the MyGame and Answers log tags through Ads.log. ShadowLog.clear runs before the
 * action under test, so only that action's lines count. The last test swaps in assets whose
 * settings name ADMOB and STARTAPP, to check that the lifecycle and the back key reach those
 * networks.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import prinerel.sdk.Ads;
import prinerel.sdk.base.PrineRel;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's jobs, from AppActivity and the calls the C++ game makes, with the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private ActivityController<AppActivity> game;

    @Before
    public void startGame() throws Exception {
        Ads.reset();
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // Two lines means both ready callbacks have arrived, so every test starts with both ads
        // loaded.
        Ads.waitUntil(() -> Ads.log("MyGame").size() == 2);
    }

    @Test
    public void startLoadsBothAds() {
        assertEquals(asList("rewardedOnReady(UNITYADS)", "interstitialOnReady(SMAATO)"), Ads.log("MyGame"));
        // Checks that startup handed the configured id to UnityAds.
        assertEquals("1234567", UnityAds.gameId);
    }

    @Test
    public void interstitialShowsAndReloadsOnDismiss() throws Exception {
        ShadowLog.clear();
        PrineRelAdsManager.showInterstitialAd();
        // Three lines are expected: shown, dismissed, then the reload's ready. The ready comes
        // last because the reload starts on dismissal.
        Ads.waitUntil(() -> Ads.log("MyGame").size() == 3);
        assertEquals(asList("interstitialOnShow(SMAATO)", "interstitialOnDismiss(SMAATO)", "interstitialOnReady(SMAATO)"), Ads.log("MyGame"));
        // The whole cycle logs one Answers event, at show time; the dismissal and the reload log
        // none.
        assertEquals(asList("AdEvent {AdShow=SMAATO, AdType=interstitial}"), Ads.log("Answers"));
    }

    @Test
    public void rewardedAdRewardsOnCompletionAndReloads() throws Exception {
        assertTrue(PrineRelAdsManager.isRewardedAdAvailable());
        ShadowLog.clear();
        PrineRelAdsManager.showRewardedAd();
        Ads.waitUntil(() -> Ads.log("MyGame").contains("rewardedOnDismiss(UNITYADS)"));
        // The reload from inside the completion finds Unity's one listener still held by the
        // ad that shows, so it fails; the reload on dismiss loads.
        assertEquals(asList("rewardedOnShow(UNITYADS)", "rewardedOnFail(1)", "rewardedOnReward(1)", "rewardedOnComplete(UNITYADS)",
                "rewardedOnReady(UNITYADS)", "rewardedOnDismiss(UNITYADS)"), Ads.log("MyGame"));
        // The rewarded ad reports its completion to Answers, where the interstitial reported its
        // show.
        assertEquals(asList("AdEvent {AdCompleted=UNITYADS, AdType=rewarded}"), Ads.log("Answers"));
        // Available again because of the reload on dismissal.
        assertTrue(PrineRelAdsManager.isRewardedAdAvailable());
    }

    @Test
    public void lowMemoryFreesBothAdsAndTheNextShowOnlyLoads() throws Exception {
        game.get().onLowMemory();
        assertTrue(PrineRelAdsManager.INTERSTITIAL.isDestroyed() && PrineRelAdsManager.VIDEO.isDestroyed());
        assertFalse(PrineRelAdsManager.isRewardedAdAvailable());
        ShadowLog.clear();
        PrineRelAdsManager.showInterstitialAd();
        // With the ad destroyed, the show call only starts a load, so the ad is loading right
        // after the call.
        assertTrue(PrineRelAdsManager.INTERSTITIAL.isLoading());
        Ads.waitUntil(() -> PrineRelAdsManager.INTERSTITIAL.isLoaded());
        // A lone ready line proves nothing was shown.
        assertEquals(asList("interstitialOnReady(SMAATO)"), Ads.log("MyGame"));
    }

    @Test
    public void analyticsEvents() {
        ShadowLog.clear();
        // Matching ignores case: "Game Begin" still gives levelStart, and "GAME_EVENT" on the next
        // line still gives levelEnd.
        FabricUtils.logEvent("game_event", "Game Begin", "1");
        FabricUtils.logEvent("GAME_EVENT", "game success", "1");
        FabricUtils.logEvent("game_event", "game fail", "2");
        // "game over" adds no line; of the game events, only begin, success and fail produce one.
        FabricUtils.logEvent("game_event", "game over", "2");
        FabricUtils.logEvent("store", "purchase", "coins_1");
        FabricUtils.logEvent("store", "fail", "coins_3");
        // "Cancel" logs a failed purchase like "fail" does. The id keeps its case, and "Coins_1"
        // gets a different price from "coins_1".
        FabricUtils.logEvent("store", "Cancel", "Coins_1");
        // "refund" adds no line at all.
        FabricUtils.logEvent("store", "refund", "coins_2");
        // An empty label is logged as "none".
        FabricUtils.logEvent("share", "facebook", "");
        String coin = ", currency=USD, itemType=coin}";
        assertEquals(asList("levelStart {levelName=1}", "levelEnd {levelName=1, success=true}", "levelEnd {levelName=2, success=false}",
                "purchase {success=true, itemId=coins_1, itemPrice=1.49" + coin,
                "purchase {success=false, itemId=coins_3, itemPrice=16.99" + coin,
                "purchase {success=false, itemId=Coins_1, itemPrice=84.99" + coin,
                "share {event=facebook, label=none}"), Ads.log("Answers"));
    }

    /** The game with AdMob and StartApp listed in its settings. */
    public static class NetworksActivity extends AppActivity {
        /**
         * Static, because Robolectric creates the activity itself. The test can hand assets over
         * only through a field set before building.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Test
    public void lifecycleReachesAdmobAndBackReachesStartApp() throws Exception {
        NetworksActivity.assets = Ads.assetsWith("{'InitIds': {'ADMOB': [], 'STARTAPP': ['start']}}");
        ActivityController<NetworksActivity> controller = Robolectric.buildActivity(NetworksActivity.class).setup();
        // AdMob's rewarded instance records the last lifecycle state the adapter forwarded,
        // starting with the resume from setup.
        assertEquals("resumed", MobileAds.getRewardedVideoAdInstance(controller.get()).state);
        controller.pause();
        assertEquals("paused", MobileAds.getRewardedVideoAdInstance(controller.get()).state);
        // Another activity's resume is not the game's: AdMob ignores it.
        PrineRel.getInstance().onResume(Robolectric.buildActivity(Activity.class).get());
        assertEquals("paused", MobileAds.getRewardedVideoAdInstance(controller.get()).state);

        int backPresses = StartAppAd.backPressedCount;
        // onKeyDown returns true and the activity finishes. Back reached StartApp exactly once and
        // then closed the game.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(backPresses + 1, StartAppAd.backPressedCount);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // Destroying the controller reaches AdMob as well.
        assertEquals("destroyed", MobileAds.getRewardedVideoAdInstance(controller.get()).state);
    }
}
