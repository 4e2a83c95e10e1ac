/*
 * Serves Appnext native banners from a batch shared through the network manager. loadNative takes
 * the next cached ad if one is left. Otherwise it marks a load as pending, replaces the shared API
 * object and requests a new batch, and other banners fail at once until that load ends. When the
 * batch arrives, the index resets and this banner takes the first ad. getNativeAdView fills the
 * binder's layout from that ad, records an impression, and sends clicks through whichever API
 * object is current.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PrineRelAppnextBannerAdapter extends PrineRelBannerInterface {

    public PrineRelAppnextBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> activity) {

        // While a batch load is pending, a request fails at once instead of starting a second load
        // that would replace the API object mid-flight.
        if (PrineRelAdNetworkManager.getInstance().appnextAdManager.WAITING_FOR_APPNEXT_ADS) {
            onAmrFail();
            return false;
        }
        AppnextAd ad = PrineRelAdNetworkManager.getInstance().appnextAdManager.getNextAd();
        // A cached ad needs no network call, so the banner reports ready before returning.
        if (ad != null) {
            mAd = ad;
            onAmrReady();
        }
        else {
            // The flag is set before loading, so loadNative calls made before a callback clears it
            // see the pending state.
            PrineRelAdNetworkManager.getInstance().appnextAdManager.WAITING_FOR_APPNEXT_ADS = true;
            // Finishes and replaces the shared API object, and clicks and impressions for every
            // Appnext banner go through whichever instance is current.
            PrineRelAdNetworkManager.getInstance().appnextAdManager.destroy();
            // The API is built from PrineRel's current activity rather than the weak reference
            // passed in, and uses this banner's AdSpaceId.
            PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API = new AppnextAPI(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
            PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.setCreativeType("managed");
            PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.setAdListener(new AppnextAPI.AppnextAdListener() {
                @Override
                public void onAdsLoaded(ArrayList<AppnextAd> arrayList) {
                    // The new batch replaces the old one and the index restarts at 0, so this
                    // banner takes the first ad and later banners take the rest in order.
                    PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_ADS = arrayList;
                    PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_AD_INDEX = 0;
                    PrineRelAdNetworkManager.getInstance().appnextAdManager.WAITING_FOR_APPNEXT_ADS = false;
                    mAd = PrineRelAdNetworkManager.getInstance().appnextAdManager.getNextAd();
                    // An empty batch has no ad to show, so it fails like an error.
                    if (mAd == null) onAmrFail();
                    else onAmrReady();
                }

                @Override
                public void onError(String s) {
                    // Without clearing the flag, every later loadNative would fail at the pending
                    // check.
                    PrineRelAdNetworkManager.getInstance().appnextAdManager.WAITING_FOR_APPNEXT_ADS = false;
                    onAmrFail();
                }
            });
            // Errors and store-open events after a click are ignored.
            PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.setOnAdOpenedListener(new AppnextAPI.OnAdOpened() {
                @Override
                public void onError(String s) {
                }

                @Override
                public void storeOpened() {
                }
            });
            PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.loadAds(new AppnextAdRequest());
        }
        // Returns true both when an ad was ready at once and when a load has started; the result
        // of a load then arrives through onAmrReady or onAmrFail.
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> activity) {
        // mAd must hold the AppnextAd chosen by loadNative, or the cast fails.
        final AppnextAd ad = (AppnextAd) mAd;
        View adView = inflater.inflate(prineRelViewBinder.layoutId, null);

        PrinerelImageLoader.getInstance().loadAdIcon(ad.getImageURL(), prineRelViewBinder.rounded, adView.findViewById(prineRelViewBinder.iconImageId));
        PrinerelImageLoader.getInstance().loadAdCover(ad.getImageURLWide(), prineRelViewBinder.rounded, adView.findViewById(prineRelViewBinder.backImageId),
                adView.findViewById(prineRelViewBinder.mainImageId));

        TextView text = adView.findViewById(prineRelViewBinder.textId);
        // The description view may be absent from the layout, but the title and call-to-action
        // views are used without checks, so layouts must supply them.
        if (text != null)
            text.setText(ad.getAdDescription());

        TextView title = adView.findViewById(prineRelViewBinder.titleId);
        title.setText(ad.getAdTitle());

        TextView callToActionBtn = adView.findViewById(prineRelViewBinder.callToActionId);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing if the shared manager or its API object is null when it
                // happens.
                if (PrineRelAdNetworkManager.getInstance().appnextAdManager == null || PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API == null) {
                    return;
                }
                onAmrClick();
                PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.adClicked(ad);
            }
        };
        callToActionBtn.setText(ad.getButtonText());
        callToActionBtn.setOnClickListener(onClick);

        // The button and the whole ad view share one listener, so a tap on either goes through the
        // same checks and click calls.
        adView.setOnClickListener(onClick);
        // The impression is recorded when the view is built and goes through the API object
        // current at that moment.
        PrineRelAdNetworkManager.getInstance().appnextAdManager.APPNEXT_API.adImpression(ad);
        return adView;
    }
}
