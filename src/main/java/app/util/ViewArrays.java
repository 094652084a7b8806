package app.util;

import android.view.View;
import android.widget.AbsSpinner;

/** Another name for {@link view.TextFormatter}, whose spinner entries it sets under apply. */
public class ViewArrays extends view.TextFormatter {
    public static void apply(AbsSpinner spinner, int arrayRes, View source) {
        setEntries(spinner, arrayRes, source);
    }
}
