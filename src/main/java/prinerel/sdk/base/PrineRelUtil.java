/*
 * Static helpers that collect device and app facts for ad requests, test whether a network has
 * init ids or a class is present, and convert dip to pixels. The context facts read system
 * services at call time and fall back to a fixed value when a service or a lookup is missing.
 */
package prinerel.sdk.base;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Device and app facts for the ad requests. The strings are URL-encoded, since they go into a
 * query.
 */
public class PrineRelUtil {

    public static boolean hasInitIds(String key) {
        return PrineRel.getInstance().getInitId(key).length > 0;
    }

    public static boolean isClassAvailable(String className) {
        try {
            // Class.forName also initializes the class; only a missing class gives false, and
            // other linkage errors propagate.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String deviceInfo() {
        return encode(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static String networkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the result is an empty string.
        return encode(manager == null ? "" : manager.getNetworkOperatorName());
    }

    public static String appVersion(Context context) {
        try {
            return encode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The query part for the connection type, "&net=wifi", "&net=mobile", or "&net=none" when offline.
     */
    public static String getNetworkClass(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not connected counts as none, and every type other than
        // wifi is reported as mobile.
        return "&net=" + (info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
    }

    public static int getDip(int dip) {
        // Uses the system display density, not the app's resources: at density 2.75, 10 dip is
        // 27.5 and rounds to 28 pixels.
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }

    private static String encode(String value) {
        // String.valueOf turns a null value into the text "null" before encoding, so the result is
        // never null.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
