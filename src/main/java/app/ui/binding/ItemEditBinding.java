package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.action.Action;
import app.attributes.AttributeBundle;
import app.detail.ParentPresenter;
import app.listitem.SourceListItem;
import app.match.GestureStep;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.ControlView;

import view.AccessibilityHelper;
import view.TextAppearanceHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Binds a ParentPresenter to a name field, add and remove buttons and a list of children. Dirty
 * bits: 0x1 the presenter itself, 0x2/0x4/0x8 its fields 83/36/298, 0x10 full invalidation.
 */
public final class ItemEditBinding extends CardBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public AddItemClickListener addHandler;
    public long dirtyFlags;
    public ItemSwipeListener swipeHandler;
    public RemoveItemClickListener removeHandler;
    public final InverseBindingListener textWatcher;
    public final TextInputEditText nameEdit;
    public final MaterialButton addButton;
    public final MaterialButton removeButton;
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        ItemEditBinding.VIEWS_WITH_IDS.put(2131297932, 6);
    }
    
    public ItemEditBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, ItemEditBinding.VIEWS_WITH_IDS));
    }
    
    private ItemEditBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, (AmountInputView)mapBindings[1], (ControlView)mapBindings[5]);
        final LinearLayoutCompat container = (LinearLayoutCompat)mapBindings[6];
        this.textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(ItemEditBinding.this.nameEdit);
                final ParentPresenter listModel = ItemEditBinding.this.listModel;
                if (listModel != null) {
                    final Action parent = listModel.parent;
                    // The write is skipped when the text is unchanged, so the value the binding
                    // just pushed into the field is not written back. With no parent the edit is
                    // dropped.
                    if (parent != null && !Objects.equals(parent.getDescription(), textString)) {
                        listModel.parent.setDescription(textString);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        ((ScrollView)mapBindings[0]).setTag((Object)null);
        (this.nameEdit = (TextInputEditText)mapBindings[2]).setTag((Object)null);
        (this.addButton = (MaterialButton)mapBindings[3]).setTag((Object)null);
        (this.removeButton = (MaterialButton)mapBindings[4]).setTag((Object)null);
        this.headerView.setTag((Object)null);
        this.itemView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so this value alone forces a complete rebind.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    // Maps changes of the observed list model to dirty flags.
    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        switch (n) {
            case 0: {
                final ParentPresenter listModel = (ParentPresenter)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                if (n2 == 83) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                if (n2 == 36) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                if (n2 != 298) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = false;
        if (342 == n) {
            final ParentPresenter listModel = (ParentPresenter)o;
            this.updateRegistration(0, listModel);
            this.listModel = listModel;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(342);
            this.requestRebind();
            b = true;
        }
        return b;
    }
    
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ParentPresenter model = this.listModel;
        RemoveItemClickListener removeListener;
        AddItemClickListener addListener;
        ArrayList children;
        String description;
        boolean canRemove;
        ItemSwipeListener swipeListener;
        if ((0x1fL & dirty) != 0L) {
            // Listeners are bound only when the presenter changes or on full invalidation. With a
            // null presenter all three are null, which clears both buttons and the list's entry
            // listener.
            if ((dirty & 0x11L) != 0L && model != null) {
                removeListener = this.removeHandler;
                if (removeListener == null) {
                    removeListener = new RemoveItemClickListener();
                    this.removeHandler = removeListener;
                }
                removeListener.model = model;
                addListener = this.addHandler;
                if (addListener == null) {
                    addListener = new AddItemClickListener();
                    this.addHandler = addListener;
                }
                addListener.model = model;
                swipeListener = this.swipeHandler;
                if (swipeListener == null) {
                    swipeListener = new ItemSwipeListener();
                    this.swipeHandler = swipeListener;
                }
                swipeListener.model = model;
            }
            else {
                removeListener = null;
                addListener = null;
                swipeListener = null;
            }
            if ((dirty & 0x19L) != 0L && model != null) {
                children = model.children;
            }
            else {
                children = null;
            }
            Action parent;
            if ((dirty & 0x13L) != 0L && model != null && (parent = model.parent) != null) {
                description = parent.getDescription();
            }
            else {
                description = null;
            }
            if ((dirty & 0x15L) != 0L && model != null) {
                // Remove is enabled only with more than two children, the same threshold
                // RemoveItemClickListener checks. Example: 3 children enables it; after one
                // removal 2 remain and it is disabled.
                canRemove = model.children.size() > 2;
            }
            else {
                canRemove = false;
            }
        }
        else {
            swipeListener = null;
            removeListener = null;
            addListener = null;
            canRemove = false;
            description = null;
            children = null;
        }
        if ((0x13L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, description);
        }
        if ((0x10L & dirty) != 0L) {
            // The watcher and the header text are set only on full invalidation.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, this.textWatcher);
            TextAppearanceHelper.setTextResource(this.headerView, 2131952235);
        }
        if ((dirty & 0x11L) != 0L) {
            this.addButton.setOnClickListener(addListener);
            this.removeButton.setOnClickListener(removeListener);
            this.itemView.itemClickListener = swipeListener;
        }
        if ((dirty & 0x15L) != 0L) {
            this.removeButton.setEnabled(canRemove);
        }
        if ((dirty & 0x19L) != 0L) {
            BindingUtils.setAdapterData(this.itemView, children);
        }
    }

    public static final class RemoveItemClickListener implements View.OnClickListener
    {
        public ParentPresenter model;
        
        @Override
        public final void onClick(final View view) {
            final ParentPresenter model = this.model;
            // Only the last child is removed. Its value is cast to GestureStep and handed to the
            // parent, so any other value type throws ClassCastException.
            if (model.children.size() > 2) {
                final ArrayList children = model.children;
                final RowItem rowItem = (RowItem)children.remove(children.size() - 1);
                model.parent.removePoint((GestureStep)rowItem.getValue());
                // 36 reruns the remove-button enablement and 298 sets the list items again.
                model.dispatchUpdate(36);
                model.dispatchUpdate(298);
            }
        }
    }

    public static final class AddItemClickListener implements View.OnClickListener
    {
        public ParentPresenter model;
        
        @Override
        public final void onClick(final View view) {
            final ParentPresenter model = this.model;
            final ArrayList children = model.children;
            SourceListItem cloneTouch;
            // With no children a new item is built from the app's default sequence. Otherwise the
            // item that AccessibilityHelper.getItem returns for index 1 is cloned.
            if (children.size() <= 0) {
                cloneTouch = model.factory.ensureTouchSequence(null, model.app.getSession());
            }
            else {
                cloneTouch = model.factory.cloneTouch((RowItem)AccessibilityHelper.getItem(children, 1));
            }
            // The new item goes at the end, so a later remove takes it off first.
            children.add(cloneTouch);
            model.parent.addPoint(cloneTouch.source);
            model.dispatchUpdate(36);
            model.dispatchUpdate(298);
        }
    }

    public static final class ItemSwipeListener implements SelectableRecyclerView2.OnEntryActionListener
    {
        public ParentPresenter model;
        
        @Override
        public final void onEntryClick(final View view, final RowItem rowItem, final int n) {
            final ParentPresenter model = this.model;
            // The entry is handled only when isThrottled returns false. Otherwise the click is dropped.
            if (!model.navigator.isThrottled(700L, 0)) {
                // Rows that are not SourceListItem throw instead of being skipped.
                if (!(rowItem instanceof SourceListItem)) {
                    throw new RuntimeException("Must be SwipePointRecyclerItem");
                }
                // The selected row is kept in childTask before the action is posted. Bundle keys 3
                // and 1 carry its source and the parent.
                model.childTask = (SourceListItem)rowItem;
                final SourceListItem childTask = (SourceListItem)rowItem;
                final AttributeBundle ofName = AttributeBundle.ofName(model.id);
                ofName.put(3, childTask.source);
                ofName.put(1, model.parent);
                model.postAction(154, ofName);
            }
        }
    }
}
