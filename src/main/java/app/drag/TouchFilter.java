/*
 * Declares accept, a yes-or-no test on a view and an int.
 */
package app.drag;

import android.view.View;

public interface TouchFilter {
    boolean accept(View view, int percent);
}
