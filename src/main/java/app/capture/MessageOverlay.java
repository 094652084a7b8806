/*
 * Shows short text messages as a rounded label in an overlay window at the bottom center of the
 * screen. enqueueMessage drops blank text and appends to a queue that keeps only the 8 newest
 * entries. When displaying is 0 it also runs the flush task at once, a DeferredAction of kind 4 on
 * this object. showMessage builds the label and the window params once, lazily, and reuses them
 * for later messages. Queueing, display and flush-task creation are synchronized on this instance,
 * and the handler is bound to the main looper.
 */
package app.capture;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.LinkedList;

import app.capture.listener.MessageSink;
import app.capture.listener.WindowHost;
import app.macro.ui.DeferredAction;
import app.util2.Utils2;
import app.compat.ColorResources;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MessageOverlay implements MessageSink {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BoundedLinkedList queue = new BoundedLinkedList();
    public DeferredAction flushTask;
    public LinearLayoutCompat container;
    public AppCompatTextView label;
    public WindowManager.LayoutParams layoutParams;
    public final WindowHost contextProvider;
    /**
     * Read under the lock in enqueueMessage, where only 0 triggers an immediate flush. It is never
     * written in this class.
     */
    public volatile int displaying = 0;

    public MessageOverlay(WindowHost contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // app.capture.listener.MessageSink
    public void enqueueMessage(String message) {
        // Blank messages return before the lock is taken, so they never enter the queue or start a
        // flush.
        if (Utils2.isBlank(message)) {
            return;
        }
        synchronized (this) {
            this.queue.add(message);
            // Running the flush task inside the synchronized block makes its start atomic with the
            // add. A message queued while displaying is non-zero just waits in the queue.
            if (this.displaying == 0) {
                ((DeferredAction)this.getFlushTask()).run();
            }
        }
    }

    public synchronized void showMessage(String message) {
        try {
            // The first call builds the view tree: a padded container around a label capped at two
            // lines, ellipsized at the end, with textAlignment 4 (center).
            if(this.label == null) {
                LinearLayoutCompat linearLayout = new LinearLayoutCompat(this.contextProvider.getLayoutInflater().getContext());
                int dimension = this.contextProvider.getLayoutInflater().getContext().getResources().getDimensionPixelOffset(
                        2131165992);
                this.label = new AppCompatTextView(this.contextProvider.getLayoutInflater().getContext(), null);
                this.label.setMaxLines(2);
                this.label.setEllipsize(TextUtils.TruncateAt.END);
                this.label.setTextAlignment(4);
                // All spacing comes from one dimension d: padding of 2d left and right and d top
                // and bottom, plus corner radius 8d. For example, d = 8 px gives padding 16/8/16/8
                // and 64 px corners.
                this.label.setPadding(dimension * 2, dimension, dimension * 2, dimension);
                ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
                CornerTreatment zeroCornerEdge = new RoundedCornerTreatment();
                builder.setTopLeftCorner(zeroCornerEdge);
                builder.setTopRightCorner(zeroCornerEdge);
                builder.setBottomRightCorner(zeroCornerEdge);
                builder.setBottomLeftCorner(zeroCornerEdge);
                builder.setAllCornerSizes(dimension * 8);
                ShapeAppearanceModel shapeModel = builder.build();
                MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeModel);
                drawable.setFillColor(ColorStateList.valueOf(ColorResources.getColor(this.contextProvider.getLayoutInflater().getContext(), 2131099709)));
                this.label.setBackground(drawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                this.label.setLayoutParams(params);
                linearLayout.setPadding(dimension * 2, 0, dimension * 2, 0);
                linearLayout.addView(this.label);
                this.container = linearLayout;
            }

            // Window params are fetched once. Gravity 81 is BOTTOM | CENTER_HORIZONTAL (80 | 1),
            // and y lifts the label by 90% of a dimension, truncated; for example, 105 px gives
            // 94.
            if(this.layoutParams == null) {
                WindowManager.LayoutParams layoutParams = this.contextProvider.getWindowHost().getDefaultParams();
                this.layoutParams = layoutParams;
                layoutParams.gravity = 81;
                layoutParams.y = (int) (this.contextProvider.getLayoutInflater().getContext().getResources().getDimensionPixelOffset(2131166012) * 0.9F);
            }

            this.label.setText(message);
            // The container is added to the window manager for every message shown. Any exception
            // in this method, including one from addView, is swallowed, so callers never see a
            // failed display.
            this.contextProvider.getWindowHost().getWindowManager().addView(this.container, this.layoutParams);
        }
        catch(Exception ignored) {
        }
    }

    /**
     * Creates the flush task lazily, once per overlay. Because the method is synchronized,
     * concurrent callers get the same instance.
     */
    public synchronized Runnable getFlushTask() {
        if(this.flushTask == null) {
            this.flushTask = new DeferredAction(4, this);
        }

        return this.flushTask;
    }

    /**
     * A LinkedList that keeps only its newest 8 entries. Once an add pushes the size past maxSize,
     * remove() drops entries from the head, so adding a 9th message discards the oldest.
     */
    public static final class BoundedLinkedList extends LinkedList {
        public final int maxSize = 8;

        public boolean add(Object item) {
            boolean added = super.add(item);
            while(added && this.size() > this.maxSize) {
                this.remove();
            }

            return added;
        }
    }

}
