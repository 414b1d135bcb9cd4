// Stand-in for com.crashlytics.android.answers.CustomEvent (no registry here serves it): a named
// event with string attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {
    private final String eventName;
    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Keeps every attribute, without the count and length limits Answers applies.
     */
    public CustomEvent putCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public String toString() {
        return eventName + customAttributes;
    }
}
