/*
 * A linear layout the user can drag, with all touch handling delegated to a `DragHandler` built
 * from the window manager. `lock` and `unlock` only flip the handler's `locked` flag.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;

import contract.Lockable;

import interaction.DragHandler;

public class MoveableLinearLayout extends LinearLayoutCompat implements Lockable {

    public DragHandler handler;

    public MoveableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        handler = new DragHandler(windowManager, this);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The handler decides whether to take the gesture away from child views.
        return handler.handleIntercept(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        handler.handleTouch(event);
        // Always consumes the event so the rest of the gesture keeps coming to this view.
        return true;
    }

    public DragHandler getMoveableHandler() {
        return handler;
    }

    @Override
    public final void lock() {
        // Guards against a null handler even though the constructor always creates one.
        if(handler != null) {
            handler.locked = true;
        }
    }

    @Override
    public final void unlock() {
        if(handler != null) {
            handler.locked = false;
        }
    }
}
