// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.video;

import android.content.Context;

import com.smaato.soma.interstitial.Interstitial;

/**
 * Rewarded video: loads as an interstitial does; show() posts onWillShow, onRewardedVideoStarted,
 * onRewardedVideoCompleted, then onWillClose.
 */
public class RewardedVideo extends Interstitial {
    public boolean autoCloseDisabled;

    private RewardedVideoListener listener;

    public RewardedVideo(Context context) {
        super(context);
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
        setInterstitialAdListener(listener);
    }

    public void disableAutoClose(boolean disable) {
        this.autoCloseDisabled = disable;
    }

    /**
     * Both events are always posted and no video plays, unlike the real SDK, which plays the video
     * first.
     */
    @Override
    protected void postPlayback() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoStarted();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoCompleted();
            }
        });
    }
}
