/*
 * A FlexboxLayout that, once a swipe listener is set, sends every touch event to a SwipeDetector,
 * both when deciding whether to intercept from its children and when handling its own touches;
 * until then it intercepts nothing and handles touches as a plain layout.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.flexbox.FlexboxLayout;

import da.SwipeListener;

import k0.SwipeDetector;

public class FlexboxSwipe extends FlexboxLayout {

    public SwipeDetector swipeDetector;

    public FlexboxSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeDetector == null) {
            return false;
        }
        // When the detector returns true the gesture is taken away from the child views.
        return swipeDetector.onTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (swipeDetector == null) {
            return super.onTouchEvent(event);
        }
        return swipeDetector.onTouchEvent(event);
    }

    public void setOnSwipeListener(SwipeListener listener) {
        // Each call builds a fresh detector, so any gesture state in the previous one is dropped.
        swipeDetector = new SwipeDetector(getContext(), listener);
    }
}
