/*
 * Connects IronSource's interstitial, rewarded video and offerwall to the
 * PrineRelFullScreenInterface callbacks. The IronSource API is static, so each load first removes
 * the previously registered global listener of that kind and installs a new one tied to this
 * adapter. Only the most recently loaded adapter of each kind receives events. Interstitials are
 * actively loaded, while rewarded video and offerwall readiness comes from current availability at
 * load time. Show calls pass the response item's AdSpaceId as the placement name; no ad object is
 * kept in mAd, and the destroy methods do nothing.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class PrineRelIronsourceFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelIronsourceFullScreenAdapter(PrineRelBannerResponseItem bannerItem) {
        super(bannerItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;

    }

    @Override
    protected void loadInterstitial() {
        // Removing first replaces any listener left by another adapter instance, so only this
        // instance gets the result of the load below.
        IronSource.removeInterstitialListener();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                onAmrReady();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                onAmrFail();

            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                onAmrDismiss();

            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            // A failed show is reported as a failure, the same as a failed load.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                onAmrFail();
            }

            @Override
            public void onInterstitialAdClicked() {
                onAmrClick();
            }
        });
        IronSource.loadInterstitial();
    }

    @Override
    protected void showInterstitial() {
        // When no interstitial is ready, the call does nothing and no callback fires.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(mBannerResponseItem.AdSpaceId);
        }
    }

    @Override
    protected void loadVideo() {
        IronSource.removeRewardedVideoListener();
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                onAmrDismiss();

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Completion is reported on the reward event, not when the video ends.
                onAmrComplete();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                onAmrFail();
            }

        });

        // No load request is made. Readiness is reported at once from the SDK's current
        // availability, and since onRewardedVideoAvailabilityChanged is ignored, a video that
        // becomes available later is not signalled.
        if (IronSource.isRewardedVideoAvailable()) {
            onAmrReady();
        } else {
            onAmrFail();
        }
    }

    @Override
    protected void showVideo() {
        // Unlike showInterstitial, there is no readiness check before showing.
        IronSource.showRewardedVideo(mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void loadOfferwall() {
        IronSource.removeOfferwallListener();
        IronSource.setOfferwallListener(new OfferwallListener() {

            @Override
            public void onOfferwallOpened() {
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                onAmrFail();

            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return false;

            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onOfferwallClosed() {
                onAmrDismiss();
            }

            @Override
            public void onOfferwallAvailable(boolean available) {
            }
        });

        // check if the offerwall is available
        if (IronSource.isOfferwallAvailable()) {
            // Same immediate availability check as rewarded video, with onOfferwallAvailable
            // ignored.
            onAmrReady();
        } else {
            onAmrFail();
        }
    }

    @Override
    protected void showOfferwall() {
        IronSource.showOfferwall(mBannerResponseItem.AdSpaceId);
    }

    /**
     * Nothing is released here, since no ad object is held per instance.
     */
    @Override
    protected void destroyInterstitial() {
    }

    @Override
    protected void destroyVideo() {
    }

}
