package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.macro.ui.DeferredAction;
import app.tracking.LabeledSource;

/**
 * Tutorial overlay: shows its steps one at a time, each outlining the view its source names with
 * the step's title and text beside it; a tap moves to the next step, and after the last one the
 * overlay removes itself.
 */
public class GuideOverlayView extends FrameLayout {
    public final ArrayList<LabeledSource> pendingSteps = new ArrayList<>();
    /** Where this overlay sits on the screen, so target views are outlined in its own frame. */
    public final int[] overlayOffset = new int[2];
    public int index;
    public final Rect highlight = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextView textView;

    public GuideOverlayView(Context context, List<LabeledSource> steps) {
        super(context);
        pendingSteps.addAll(steps);
        setWillNotDraw(false);
        setBackgroundColor(0x99000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.YELLOW);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(32, 32, 32, 32);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            index++;
            if (index < pendingSteps.size()) {
                post(new DeferredAction(9, this));
            } else if (getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) getParent()).removeView(this);
            } else if (isAttachedToWindow()) {
                // Shown in a window of its own: the window goes with it.
                ((android.view.WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(this);
            }
        });
    }

    /** Outlines the step's view and shows its title and text below or above it. */
    public void showStep(LabeledSource step) {
        textView.setText(step.label + "\n" + step.key);
        Object target = step.source.load();
        if (target instanceof View) {
            View view = (View) target;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0] - overlayOffset[0];
            int top = location[1] - overlayOffset[1];
            highlight.set(left, top, left + view.getWidth(), top + view.getHeight());
            // The text goes below targets in the upper half and above the others.
            boolean below = top < getHeight() / 2;
            ((LayoutParams) textView.getLayoutParams()).gravity = below ? Gravity.BOTTOM : Gravity.TOP;
            textView.requestLayout();
        } else {
            highlight.setEmpty();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!highlight.isEmpty()) {
            canvas.drawRect(highlight, paint);
        }
    }
}
