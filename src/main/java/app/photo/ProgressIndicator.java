/*
 * A ProgressBar built from a context alone, with no behaviour of its own.
 */
package app.photo;

import android.content.Context;
import android.widget.ProgressBar;

public final class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context);
    }
}
