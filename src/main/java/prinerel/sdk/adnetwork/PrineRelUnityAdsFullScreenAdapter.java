/*
 * Serves UnityAds placements for both video and interstitial requests, with the interstitial
 * methods delegating to the video ones. Loading makes no request of its own. It reports ready only
 * when UnityAds is initialized and the AdSpaceId placement is ready, and reports failure
 * otherwise.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class PrineRelUnityAdsFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelUnityAdsFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = true;
    }

    @Override
    public void loadVideo() {
        final IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(final String zone) {
            }

            @Override
            public void onUnityAdsStart(String zone) {
            }

            @Override
            public void onUnityAdsFinish(String zone, UnityAds.FinishState result) {

                // A completed finish reports completion before dismissal, while skipped or errored
                // finishes only dismiss.
                if (result == UnityAds.FinishState.COMPLETED)
                    onAmrComplete();

                onAmrDismiss();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                onAmrFail();
            }
        };

        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady(mBannerResponseItem.AdSpaceId)) {
                // The listener is installed only on the ready path, so a failed load leaves the
                // listener already set in UnityAds in place.
                UnityAds.setListener(unityAdsListener);
                onAmrReady();
            } else
                onAmrFail();
        } else
            onAmrFail();
    }

    @Override
    protected void loadInterstitial() {
        loadVideo();
    }

    @Override
    public void showVideo() {
        // Shows the same AdSpaceId placement whose readiness was checked during load.
        UnityAds.show(mActivity.get(), mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void showInterstitial() {
        showVideo();
    }
}
