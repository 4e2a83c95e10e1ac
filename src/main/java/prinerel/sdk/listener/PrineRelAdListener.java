/*
 * Callback contract from the SDK's ad adapters to the app. The adapters call these methods, and
 * NO_FILL is the only fail code defined here.
 */
package prinerel.sdk.listener;

/**
 * What a zone reports to the app. Ready, shown, completed, dismissed and clicked name the network
 * that served the ad.
 */
public interface PrineRelAdListener {
    /** The code onFail gets when no item of the zone could load an ad. */
    int NO_FILL = 1;

    void onAction(int index);

    void onClicked(String adNetworkKey);

    void onReady(String adNetworkKey);

    void onFail(int failReason);

    void onComplete(String adNetworkKey);

    void onDismiss(String adNetworkKey);

    void onShown(String adNetworkKey);
}
