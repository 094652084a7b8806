/*
 * A draggable frame layout holding an ordered list of point views in `points`. It joins
 * consecutive point centres with lines and frames the canvas with corner brackets. After a point
 * is dragged it resizes its window to enclose all points. Clicking a point opens the swipe-point
 * popup through the presenter behind the click listener. Each point is labelled "position-index"
 * from this layout's position.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obrimex.mobile.R;

import compat.ResourceCompat;

import contract.PositionAware;

import helper.ViewHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import model.Params;

import points.PointItem;

import presenter.SwipePresenter;

import tasks.SetItemsTask;

import ui.PointMoveController;

import util.ScreenUtils;

public class MoveablePointFrameLayout extends DraggableFrameLayout implements PositionAware {
    public static final int DEFAULT_STATE;

    public Paint linePaint;
    public float[] lineCoords;

    public final ArrayList<View> points = new ArrayList<>();
    public final LinkedHashMap itemsByTag = new LinkedHashMap<>();

    /**
     * Reads `clickListener` when a click happens, so a listener set later is still used.
     */
    public final PointClickListener clickHandler = new PointClickListener(this);
    public WindowManager windowManager;
    public int position;

    static {
        DEFAULT_STATE = 0;
    }

    public static final class PointClickListener implements View.OnClickListener {
        public final MoveablePointFrameLayout owner;

        public PointClickListener(MoveablePointFrameLayout owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            OnItemClickListener clickListener = owner.clickListener;
            if(clickListener != null) {
                String tag = String.valueOf(v.getTag());
                // The click listener must be a `PointMoveController.ItemClickHandler`; any other
                // implementation throws ClassCastException here.
                SwipePresenter presenter = ((PointMoveController.ItemClickHandler) clickListener).presenter;

                // Open the swipe point popup only while no other point is selected
                if(ScreenUtils.isEmpty(presenter.selectedTag)) {
                    SwipePresenter.SwipePoint swipePoint = (SwipePresenter.SwipePoint) presenter.swipePoints.get(tag);
                    // Every clicked point's tag must have an entry in `swipePoints`, otherwise
                    // this throws. A null tag becomes the string "null" through `String.valueOf`.
                    Objects.requireNonNull(swipePoint);
                    // Setting the selected tag before showing the popup makes further point clicks
                    // do nothing until the tag is cleared elsewhere.
                    presenter.selectedTag = tag;
                    Params params = Params.from(presenter.arguments);
                    params.put("PARAM_ACTION_ITEM_SWIPEPOINT", swipePoint.item);
                    params.put("PARAM_ACTION_ITEM", presenter.actionItem);
                    presenter.showPopup("POPUP_SWIPEPOINT", params);
                }
            }
        }
    }

    public MoveablePointFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        super.initialize(context);
        linePaint = new Paint();
        linePaint.setColor(ResourceCompat.getColor(context, R.color.peterRiver));
        linePaint.setStrokeWidth(2.0f);

        final Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        int padding = ViewHelper.get(context).getSize();

        // Eight segments of four coordinates each, as `drawLines` expects. The first eight values
        // are fixed: with padding p they give the top-left bracket (0,0)-(p,0) and (0,0)-(0,p).
        // The rest depend on the canvas size and are filled in each draw.
        lineCoords = new float[32];
        lineCoords[0] = 0;
        lineCoords[1] = 0;
        lineCoords[2] = padding;
        lineCoords[3] = 0;
        lineCoords[4] = 0;
        lineCoords[5] = 0;
        lineCoords[6] = 0;
        lineCoords[7] = lineCoords[2];
    }

    @Override
    public final void onPointMoved(Object item, View v, float x, float y) {
        // Dragging the frame itself goes to the drag listener along with all points. Dragging a
        // single point goes to the move handler's target, which requires `moveListener` to be a
        // `PointMoveController.ItemMoveHandler`.
        if(dragListener != null && v == this) {
            dragListener.onDragMoved(this, points, x, y);
        } else if(moveListener != null){
            ((PointMoveController.ItemMoveHandler) moveListener).target.onItemMoved(v);
        }
    }

    @Override
    public final void onDragStart(View v, float x, float y) {
        super.onDragStart(v, x, y);

        if(v == this) {
            return;
        }

        points.indexOf(v);
        points.size();
    }

    @Override
    public final void onDragEnd(View v, float x, float y) {
        // Only a point drag changes the window size; dragging the whole frame does not.
        if(v == this) {
            return;
        }

        resizeWindow();
    }

    public final void resizeWindow() {
        // Only works when the view sits directly in a window, because the params are cast to
        // `WindowManager.LayoutParams`.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();

        if (layoutParams == null) {
            return;
        }

        int maxLeft = 0;
        int maxRight = 0;

        boolean change = false;

        for (View p : points) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) p.getLayoutParams();
            // Width is the largest right edge among the points. Points at leftMargin 10 and 100,
            // each 40 wide, give 140. With no points both sizes become 0.
            maxLeft = Math.max(maxLeft, params.leftMargin + p.getWidth());
            maxRight = Math.max(maxRight, params.topMargin + p.getHeight());
        }

        if (layoutParams.width != maxLeft) {
            layoutParams.width = maxLeft;
            change = true;
        }

        if (layoutParams.height != maxRight) {
            layoutParams.height = maxRight;
            change = true;
        }

        // The window is updated only if a size changed and no layout pass is running.
        if(change && !isInLayout()) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public final View findChildByTag(String tag) {
        for(View child : points) {
            // `Objects.equals` means a point whose tag is not a String never matches. The first
            // match wins, and null is returned when nothing matches.
            if (Objects.equals(child.getTag(), tag)) {
                return child;
            }
        }

        return null;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Counts all children rather than `points`; with fewer than two, neither connecting lines
        // nor corner brackets are drawn.
        if(getChildCount() < 2) {
            return;
        }

        // n points give n-1 lines, each from one view's centre to the next.
        for(int i = 0; i < points.size() - 1; i++) {
            View a = points.get(i);
            View b = points.get(i+1);

            canvas.drawLine(
                    (float) (a.getLeft() + a.getRight()) / 2,
                    (float) (a.getTop() + a.getBottom()) / 2,
                    (float) (b.getLeft() + b.getRight()) / 2,
                    (float) (b.getTop() + b.getBottom()) / 2,
                    linePaint);
        }

        // Corner brackets around the canvas
        lineCoords[8] = canvas.getWidth() - lineCoords[2];
        lineCoords[9] = 0;

        lineCoords[10] = canvas.getWidth();
        lineCoords[11] = 0;

        lineCoords[12] = lineCoords[10];
        lineCoords[13] = lineCoords[11];

        lineCoords[14] = lineCoords[10];
        lineCoords[15] = lineCoords[2];

        lineCoords[16] = lineCoords[10];
        lineCoords[17] = canvas.getHeight() - lineCoords[2];

        lineCoords[18] = lineCoords[10];
        lineCoords[19] = canvas.getHeight();

        lineCoords[20] = lineCoords[18];
        lineCoords[21] = lineCoords[19];

        lineCoords[22] = lineCoords[8];
        lineCoords[23] = lineCoords[19];

        lineCoords[24] = 0;
        lineCoords[25] = lineCoords[19];

        lineCoords[26] = lineCoords[2];
        lineCoords[27] = lineCoords[19];

        lineCoords[28] = 0;
        lineCoords[29] = lineCoords[19];

        lineCoords[30] = 0;
        lineCoords[31] = lineCoords[17];

        // For p = 10 on a 100x200 canvas the eight segments are (0,0)-(10,0), (0,0)-(0,10),
        // (90,0)-(100,0), (100,0)-(100,10), (100,190)-(100,200), (100,200)-(90,200),
        // (0,200)-(10,200) and (0,200)-(0,190).
        canvas.drawLines(
                lineCoords, linePaint
        );
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        // Renumbers at once so every point label carries the new position.
        renumberPositions();
    }

    @Override
    public void setPosition(CharSequence position) {
        //No OP
    }

    public final void renumberPositions() {
        if(points.size() <= 0) {
            return;
        }

        for(int i = 0; i < points.size(); i++) {
            // Every point view must implement `PositionAware`. With position 2, the third point
            // gets "2-3".
            PositionAware view = (PositionAware) points.get(i);
            view.setPosition(this.position + "-" + (i + 1));
        }
    }

    public OnItemClickListener clickListener;
    public OnItemMoveListener moveListener;

    public void setOnItemMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<PointItem> items) {
        // Applied later on the UI thread through the posted task, not during this call.
        post(new SetItemsTask(this, items, 3));
    }

    public Point getContainerTopLeft() {
        Point p = new Point();

        int[] location = new int[2];

        // Screen coordinates, not relative to the parent or the window.
        getLocationOnScreen(location);

        p.set(location[0], location[1]);

        return p;
    }

    /** INTERFACES **/
    public interface OnItemMoveListener {}
    public interface OnItemClickListener {}
}
