// Stand-in for com.crashlytics.android.core.CrashlyticsCore (no registry here serves it): keeps the
// exceptions logged to it in memory, unless built disabled; nothing is sent anywhere.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsCore {
    private final boolean disabled;
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void logException(Throwable throwable) {
        if (!disabled) {
            loggedExceptions.add(throwable);
        }
    }

    public List<Throwable> getLoggedExceptions() {
        return loggedExceptions;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
