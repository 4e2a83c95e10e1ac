// Small replacement for Crashlytics Answers (analytics, not served by any registry here): logs each event to logcat under the tag Answers.
package com.crashlytics.android.answers;

public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {

    public LevelStartEvent putLevelName(String levelName) {
        return put("levelName", levelName);
    }

    @Override
    String kind() {
        return "levelStart";
    }
}
