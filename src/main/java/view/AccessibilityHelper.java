package view;

import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import app.util4.ThrowingConsumer;
import app.valueapi.ValueProvider;

import java.util.List;
import java.util.Map;

/**
 * Small shared helpers: string building, list access from the end, value-keyed enum maps and the
 * content description or tooltip that a binding sets from a string resource.
 */
public class AccessibilityHelper implements ThrowingConsumer<Throwable> {
    /** Built as new AccessibilityHelper(kind): 14 the settings screen's debug-build token request failed (logged only). */
    public final int kind;

    public AccessibilityHelper() {
        this(0);
    }

    public AccessibilityHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind != 14) {
            throw new IllegalStateException("AccessibilityHelper " + kind + " takes no error");
        }
        Log.w("PreferencesFragment", "integrity token request failed", error);
    }

    /** Maps each constant of a {@link ValueProvider} enum by its value. */
    public static <E extends Enum<E> & ValueProvider> SparseArray<E> buildValueMap(Class<E> type) {
        E[] values = type.getEnumConstants();
        SparseArray<E> map = new SparseArray<>(values.length);
        for (E value : values) {
            map.put(value.getVal(), value);
        }
        return map;
    }

    /** Puts the string {@code resId} under {@code key} and returns {@code next}, the key of the next string. */
    public static Integer putString(Resources res, int resId, Map map, Object key, int next) {
        map.put(key, res.getString(resId));
        return next;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, Object third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return concat(sb, value, suffix);
    }

    public static String build(StringBuilder sb, Object value, String suffix) {
        return concat(sb, value, suffix);
    }

    public static String joinParts(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String suffix(String text, String suffix) {
        return text + suffix;
    }

    /** The element {@code n} places from the end: 1 is the last. */
    public static Object elementAt(List list, int n) {
        return list.get(list.size() - n);
    }

    public static Object fromEnd(List list, int n) {
        return elementAt(list, n);
    }

    public static Object getItem(List list, int n) {
        return elementAt(list, n);
    }

    /** Sets the content description of {@code view} to the string {@code resId} read through {@code source}. */
    public static void setContentDescription(View view, int resId, View source) {
        view.setContentDescription(source.getResources().getString(resId));
    }

    public static void setDescription(View view, int resId, View source) {
        setContentDescription(view, resId, source);
    }

    public static void setLabel(View view, int resId, View source) {
        setContentDescription(view, resId, source);
    }

    public static void setAccessibilityText(View view, int resId, View source) {
        setContentDescription(view, resId, source);
    }

    public static void applyDescription(View view, int resId, View source) {
        setContentDescription(view, resId, source);
    }

    public static void setContentDescriptionRes(View view, int resId, View source) {
        setContentDescription(view, resId, source);
    }

    /** Sets the tooltip of {@code view} to the string {@code resId} read through {@code source}. */
    public static void setTooltip(View view, int resId, View source) {
        view.setTooltipText(source.getResources().getString(resId));
    }

    public static void applyTooltip(View view, int resId, View source) {
        setTooltip(view, resId, source);
    }
}
