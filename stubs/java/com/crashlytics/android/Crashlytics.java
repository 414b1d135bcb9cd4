// Stand-in for com.crashlytics.android.Crashlytics (no registry here serves it): the kit handed to
// Fabric.with; it passes logged exceptions to its CrashlyticsCore and carries the Answers kit.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class Crashlytics {
    public final Answers answers = new Answers();
    public final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to logging");
        }
        crashlytics.core.logException(throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return core == null ? new Crashlytics() : new Crashlytics(core);
        }
    }
}
