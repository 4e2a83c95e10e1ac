/*
 * Base adapter for a zone item shown inline. load, getView, destroy, pause and resume each
 * dispatch on the item's Type to a native or banner hook that a network subclass overrides. The
 * default hooks make an unsupported kind fail at once through onAmrFail and return no view.
 * Subclasses report through the onAmr methods, which forward to the listener that load stores, so
 * load must come before any of them. mReady is set only by onAmrReady and gates destroy, pause and
 * resume.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A network's banner or native ad for one zone item: Type "native" is a native ad, anything else
 * a banner. A kind the network lacks fails its load.
 */
public abstract class PrineRelBannerInterface {
    public PrineRelBannerResponseItem mBannerResponseItem;
    public Object mAd;
    private PrineRelAdListener mListener;
    private boolean mReady = false;

    public PrineRelBannerInterface(PrineRelBannerResponseItem bannerResponseItem) {
        mBannerResponseItem = bannerResponseItem;
    }

    private boolean isNative() {
        // The match is exact and case-sensitive: a Type of "Native" or "" takes the banner path.
        return "native".equals(mBannerResponseItem.Type);
    }

    public void load(WeakReference<Activity> activity, PrineRelAdListener listener) {
        // Stored before dispatching, because the default hooks call onAmrFail at once and it reads
        // this listener.
        mListener = listener;
        if (isNative())
            loadNative(activity);
        else
            loadBanner(activity);
    }

    public View getView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        return isNative() ? getNativeAdView(inflater, binder, activity) : getBannerAdView(activity);
    }

    /**
     * Only an ad that became ready is destroyed, paused or resumed.
     */
    public void destroy() {
        if (!mReady)
            return;
        // Cleared first, so a second destroy returns early instead of reaching the network twice.
        mReady = false;
        if (isNative())
            destroyNative();
        else
            destroyBanner();
    }

    public void pause() {
        // Only native ads get pause and resume; banners have no such hooks.
        if (mReady && isNative())
            pauseNative();
    }

    public void resume() {
        if (mReady && isNative())
            resumeNative();
    }

    /**
     * load ignores the returned boolean.
     */
    protected boolean loadBanner(WeakReference<Activity> activity) {
        onAmrFail();
        return false;
    }

    protected boolean loadNative(WeakReference<Activity> activity) {
        onAmrFail();
        return false;
    }

    protected View getBannerAdView(WeakReference<Activity> activity) {
        return null;
    }

    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        return null;
    }

    protected void destroyBanner() {
    }

    protected void destroyNative() {
    }

    protected void pauseNative() {
    }

    protected void resumeNative() {
    }

    protected void onAmrReady() {
        mReady = true;
        mListener.onReady(mBannerResponseItem.Network);
    }

    protected void onAmrFail() {
        mListener.onFail(PrineRelAdListener.NO_FILL);
    }

    protected void onAmrClick() {
        mListener.onClicked(mBannerResponseItem.Network);
    }
}
