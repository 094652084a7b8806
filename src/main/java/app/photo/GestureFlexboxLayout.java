/*
 * Flexbox container that sends its touches to an optional GestureDetector; with no detector it
 * behaves as a plain FlexboxLayout and never intercepts.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

public class GestureFlexboxLayout extends FlexboxLayout {
    public GestureDetector gestureDetector;

    public GestureFlexboxLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent info) {
        if (gestureDetector == null) {
            return false;
        }
        // When the detector returns true here, the gesture is taken from the children and
        // delivered to onTouchEvent instead.
        return gestureDetector.onTouchEvent(info);
    }

    @Override
    public final boolean onTouchEvent(@NonNull final MotionEvent info) {
        if (gestureDetector == null) {
            return super.onTouchEvent(info);
        }
        return gestureDetector.onTouchEvent(info);
    }
}
