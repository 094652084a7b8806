package app.util2;

import view.TextFormatter;

import app.data.DeviceInfo;
import app.match.FunctionArgument;
import app.model7.RunMode;
import app.prefs.AppPrefs;
import app.prefs.PrefStore;
import app.node.GestureSetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.zip.CRC32;

public final class AppUtils {
    public static final Random RANDOM = new Random();

    /** Gives a spinner the entries of a string array (as {@link TextFormatter#setEntries}). */
    public static void setEntries(android.widget.AbsSpinner spinner, int arrayRes, android.view.View source) {
        TextFormatter.setEntries(spinner, arrayRes, source);
    }

    /**
     * Returns a human-readable signature string for a named function call.
     * <p>
     * Zero arguments → {@code func()}.
     * One or more arguments → {@code func(arg1, arg2, …)}.
     * </p>
     *
     * @param name Function / method name.
     * @param args Argument list; null entries other than the last are skipped.
     * @return Formatted signature string.
     */
    public static String formatSignature(String name, List<FunctionArgument> args) {
        if (args.size() <= 0) {
            return TextFormatter.concat(name, "()");
        }

        StringBuilder sb = new StringBuilder(name);
        sb.append('(');

        // All arguments except the last carry a trailing ", " separator.
        for (int i = 0; i < args.size() - 1; i++) {
            FunctionArgument arg = args.get(i);
            if (arg != null) {
                sb.append(arg.toString()).append(", ");
            }
        }
        sb.append(args.get(args.size() - 1).toString()).append(')');
        return sb.toString();
    }

