// Stand-in for the InMobi SDK (ad service, not rebuilt): only what this project calls.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

public class InMobiSdk {

    public enum LogLevel {
        DEBUG
    }

    public enum Gender {
        MALE,
        FEMALE
    }

    public static LogLevel logLevel;
    public static String interests;
    public static Location location;
    public static Gender gender;
    public static int age;
    public static Context context;
    public static String accountId;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setInterests(String interests) {
        InMobiSdk.interests = interests;
    }

    public static void setLocation(Location location) {
        InMobiSdk.location = location;
    }

    public static void setGender(Gender gender) {
        InMobiSdk.gender = gender;
    }

    public static void setAge(int age) {
        InMobiSdk.age = age;
    }

    public static void init(Context context, String accountId) {
        InMobiSdk.context = context;
        InMobiSdk.accountId = accountId;
    }

    public static String getVersion() {
        // A fixed string in this stub; the InMobi SDK returns its version name.
        return "stand-in";
    }
}
