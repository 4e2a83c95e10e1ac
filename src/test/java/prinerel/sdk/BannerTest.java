/*
 * Robolectric tests of PrineRelView across networks. Each test starts a fresh SDK from SETTINGS,
 * which gives most networks a banner zone and a native zone, plus a binder that points at a test
 * layout's three images, title, text and button. load builds a view for a zone, waits for the
 * first callback and returns the ad view. Tests then read its texts, perform clicks, and check the
 * recorded callback order and the URLs started. House ads are fed through Ads.serve. The last test
 * restarts the SDK with settings in which the zone's first network has no init ids.
 */
package prinerel.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.housead.BannerAd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.inmobi.ads.InMobiBanner;
import com.smaato.soma.BannerView;
import com.smaato.soma.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Banners and native ads of each network through PrineRelView. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Single-quoted JSON, which org.json accepts. INNERACTIVE and PRINEREL have no InitIds entry,
     * yet the tests below load their zones.
     */
    private static final String SETTINGS = "{'InitIds': {'SMAATO': ['1100'], 'INMOBI': ['account'], 'APPNEXT': []}, 'Zones': {"
            + "'smaato': [{'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'banner'}],"
            + "'smaatoNative': [{'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'native'}],"
            + "'inneractive': [{'Network': 'INNERACTIVE', 'AdSpaceId': 'spot', 'Type': 'banner'}],"
            + "'inneractiveNative': [{'Network': 'INNERACTIVE', 'AdSpaceId': 'spot', 'Type': 'native'}],"
            + "'inmobi': [{'Network': 'INMOBI', 'AdSpaceId': '5', 'Type': 'banner'}],"
            + "'inmobiNative': [{'Network': 'INMOBI', 'AdSpaceId': '5', 'Type': 'native'}],"
            + "'appnext': [{'Network': 'APPNEXT', 'AdSpaceId': 'place', 'Type': 'native'}],"
            + "'house': [{'Network': 'PRINEREL', 'AdSpaceId': 'k1', 'Type': 'banner'}]}}";
    private Activity activity;
    private PrineRelViewBinder binder;

    @Before
    public void start() throws Exception {
        Ads.reset();
        activity = Ads.start(SETTINGS);
        // Rounded by default; the image test switches to a square binder partway through.
        binder = binder(true);
    }

    private PrineRelViewBinder binder(boolean rounded) {
        // Resolved by name through getIdentifier, which returns 0 when no such layout exists.
        int layout = activity.getResources().getIdentifier("test_native_ad", "layout", activity.getPackageName());
        // The order is layout, three image ids, title, text, button, rounded flag; texts and
        // bitmap below read these same ids.
        return new PrineRelViewBinder(layout, android.R.id.icon, android.R.id.icon1, android.R.id.icon2, android.R.id.title,
                android.R.id.text1, android.R.id.button1, rounded);
    }

    /** Loads the zone and returns its view once it is ready. */
    private View load(String zone, Ads.Recorder listener) throws Exception {
        PrineRelView view = new PrineRelView(activity, zone, listener, binder);
        view.load();
        // Any first callback ends the wait, ready or fail, so callers check which one it was.
        Ads.waitUntil(() -> !listener.events.isEmpty());
        return view.getView();
    }

    private static List<CharSequence> texts(View ad) {
        return asList(((TextView) ad.findViewById(android.R.id.title)).getText(), ((TextView) ad.findViewById(android.R.id.text1)).getText(),
                ((TextView) ad.findViewById(android.R.id.button1)).getText());
    }

    private String nextStartedUrl() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // launch in order.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void smaatoBannerAndNative() throws Exception {
        Ads.Recorder listener = new Ads.Recorder();
        PrineRelView zone = new PrineRelView(activity, "smaato", listener, binder);
        zone.load();
        Ads.waitUntil(() -> listener.has("ready SMAATO"));
        BannerView banner = (BannerView) zone.getView();
        // Destroying the zone reaches the network's banner view, which records it in its destroyed
        // field.
        zone.destroy();
        assertTrue(banner.destroyed);

        Ads.Recorder nativeListener = new Ads.Recorder();
        View ad = load("smaatoNative", nativeListener);
        assertEquals(asList("Smaato ad 7", "Smaato text 7", "Install"), texts(ad));
        // A click on the bound button is reported to the listener and also opens the ad's link.
        ad.findViewById(android.R.id.button1).performClick();
        assertEquals(asList("ready SMAATO", "click SMAATO"), nativeListener.events);
        assertEquals("https://smaato.example/7", nextStartedUrl());
    }

    @Test
    public void inneractiveBannerAndNative() throws Exception {
        Ads.Recorder listener = new Ads.Recorder();
        // For this network the banner view itself takes the click.
        load("inneractive", listener).performClick();
        assertEquals(asList("ready INNERACTIVE", "click INNERACTIVE"), listener.events);

        Ads.Recorder nativeListener = new Ads.Recorder();
        View ad = load("inneractiveNative", nativeListener);
        assertEquals(asList("Inneractive ad spot", "Inneractive text spot", "Install spot"), texts(ad));
        ad.findViewById(android.R.id.button1).performClick();
        assertEquals(asList("ready INNERACTIVE", "click INNERACTIVE"), nativeListener.events);
    }

    @Test
    public void inmobiBannerAndNative() throws Exception {
        Ads.Recorder listener = new Ads.Recorder();
        // The cast shows that the zone's view is the network's own banner class.
        InMobiBanner banner = (InMobiBanner) load("inmobi", listener);
        banner.performClick();
        assertEquals(asList("ready INMOBI", "click INMOBI"), listener.events);

        Ads.Recorder nativeListener = new Ads.Recorder();
        View ad = load("inmobiNative", nativeListener);
        assertEquals(asList("InMobi ad 5", "InMobi text 5", "Install"), texts(ad));
        ad.findViewById(android.R.id.button1).performClick();
        assertEquals("https://inmobi.example/5", nextStartedUrl());
        // InMobi's displayed callback is what the adapter reports as a click.
        Ads.waitUntil(() -> nativeListener.has("click INMOBI"));
    }

    @Test
    public void appnextNativeAdsShareOneBatch() throws Exception {
        Ads.Recorder empty = new Ads.Recorder();
        new PrineRelView(activity, "appnext", empty, binder).load();
        // Captures the batch request's listener and answers it by hand with no ads. The waiting
        // zone then fails with NO_FILL, which is 1.
        AppnextAPI.AppnextAdListener answer = PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.adListener;
        PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.adListener = null;
        answer.onAdsLoaded(new ArrayList<>());
        assertEquals(asList("fail 1"), empty.events);

        Ads.Recorder first = new Ads.Recorder();
        Ads.Recorder whileWaiting = new Ads.Recorder();
        PrineRelView firstZone = new PrineRelView(activity, "appnext", first, binder);
        firstZone.load();
        // A second zone that loads while the first one's batch is still pending fails at once
        // instead of waiting.
        new PrineRelView(activity, "appnext", whileWaiting, binder).load();
        assertEquals(asList("fail 1"), whileWaiting.events);
        Ads.waitUntil(() -> first.has("ready APPNEXT"));
        AppnextAPI api = PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API;
        View firstAd = firstZone.getView();

        Ads.Recorder second = new Ads.Recorder();
        // The second zone gets the next ad of the same batch (#2), on the same API object, as
        // assertSame shows.
        View secondAd = load("appnext", second);
        assertSame(api, PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API);
        assertEquals(asList("Appnext ad place #1", "Appnext text place #1", "Install"), texts(firstAd));
        assertEquals(asList("Appnext ad place #2", "Appnext text place #2", "Install"), texts(secondAd));
        secondAd.findViewById(android.R.id.button1).performClick();
        assertEquals(asList("ready APPNEXT", "click APPNEXT"), second.events);
        // Two impressions, one for each ad shown, and one click, from the single button press.
        assertEquals(asList(2, 1), asList(api.impressionCount, api.clickCount));
    }

    @Test
    public void houseBannerAsHtmlOrImage() throws Exception {
        // The markup holds quotes, a # and a %, so the test checks it reaches the WebView
        // unchanged at the end of the loaded data.
        String script = "<a href=\"sms:123?body=hi\" style=\"color:#f00\">100%</a>";
        Ads.serve("{'Script': '" + script + "'}");
        WebView html = (WebView) load("house", new Ads.Recorder());
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.endsWith(script));
        WebViewClient client = shadowOf(html).getWebViewClient();
        // An sms: link is intercepted and becomes ACTION_SENDTO, with the body query moved into
        // the sms_body extra.
        assertTrue(client.shouldOverrideUrlLoading(html, "sms:123?body=hi"));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(asList(Intent.ACTION_SENDTO, "hi"), asList(sms.getAction(), sms.getStringExtra("sms_body")));
        // A web link is intercepted and opened outside the WebView.
        assertTrue(client.shouldOverrideUrlLoading(html, "https://game.example"));
        assertEquals("https://game.example", nextStartedUrl());
        // about:blank is not intercepted and stays with the WebView.
        assertFalse(client.shouldOverrideUrlLoading(html, "about:blank"));
        // With 'call' set, the ad gets no WebViewClient, so its links are not intercepted.
        Ads.serve("{'Script': '<b>ad</b>', 'call': 1}");
        assertNull(shadowOf((WebView) load("house", new Ads.Recorder())).getWebViewClient());

        // The inner serve("") runs first and returns the same server's address, whose non-ad paths
        // serve the PNG, so the image URL works. The outer call then replaces the empty answer.
        Ads.serve("{'Image': '" + Ads.serve("") + "/image.png', 'Link': 'https://game.example/shop'}");
        Ads.Recorder listener = new Ads.Recorder();
        BannerAd image = (BannerAd) load("house", listener);
        // The image loads asynchronously, so the click waits until a drawable is present.
        Ads.waitUntil(() -> image.getDrawable() != null);
        image.performClick();
        // Both callbacks name PRINEREL, the house network.
        assertEquals(asList("ready PRINEREL", "click PRINEREL"), listener.events);
        assertEquals("https://game.example/shop", nextStartedUrl());
    }

    private static Bitmap bitmap(View ad, int id) {
        return ((BitmapDrawable) ((ImageView) ad.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void nativeImagesAreDownloadedAndRoundedWhenAsked() throws Exception {
        // Points the native ad's image URLs at the local server, so every image id downloads the
        // opaque PNG.
        NativeAd.imageServer = Ads.serve("");
        try {
            View rounded = load("smaatoNative", new Ads.Recorder());
            binder = binder(false);
            View square = load("smaatoNative", new Ads.Recorder());
            int[] images = {android.R.id.icon, android.R.id.icon1, android.R.id.icon2};
            Ads.waitUntil(() -> Arrays.stream(images).allMatch(id -> ((ImageView) rounded.findViewById(id)).getDrawable() != null
                    && ((ImageView) square.findViewById(id)).getDrawable() != null));
            for (int id : images) {
                // Reads the alpha of the top-left pixel. It is 0 on the rounded copy, where the
                // corner is cut away, and 0xff on the square copy, because the served PNG is
                // opaque.
                assertEquals(0, bitmap(rounded, id).getPixel(0, 0) >>> 24);
                assertEquals(0xff, bitmap(square, id).getPixel(0, 0) >>> 24);
            }
        } finally {
            // Reset in finally, so a failed assertion does not leave later tests fetching from
            // this server.
            NativeAd.imageServer = null;
        }
    }

    @Test
    public void aNetworkNotStartedIsSkipped() throws Exception {
        // INMOBI comes first but has no init ids here, so its item is passed over and SMAATO
        // serves the zone.
        activity = Ads.start("{'InitIds': {'SMAATO': ['1100']}, 'Zones': {'z': [{'Network': 'INMOBI', 'AdSpaceId': '5', 'Type': 'banner'},"
                + " {'Network': 'SMAATO', 'AdSpaceId': '7', 'Type': 'banner'}]}}");
        Ads.Recorder listener = new Ads.Recorder();
        assertTrue(load("z", listener) instanceof BannerView);
        // The skipped item adds no fail callback; only SMAATO's ready is recorded.
        assertEquals(asList("ready SMAATO"), listener.events);
    }
}
