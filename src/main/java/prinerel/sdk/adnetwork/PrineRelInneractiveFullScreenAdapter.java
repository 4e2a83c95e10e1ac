/*
 * Loads and shows an Inneractive interstitial for one response item, serving both interstitial and
 * video requests through the same code. loadInterstitial initializes the manager and sets global
 * video bitrate limits. It then builds the interstitial view with age, gender and keyword
 * targeting and a fullscreen video config, and starts the load. The listener stores the view in
 * mAd and maps SDK events to onAmrReady, onAmrFail, onAmrClick, onAmrDismiss and onAmrComplete.
 * The video methods delegate to the interstitial ones, so both kinds share mAd and follow the same
 * load, show, destroy order.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.inneractive.api.ads.sdk.InneractiveActivityOrientationMode;
import com.inneractive.api.ads.sdk.InneractiveAdManager;
import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveFullscreenVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveUserConfig;
import com.inneractive.api.ads.sdk.InneractiveVideoConfig;
import com.inneractive.api.ads.sdk.InterstitialVideoSkipMode;

public class PrineRelInneractiveFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelInneractiveFullScreenAdapter(PrineRelBannerResponseItem bannerItem) {
        super(bannerItem);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        InneractiveAdManager.initialize(PrineRel.getInstance().getContext());
        InneractiveVideoConfig config = new InneractiveVideoConfig();
        // Bitrate caps of 1024 on Wi-Fi and 512 on 3G are set through the static
        // InneractiveAdManager.setVideoParams, so they are not limited to this one ad.
        config.setMaxWifiBitrate(1024);
        config.setMax3gBitrate(512);
        InneractiveAdManager.setVideoParams(config);
        // Create the ad
        InneractiveInterstitialView fullScreenAd = new InneractiveInterstitialView(mActivity.get(), mBannerResponseItem.AdSpaceId);
        InneractiveUserConfig userConfig = new InneractiveUserConfig();
        // Age and gender follow the same rules as the InMobi init adapter: age only when positive,
        // code 0 male, 1 female, anything else left unset.
        if (PrineRel.getInstance().getAge() > 0)
            userConfig.setAge(PrineRel.getInstance().getAge());
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userConfig.setGender(InneractiveUserConfig.Gender.MALE);
                break;
            case 1:
                userConfig.setGender(InneractiveUserConfig.Gender.FEMALE);
                break;
        }
        if (PrineRel.getInstance().getInterests() != null)
            fullScreenAd.setKeywords(PrineRel.getInstance().getInterests());
        fullScreenAd.setUserParams(userConfig);
        final InneractiveInterstitialView.InneractiveInterstitialAdListener listener = new InneractiveInterstitialView.InneractiveInterstitialAdListener() {

            @Override
            public void inneractiveAdWillOpenExternalApp(InneractiveAdView view) {

            }

            @Override
            public void inneractiveInterstitialFailed(InneractiveInterstitialView view, InneractiveErrorCode error) {
                onAmrFail();
            }

            @Override
            public void inneractiveInterstitialClicked(InneractiveInterstitialView view) {
                onAmrClick();
            }

            @Override
            public void inneractiveInterstitialDismissed(InneractiveInterstitialView view) {
                // Dismissal is reported both when the interstitial closes and when its internal
                // browser closes.
                onAmrDismiss();
            }

            @Override
            public void inneractiveInterstitialLoaded(InneractiveInterstitialView ad) {
                // mAd is assigned only here. showInterstitial and destroyInterstitial cast it, so
                // they need a prior successful load.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void inneractiveInterstitialShown(InneractiveInterstitialView view) {
            }

            @Override
            public void inneractiveInternalBrowserDismissed(InneractiveAdView view) {
                onAmrDismiss();
            }

            @Override
            public void inneractiveInterstitialVideoCompleted(InneractiveInterstitialView view) {
                // Completion is reported when the interstitial's video finishes, for interstitial
                // and video loads alike.
                onAmrComplete();
            }
        };

        fullScreenAd.setInterstitialAdListener(listener);
        // Fullscreen video configuration: skip mode depends on the ad type
        InneractiveFullscreenVideoConfig fullscreenConfig = new InneractiveFullscreenVideoConfig();
        // Type must be non-null, or equals throws. "banner" allows skipping after a minimum time,
        // "video" disables skipping, and any other type keeps the SDK's default skip mode.
        if (mBannerResponseItem.Type.equals("banner"))
            fullscreenConfig.setSkipMode(InterstitialVideoSkipMode.MinTime);
        else if (mBannerResponseItem.Type.equals("video"))
            fullscreenConfig.setSkipMode(InterstitialVideoSkipMode.Disabled);
        // The orientation is fixed to sensor landscape for every type.
        fullscreenConfig.setActivityOrientationMode(InneractiveActivityOrientationMode.SENSOR_LANDSCAPE);
        fullScreenAd.setVideoConfig(fullscreenConfig);
        fullScreenAd.loadAd();
    }

    @Override
    protected void showInterstitial() {
        ((InneractiveInterstitialView) mAd).showAd();
    }

    @Override
    protected void destroyInterstitial() {
        ((InneractiveInterstitialView) mAd).destroy();
    }

    @Override
    protected void loadVideo() {
        // Video loads reuse the interstitial path, so Type alone decides whether skipping is
        // allowed.
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }

}
