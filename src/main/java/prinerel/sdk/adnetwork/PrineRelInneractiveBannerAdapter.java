/*
 * Wraps Inneractive banner and native ads behind the PrineRelBannerInterface callbacks. Each load
 * initializes InneractiveAdManager, builds a view or native ad for the response item's AdSpaceId,
 * registers a listener and requests the ad. The listener stores the loaded object in mAd and
 * reports through onAmrReady, onAmrFail and onAmrClick. getBannerAdView, getNativeAdView and the
 * destroy methods cast mAd back to the matching Inneractive type, so they rely on a prior
 * successful load of that kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.inneractive.api.ads.sdk.IAnativeAdListener;
import com.inneractive.api.ads.sdk.InneractiveAdManager;
import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveNativeAd;
import com.inneractive.api.ads.sdk.InneractiveNativeAdFactory;
import com.inneractive.api.ads.sdk.InneractiveNativeAdRequest;
import com.inneractive.api.ads.sdk.InneractiveNativeAdViewBinder;

import java.lang.ref.WeakReference;

public class PrineRelInneractiveBannerAdapter extends PrineRelBannerInterface {

    public PrineRelInneractiveBannerAdapter(PrineRelBannerResponseItem bannerItem) {
        super(bannerItem);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> activity) {
        // The SDK is initialized on every load, always with the application context from PrineRel.
        InneractiveAdManager.initialize(PrineRel.getInstance().getContext());
        // ZoneSize 250 selects the rectangle ad type; any other value keeps the standard banner.
        InneractiveAdView.AdType adType = InneractiveAdView.AdType.Banner;
        // 250 is the MPU zone size
        if (mBannerResponseItem.ZoneSize == 250) {
            adType = InneractiveAdView.AdType.Rectangle;
        }
        // Create an inneractive AdView
        InneractiveAdView banner = new InneractiveAdView(activity.get(), mBannerResponseItem.AdSpaceId, adType);
        banner.setRefreshInterval(300);
        InneractiveAdView.InneractiveBannerAdListener listener = new InneractiveAdView.InneractiveBannerAdListener() {

            @Override
            public void inneractiveAdWillOpenExternalApp(InneractiveAdView view) {

            }

            @Override
            public void inneractiveBannerCollapsed(InneractiveAdView view) {

            }

            @Override
            public void inneractiveBannerExpanded(InneractiveAdView view) {

            }

            @Override
            public void inneractiveBannerFailed(InneractiveAdView view, InneractiveErrorCode error) {
                onAmrFail();
            }

            @Override
            public void inneractiveBannerClicked(InneractiveAdView view) {
                onAmrClick();
            }

            @Override
            public void inneractiveBannerLoaded(InneractiveAdView ad) {
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void inneractiveBannerResized(InneractiveAdView view) {
            }

            @Override
            public void inneractiveInternalBrowserDismissed(InneractiveAdView view) {
            }

        };
        banner.setBannerAdListener(listener);
        banner.loadAd();
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        InneractiveAdManager.initialize(PrineRel.getInstance().getContext());
        InneractiveNativeAd nativeAd = InneractiveNativeAdFactory.createNativeAd(activity.get());
        nativeAd.addListener(new IAnativeAdListener() {
            @Override
            public void onAdReady(InneractiveNativeAd ad) {
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdFailed(InneractiveErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onClicked(InneractiveNativeAd ad) {
                onAmrClick();
            }

            @Override
            public void onImpression(InneractiveNativeAd ad) {

            }

            @Override
            public void onVideoAdCompleted(InneractiveNativeAd ad) {
            }

            @Override
            public void onVideoAdPlayingStateChanged(boolean isPlaying) {
            }
        });
        // The request requires a title, asks for image-only content in an in-feed placement, and
        // sets minimum sizes of 300x250 for the main asset and 30x30 for the icon.
        InneractiveNativeAdRequest.NativeAssetMode titleNativeAssetMode = InneractiveNativeAdRequest.NativeAssetMode.REQUIRED;
        InneractiveNativeAdRequest.Mode adMode = InneractiveNativeAdRequest.Mode.NATIVE_AD_IMAGE_ONLY;
        InneractiveNativeAdRequest request = new InneractiveNativeAdRequest(mBannerResponseItem.AdSpaceId);
        request.setTitleAssetMode(titleNativeAssetMode);
        request.setMode(adMode);
        request.setIsInFeed(true);
        request.setMainAssetMinSize(300, 250);
        request.setIconMinSize(30, 30);
        // Returns true once the request is sent; the result arrives through the listener above.
        nativeAd.requestAd(request);
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> activity) {
        // Throws ClassCastException if mAd still holds a banner view rather than a native ad.
        InneractiveNativeAd nativeAd = (InneractiveNativeAd) mAd;
        View banner = inflater.inflate(prineRelViewBinder.layoutId, null);
        // The main image view hosts the content. The ids are looked up inside the inflated
        // layout, which must be a ViewGroup or the cast throws.
        InneractiveNativeAdViewBinder inneractiveNativeAdViewBinder =
                new InneractiveNativeAdViewBinder.Builder(activity.get().getApplicationContext(), (ViewGroup) banner)
                        .setContentHostViewId(prineRelViewBinder.mainImageId)
                        .setIconViewId(prineRelViewBinder.iconImageId)
                        .setTitleViewId(prineRelViewBinder.titleId)
                        .setDescriptionViewId(prineRelViewBinder.textId)
                        .setActionButtonViewId(prineRelViewBinder.callToActionId)
                        .build();
        // When binding fails, the inflated layout is dropped and null is returned, so callers must
        // handle a null view.
        try {
            inneractiveNativeAdViewBinder.bind(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
            banner = null;
        }
        return banner;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns the InneractiveAdView stored in inneractiveBannerLoaded.
        return (View) mAd;
    }

    /**
     * Casts mAd, so this must follow a successful banner load; after a native load the cast throws
     * ClassCastException, and destroyNative has the mirror requirement.
     */
    @Override
    protected void destroyBanner() {
        ((InneractiveAdView) mAd).destroy();
    }

    @Override
    protected void destroyNative() {
        ((InneractiveNativeAd) mAd).destroy();
    }

}
