/*
 * Base adapter for full-screen zone items. Works like the banner adapter, but has three kinds
 * picked by getAdType and holds a slot in PrineRelManager while an ad is loading or showing. load
 * records the activity and the listener, asks for the slot, then dispatches. A failure, a
 * dismissal or a destroy gives the slot back. Network subclasses override the load, show and
 * destroy hooks and report through the onAmr methods, which forward to the stored listener.
 * mReady, set by onAmrReady, decides whether destroy reaches the network.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A network's full-screen ad for one zone item. Type picks the kind: "video" (rewarded),
 * "offerwall", anything else an interstitial. A kind the network lacks fails its load.
 */
public abstract class PrineRelFullScreenInterface {
    public PrineRelBannerResponseItem mBannerResponseItem;
    /**
     * Held weakly, so a pending ad does not keep a destroyed activity in memory.
     */
    public WeakReference<Activity> mActivity;
    public Object mAd;
    // The network keeps one global listener per ad type (for both types with the second flag).
    public boolean isSingleton = false;
    public boolean isSingletonForIntAndRewardedBoth = false;
    /**
     * Set only by the two-argument constructor and null otherwise.
     */
    protected PrineRelBannerInterface mBannerInterface;
    private PrineRelAdListener mListener;
    private boolean mReady = false;

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem bannerResponseItem) {
        mBannerResponseItem = bannerResponseItem;
    }

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem bannerResponseItem, PrineRelBannerInterface bannerInterface) {
        this(bannerResponseItem);
        mBannerInterface = bannerInterface;
    }

    /**
     * For example, Type "video" gives "video", while "banner" or "" gives "interstitial". Every
     * switch below therefore falls to its default for any unknown Type.
     */
    public String getAdType() {
        if ("video".equals(mBannerResponseItem.Type) || "offerwall".equals(mBannerResponseItem.Type))
            return mBannerResponseItem.Type;
        return "interstitial";
    }

    /**
     * Starts the load; the outcome reaches the listener, which also gets this ad's later
     * callbacks. A singleton network that another ad holds fails at once.
     */
    public void load(Activity activity, PrineRelAdListener listener) {
        // Both are stored before takeSlot, so onAmrFail on a refused slot finds the listener set.
        mActivity = new WeakReference<>(activity);
        mListener = listener;
        // A refused slot ends the load here, without the network being asked.
        if (!PrineRelManager.getInstance().takeSlot(this)) {
            onAmrFail();
            return;
        }
        switch (getAdType()) {
            case "video":
                loadVideo();
                break;
            case "offerwall":
                loadOfferwall();
                break;
            default:
                loadInterstitial();
        }
    }

    public void show() {
        switch (getAdType()) {
            case "video":
                showVideo();
                break;
            case "offerwall":
                showOfferwall();
                break;
            default:
                showInterstitial();
        }
    }

    /**
     * Frees the network's slot; only an ad that became ready is destroyed.
     */
    public void destroy() {
        // Freed before the readiness check, so an ad that never loaded still gives its slot back.
        PrineRelManager.getInstance().freeSlot(this);
        if (!mReady)
            return;
        // Cleared first, so a repeated destroy stops at the check above.
        mReady = false;
        switch (getAdType()) {
            case "video":
                destroyVideo();
                break;
            case "offerwall":
                destroyOfferwall();
                break;
            default:
                destroyInterstitial();
        }
    }

    protected void loadInterstitial() {
        onAmrFail();
    }

    protected void loadVideo() {
        onAmrFail();
    }

    protected void loadOfferwall() {
        onAmrFail();
    }

    protected void showInterstitial() {
    }

    protected void showVideo() {
    }

    protected void showOfferwall() {
    }

    protected void destroyInterstitial() {
    }

    protected void destroyVideo() {
    }

    protected void destroyOfferwall() {
    }

    protected void onAmrReady() {
        mReady = true;
        mListener.onReady(mBannerResponseItem.Network);
    }

    protected void onAmrFail() {
        // The slot is freed before the listener hears of the failure, so a reload started inside
        // onFail can take it.
        PrineRelManager.getInstance().freeSlot(this);
        mListener.onFail(PrineRelAdListener.NO_FILL);
    }

    protected void onAmrDismiss() {
        // Freed before onDismiss, so a reload started from the dismiss callback gets the slot.
        // GameTest's rewarded case relies on this order.
        PrineRelManager.getInstance().freeSlot(this);
        mListener.onDismiss(mBannerResponseItem.Network);
    }

    protected void onAmrComplete() {
        // Completion keeps the slot until dismissal, so a reload started from onComplete is
        // refused.
        mListener.onComplete(mBannerResponseItem.Network);
    }

    protected void onAmrClick() {
        mListener.onClicked(mBannerResponseItem.Network);
    }
}
