/*
 * Binds a SwipeAction to a single RowDragView. It wires touch, point, click and holder objects
 * into the row and posts the action's points to the view. setItem stores the action and marks bit
 * 1, and notifications reach onChangeSwipeItem through K as bit 1 or 2. In t(), a new action or a
 * full refresh points all five helper objects at the action and installs them, while any bit posts
 * a new DispatchTask with the current points. Each helper is created once per binding and holds
 * only a value reference that t() overwrites.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obrimex.mobile.customview.RowDragView;

import app.action2.SwipeAction;
import app.drag.ItemsListener;
import app.drag.OverlayController;
import app.drag.TouchFilter;
import app.photo.DragFrameLayout;
import app.task.DispatchTask;

import java.util.ArrayList;

public final class ItemDetailBinding5 extends ModelBinding2 {
    public TouchHandler touchHandler;
    public PointsListener pointsListener;
    public RowClickHandler clickHandler;
    public ItemHolder itemHolder;
    public ItemDataHolder dataHolder;
    /**
     * Bits: 1 is item replaced or field 0; 2 is item field 145; 4 is full refresh. The
     * constructor's D() call overwrites the -1 start value.
     */
    public long dirtyFlags = -1;
    public final RowDragView rowView;

    public ItemDetailBinding5(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings is asked for one view, which is read as slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemDetailBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(1, root, bindingComponent);
        this.rowView = ((RowDragView)bindings[0]);
        this.rowView.setTag(null);
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
            return true;
        } else {
        return false;
        }
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Exactly 4, which lies in both masks of t(), so everything is reinstalled on the next
            // pass.
            this.dirtyFlags = 4L;
        }
        this.M();
    }

    @Override()
    public final boolean K(final int localfieldId, final int fieldId, final Object obj) {
        switch(localfieldId) {
            case 0 : {
                return onChangeSwipeItem(((SwipeAction)obj), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSwipeItem(final SwipeAction swipeItem, final int fieldId) {
        final int localField = fieldId;
        if (localField == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 1);
            }
            return true;
        }
        else if (localField == 145) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 2);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 342 is handled, and it goes through setItem.
        if (342 == variableId) {
            setItem(((SwipeAction)variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(final SwipeAction swipeItem) {
        W(0, swipeItem);
        super.item = swipeItem;
        synchronized (this) {
            this.dirtyFlags = (dirtyFlags | 1);
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        Object swipeItemContextPoints = null;
        TouchHandler localTouchHandler = null;
        PointsListener localPointsListener = null;
        RowClickHandler localClickHandler = null;
        ItemHolder localItemHolder = null;
        ItemDataHolder localDataHolder = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SwipeAction swipeItem = this.item;
        if ((dirtyFlags & 7L) != 0) {
            // Mask 5 (bits 4 and 1) means only a new item or a full refresh points the helpers at
            // it. A field 145 change (bit 2) skips this and keeps the installed helpers.
            if ((((dirtyFlags & 5L) != 0) && (swipeItem != null))) {
                localTouchHandler = touchHandler;
                if (localTouchHandler == null) {
                    localTouchHandler = new TouchHandler();
                    touchHandler = localTouchHandler;
                }
                localTouchHandler.value = swipeItem;
                localPointsListener = pointsListener;
                if (localPointsListener == null) {
                    localPointsListener = new PointsListener();
                    pointsListener = localPointsListener;
                }
                localPointsListener.value = swipeItem;
                localClickHandler = clickHandler;
                if (localClickHandler == null) {
                    localClickHandler = new RowClickHandler();
                    clickHandler = localClickHandler;
                }
                localClickHandler.value = swipeItem;
                localItemHolder = itemHolder;
                if (localItemHolder == null) {
                    localItemHolder = new ItemHolder();
                    itemHolder = localItemHolder;
                }
                localItemHolder.value = swipeItem;
                localDataHolder = dataHolder;
                if (localDataHolder == null) {
                    localDataHolder = new ItemDataHolder();
                    dataHolder = localDataHolder;
                }
                localDataHolder.value = swipeItem;
            }
            // The points are read on every pass and are null when no item is set.
            swipeItemContextPoints = (swipeItem != null) ? swipeItem.points : null;
        }
        // With no item the helper locals are null, so the row's listeners and the overlay delegate
        // are cleared. The overlay controller is still created.
        if ((dirtyFlags & 5L) != 0) {
            this.rowView.itemsListener = localPointsListener;
            this.rowView.itemDataHolder = localDataHolder;
            this.rowView.itemHolder = localItemHolder;
            this.rowView.setOnClickListener(localClickHandler);
            DragFrameLayout frame = this.rowView;
            // Created on the first bind with a layout resource and reused afterwards, so only its
            // delegate changes between items.
            if (frame.overlayController == null) {
                frame.overlayController = new OverlayController(2131493184);
            }
            OverlayController overlay = frame.overlayController;
            if (overlay != null) {
                overlay.delegate = localTouchHandler;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            View view = this.rowView;
            // Posted rather than run directly, so it executes from the view's message queue after
            // this pass. It carries 10 and the points, which may be null.
            view.post(new DispatchTask(view, 10, swipeItemContextPoints));
        }
    }

    public static final class TouchHandler implements TouchFilter {
        public SwipeAction value;

        @Override
        public final boolean accept(final View view, final int i) {
			// Passes the view and int to the action and returns its boolean result unchanged.
			return this.value.onMenuItemSelected(view, i);
        }
    }

    public static final class PointsListener implements ItemsListener {
        public SwipeAction value;

        @Override
        public final void onItemsChanged(final DragFrameLayout dragFrameLayout, final ArrayList arrayList) {
            SwipeAction value = this.value;
            // A null or empty list is ignored. Otherwise its size must equal the action's point
            // count. For example, 3 views against 2 points throws before any point is updated.
            if (arrayList != null && arrayList.size() > 0) {
                // Each point view must match one of the target's points
                if (arrayList.size() != value.points.size()) {
                    throw new RuntimeException("Mismatched point size");
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    // Views are passed in list order, and updateSwipePoint receives no index.
                    value.updateSwipePoint((View) arrayList.get(i));
                }
            }
        }
    }

    public static final class RowClickHandler implements View.OnClickListener {
        public SwipeAction value;

        @Override
        public final void onClick(final View v) {
            // Needs value set by t(). The row only gets this handler when an item exists.
            this.value.sendAction();
        }
    }

    /**
     * Plain carriers: t() stores the action here and hands the holders to the row's itemHolder and
     * itemDataHolder fields.
     */
    public static final class ItemHolder {
        public SwipeAction value;
    }

    public static final class ItemDataHolder {
        public SwipeAction value;
    }
}
