/*
 * Loads and shows rewarded videos and interstitials from the Smaato SDK for one response item.
 * Each load creates the ad and wires its callbacks to onAmrReady, onAmrDismiss and onAmrFail, plus
 * onAmrComplete for video. It then sets the first SMAATO init id as publisher, the item's
 * AdSpaceId and the shared user settings, and requests the ad asynchronously. The show and destroy
 * methods act on mAd, which is set only in onReadyToShow, so they depend on a ready callback
 * having already run.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;

/**
 * Handles both rewarded video and interstitial. mAd holds whichever one loaded, so each show and
 * destroy cast must match the load that ran.
 */
public class PrineRelSmaatoFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelSmaatoFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    public void loadVideo() {
        // This must be numeric, because Long.parseLong below throws NumberFormatException
        // otherwise and the request is never made.
        String publisherId = PrineRel.getInstance().getInitId("SMAATO")[0];
        // mActivity must still hold a live Activity when loading starts.
        final RewardedVideo ad = new RewardedVideo(mActivity.get());
        ad.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onReadyToShow() {
                // mAd is set only once the ad is ready to show.
                mAd = ad;
                onAmrReady();
            }


            @Override
            public void onWillClose() {
                onAmrDismiss();
            }

            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }

            // Start, quartile, landing-page and will-show events are not forwarded to the base
            // class.
            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is reported separately from dismissal, so a watched video produces
                // onAmrComplete and later onAmrDismiss as two events.
                onAmrComplete();
            }

            @Override
            public void onWillOpenLandingPage() {
            }

            @Override
            public void onFirstQuartileCompleted() {
            }

            @Override
            public void onSecondQuartileCompleted() {
            }

            @Override
            public void onThirdQuartileCompleted() {
            }

            @Override
            public void onWillShow() {
            }
        });

        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        ad.disableAutoClose(true);
        ad.asyncLoadNewBanner();
    }

    @Override
    protected void loadInterstitial() {
        String publisherId = PrineRel.getInstance().getInitId("SMAATO")[0];
        final Interstitial ad = new Interstitial(mActivity.get());
        ad.setInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void onReadyToShow() {
                // As with video, mAd changes only when the interstitial is ready, and a failed
                // load leaves it as it was.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onWillOpenLandingPage() {

            }

            @Override
            public void onWillShow() {
            }

            @Override
            public void onWillClose() {
                onAmrDismiss();
            }

            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }
        });

        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        ad.asyncLoadNewBanner();
    }

    /**
     * Needs a prior successful loadVideo, since only then does mAd hold a RewardedVideo.
     */
    @Override
    public void showVideo() {
        ((RewardedVideo) mAd).show();
    }

    @Override
    protected void showInterstitial() {
        ((Interstitial) mAd).show();
    }

    /**
     * Needs a prior successful loadInterstitial, since only then does mAd hold an Interstitial.
     */
    @Override
    protected void destroyInterstitial() {
        ((Interstitial) mAd).destroy();
    }

    @Override
    protected void destroyVideo() {
        ((RewardedVideo) mAd).destroy();
    }
}
