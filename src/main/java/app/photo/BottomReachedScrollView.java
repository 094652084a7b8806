/*
 * Scroll container that calls a listener when scrolling reaches the bottom of its content, once
 * per arrival, and re-arms when the user scrolls away again.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

// notifies the listener once each time the scroll position comes within 5px of the bottom
public class BottomReachedScrollView extends NestedScrollView {
    public OnBottomReachedListener listener;
    /**
     * True means armed, so the next arrival at the bottom notifies; it starts true so the first
     * arrival counts.
     */
    public boolean atBottom = true;

    public BottomReachedScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Uses the last child's bottom edge, so the view needs at least one child. Example: bottom
        // 1000, height 400 and scrollY 596 leave 4px, which is within 5 and fires.
        int bottom = getChildAt(getChildCount() - 1).getBottom();
        int height = getHeight();
        if (bottom - (getScrollY() + height) <= 5) {
            if (atBottom) {
                atBottom = false;
                OnBottomReachedListener listener = this.listener;
                if (listener != null) {
                    listener.onBottomReached();
                }
            }
        } else {
            atBottom = true;
        }
    }

    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
