// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.internal.requests.settings;

/** User targeting; values are kept in public fields that tests may read. */
public class UserSettings {
    public enum Gender {
        MALE,
        FEMALE
    }

    public double latitude;
    public double longitude;
    public int age;
    public Gender userGender;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }
}
