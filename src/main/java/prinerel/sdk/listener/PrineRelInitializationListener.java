/*
 * Result of starting a network: onInitialized on success, or onError with a message.
 */
package prinerel.sdk.listener;

public interface PrineRelInitializationListener {
    void onInitialized();

    void onError(String message);
}
