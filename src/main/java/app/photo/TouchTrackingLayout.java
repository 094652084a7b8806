/*
 * Layout that watches each touch-down passing through it and updates the tutorial-shown flags held
 * by a TutorialState, saving them when they change. It never consumes touches itself.
 */
package app.photo;

import app.drag.Triple;
import app.factory.AppComponent;
import app.ui2.TutorialState;
import app.util.AppUtils;
import app.window.TouchInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TouchTrackingLayout extends ConstraintLayout {
    public final Triple<? extends TutorialState, ? extends TouchInfo, ? extends Context>
            touchTracker;

    public TouchTrackingLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The triple holds the tutorial state, one reused TouchInfo and the context; in the layout
        // editor the state is null, which turns tracking off.
        Triple<TutorialState, TouchInfo, Context> triple = new Triple();
        triple.second = new TouchInfo();

        if (!isInEditMode()) {
            triple.third = getContext();

            triple.first = (TutorialState) ((AppComponent) AppUtils.getEmmApplication(getContext())
                    .getAppComponent()).searchProvider.get();
        } else {
            triple.first = null;
        }

        touchTracker = (Triple) triple;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        if ((touchTracker != null) && (touchTracker.first != null)) {
            Context context = (Context) touchTracker.third;

            // Only ACTION_DOWN, masked action 0, updates the flags, so each gesture is checked
            // once.
            if ((context != null) && (ev.getActionMasked() == 0)) {

                TouchInfo info = (TouchInfo) touchTracker.second;
                info.readFrom(ev);

                TutorialState state = (TutorialState) touchTracker.first;

                // New flags are derived from the current ones and the touch, and they are written
                // to prefs only when they differ, which avoids a save on every touch.
                int mask = TutorialState.computeFlags(state.tutsShown, info);
                if (state.tutsShown != mask) {
                    state.tutsShown = mask;

                    state.prefs.setTutsShown(mask);
                }
            }
        }
        // The superclass result is returned unchanged, so children still receive the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
