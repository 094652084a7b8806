/*
 * Typed access to a preference store, with defaults that depend on the device. Getters read fixed
 * keys with fallbacks, some derived from screen size or the Android version, and setters write the
 * same keys back. getPointSizePx caches the point size converted to pixels and recomputes it when
 * the stored "PointSize" changes. getOrCreateKokId prefers the device signature and otherwise
 * keeps one random id. addFilterHistory keeps a newest-first list of up to 10 filters next to the
 * current filter text.
 */
package app.prefs2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;

import app.data.DeviceInfo;
import app.util2.Utils2;
import app.prefs.PrefStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class Settings2 {

    public final DeviceInfo device;
    public final PrefStore prefs;
    /** The same store, under the name several callers read it by. */
    public final PrefStore store;

    // Taille de point en px mise en cache ; recalculée quand la valeur
    // "PointSize" change.
    public int cachedPointSize = -1;
    /**
     * The dp value cachedPointSize was computed from; each call compares it with the stored value.
     */
    public float lastPointSize;

    public Settings2(final DeviceInfo device, final PrefStore prefs) {
        this.device = device;
        this.prefs = prefs;
        this.store = prefs;
    }

    // region SSRect

    public final void saveSsRect(final Rect dp) {
        if (dp == null) return;
        // Stored as "left:top:right:bottom", e.g. "10:20:110:220"; a null rect writes nothing.
        prefs.putValue("SSRect", dp.left + ":" + dp.top + ":" + dp.right + ":" + dp.bottom);
    }

    public void saveServiceFreq(final long millis) {
        prefs.putValue( "ServiceFreq", millis);
    }

    public final Rect centeredRect() {
        final Rect ssRect = new Rect();
        final Point ss = device.getScreenSize();
        // A 200 px square around the screen centre, e.g. a 1080 by 1920 screen gives
        // 440,860,640,1060.
        ssRect.left = (ss.x / 2) - (100);
        ssRect.top = (ss.y / 2) - (100);
        ssRect.right = (ss.x / 2) + (100);
        ssRect.bottom = (ss.y / 2) + (100);
        return ssRect;
    }

    // endregion


    public String getSessionToken() {
        return prefs.getString("SessionToken", null);
    }

    public String getSessionsToken() {
        return prefs.getString("SessionsToken", null);
    }


    public int getEditPos() {
        // getInt takes the default first, then the key.
        return prefs.getInt(0, "EditSPos");
    }

    public String getKok() {
        return prefs.getString("kok", null);
    }

    public void removeKok() {
        prefs.remove2("kok");
    }


    public final String getFilterText() {
        return prefs.getString("FilterTxt", "");
    }

    public final int getImageCaptureSize() {
        // The default is a tenth of the normalized width, truncated, e.g. 720 gives 72.
        return prefs.getInt((int) (device.getNormalizedSize().x * 0.1),
            "ImageCaptureSize");
    }

    public final int getMaxOnScreen() {
        return prefs.getInt(10, "MaxOnScreen");
    }

    public int getPsaVer() {
        return prefs.getInt(0, "PsaVer");
    }

    public long getReviewFreq() {
        return prefs.getLong(0L, "ReviewFreq");
    }

    public final int getTouchMode() {
        // The default is 1 below Android 7.0 and 0 from then on; isTouchModeDefault tests for 0.
        final int def = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? 1 : 0;
        return prefs.getInt(def, "TouchMode");
    }

    public long getReviewsFreq() {
        return prefs.getLong(0L, "ReviewsFreq");
    }

    public long getServiceFreq() {
        return prefs.getLong(0L, "ServiceFreq");
    }

    public final boolean isTouchModeDefault() {
        return getTouchMode() == 0;
    }

    public final int getWizDevType() {
        return prefs.getInt(-1, "WizDevType");
    }

    public final int getWizEmu() {
        return prefs.getInt(-1, "WizEmu");
    }

    public final String getOrCreateKokId() {
        String signature = device.signature;
        // A non-blank device signature wins; otherwise a stored id is reused, and only when none
        // exists is a new UUID saved, so later calls return the same value.
        if (!Utils2.isBlank(signature)) return signature;
        String caller = prefs.getString("kokId", null);
        if (!Utils2.isBlank(caller)) return caller;
        caller = UUID.randomUUID().toString();
        prefs.putValue("kokId", caller);
        return caller;
    }

    public final boolean needsMiuiFix() {
        // True only on API 31 and 32, when "WizXiao" is set and "CapMiuiFix" has not been turned
        // off, since it defaults to true.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            && prefs.getBoolean("WizXiao", false)
            && prefs.getBoolean("CapMiuiFix", true);
    }

    public final boolean useCaptureBlkFix() {
        // Needs API 33 or later and capture mode 0; when "CapBlkFix" is unset, it falls back to
        // the "WizXiao" flag.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            prefs.getInt(0, "CaptureMode") == 0 &&
            prefs.getBoolean("CapBlkFix", prefs.getBoolean("WizXiao", false));
    }

    public void setTutsShown(int mask) {
        prefs.putValue("TutsShown", mask);
    }

    public void setReviewFreq(long millis) {
        prefs.putValue("ReviewFreq", millis);
    }

    public void setPsaVer(int ver) {
        prefs.putValue("PsaVer", ver);
    }

    public void setReviewsFreq(final long millis) {
        prefs.putValue("ReviewsFreq", millis);
    }
    
    // region Circle Size

    public final int getPointSizePx() {
        // -1 means not yet computed; a stored value different from the last one read, 48 by
        // default, forces a recompute, so a changed preference takes effect on the next call.
        if(cachedPointSize == -1 || lastPointSize != prefs.getFloat("PointSize", 48f)) {
            lastPointSize = prefs.getFloat("PointSize", 48f);
            // Converts dp to px through the display metrics and truncates, e.g. 48 dp at density
            // 2.75 gives 132.
            cachedPointSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lastPointSize,
                device.resources.getDisplayMetrics());
        }
        return cachedPointSize;
    }

    // endregion

    public final void addFilterHistory(String filter) {
        // Null is treated as empty, so the history is left alone but "FilterTxt" is still set to
        // "".
        if (filter == null) filter = "";
        if (!Utils2.isBlank(filter)) {
            Set<String> historySet = prefs.getStringSet("FilterHistory", new LinkedHashSet<String>());
            ArrayList<String> history = new ArrayList<>(historySet);
            // A repeated filter moves to the front instead of appearing twice; a new one on a full
            // list of 10 drops the last entry, so the list never grows past 10.
            if (history.contains(filter)) {
                history.remove(filter);
            } else if (history.size() >= 10) {
                history.remove(history.size() - 1);
            }
            history.add(0, filter);
            // Rewrapped in a LinkedHashSet so the set handed to the store keeps the newest-first
            // order.
            prefs.putValue("FilterHistory", new LinkedHashSet<>(history));
        }
        prefs.putValue("FilterTxt", filter);
    }


}
