package app.ui2;

import android.content.pm.PackageManager;

/** The flags package queries pass from API 33 on, where they are a typed value. */
public final class ResolveCompat {
    private ResolveCompat() {
    }

    /** Every matching component, the disabled and the unavailable ones too. */
    public static PackageManager.ResolveInfoFlags getResolveAllFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
    }
}