    /**
     * Computes a CRC32-based checksum from selected device-info fields.
     * <p>
     * Fields contributed (in order): package name, cached string, identity token,
     * a fixed salt, then the optional {@code additionalKey} string.
     * </p>
     *
     * @param deviceInfo    Device metadata provider.
     * @param additionalKey Optional extra string to include in the checksum.
     * @return CRC32 checksum value, or {@code 0} on any exception.
     */
    public static long computeChecksum(DeviceInfo deviceInfo, String additionalKey) {
        try {
            CRC32 crc = new CRC32();

            if (deviceInfo.packageName != null)                  crc.update(deviceInfo.packageName.getBytes());
            crc.update(deviceInfo.getCachedString().getBytes());
            if (deviceInfo.getIdentityToken() != null) crc.update(deviceInfo.getIdentityToken().getBytes());

            // Fixed salt – ensures deterministic checksum for the same inputs.
            crc.update("CHECKSUM_SALT_PLACEHOLDER".getBytes());

            if (additionalKey != null) crc.update(additionalKey.getBytes());

            return crc.getValue();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Computes a polynomial hash code for the given string, starting at 17
     * with multiplier 37.
     * <p>
     * Returns {@code 0} for {@code null} or empty strings.
     * </p>
     *
     * @param value Input string.
     * @return Hash code.
     */
    public static int hashString(String value) {
        if (value == null || value.length() == 0) return 0;

        int hash = 17;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 37 + (int) value.charAt(i);
        }
        return hash;
    }

    /**
     * Returns {@code true} if the supplied {@link GestureSetting} uses
     * {@link RunMode#NORMAL} and its action set contains a marker
     * ({@code ::result::} or {@code ::region::}).
     *
     * @param setting The setting to inspect.
     * @return {@code true} if this is a normal setting with a marker.
     */
    public static boolean isNormalWithMarker(GestureSetting setting) {
        if (setting == null) return false;
        if (setting.getRunMode() != RunMode.NORMAL) return false;
        return AppUtils.hasResultMarker(setting.getActionSet());
    }

    /**
     * Creates an {@link Intent} targeted at the given activity class within
     * this application's package.
     *
     * @param context       Context used to resolve the package name.
     * @param activityClass The activity class to target.
     * @return A configured {@link Intent}.
     */
    public static Intent createIntent(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Returns {@code true} if the supplied action-set string contains a
     * result or region marker ({@code ::result::} / {@code ::region::}).
     *
     * @param aliasActionSet Raw action-set string; {@code null} returns {@code false}.
     * @return {@code true} if the string contains a marker.
     */
    public static boolean hasResultMarker(String aliasActionSet) {
        if (aliasActionSet == null) return false;
        return aliasActionSet.contains("::result::") ||
               aliasActionSet.contains("::region::");
    }

    /**
     * Maps a type constant to its bitmask.
     * <ul>
     *   <li>0, 5 and 10 → 15</li>
     *   <li>1 and 4 → {@code type | 10}</li>
     *   <li>2 and 8 → {@code type | 5}</li>
     *   <li>anything else is returned unchanged</li>
     * </ul>
     *
     * @param type The type constant to map.
     * @return The corresponding bitmask, or {@code type} itself for other types.
     */
    public static int mapFlags(int type) {
        switch (type) {
            case 0:
            case 5:
            case 10:
                return 15;
            case 1:
            case 4:
                return type | 10;
            case 2:
            case 8:
                return type | 5;
            default:
                return type;
        }
    }

    public static synchronized String buildToken(AppPrefs authStore) {
        try {
            final String docsId = authStore.getDocsId();

            PrefStore store = authStore.store;
            long midnightPrev  = store.getLong(-1L, "mid_last");
            Calendar window    = AppUtils.getUtcMidnight();
            window.add(Calendar.HOUR_OF_DAY, 3);
            long windowStart   = window.getTimeInMillis();
            long validFrom     = store.getLong(-1L, "in_last");
            long now           = new GregorianCalendar(TimeZone.getTimeZone("UTC")).getTimeInMillis();

            // If stored token is stale or absent, stamp a new one
            if (midnightPrev == -1L ||
                    (windowStart - midnightPrev > 60_000L && now > windowStart) ||
                    validFrom == -1L) {
                store.putValue("mid_last", windowStart);
                store.putValue("in_last",  now);
                validFrom = now;
            }

            CRC32 crc = new CRC32();
            crc.update(docsId.getBytes());
            return Utils2.formatUuid(crc.getValue(), validFrom);

        } catch (Exception ex) {
            return authStore.getDocsId();
        }
    }

    /**
     * Returns a {@link java.util.GregorianCalendar} set to midnight (00:00:00.000)
     * on the current day in the UTC time zone.
     *
     * @return Midnight calendar for today in UTC.
     */
    public static GregorianCalendar getUtcMidnight() {
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.set(Calendar.HOUR_OF_DAY,  0);
        cal.set(Calendar.MINUTE,       0);
        cal.set(Calendar.SECOND,       0);
        cal.set(Calendar.MILLISECOND,  0);
        return cal;
    }

    /** @return Random {@code int} in {@code [0, n)}. */
    public static int randomInt(int n) {
        return (int) (RANDOM.nextDouble() * n);
    }

    /**
     * Parses a {@code "x, y"} string into a {@link Point}.
     * <p>
     * Expects exactly two tokens separated by a comma.
     * Both tokens must be signed decimal strings.
     * Returns {@code null} for any invalid input.
     * </p>
     *
     * @param coords Point string of the form {@code "x, y"}.
     * @return Parsed {@link Point}, or {@code null} if the string is invalid.
     */
    public static Point parsePoint(String coords) {
        if (coords == null) return null;

        String[] parts = coords.split(",");
        if (parts.length != 2) return null;

        String xStr = parts[0].trim();
        String yStr = parts[1].trim();

        if (!Utils2.isSignedDecimal(xStr) || !Utils2.isSignedDecimal(yStr)) return null;

        try {
            return new Point((int) Long.parseLong(xStr),
                             (int) Long.parseLong(yStr));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats a {@link Point} as a {@code "x, y"} string.
     *
     * @param point The point to format.
     * @return String of the form {@code "x, y"}.
     */
    public static String formatPoint(Point point) {
        return point.x + ", " + point.y;
    }

    /**
     * Returns a semicolon-separated string of unique 3-character ABI prefixes
     * derived from {@link Build#SUPPORTED_ABIS}.
     * <p>
     * Prefixes are extracted only from ABIs that contain {@code 'x'} (e.g.
     * {@code "x86_64"} → {@code "x86"}).
     * Returns {@code null} if no qualifying ABIs are found.
     * </p>
     *
     * @return Semicolon-joined prefix string, or {@code null}.
     */
    public static String getAbiPrefixes() {
        HashSet prefixes = new HashSet();

        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi == null || !abi.contains("x")) continue;
            prefixes.add(abi.substring(0, Math.min(3, abi.length())));
        }

        if (prefixes.size() == 0) return null;
        return Utils2.joinMapped(new ArrayList(prefixes), ";", null);
    }

    public static boolean isSupportedSdk(int sdk) {
        switch (sdk) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
                return true;
            default:
                return false;
        }
    }

    public static String randomAlphanumeric(int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                                  .charAt(RANDOM.nextInt(62)));
        }
        return sb.toString();
    }
}
