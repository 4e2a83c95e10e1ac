/*
 * Ties the ad SDK to this activity's lifecycle. onCreate makes the ads manager, and resume, pause,
 * destroy and the back key go to the SDK singleton, which passes each one to every started network
 * adapter. Low-memory calls go to the ads manager, so onCreate must have run before one arrives.
 */
package org.cocos2dx.cpp;

import prinerel.sdk.base.PrineRel;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game's activity. The cocos2d-x engine's own activity is not part of this project, so this
 * one only joins the ads to the activity's life.
 */
public class AppActivity extends Activity {
    private PrineRelAdsManager mAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdsManager = new PrineRelAdsManager(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mAdsManager.onLowMemory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrineRel.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PrineRel.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, so the adapters hear of the destroy before the
        // activity's own teardown.
        PrineRel.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when a started network handles it; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && PrineRel.getInstance().onBackPressed(this))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
