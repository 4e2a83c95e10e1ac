/*
 * Shared load loop of the interstitial and view zones. start reads the zone's items from the
 * settings, and next walks them from mIndex, making an adapter for each and loading it with an
 * ItemListener bound to that adapter. mLoading marks the adapter whose callbacks still decide the
 * outcome. Subclasses supply create and load, and onLoaded runs after the listener hears onReady.
 */
package prinerel.sdk;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tries a zone's items in order until one network has an ad. An item whose network was not
 * started is skipped, a fail of the item being tried goes on to the next item, and when none is
 * left the listener gets onFail(NO_FILL).
 */
abstract class PrineRelWaterfall<A> {
    /**
     * Weak so the zone does not keep a finished activity alive; get may return null.
     */
    final WeakReference<Activity> mActivity;
    final PrineRelAdListener mListener;
    private final String mZoneId;
    private List<PrineRelBannerResponseItem> mItems = new ArrayList<>();
    /**
     * Index of the next item to try, already past the one loading.
     */
    private int mIndex;
    A mLoading;
    A mLoaded;

    PrineRelWaterfall(Activity activity, String zoneId, PrineRelAdListener listener) {
        mActivity = new WeakReference<>(activity);
        mZoneId = zoneId;
        mListener = listener;
    }

    abstract A create(PrineRelBannerResponseItem item);

    abstract void load(A adapter, PrineRelAdListener itemListener);

    void onLoaded() {
    }

    void start() {
        // A new list and index on each call, so an earlier run's position does not carry over.
        mItems = PrineRel.getInstance().getZoneItems(mZoneId);
        mIndex = 0;
        next();
    }

    private void next() {
        while (mIndex < mItems.size()) {
            // mIndex moves on before the load, so a fail resumes with the next item. With items x,
            // y, z where x's network is not initialized: x is skipped and y loads with mIndex 2; y
            // fails and z loads with mIndex 3; z fails, the loop ends and NO_FILL goes out.
            PrineRelBannerResponseItem item = mItems.get(mIndex++);
            // create is not called while a network's init adapter has not finished, and a null
            // from create, for an unknown key, also skips the item.
            A adapter = PrineRelAdNetworkManager.getInstance().isInitialized(item.Network) ? create(item) : null;
            if (adapter != null) {
                mLoading = adapter;
                load(adapter, new ItemListener(adapter));
                return;
            }
        }
        // An empty zone reaches this point at once and reports NO_FILL.
        mLoading = null;
        mListener.onFail(PrineRelAdListener.NO_FILL);
    }

    /**
     * Ready counts only for the item being tried, and its fail goes on to the next item; the
     * fail of any other of the zone's ads (a show that failed) and their other callbacks reach
     * the zone's listener.
     */
    private class ItemListener implements PrineRelAdListener {
        private final A mAdapter;

        ItemListener(A adapter) {
            mAdapter = adapter;
        }

        @Override
        public void onReady(String adNetworkKey) {
            // A ready from an adapter that is no longer the one loading, as after a restart or a
            // destroy, is dropped.
            if (mAdapter != mLoading)
                return;
            mLoading = null;
            // mLoaded is set before the callbacks, so the listener and onLoaded already see the ad
            // as ready.
            mLoaded = mAdapter;
            mListener.onReady(adNetworkKey);
            onLoaded();
        }

        @Override
        public void onFail(int failReason) {
            if (mAdapter == mLoading)
                next();
            else
                mListener.onFail(failReason);
        }

        @Override
        public void onAction(int index) {
            mListener.onAction(index);
        }

        @Override
        public void onClicked(String adNetworkKey) {
            mListener.onClicked(adNetworkKey);
        }

        @Override
        public void onComplete(String adNetworkKey) {
            mListener.onComplete(adNetworkKey);
        }

        @Override
        public void onDismiss(String adNetworkKey) {
            mListener.onDismiss(adNetworkKey);
        }

        @Override
        public void onShown(String adNetworkKey) {
            mListener.onShown(adNetworkKey);
        }
    }
}
