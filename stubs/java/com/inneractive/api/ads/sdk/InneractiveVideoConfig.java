// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

public class InneractiveVideoConfig {

    public int maxWifiBitrate;
    public int max3gBitrate;

    public void setMaxWifiBitrate(int bitrate) {
        maxWifiBitrate = bitrate;
    }

    public void setMax3gBitrate(int bitrate) {
        max3gBitrate = bitrate;
    }
}
