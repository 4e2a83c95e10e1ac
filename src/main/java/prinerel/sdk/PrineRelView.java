/*
 * Runs the waterfall for a banner or native zone and keeps only the ad that became ready. getView,
 * pause, resume and destroy all act on that ad and do nothing before one is ready.
 */
package prinerel.sdk;

import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A banner or native ad zone; a native ad is laid out with the caller's binder.
 */
public class PrineRelView extends PrineRelWaterfall<PrineRelBannerInterface> {
    private final PrineRelViewBinder mBinder;

    public PrineRelView(Activity activity, String zoneId, PrineRelAdListener listener, PrineRelViewBinder binder) {
        super(activity, zoneId, listener);
        mBinder = binder;
    }

    @Override
    PrineRelBannerInterface create(PrineRelBannerResponseItem item) {
        return PrineRelManager.getInstance().createBannerAdapter(item);
    }

    @Override
    void load(PrineRelBannerInterface adapter, PrineRelAdListener itemListener) {
        // Banner adapters get the weak reference itself rather than the activity.
        adapter.load(mActivity, itemListener);
    }

    /**
     * Unlike the interstitial's refreshAd there is no guard here: a call during a load restarts
     * the waterfall from the first item, and the earlier item's ready is then ignored.
     */
    public void load() {
        start();
    }

    /**
     * The ready ad's view, null before an ad is ready.
     */
    public View getView() {
        if (mLoaded == null)
            return null;
        return mLoaded.getView(LayoutInflater.from(mActivity.get()), mBinder, mActivity);
    }

    public void pause() {
        if (mLoaded != null)
            mLoaded.pause();
    }

    public void resume() {
        if (mLoaded != null)
            mLoaded.resume();
    }

    public void destroy() {
        if (mLoaded != null)
            mLoaded.destroy();
        // Clearing mLoading makes any later callback from the item still loading count as foreign:
        // its ready is dropped and its fail goes to the listener.
        mLoading = null;
        mLoaded = null;
    }
}
