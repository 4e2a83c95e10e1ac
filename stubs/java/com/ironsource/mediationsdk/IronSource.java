// Stand-in for the IronSource SDK (ad service, not rebuilt): only what this project calls.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    // One global listener per ad type; callbacks go to whichever is current when they run.
    public static InterstitialListener interstitialListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static OfferwallListener offerwallListener;

    // Set when loadInterstitial has reported ready, cleared when the interstitial is shown.
    public static boolean interstitialReady = false;

    private IronSource() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static IronSourceError noFill(String placement) {
        return new IronSourceError(1, "No fill for placement " + placement);
    }

    // Interstitial

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                // Always reports ready, with no request; the IronSource SDK loads an ad and can
                // report onInterstitialAdLoadFailed instead.
                interstitialReady = true;
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialAdReady();
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(final String placementName) {
        interstitialReady = false;
        if ("0".equals(placementName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    InterstitialListener listener = interstitialListener;
                    if (listener != null) {
                        listener.onInterstitialAdShowFailed(noFill(placementName));
                    }
                }
            });
            return;
        }
        // No ad appears: opened, show-succeeded and closed are posted back to back, where the
        // IronSource SDK reports closed only when the user dismisses the ad.
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialAdOpened();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialAdShowSucceeded();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialAdClosed();
                }
            }
        });
    }

    // Rewarded video

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void removeRewardedVideoListener() {
        rewardedVideoListener = null;
    }

    public static boolean isRewardedVideoAvailable() {
        // True whenever a listener is set; the IronSource SDK answers whether a video has actually
        // loaded.
        return rewardedVideoListener != null;
    }

    public static void showRewardedVideo(final String placementName) {
        if ("0".equals(placementName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoListener listener = rewardedVideoListener;
                    if (listener != null) {
                        listener.onRewardedVideoAdShowFailed(noFill(placementName));
                    }
                }
            });
            return;
        }
        // Plays nothing: opened, started, ended, rewarded and closed are posted at once in that
        // order, so every show with a placement other than "0" earns the reward.
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdOpened();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdStarted();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdEnded();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdRewarded(new Placement(placementName));
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdClosed();
                }
            }
        });
    }

    // Offerwall

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void removeOfferwallListener() {
        offerwallListener = null;
    }

    public static boolean isOfferwallAvailable() {
        // Likewise tied to the listener, not to a loaded offerwall as in the IronSource SDK.
        return offerwallListener != null;
    }

    public static void showOfferwall(final String placementName) {
        if ("0".equals(placementName)) {
            post(new Runnable() {
                @Override
                public void run() {
                    OfferwallListener listener = offerwallListener;
                    if (listener != null) {
                        listener.onOfferwallShowFailed(noFill(placementName));
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                OfferwallListener listener = offerwallListener;
                if (listener != null) {
                    listener.onOfferwallOpened();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                OfferwallListener listener = offerwallListener;
                if (listener != null) {
                    listener.onOfferwallClosed();
                }
            }
        });
    }
}
