/*
 * Combines View.OnClickListener with a setter that accepts another click listener.
 */
package app.drag;

import android.view.View;

public interface ClickListenerSetter extends View.OnClickListener {
    void setClickListener(View.OnClickListener onClickListener);
}
