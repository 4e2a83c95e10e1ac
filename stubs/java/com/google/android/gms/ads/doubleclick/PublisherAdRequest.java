// Stand-in for Google Mobile Ads (ad service, not rebuilt): only what this project calls.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

import java.util.Date;

public class PublisherAdRequest {

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public static class Builder {

        public Location location;
        public int gender;
        public Date birthday;
        public String contentUrl;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }
    }
}
