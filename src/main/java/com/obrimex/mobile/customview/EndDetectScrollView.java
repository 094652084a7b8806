/*
 * A ScrollView that calls its listener once each time scrolling brings the bottom of its last
 * child within 5 pixels of the visible bottom, and re-arms only after scrolling away from that
 * zone again.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class EndDetectScrollView extends ScrollView {

    public OnScrollEndListener scrollEndingListener;
    public boolean canNotifyEnd;

    public EndDetectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        canNotifyEnd = true;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = getChildAt(getChildCount() - 1);
        // Example: child bottom 2000, padding 0, height 800 and scrollY 1196 give 2000 - 1996 = 4,
        // which is within 5, so the listener fires.
        int bottomDetector = view.getBottom() + view.getPaddingBottom();
        int sensitiveness = 5;
        int sumPixel = getScrollY() + getHeight();
        if (bottomDetector - sumPixel <= sensitiveness) {
            // The flag is cleared even with no listener set, so one arriving later waits until the
            // view leaves the bottom zone and returns.
            if (canNotifyEnd) { // Avoid call the listener over and over
                canNotifyEnd = false;
                if (scrollEndingListener != null) {
                    scrollEndingListener.onScrollEnd();
                }
            }
        } else {
            // Leaving the bottom zone re-arms the notification for the next time it is reached.
            canNotifyEnd = true;
        }
    }

    public void setScrollEndingListener(OnScrollEndListener listener) {
        scrollEndingListener = listener;
    }

    public interface OnScrollEndListener {
        void onScrollEnd();
    }
}
