// Stand-in for the RevMob SDK (ad service, not rebuilt): only what this project calls.
package rm.com.android.sdk;

import android.app.Activity;

import java.util.List;

public class Rm {

    public enum RMUserGender {
        MALE,
        FEMALE
    }

    public static Activity activity;
    public static String appId;
    public static RMUserGender userGender;
    /** 0 when not set. */
    public static int userAgeRangeMin;
    public static int userAgeRangeMax;
    public static List<String> userInterests;

    /**
     * Only stores its arguments in static fields; unlike RevMob, no SDK start-up happens.
     */
    public static void init(Activity act, String id) {
        activity = act;
        appId = id;
    }

    public static void setUserGender(RMUserGender gender) {
        userGender = gender;
    }

    public static void setUserAgeRangeMin(int min) {
        userAgeRangeMin = min;
    }

    public static void setUserAgeRangeMax(int max) {
        userAgeRangeMax = max;
    }

    public static void setUserInterests(List<String> interests) {
        userInterests = interests;
    }
}
