// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.internal.nativead;

/** A received native ad; its text is made from the ad space id. */
public class BannerNativeAd {
    private final String title;
    private final String text;
    private final String clickToActionText;
    private final String clickToActionUrl;
    private final String iconImageUrl;
    private final String mainImageUrl;

    public BannerNativeAd(String title, String text, String clickToActionText, String clickToActionUrl,
                          String iconImageUrl, String mainImageUrl) {
        this.title = title;
        this.text = text;
        this.clickToActionText = clickToActionText;
        this.clickToActionUrl = clickToActionUrl;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getClickToActionText() {
        return clickToActionText;
    }

    public String getClickToActionUrl() {
        return clickToActionUrl;
    }

    /** Null when NativeAd.imageServer was null at load time. */
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    /** Null when NativeAd.imageServer was null at load time. */
    public String getMainImageUrl() {
        return mainImageUrl;
    }
}
