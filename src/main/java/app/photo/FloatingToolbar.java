/*
 * A toolbar shown in its own window that turns a tap on one of its buttons into an action number
 * for an OverlayController. When attached, it makes itself the click listener of each visible
 * child. A tap is mapped from the child's id to a number, and if the controller accepts it, the
 * controller's overlay is removed from the window. removeView is called only while showPending is
 * set, and the flag is cleared afterwards, both after a tap and after an outside touch.
 */
package app.photo;

import app.capture.listener.WindowController;

import app.data.DeviceInfo;

import app.drag.OverlayController;

import app.factory.AppComponent;

import app.util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FloatingToolbar extends ConstraintLayout implements View.OnClickListener {
    public final WindowController windowManagerHelper;
    public final DeviceInfo screenInfo;
    public boolean showPending;
    public OverlayController.ControllerRef actionListener;

    public FloatingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.windowManagerHelper = AppUtils.getAppComponent(context);
        // screenInfo supplies the screen size that PopupPositionTask uses to place this toolbar.
        this.screenInfo = ((AppComponent) AppUtils.getApp(context).getComponent()).databaseProvider.get();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only children visible at attach time get the listener. A child made visible later is not
        // wired.
        for (int j = 0; j < getChildCount(); j++) {
            View view = getChildAt(j);
            if (view.getVisibility() == View.VISIBLE) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Each action number from 1 to 7 is shared by two ids, and any other id sends 0. With no
        // actionListener, a tap does nothing.
        int action = 0;
        if (actionListener != null) {
            int id = view.getId();
            if (id == 2131297423 || id == 2131297424) {
                action = 1;
            } else if (id == 2131297425 || id == 2131297426) {
                action = 2;
            } else if (id == 2131297427 || id == 2131297428) {
                action = 3;
            } else if (id == 2131297420 || id == 2131297421) {
                action = 4;
            } else if (id == 2131297418 || id == 2131297419) {
                action = 5;
            } else if (id == 2131297429 || id == 2131297430) {
                action = 6;
            } else if (id == 2131297416 || id == 2131297417) {
                action = 7;
            }
            OverlayController controller = actionListener.controller;
            // Removal is applied to controller.overlay, not to this view directly.
            if (controller.accept(view, action)) {
                FloatingToolbar floatingToolbar = controller.overlay;
                if (floatingToolbar != null) {
                    if (floatingToolbar.showPending) {
                        floatingToolbar.windowManagerHelper.removeView(floatingToolbar);
                    }
                    floatingToolbar.showPending = false;
                }
            }
        }
    }

    // A touch outside the toolbar removes it from the window.
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_OUTSIDE) {
            if (showPending) {
                windowManagerHelper.removeView(this);
            }
            showPending = false;
        }
        // The event still reaches the base handler, whatever its action.
        return super.onTouchEvent(event);
    }
}
