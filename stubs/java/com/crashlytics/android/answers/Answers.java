// Small replacement for Crashlytics Answers (analytics, not served by any registry here): logs each event to logcat under the tag Answers.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    public static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logLevelStart(LevelStartEvent event) {
        log(event);
    }

    public void logLevelEnd(LevelEndEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.i(TAG, event.logLine());
    }
}
