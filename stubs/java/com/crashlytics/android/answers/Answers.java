// Stand-in for com.crashlytics.android.answers.Answers (no registry here serves it): keeps the
// custom events logged to it in memory, in order, where a test can read them; nothing is sent.
package com.crashlytics.android.answers;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private final List<CustomEvent> loggedEvents = new ArrayList<>();

    public static Answers getInstance() {
        return Crashlytics.getInstance().answers;
    }

    public void logCustom(CustomEvent event) {
        loggedEvents.add(event);
    }

    public List<CustomEvent> getLoggedEvents() {
        return loggedEvents;
    }
}
