// Stand-in for Google Mobile Ads (ad service, not rebuilt): only what this project calls.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

public class PublisherAdRequest {

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /** Keeps the same targeting as an AdRequest builder, in the same public fields. */
    public static class Builder extends AdRequest.Builder {
    }
}
