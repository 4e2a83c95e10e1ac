/*
 * Holds the SDK's process-wide state. init keeps the activity weakly along with the application
 * context, reads the settings asset into InitIds and Zones, takes a location fix, and starts the
 * networks named by the InitIds keys. After that, getInitId and getZoneItems serve the network
 * managers and the waterfalls from those two objects. The age, gender and interest setters only
 * store values in memory.
 */
package prinerel.sdk.base;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's entry point: reads the settings file, starts the listed networks and keeps the stored
 * targeting that the adapters read.
 */
public class PrineRel {
    private static final String SETTINGS_FILE = "prinerel.json";
    private static PrineRel instance;

    /**
     * Starts as an empty reference, so getActivity returns null rather than throwing before init.
     */
    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private Context mContext;
    /**
     * Empty until init, so before it no network has ids and every zone is empty.
     */
    private JSONObject mInitIds = new JSONObject();
    private JSONObject mZones = new JSONObject();
    // 0 = unknown age, -1 = unknown gender (0 male, 1 female), null = no interests
    private int mAge = 0;
    private int mGender = -1;
    private String mInterests;

    public static synchronized PrineRel getInstance() {
        if (instance == null)
            instance = new PrineRel();
        return instance;
    }

    public void init(PrineRelConfiguration configuration) {
        Activity activity = configuration.activity;
        mActivity = new WeakReference<>(activity);
        // The application context outlives the activity, which is kept only weakly.
        mContext = activity.getApplicationContext();
        JSONObject settings = readSettings(activity);
        // optJSONObject gives null for a missing or non-object entry, and an empty object takes
        // its place so later lookups never see null. The expected shape is {"InitIds":
        // {networkKey: [ids]}, "Zones": {zoneId: [items]}}.
        mInitIds = settings.optJSONObject("InitIds") != null ? settings.optJSONObject("InitIds") : new JSONObject();
        mZones = settings.optJSONObject("Zones") != null ? settings.optJSONObject("Zones") : new JSONObject();
        PrineRelLocation.start(mContext);
        // Only networks with a key in InitIds are started, even if a zone lists them.
        PrineRelAdNetworkManager.getInstance().startNetworks(activity, mInitIds.keys());
    }

    private static JSONObject readSettings(Context context) {
        // A missing asset, a read error or malformed JSON all end in an empty object, which starts
        // no networks and leaves every zone empty.
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            PrineRelLog.log("Settings file not read: " + e);
            return new JSONObject();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    /**
     * The init ids listed for a network key, an empty array when there are none.
     */
    public String[] getInitId(String key) {
        JSONArray ids = mInitIds.optJSONArray(key);
        // A missing or non-array entry gives a zero-length array.
        String[] result = new String[ids == null ? 0 : ids.length()];
        for (int i = 0; i < result.length; i++)
            result[i] = ids.optString(i);
        return result;
    }

    /**
     * The items of a zone in waterfall order, an empty list when the settings file lacks the zone.
     */
    public List<PrineRelBannerResponseItem> getZoneItems(String zoneId) {
        List<PrineRelBannerResponseItem> items = new ArrayList<>();
        JSONArray zone = mZones.optJSONArray(zoneId);
        // The null check in the loop condition turns a missing zone into an empty list.
        for (int i = 0; zone != null && i < zone.length(); i++)
            items.add(new PrineRelBannerResponseItem(zone.optJSONObject(i)));
        return items;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public String getInterests() {
        return mInterests;
    }

    public void setInterests(String interests) {
        mInterests = interests;
    }

    public void onResume(Activity activity) {
        // Reaches every started adapter, including ones whose initialization has not finished.
        for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getStartedAdapters())
            adapter.onResume(activity);
    }

    public void onPause(Activity activity) {
        for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getStartedAdapters())
            adapter.onPause(activity);
    }

    public void onDestroy(Activity activity) {
        for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getStartedAdapters())
            adapter.onDestroy(activity);
    }

    /**
     * True as soon as one started network handles the back press.
     */
    public boolean onBackPressed(Activity activity) {
        // Stops at the first adapter that handles the press, so later adapters never see it.
        for (PrineRelAdNetworkInitInterface adapter : PrineRelAdNetworkManager.getInstance().getStartedAdapters()) {
            if (adapter.onBackPressed(activity))
                return true;
        }
        return false;
    }
}
