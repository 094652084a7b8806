/*
 * Wraps a context in a ContextThemeWrapper when the attributes or default style name a theme
 * overlay, then applies any explicit theme attribute on top. Otherwise the context is returned
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeWrapperUtils {

    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969860};
    public static final int[] WRAPPER_ATTRS = {2130969419};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeResId;
        int defaultThemeResId;
        TypedArray ta = context.obtainStyledAttributes(attributeSet, WRAPPER_ATTRS, defStyleAttr, defStyleRes);
        int styleRes = ta.getResourceId(0, 0);
        ta.recycle();

        // A context already wrapping the same style is returned as is, so repeated calls do not
        // stack wrappers.
        boolean isSameTheme = (context instanceof ContextThemeWrapper) &&
            ((ContextThemeWrapper) context).getThemeResId() == styleRes;

        if (styleRes != 0 && !isSameTheme) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, styleRes);

            // Read from the original context with no default style, so only the attribute set
            // supplies these two values.
            TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            themeResId = themeAttrs.getResourceId(0, 0);
            defaultThemeResId = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();

            // android:theme wins; the second attribute is used only when it is absent. With both
            // absent, no style is applied and the plain wrapper is returned.
            if (themeResId == 0) {
                themeResId = defaultThemeResId;
            }

            if (themeResId != 0) {
                // Applied with force true, so its values override those already set by the
                // wrapper's overlay.
                wrapper.getTheme().applyStyle(themeResId, true);
            }

            return wrapper;
        }

        return context;
    }

}
