// Small replacement for Crashlytics Answers (analytics, not served by any registry here): logs each event to logcat under the tag Answers.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shared base of the events: a kind name and the attributes in insertion order. */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    public final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

    abstract String kind();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    String logLine() {
        return kind() + " " + attributes;
    }
}
