/*
 * Binds an ImageAction item to one IconView, which is the root of the layout. Bounds are computed
 * from the item's image element and its point size in pixels. A bitmap is drawn only for non-text,
 * non-advanced templates. Four callbacks pass attach, item-change, click and touch events back to
 * the item. Changes set bits through K or setItem, and t() takes a snapshot, clears them and
 * reapplies only the affected parts.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.obrimex.mobile.customview.IconView;

import app.action.FindImageAction;
import app.action2.ImageAction;
import app.attributes.FlowUtils;
import app.drag.AttachListener;
import app.drag.ItemsListener;
import app.drag.OverlayController;
import app.drag.TouchFilter;
import app.macro.ui.DeferredAction;
import app.model7.TargetType;
import app.photo.DragFrameLayout;

public final class CustomViewBinding3 extends ItemBinding3 {
    /**
     * The four callbacks are created on first bind and reused; each rebind only repoints their
     * viewModel.
     */
    public LongClickCallback longClickCallback;
    public ListItemCallback listItemCallback;
    public ClickCallback clickCallback;
    public GroupCallback groupCallback;
    /**
     * Bit 0x1 marks a replaced or wholly changed item, 0x2 property 237 (bounds), 0x4 property 302
     * (bitmap), and 0x8 a full rebind from D().
     */
    public long dirtyFlags = -1L;
    public final IconView customView;

    public CustomViewBinding3(DataBindingComponent bindingComponent, View view) {
        super(1, view, bindingComponent);
        // One slot with no id map: the root view itself is the IconView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        customView = (IconView) bindings[0];
        customView.setTag(null);

        R(view);

        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) { if (dirtyFlags == 0L) return false; }
        return true;
    }

    @Override public final void D() {
        // Bit 0x8 appears in each mask t() tests (0x9, 0xb, 0xd), so every update runs on the next
        // pass.
        synchronized (this) { dirtyFlags = 0x8L; }
        M();
    }

    @Override
    public final boolean K(int i, int j, Object obj) {

        if (i != 0) return false;
        ImageAction variable = (ImageAction) obj;
        // Only slot 0, the item, is observed. Property 0 sets 0x1, 237 sets 0x2 and 302 sets 0x4;
        // other ids return false.
        if (j == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; }
        } else if (j == 237) {
            synchronized (this) { dirtyFlags |= 0x2L; }
        } else if (j == 302) {
            synchronized (this) { dirtyFlags |= 0x4L; }
        } else return false;

        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {

        boolean variableSet = true;

        ImageAction viewModel = null;
        if (342 == variableId) {
            viewModel = (ImageAction) variable;
            setItem(viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItem(ImageAction item) {
        W(0, item);
        this.item = item;
        // Bit 0x1 is in all three masks, so a new item refreshes its listeners, bounds and bitmap
        // together.
        synchronized (this) { dirtyFlags |= 0x1L; }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        ImageAction viewModel = item;
        // listCallback starts as null here, which is why the else branches below do not reset it.
        ListItemCallback listCallback = null;
        Rect calculatedBounds;
        Bitmap bitmap;
        ClickCallback clickListener;
        GroupCallback groupListener;
        LongClickCallback longClickListener;

        if ((0xfL & dirty) != 0) {
            // Bounds are recomputed when the item, property 237 or a full rebind is dirty, and are
            // null when there is no item.
            if (((dirty & 0xbL) != 0) && viewModel != null) {
                FindImageAction element = viewModel.imageElement;
                int width = viewModel.settings.getPointSizePx();
                calculatedBounds = FlowUtils.computeBounds(element, viewModel.overlayHelper, width);
            } else {
                calculatedBounds = null;
            }

            // Only non-text, non-advanced templates show their bitmap
            FindImageAction template;
            // A null element, a TEXT template or an advanced element leaves the bitmap null, which
            // clears whatever was drawn before.
            if (((dirty & 0xdL) != 0) && viewModel != null && (template = viewModel.imageElement) != null
                    && template.getTemplateType() != TargetType.TEXT && !viewModel.imageElement.isAdvanced()) {
                bitmap = viewModel.circleBitmap;
            } else {
                bitmap = null;
            }

            // Listeners depend only on which item is bound, so only bits 0x1 and 0x8 refresh them.
            if (((dirty & 0x9L) != 0) && viewModel != null) {
                longClickListener = this.longClickCallback;
                if (longClickListener == null) longClickListener = this.longClickCallback = new LongClickCallback();
                longClickListener.viewModel = viewModel;
                listCallback = this.listItemCallback;
                if (listCallback == null) listCallback = this.listItemCallback = new ListItemCallback();
                listCallback.viewModel = viewModel;
                clickListener = this.clickCallback;
                if (clickListener == null) clickListener = this.clickCallback = new ClickCallback();
                clickListener.viewModel = viewModel;
                groupListener = this.groupCallback;
                if (groupListener == null) groupListener = this.groupCallback = new GroupCallback();
                groupListener.viewModel = viewModel;
            } else {
                longClickListener = null;
                clickListener = null;
                groupListener = null;
            }
        } else {
            longClickListener = null;
            calculatedBounds = null;
            bitmap = null;
            clickListener = null;
            groupListener = null;
        }

        if ((0x9L & dirty) != 0) {
            IconView view = customView;
            view.itemsListener = listCallback;
            view.attachListener = groupListener;
            view.setOnClickListener(clickListener);
            DragFrameLayout frame = customView;
            // The view gets an OverlayController with a fixed resource id the first time one is
            // needed; later passes reuse it and only swap its delegate.
            if (frame.overlayController == null) {
                frame.overlayController = new OverlayController(2131493181);
            }
            OverlayController controller = frame.overlayController;
            if (controller != null) {
                // The delegate is the long-click callback, or null when there is no item, which
                // unhooks touch handling.
                controller.delegate = longClickListener;
            }
        }
        if ((0xbL & dirty) != 0) {
            IconView view = customView;
            view.bounds = calculatedBounds;
            // The bounds are stored at once, and the follow-up work is posted to run later on the
            // view's UI thread queue.
            view.post(new DeferredAction(8, view));
        }
        if ((0xdL & dirty) != 0) {
            IconView view = customView;
            view.bitmap = bitmap;
            // invalidate() makes the view redraw with the new bitmap, or without one when it is
            // null.
            view.invalidate();
        }
    }

    /**
     * When a group attaches, the item draws itself onto that group.
     */
    public static final class GroupCallback implements AttachListener {
        public ImageAction viewModel;

        @Override
        public final void onAttached(ViewGroup group) {
            viewModel.drawOnGroup(group);
        }
    }

    /**
     * A change in the frame's items triggers the same redraw as an attach, using the frame as the
     * target group.
     */
    public static final class ListItemCallback implements ItemsListener {
        public ImageAction viewModel;

        @Override
        public final void onItemsChanged(DragFrameLayout layout, ArrayList items) {
            viewModel.drawOnGroup(layout);
        }
    }

    public static final class ClickCallback implements android.view.View.OnClickListener {
        public ImageAction viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.sendAction();
        }
    }

    /**
     * Every touch event is forwarded to the item, and true is returned each time, so all events
     * are accepted.
     */
    public static final class LongClickCallback implements TouchFilter {
        public ImageAction viewModel;

        @Override
        public final boolean accept(View v, int eventAction) {

            viewModel.onMenuItemSelected(v, eventAction);
            return true;
        }
    }
}
