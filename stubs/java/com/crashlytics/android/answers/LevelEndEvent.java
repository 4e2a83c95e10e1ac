// Small replacement for Crashlytics Answers (analytics, not served by any registry here): logs each event to logcat under the tag Answers.
package com.crashlytics.android.answers;

public class LevelEndEvent extends AnswersEvent<LevelEndEvent> {

    public LevelEndEvent putLevelName(String levelName) {
        return put("levelName", levelName);
    }

    public LevelEndEvent putSuccess(boolean success) {
        return put("success", success);
    }

    @Override
    String kind() {
        return "levelEnd";
    }
}
