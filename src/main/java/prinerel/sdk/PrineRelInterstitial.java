/*
 * Runs the waterfall for a full-screen zone and holds up to three ads: the one loading, the one
 * ready and the one on screen. refreshAd starts a load, and the waterfall's ready callback moves
 * the ad to mLoaded and may show it at once. show then moves the ad to mShowing, so a new load can
 * begin while it stays on screen. destroy tears all three down.
 */
package prinerel.sdk;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

/**
 * A full-screen ad zone. The callbacks of an ad that is showing still reach the listener after
 * the next load has begun.
 */
public class PrineRelInterstitial extends PrineRelWaterfall<PrineRelFullScreenInterface> {
    /**
     * Kept apart from mLoaded so the next load can fill mLoaded while this ad is still on screen.
     */
    private PrineRelFullScreenInterface mShowing;
    /**
     * Set by each refreshAd and read when the ad becomes ready.
     */
    private boolean mAutoShow;
    private boolean mDestroyed = false;

    public PrineRelInterstitial(Activity activity, String zoneId, PrineRelAdListener listener) {
        super(activity, zoneId, listener);
    }

    @Override
    PrineRelFullScreenInterface create(PrineRelBannerResponseItem item) {
        return PrineRelManager.getInstance().createFullScreenAdapter(item);
    }

    @Override
    void load(PrineRelFullScreenInterface adapter, PrineRelAdListener itemListener) {
        adapter.load(mActivity.get(), itemListener);
    }

    @Override
    void onLoaded() {
        // With autoShow the ad is shown as soon as it is ready, right after the listener's
        // onReady.
        if (mAutoShow)
            show();
    }

    /**
     * Starts a load unless one is running; with autoShow the ad shows once ready.
     */
    public void refreshAd(boolean autoShow) {
        // A second call during a load is dropped, and its autoShow value is lost with it.
        if (isLoading())
            return;
        mDestroyed = false;
        mAutoShow = autoShow;
        start();
    }

    public boolean isLoaded() {
        return mLoaded != null;
    }

    public boolean isLoading() {
        return mLoading != null;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void show() {
        if (mLoaded == null)
            return;
        // The ad leaves mLoaded before it shows, so isLoaded turns false and a second show does
        // nothing until another load is ready.
        mShowing = mLoaded;
        mLoaded = null;
        mShowing.show();
        // The zone reports the shown callback itself, with the network key of the item that filled
        // the ad.
        mListener.onShown(mShowing.mBannerResponseItem.Network);
    }

    /**
     * Stops a running load and destroys the loaded and the shown ad.
     */
    public void destroy() {
        mDestroyed = true;
        // Any of the three may be null and is then skipped.
        for (PrineRelFullScreenInterface adapter : new PrineRelFullScreenInterface[]{mLoading, mLoaded, mShowing}) {
            if (adapter != null)
                adapter.destroy();
        }
        mLoading = null;
        mLoaded = null;
        mShowing = null;
    }
}
