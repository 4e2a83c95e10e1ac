/*
 * Robolectric tests of the SDK's startup path. Each test calls Ads.reset, then starts the SDK with
 * a settings string through Ads.start, which returns the host Activity. It then reads what
 * PrineRelSDKSettings builds or what the network stubs recorded. Targeting set on
 * PrineRel.getInstance() and a location put into the shadow LocationManager must reach every
 * request builder. Network starts report back later, so tests wait with Ads.waitUntil for the
 * expected PRINEREL log lines. The house-ad test feeds canned server answers with Ads.serve and
 * checks both the listener events and Ads.lastQuery.
 */
package prinerel.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.base.PrineRel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.adcolony.sdk.AdColony;
import com.adtrial.sdk.AdTrial;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.inmobi.sdk.InMobiSdk;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rm.com.android.sdk.Rm;

/** The SDK's start: targeting, the networks it starts, and the house-ad request. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * The tests depend on this running first. storedTargetingReachesTheBuilders sets age 30 and
     * gender 1 on the PrineRel singleton, while
     * unknownTargetingIsLeftOutAndAnOddContentUrlOnlyLogged expects age 0, no gender and empty
     * MoPub keywords.
     */
    @Before
    public void reset() {
        Ads.reset();
    }

    /**
     * Grants ACCESS_FINE_LOCATION and makes a GPS fix at latitude 1.5, longitude 2.5 the last
     * known location. Those two numbers come back in the Smaato settings, the AdMob and publisher
     * builders, and as lat=1.5&lon=2.5 in the house query.
     */
    private static void storeLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(1.5);
        location.setLongitude(2.5);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void storedTargetingReachesTheBuilders() throws Exception {
        storeLocation();
        // Empty settings start no network and define no zones. Targeting set after start still
        // reaches the builders, so they read PrineRel and the activity's intent when called, not
        // at start.
        Activity activity = Ads.start("{}");
        PrineRel.getInstance().setAge(30);
        PrineRel.getInstance().setGender(1);
        // The content URL comes from this intent extra; it starts with https, so it is kept, while
        // the ftp URL in the next test is dropped.
        activity.setIntent(new Intent().putExtra("PRINEREL_CONTENT_URL", "https://game.example/level"));

        UserSettings smaato = PrineRelSDKSettings.getSmaatoUserSettings();
        // Gender 1 maps to FEMALE here, while gender 0 gives MALE in
        // everyListedNetworkStartsWithItsIds.
        assertEquals(asList(1.5, 2.5, 30, UserSettings.Gender.FEMALE), asList(smaato.latitude, smaato.longitude, smaato.age, smaato.userGender));
        // Age 30 becomes a birthday 30 years before the current year, expected as
        // GregorianCalendar(year, 1, 1), which is 1 February because Calendar months count from 0.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        AdRequest.Builder admob = PrineRelSDKSettings.getAdRequestBuilder(activity);
        assertEquals(asList(1.5, AdRequest.GENDER_FEMALE, new GregorianCalendar(year, 1, 1).getTime(), "https://game.example/level"),
                asList(admob.location.getLatitude(), admob.gender, admob.birthday, admob.contentUrl));
        PublisherAdRequest.Builder publisher = PrineRelSDKSettings.getPublisherAdRequest(activity);
        assertEquals(asList(2.5, PublisherAdRequest.GENDER_FEMALE, new GregorianCalendar(year, 1, 1).getTime(), "https://game.example/level"),
                asList(publisher.location.getLongitude(), publisher.gender, publisher.birthday, publisher.contentUrl));
        // MoPub gets age and gender as one keyword string, with gender 1 written as f.
        assertEquals("m_age:30,m_gender:f", PrineRelSDKSettings.getMopubKeywords());
    }

    @Test
    public void unknownTargetingIsLeftOutAndAnOddContentUrlOnlyLogged() throws Exception {
        Activity activity = Ads.start("{}");
        // An ftp URL fails the scheme check, so it is logged as the first PRINEREL line and left
        // off the builder instead of failing the call.
        activity.setIntent(new Intent().putExtra("PRINEREL_CONTENT_URL", "ftp://game.example"));
        AdRequest.Builder admob = PrineRelSDKSettings.getAdRequestBuilder(activity);
        // With no stored location, age or gender nothing is set: location, birthday and content
        // URL stay null and gender stays at 0.
        assertEquals(asList(null, 0, null, null), asList(admob.location, admob.gender, admob.birthday, admob.contentUrl));
        assertTrue(Ads.log("PRINEREL").get(0).startsWith("Content URL must be start with 'http' or 'site'"));
        UserSettings smaato = PrineRelSDKSettings.getSmaatoUserSettings();
        assertEquals(asList(0, null), asList(smaato.age, smaato.userGender));
        // Unknown age and gender give an empty keyword string, not null.
        assertEquals("", PrineRelSDKSettings.getMopubKeywords());
    }

    @Test
    public void everyListedNetworkStartsWithItsIds() throws Exception {
        PrineRel.getInstance().setAge(30);
        PrineRel.getInstance().setGender(0);
        PrineRel.getInstance().setInterests("cars");
        // Each InitIds entry lists a network's ids. ADCOLONY takes the first as app id and the
        // rest as zone ids, while APPNEXT and ADMOB still start with empty lists.
        Activity activity = Ads.start("{'InitIds': {'ADCOLONY': ['colony', 'z1', 'z2'], 'ADTRIAL': ['trial'], 'APPLOVIN': ['lovin'],"
                + " 'APPNEXT': [], 'ADMOB': [], 'INMOBI': ['account'], 'NEXTAGE': ['site'], 'REVMOB': ['rev'],"
                + " 'STARTAPP': ['start'], 'UNITYADS': ['game']}}");
        // UnityAds and AdTrial report their start later through callbacks, so both log lines are
        // awaited; the AdTrial stub posts onInitialized to the main looper.
        Ads.waitUntil(() -> Ads.log("PRINEREL").containsAll(asList("UNITYADS initialized", "Adtrial initialized")));

        assertEquals(asList("colony", asList("z1", "z2")), asList(AdColony.appId, asList(AdColony.zoneIds)));
        assertEquals("trial", AdTrial.getInstance().appKey);
        assertEquals(asList(true, 0L), asList(AppLovinSdk.getInstance(activity).getSettings().muted, AppLovinSdk.getInstance(activity).getSettings().bannerAdRefreshSeconds));
        assertEquals(activity, com.appnext.base.Appnext.context);
        assertTrue(MobileAds.muted);
        assertEquals(asList("account", InMobiSdk.Gender.MALE, 30, "cars"), asList(InMobiSdk.accountId, InMobiSdk.gender, InMobiSdk.age, InMobiSdk.interests));
        assertEquals(asList("site", 30, UserData.Gender.MALE, "cars"), asList(MMSDK.appInfo.siteId, MMSDK.userData.age, MMSDK.userData.gender, MMSDK.userData.keywords));
        // RevMob gets age as a range, with 30 falling into 26 to 35, and the interest string
        // becomes a one-item list.
        assertEquals(asList("rev", Rm.RMUserGender.MALE, 26, 35, asList("cars")), asList(Rm.appId, Rm.userGender, Rm.userAgeRangeMin, Rm.userAgeRangeMax, Rm.userInterests));
        assertEquals("start", StartAppSDK.appId);
        assertEquals("game", UnityAds.gameId);
        assertTrue(Ads.log("PRINEREL").contains("UNITYADS starting, version 2.1.1"));
    }

    @Test
    public void aNetworkWithTooFewIdsIsNotStartedAndAFailedStartIsLogged() throws Exception {
        // ADCOLONY with only an app id counts as too few ids and is skipped. Key 0 makes the
        // AdTrial stub fail, and UnityAds is expected to fail with game id 0 as well.
        Ads.start("{'InitIds': {'ADCOLONY': ['colony'], 'UNITYADS': ['0'], 'ADTRIAL': ['0']}}");
        // Six lines are expected. The first four are logged during start in this order, and
        // Adtrial Not Initialized follows from init returning false at once. The two failures
        // arrive later from callbacks, so only their prefixes are checked.
        Ads.waitUntil(() -> Ads.log("PRINEREL").size() == 6);
        assertEquals(asList("ADCOLONY not started", "UNITYADS starting, version 2.1.1", "ADTRIAL starting, version unknown",
                "Adtrial Not Initialized"), Ads.log("PRINEREL").subList(0, 4));
        assertTrue(Ads.log("PRINEREL").get(4).startsWith("UNITYADS not initialized: "));
        assertTrue(Ads.log("PRINEREL").get(5).startsWith("Adtrial failed: "));
    }

    @Test
    public void houseAdRequestSendsTheQueryAndFailsOnNoAdOrError() throws Exception {
        storeLocation();
        // A single PRINEREL entry makes the house zone ask the SDK's own server for ad space k1.
        Activity activity = Ads.start("{'Zones': {'house': [{'Network': 'PRINEREL', 'AdSpaceId': 'k1', 'Type': 'banner'}]}}");
        // Answers and expected events pair by index. Type 1 with a Script gives ready; Type -1 (no
        // ad) and an empty body both give fail 1, since the zone has no further entry.
        String[] answers = {"{'Type': 1, 'Script': '<b>ad</b>'}", "{'Type': -1}", ""};
        String[] expected = {"ready PRINEREL", "fail 1", "fail 1"};
        for (int i = 0; i < answers.length; i++) {
            Ads.serve(answers[i]);
            // A fresh Recorder per round keeps the rounds apart, so each round expects exactly one
            // event.
            Ads.Recorder listener = new Ads.Recorder();
            new PrineRelView(activity, "house", listener, null).load();
            Ads.waitUntil(() -> !listener.events.isEmpty());
            assertEquals(asList(expected[i]), listener.events);
        }
        // The guid kept in the prinerel preferences is what the request sends as uId.
        String guid = activity.getSharedPreferences("prinerel", 0).getString("guid", null);
        // The query carries k from AdSpaceId, the uId, a numeric w, channel 3 and version 1.0,
        // device and network fields, and the stored coordinates; the query itself is the failure
        // message.
        assertTrue(Ads.lastQuery, Ads.lastQuery.matches("k=k1&uId=" + guid + "&w=\\d+&channel=3&device_model=\\S+&os_version=35"
                + "&gsm_op=[^&]*&version=1.0&net=\\w+&lat=1.5&lon=2.5"));
    }
}
