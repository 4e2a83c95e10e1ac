/*
 * Test support shared by the SDK and game tests. reset clears the SDK singletons by reflection,
 * along with the static fields the network classes keep, so each test builds its own SDK. start
 * writes the settings into a zip of assets, serves them through SettingsActivity, and runs init on
 * that activity. serve runs one HTTP server, created on first use and kept for the whole JVM, and
 * points the prinerel.server property at it. waitUntil drives the main looper so that callbacks
 * posted there run while the test thread polls.
 */
package prinerel.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.millennialmedia.MMSDK;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests share: a fresh SDK started from a given settings file, a local ad server, the
 * main looper wait, the log reading and a listener that records a zone's callbacks.
 */
public class Ads {
    /**
     * Raw query of the last request to the ad path; image requests leave it alone.
     */
    public static String lastQuery;
    private static HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread replaces it.
     */
    private static volatile String response;

    /** An activity whose assets hold the given settings file. */
    public static class SettingsActivity extends Activity {
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            // Falls back to the real assets when none were set, so the class also works outside
            // start.
            return assets != null ? assets : super.getAssets();
        }
    }

    /** Forgets the SDK's singletons and the state that the stand-ins keep between tests. */
    public static void reset() {
        // Nulls the static instance field of each of the three singletons, so no state from an
        // earlier test carries over.
        for (Class<?> singleton : new Class<?>[]{PrineRel.class, PrineRelAdNetworkManager.class, PrineRelManager.class})
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        UnityAds.initialized = false;
        UnityAds.listener = null;
        IronSource.interstitialListener = null;
        IronSource.rewardedVideoListener = null;
        IronSource.offerwallListener = null;
        MMSDK.initialized = false;
        // Cleared so that a test which never calls serve cannot reach an earlier test's server.
        System.clearProperty("prinerel.server");
        ShadowLog.clear();
    }

    public static AssetManager assetsWith(String settings) throws Exception {
        File zip = File.createTempFile("settings", ".zip");
        // The stream must close before loadFromPath reads the file, because a zip's central
        // directory is written on close.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/prinerel.json"));
            out.write(settings.getBytes(StandardCharsets.UTF_8));
        }
        return new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(zip.getPath())).build();
    }

    /** Starts the SDK from the given settings, as an app's activity does. */
    public static Activity start(String settings) throws Exception {
        SettingsActivity.assets = assetsWith(settings);
        // setup takes the activity through create, start and resume before init receives it.
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PrineRel.getInstance().init(new PrineRelConfiguration.Builder(activity, "app").build());
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the deadline, so one that already holds never idles the
        // looper.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs everything queued on the main looper, then sleeps 10 ms so background
            // work, such as HTTP replies, can post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked again after the loop, so a timeout fails with this message instead of returning
        // quietly.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static List<String> log(String tag) {
        // Only the message texts are kept, in logging order; ShadowLog.clear empties what this
        // returns.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Serves the JSON as the ad server's answer and an 8x8 PNG for any other path, on 127.0.0.1,
     * with prinerel.server pointing there; returns the server's address.
     */
    public static String serve(String json) throws Exception {
        response = json;
        // Created once and then reused; later calls only swap the response, so every test shares
        // one port.
        if (server == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A new TYPE_INT_RGB image is all black and has no alpha channel, so its pixels decode
            // fully opaque. BannerTest's square-image check relies on that.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            // Port 0 lets the system choose a free port, which is read back below.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                boolean ad = exchange.getRequestURI().getPath().equals("/adx/getmobile.ashx");
                if (ad)
                    lastQuery = exchange.getRequestURI().getRawQuery();
                byte[] body = ad ? response.getBytes(StandardCharsets.UTF_8) : png.toByteArray();
                // An empty response makes the ad path answer 500, while other paths still return
                // the PNG. A zero-length body is sent with length -1, which HttpServer takes as no
                // body.
                exchange.sendResponseHeaders(ad && response.isEmpty() ? 500 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set on every call, because reset clears it between tests.
        System.setProperty("prinerel.server", address);
        return address;
    }

    /** Records a zone's callbacks as "ready SMAATO", "fail 1", ... */
    public static class Recorder implements PrineRelAdListener {
        /**
         * Kept in arrival order, so tests can compare whole callback sequences.
         */
        public final List<String> events = new ArrayList<>();

        public boolean has(String event) {
            return events.contains(event);
        }

        @Override
        public void onAction(int index) {
            events.add("action " + index);
        }

        @Override
        public void onClicked(String adNetworkKey) {
            events.add("click " + adNetworkKey);
        }

        @Override
        public void onReady(String adNetworkKey) {
            events.add("ready " + adNetworkKey);
        }

        @Override
        public void onFail(int failReason) {
            events.add("fail " + failReason);
        }

        @Override
        public void onComplete(String adNetworkKey) {
            events.add("complete " + adNetworkKey);
        }

        @Override
        public void onDismiss(String adNetworkKey) {
            events.add("dismiss " + adNetworkKey);
        }

        @Override
        public void onShown(String adNetworkKey) {
            events.add("shown " + adNetworkKey);
        }
    }
}
