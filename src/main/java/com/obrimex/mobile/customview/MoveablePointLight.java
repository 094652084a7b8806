/*
 * A text view that acts as a draggable circular point marker and shows its position as its text.
 * Touches go to its own `DragHandler`, whose start, move, end and touch listeners are all one
 * `DragTouchListener` built around this view. Starting a drag opens a context menu at the touch
 * point, and ending it dismisses the menu. The listener setters forward onto that
 * `DragTouchListener` and ignore null, so an existing listener is kept.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrimex.mobile.R;

import compat.ResourceCompat;

import contract.PositionAware;

import helper.ViewHelper;

import interaction.ContextMenuItemClickListener;
import interaction.ContextMenuLauncher;
import interaction.DragHandler;
import interaction.DragTouchListener;

public class MoveablePointLight extends AppCompatTextView implements DragHandler.OnPointMovedListener, DragHandler.OnDragStartListener, DragHandler.OnDragEndListener, PositionAware {

    public Drawable background;
    public DragHandler dragHandler;
    public ContextMenuLauncher contextMenu;
    public DragTouchListener dragListener;

    public MoveablePointLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public MoveablePointLight(Context context) {
        super(context, null);

        initialize(context);
    }

    public final void initialize(Context context) {
        background = ResourceCompat.getDrawable(context, R.drawable.bg_circle_outline_blue_thick);
        ResourceCompat.getDrawable(context, R.drawable.bg_circle_dot_blue_thick);

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        dragHandler = new DragHandler(windowManager, this);
        dragListener = new DragTouchListener(this, this, null, this);
        // One `DragTouchListener` receives all four handler callbacks, so this view sees drag
        // events through it rather than from the handler directly.
        dragHandler.dragStartListener = dragListener;
        dragHandler.pointMovedListener = dragListener;
        dragHandler.dragEndListener = dragListener;
        dragHandler.touchListener = dragListener;

        contextMenu = new ContextMenuLauncher(R.layout.interactive_click_menu);

        // Width and height both use the same `ViewHelper` size, which makes the marker square so
        // the circular background is not stretched.
        setWidth(ViewHelper.get(context).getSize());
        setHeight(ViewHelper.get(context).getSize());
        setGravity(Gravity.CENTER);
        setTextColor(ResourceCompat.getColor(context, R.color.colorSecondary));
        setBackground(background);
    }

    @Override
    public final void onPointMoved(Object item, View v, float x, float y) {
    }

    @Override
    public final void onDragStart(View v, float x, float y) {
        // Shows the menu at the drag start coordinates; the layout and listener come from
        // `setMenuId` and `setOnContextMenuItemClickListener`.
        contextMenu.show(v, x, y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHandler.handleTouch(event);
        // Always consumes the event so the handler receives the whole gesture.
        return true;
    }

    @Override
    public final void onDragEnd(View v, float x, float y) {
        CustomContextMenu menu = contextMenu.menu;
        // The menu is null if it was never shown.
        if(menu != null) {
            menu.dismiss();
        }
    }

    public void setMenuId(int id) {
        contextMenu.menuId = id;
    }

    public void setOnContextMenuItemClickListener(ContextMenuItemClickListener listener) {
        contextMenu.listener = listener;
    }

    public void setOnMoveListener(DragHandler.OnPointMovedListener listener) {
        // A null listener is ignored rather than clearing the current one.
        if(listener != null)
            dragListener.moveListener = listener;
    }

    public void setInFrameLayout(boolean floating) {
        dragHandler.inFrameLayout = floating;
    }

    public void setMovingListener(DragHandler.OnMovingListener movingListener) {
        if(movingListener != null)
            dragListener.movingListener = movingListener;
    }

    public void setBeforeMoveListener(DragHandler.OnDragStartListener beforeMoveListener) {
        if(beforeMoveListener != null)
            dragListener.beforeMoveListener = beforeMoveListener;
    }

    @Override
    public void setPosition(int position) {
        // Converts the number to its decimal string and shows it through the CharSequence overload
        // as the view's text.
        this.setPosition(String.valueOf(position));
    }

    @Override
    public void setPosition(CharSequence position) {
        this.setText(position);
    }
}
