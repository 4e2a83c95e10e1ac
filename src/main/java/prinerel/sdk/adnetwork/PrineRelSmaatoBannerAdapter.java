/*
 * Loads banner and native ads from the Smaato SDK for one response item and builds the views for
 * them. Each load method first creates an ad object. It then registers a listener that stores the
 * result in mAd and calls onAmrReady, or calls onAmrFail on an error status. Finally it starts an
 * asynchronous request using the first SMAATO init id as publisher and the item's AdSpaceId. mAd
 * therefore holds a BannerView after loadBanner and a BannerNativeAd after loadNative.
 * getBannerAdView, destroyBanner and getNativeAdView cast mAd to one of these types, so each must
 * follow the matching load's ready callback.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.internal.nativead.BannerNativeAd;
import com.smaato.soma.nativead.NativeAd;

import java.lang.ref.WeakReference;

public class PrineRelSmaatoBannerAdapter extends PrineRelBannerInterface {

    public PrineRelSmaatoBannerAdapter(PrineRelBannerResponseItem bannerResponseItem) {
        super(bannerResponseItem);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activityWeakReference) {
        // ZoneSize values other than 90 and 250 keep the default dimension.
        AdDimension adDimension = AdDimension.DEFAULT;
        // zone sizes: 90 = leaderboard, 250 = medium rectangle
        if ( mBannerResponseItem.ZoneSize == 90) {
            adDimension = AdDimension.LEADERBOARD;
        } else if ( mBannerResponseItem.ZoneSize == 250) {
            adDimension = AdDimension.MEDIUMRECTANGLE;
        }
        // The weak reference must still hold a live Activity when loading starts.
        final BannerView ad = new BannerView(activityWeakReference.get());
        ad.setScalingEnabled(false);
        ad.addAdListener(new AdListenerInterface() {
            public void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface receivedBanner) throws
                    AdReceiveFailed {
                if (receivedBanner.getStatus() == BannerStatus.ERROR) {
                    onAmrFail();
                } else {
                    // mAd is assigned only on success, so on an error status it keeps its previous
                    // value.
                    mAd = ad;
                    onAmrReady();
                }
            }
        });

        // Long.parseLong throws NumberFormatException for a non-numeric publisher or adspace id,
        // so such an exception leaves loadBanner before any request starts. The SMAATO init id
        // array must be non-empty.
        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.getAdSettings().setAdDimension(adDimension);
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        // With auto reload off, each loadBanner call yields at most one ready or fail callback.
        ad.setAutoReloadEnabled(false);
        ad.asyncLoadNewBanner();
        // Returns true as soon as the request is started; the outcome arrives later through the
        // listener.
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> activityWeakReference) {
        final NativeAd ad = new NativeAd(activityWeakReference.get());
        ad.setAdListener(new AdListenerInterface() {
            public void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface receivedBanner) throws
                    AdReceiveFailed {
                if (receivedBanner.getStatus() == BannerStatus.ERROR) {
                    onAmrFail();
                } else {
                    // Stores the native ad carried by the received banner, not the NativeAd
                    // loader, because getNativeAdView casts mAd to BannerNativeAd.
                    mAd = receivedBanner.getNativeAd();
                    onAmrReady();
                }
            }
        });

        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(PrineRelSDKSettings.getSmaatoUserSettings());
        ad.asyncLoadNewBanner();
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activityWeakReference) {
        // Returns the BannerView stored by the ready callback, which is null if no load has
        // succeeded.
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((BannerView) mAd).destroy();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, final PrineRelViewBinder binder, WeakReference<Activity> activityWeakReference) {
        final BannerNativeAd ad = (BannerNativeAd) mAd;
        View adView = inflater.inflate(binder.layoutId, null);
        // Icon and cover images are requested only when their URLs are present, so a missing image
        // leaves those binder views untouched.
        if (ad.getIconImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconImageUrl(), binder.rounded, adView.findViewById(binder.iconImageId));
        if (ad.getMainImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdCover(ad.getMainImageUrl(), binder.rounded, adView.findViewById(binder.backImageId), adView.findViewById(binder.mainImageId));
        // The body text view is optional and is skipped when the layout lacks binder.textId. The
        // title and call-to-action views are used without a null check, so the layout must contain
        // them.
        TextView textView = adView.findViewById(binder.textId);
        if (textView != null)
            textView.setText(ad.getText());
        ((TextView) adView.findViewById(binder.titleId)).setText(ad.getTitle());
        TextView callToActionButton = adView.findViewById(binder.callToActionId);
        callToActionButton.setText(ad.getClickToActionText());
        callToActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click is reported before the URL opens. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work when PrineRel's context is not an Activity.
                onAmrClick();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickToActionUrl()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrineRel.getInstance().getContext().startActivity(intent);
            }

        });
        return adView;
    }
}
