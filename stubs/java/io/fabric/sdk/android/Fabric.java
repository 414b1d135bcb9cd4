// Stand-in for Fabric's io.fabric.sdk.android.Fabric (no registry here serves it): keeps the kits
// it was started with, one per class, the last given winning; before with() has run it has none.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static Fabric singleton;

    private final Map<Class<?>, Object> kits = new LinkedHashMap<>();

    private Fabric(Object... kits) {
        for (Object kit : kits) {
            this.kits.put(kit.getClass(), kit);
        }
    }

    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }

    public static <T> T getKit(Class<T> type) {
        return singleton == null ? null : type.cast(singleton.kits.get(type));
    }
}
