/*
 * A context menu view added straight to the WindowManager: taps on an item's icon or text map to a
 * MenuAction, which is passed to the action handler reached through the listener, and the menu
 * removes itself from the window once that action is handled or a touch lands outside it. This
 * class only ever clears shown, so the code that adds the view to the window must set it for
 * dismiss to take effect.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import da.ContextMenuController;

import f8.MenuAction;

import fa.AppComponent;

import oa.ContextMenuPresenter;

public class CustomContextMenu extends ConstraintLayout implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public WindowManager windowManager;
    public boolean shown;
    public OnMenuItemClickedListener menuItemClickedListener;
    public ContextMenuPresenter presenter;

    public CustomContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The application context must be an EMMApplication whose component is an AppComponent, or
        // these casts fail.
        presenter = ((AppComponent) ((EMMApplication) context.getApplicationContext()).getAppComponent()).contextMenuPresenterProvider.get();
    }

    @Override
    public final void onClick(View v) {
        if (menuItemClickedListener != null) {
            // The listener must be a ContextMenuController.ItemClickHandler; its controller
            // provides both the action handler and the menu to dismiss.
            ContextMenuController.ItemClickHandler handler = (ContextMenuController.ItemClickHandler) menuItemClickedListener;
            MenuAction action = null;
            // Each action has an icon id and a text id, so tapping either does the same; any other
            // id leaves action null, and null is still passed to the handler.
            switch (v.getId()) {
                case R.id.interactive_menu_editswipe_icon:
                case R.id.interactive_menu_editswipe_text:
                    action = MenuAction.EDIT_SWIPE;
                    break;
                case R.id.interactive_menu_addpoint_icon:
                case R.id.interactive_menu_addpoint_text:
                    action = MenuAction.ADD_SWIPE_POINT;
                    break;
                case R.id.interactive_menu_removepoint_icon:
                case R.id.interactive_menu_removepoint_text:
                    action = MenuAction.REMOVE_SWIPE_POINT;
                    break;
                case R.id.interactive_menu_addpath_icon:
                case R.id.interactive_menu_addpath_text:
                    action = MenuAction.ADD_SWIPE_PATH;
                    break;
                case R.id.interactive_menu_front_icon:
                case R.id.interactive_menu_front_text:
                    action = MenuAction.BRING_TO_FRONT;
                    break;
                case R.id.interactive_menu_hide_icon:
                case R.id.interactive_menu_hide_text:
                    action = MenuAction.HIDE;
                    break;
                case R.id.interactive_menu_delete_icon:
                case R.id.interactive_menu_delete_text:
                    action = MenuAction.DELETE;
                    break;
            }
            if (handler.controller.actionHandler.onMenuAction(v, action)) {
                // Dismiss the menu if the action was handled
                handler.controller.contextMenu.dismiss();
            }
        }
    }

    public final void dismiss() {
        // The flag keeps removeView from running on a view that is not in the window and makes
        // repeated calls harmless.
        if (shown) {
            windowManager.removeView(this);
        }
        shown = false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only direct children that are visible at attach time get this click listener; children
        // made visible later get none.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.setOnClickListener(this);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE arrives only if the window was added with FLAG_WATCH_OUTSIDE_TOUCH.
        if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    public void setOnMenuItemClicked(OnMenuItemClickedListener listener) {
        menuItemClickedListener = listener;
    }

    /**
     * Marker type only; onClick casts it to ContextMenuController.ItemClickHandler.
     */
    public interface OnMenuItemClickedListener {
    }
}
