package app.util2;

import android.graphics.Color;
import android.view.ViewConfiguration;

import app.model7.TextSplitMode;

/**
 * Shared constants scoped to UI layout and rendering.
 *
 * <p>Centralises magic numbers and well-known defaults that are referenced across multiple view classes.</p>
 */
public final class UiConstants {
    /** Default text split mode. */
    public static final TextSplitMode DEFAULT_BREAK_TYPE =
            TextSplitMode.WORD;

    /** Three times the platform double-tap timeout (ms). */
    public static final long TRIPLE_TAP_TIMEOUT = (long)
            ViewConfiguration.getDoubleTapTimeout() * 3;

    /**
     * Green accent color (ARGB).
     */
    public static final int COLOR_GREEN = Color.parseColor("#ff2ecc71");

    /**
     * Red accent color (ARGB).
     */
    public static final int COLOR_RED = Color.parseColor("#ffe74c3c");

    /** Platform double-tap timeout cached at class-load time. */
    /** A second click on a list's buttons within this many milliseconds is ignored. */
    public static final long CLICK_GUARD_WINDOW = 700L;

    public static final long DOUBLE_TAP_TIMEOUT =
            ViewConfiguration.getDoubleTapTimeout();

    public static final int DEFAULT_LIMIT;

    /**
     * Base of the key chars app.serial.FieldBinding writes: with offset 0 and length 1 the key
     * ends in 'a', and the reader's lowercasing maps 'A' back onto it.
     */
    public static final int keyCharBase = 96;

    static {
        DEFAULT_LIMIT = 110;
    }

    /**
     * Pre-computed √2.
     */
    public static final double SQRT_2 = Math.sqrt(2.0);

    /** Three times the platform long-press timeout (ms). */
    public static final int LONG_PRESS_WINDOW =
            ViewConfiguration.getLongPressTimeout() * 3;
}
