/*
 * Robolectric tests that drive PrineRelInterstitial through the zones in SETTINGS and compare the
 * ordered listener events. A run gives ready, shown, complete for rewarded types, then dismiss, or
 * fail 1. Each test starts from Ads.reset and Ads.start(SETTINGS). A zone is a list of network
 * entries tried in order, so a failing entry hands on to the next, and a zone with no entry left
 * fails. House ads fetch the answer set by Ads.serve and start an InterstitialAd activity, which
 * the tests build from the started intent.
 */
package prinerel.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.housead.BannerAd;
import prinerel.sdk.housead.InterstitialAd;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Full-screen ads of each network through PrineRelInterstitial, and the waterfall's rules. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    /**
     * Zones map a name to its waterfall of entries. Type picks a plain interstitial (banner or no
     * Type), video (rewarded, adds complete) or offerwall. An AdSpaceId of 0 makes the network
     * fail, at load or, for IronSource, at show.
     */
    private static final String SETTINGS = "{'InitIds': {'UNITYADS': ['game'], 'SMAATO': ['1100']}, 'Zones': {"
            + "'unity': [{'Network': 'UNITYADS', 'AdSpaceId': 'rewardedVideo', 'Type': 'video'}],"
            + "'smaato': [{'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'banner'}],"
            + "'smaatoVideo': [{'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'video'}],"
            + "'ironsource': [{'Network': 'IRONSOURCE', 'AdSpaceId': 'main'}],"
            + "'ironsourceShowFails': [{'Network': 'IRONSOURCE', 'AdSpaceId': '0'}],"
            + "'ironsourceVideo': [{'Network': 'IRONSOURCE', 'AdSpaceId': 'main', 'Type': 'video'}],"
            + "'ironsourceWall': [{'Network': 'IRONSOURCE', 'AdSpaceId': 'main', 'Type': 'offerwall'}],"
            + "'inneractive': [{'Network': 'INNERACTIVE', 'AdSpaceId': 'spot', 'Type': 'video'}],"
            + "'house': [{'Network': 'PRINEREL', 'AdSpaceId': 'k1', 'Type': 'banner'}, {'Network': 'SMAATO', 'AdSpaceId': '7'}],"
            + "'fallThrough': [{'Network': 'SMAATO', 'AdSpaceId': '0'}, {'Network': 'INNERACTIVE', 'AdSpaceId': 'spot'}],"
            + "'allFail': [{'Network': 'SMAATO', 'AdSpaceId': '0'}, {'Network': 'ADCOLONY', 'AdSpaceId': '1'}, {'Network': 'UNITYADS', 'AdSpaceId': '0'}],"
            + "'unityOrSmaato': [{'Network': 'UNITYADS', 'AdSpaceId': 'video'}, {'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'video'}]}}";
    /**
     * The host returned by Ads.start; every ad in a test is built on it.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        Ads.reset();
        activity = Ads.start(SETTINGS);
    }

    /** Loads the zone with autoShow and returns its callbacks once it is dismissed or failed. */
    private List<String> play(String zone) throws Exception {
        Ads.Recorder listener = new Ads.Recorder();
        // With autoShow there is no separate show call: the events after ready come from the
        // automatic show.
        new PrineRelInterstitial(activity, zone, listener).refreshAd(true);
        // A fail can end a run either at load or after shown, as ironsourceShowFails shows.
        Ads.waitUntil(() -> listener.events.stream().anyMatch(e -> e.startsWith("dismiss") || e.startsWith("fail")));
        return listener.events;
    }

    @Test
    public void unityAdsRewardedVideo() throws Exception {
        assertEquals(asList("ready UNITYADS", "shown UNITYADS", "complete UNITYADS", "dismiss UNITYADS"), play("unity"));
    }

    @Test
    public void smaatoInterstitialAndRewardedVideo() throws Exception {
        assertEquals(asList("ready SMAATO", "shown SMAATO", "dismiss SMAATO"), play("smaato"));
        assertEquals(asList("ready SMAATO", "shown SMAATO", "complete SMAATO", "dismiss SMAATO"), play("smaatoVideo"));
    }

    @Test
    public void ironsourceInterstitialRewardedVideoAndOfferwall() throws Exception {
        assertEquals(asList("ready IRONSOURCE", "shown IRONSOURCE", "dismiss IRONSOURCE"), play("ironsource"));
        // Loading succeeds but showing fails, so fail 1 follows shown and no dismiss is sent.
        assertEquals(asList("ready IRONSOURCE", "shown IRONSOURCE", "fail 1"), play("ironsourceShowFails"));
        assertEquals(asList("ready IRONSOURCE", "shown IRONSOURCE", "complete IRONSOURCE", "dismiss IRONSOURCE"), play("ironsourceVideo"));
        // The offerwall gives no complete, unlike the video zone before it.
        assertEquals(asList("ready IRONSOURCE", "shown IRONSOURCE", "dismiss IRONSOURCE"), play("ironsourceWall"));
    }

    @Test
    public void inneractiveVideo() throws Exception {
        assertEquals(asList("ready INNERACTIVE", "shown INNERACTIVE", "complete INNERACTIVE", "dismiss INNERACTIVE"), play("inneractive"));
    }

    /** Loads the house zone, shows it and returns the InterstitialAd activity it started. */
    private InterstitialAd showHouseAd(Ads.Recorder listener) throws Exception {
        // With autoShow the house ad reports shown and starts InterstitialAd. The test takes that
        // intent from the shadow and runs setup on the built activity to create, start and resume
        // it.
        new PrineRelInterstitial(activity, "house", listener).refreshAd(true);
        Ads.waitUntil(() -> listener.has("shown PRINEREL"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(InterstitialAd.class, intent).setup().get();
    }

    @Test
    public void houseInterstitialShowsImageOrHtmlAndDismissesOnce() throws Exception {
        // The inner Ads.serve("") runs first and its return value is the base of the image URL;
        // the outer call then sets the answer the house request receives.
        Ads.serve("{'Type': 1, 'Image': '" + Ads.serve("") + "/image.png', 'Link': 'https://game.example/shop'}");
        Ads.Recorder listener = new Ads.Recorder();
        InterstitialAd imageAd = showHouseAd(listener);
        // The content view's first child is a container holding the BannerAd at index 0 and a
        // close Button at index 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) imageAd.findViewById(android.R.id.content)).getChildAt(0);
        BannerAd image = (BannerAd) root.getChildAt(0);
        // The image loads asynchronously, so the click waits until the drawable is set.
        Ads.waitUntil(() -> image.getDrawable() != null);
        image.performClick();
        // A click opens the Link as the data of a new activity.
        assertEquals("https://game.example/shop", shadowOf(imageAd).getNextStartedActivity().getDataString());
        ((Button) root.getChildAt(1)).performClick();
        // The close button and finish both end the ad, yet dismiss is listed only once.
        imageAd.finish();
        assertEquals(asList("ready PRINEREL", "shown PRINEREL", "dismiss PRINEREL"), listener.events);

        // Without Type, a Script answer is shown in a WebView; the markup ends the loaded data, so
        // wrapper HTML may come before it but nothing after.
        Ads.serve("{'Script': '<b style=\"color:#f00\">100%</b>'}");
        Ads.Recorder htmlListener = new Ads.Recorder();
        InterstitialAd htmlAd = showHouseAd(htmlListener);
        WebView html = (WebView) ((ViewGroup) ((ViewGroup) htmlAd.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.endsWith("<b style=\"color:#f00\">100%</b>"));
        // The back key finishes the activity, and that counts as the dismiss.
        htmlAd.onBackPressed();
        assertTrue(htmlAd.isFinishing());
        assertEquals(asList("ready PRINEREL", "shown PRINEREL", "dismiss PRINEREL"), htmlListener.events);
    }

    @Test
    public void waterfallFallsThroughAndFailsWhenNoneIsLeft() throws Exception {
        // Smaato with id 0 fails and the waterfall moves on to Inneractive; the failed entry sends
        // nothing to the listener.
        assertEquals(asList("ready INNERACTIVE", "shown INNERACTIVE", "dismiss INNERACTIVE"), play("fallThrough"));
        // allFail runs out of entries, and missingZone is not in SETTINGS at all; each gives a
        // single fail 1.
        assertEquals(asList("fail 1"), play("allFail"));
        assertEquals(asList("fail 1"), play("missingZone"));
        // Type -1 means no house ad, so the house zone falls through to its Smaato entry.
        Ads.serve("{'Type': -1}");
        assertEquals(asList("ready SMAATO", "shown SMAATO", "dismiss SMAATO"), play("house"));

        Ads.Recorder listener = new Ads.Recorder();
        PrineRelInterstitial ad = new PrineRelInterstitial(activity, "smaato", listener);
        ad.refreshAd(true);
        // No second waterfall while one is loading: this call is ignored, autoShow stays.
        ad.refreshAd(false);
        Ads.waitUntil(() -> listener.has("dismiss SMAATO"));
        assertEquals(asList("ready SMAATO", "shown SMAATO", "dismiss SMAATO"), listener.events);
    }

    @Test
    public void aSingletonNetworkServesOneZoneAtATime() throws Exception {
        Ads.Recorder first = new Ads.Recorder();
        PrineRelInterstitial unity = new PrineRelInterstitial(activity, "unity", first);
        // Without autoShow the Unity ad stays loaded and keeps UnityAds held by this zone.
        unity.refreshAd(false);
        Ads.Recorder second = new Ads.Recorder();
        // UnityAds is busy, so this waterfall skips its Unity entry and is served by Smaato; the
        // first listener gets no further events.
        new PrineRelInterstitial(activity, "unityOrSmaato", second).refreshAd(false);
        Ads.waitUntil(() -> !second.events.isEmpty());
        assertEquals(asList("ready UNITYADS"), first.events);
        assertEquals(asList("ready SMAATO"), second.events);

        // Destroying the first ad frees UnityAds, so the next unityOrSmaato request gets Unity
        // again. It is checked without waiting, so that ready arrives within refreshAd.
        unity.destroy();
        Ads.Recorder third = new Ads.Recorder();
        new PrineRelInterstitial(activity, "unityOrSmaato", third).refreshAd(false);
        assertEquals(asList("ready UNITYADS"), third.events);

        // IronSource keeps one listener per ad type: an interstitial and a video load at once.
        Ads.Recorder interstitial = new Ads.Recorder();
        Ads.Recorder video = new Ads.Recorder();
        new PrineRelInterstitial(activity, "ironsource", interstitial).refreshAd(false);
        new PrineRelInterstitial(activity, "ironsourceVideo", video).refreshAd(false);
        // Both loads succeed side by side, unlike UnityAds above.
        Ads.waitUntil(() -> interstitial.has("ready IRONSOURCE") && video.has("ready IRONSOURCE"));
    }
}
