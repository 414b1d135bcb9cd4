// Stand-in for com.crashlytics.android.Crashlytics (no registry here serves it): the kit handed to
// Fabric.with; it passes logged exceptions to its CrashlyticsCore and carries the Answers kit. While
// Fabric has not been started, a kit of its own keeps them instead.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class Crashlytics {
    private static final Crashlytics UNSTARTED = new Crashlytics();

    public final Answers answers = new Answers();
    public final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit == null ? UNSTARTED : kit;
    }

    public static void logException(Throwable throwable) {
        getInstance().core.logException(throwable);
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
