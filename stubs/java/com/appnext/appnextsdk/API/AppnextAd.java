// Stand-in for the Appnext SDK (ad service, not rebuilt): only what this project calls.
package com.appnext.appnextsdk.API;

public class AppnextAd {

    private final String placementId;
    private final int number;

    AppnextAd(String placementId, int number) {
        this.placementId = placementId;
        this.number = number;
    }

    /**
     * Text is built from the placement id and ad number, not served by Appnext.
     */
    public String getAdTitle() {
        return "Appnext ad " + placementId + " #" + number;
    }

    public String getAdDescription() {
        return "Appnext text " + placementId + " #" + number;
    }

    public String getButtonText() {
        return "Install";
    }

    public String getImageURL() {
        return AppnextAPI.imageServer == null ? null : AppnextAPI.imageServer + "/icon.png";
    }

    public String getImageURLWide() {
        return AppnextAPI.imageServer == null ? null : AppnextAPI.imageServer + "/cover.png";
    }
}
