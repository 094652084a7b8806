/*
 * Installs a click listener, then sets clickability from hasListener last, overriding the
 * clickable flag that setOnClickListener may have turned on.
 */
package app.binding;

import android.view.View;

public final class ViewBindings {

    public static void setClickListener(
            View view,
            View.OnClickListener listener,
            boolean hasListener) {
        view.setOnClickListener(listener);
        view.setClickable(hasListener);
    }

}
