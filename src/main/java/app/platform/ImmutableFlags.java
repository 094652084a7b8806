/*
 * Holds bit 25 on SDK level 31 and later, zero below.
 */
package app.platform;

import android.os.Build;

public final class ImmutableFlags {

    public static final int IMMUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 1 << 25 : 0;

}
