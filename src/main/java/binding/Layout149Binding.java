package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.action.ClickAction;
import app.detail.ConfirmDialogPresenter;
import app.ui.binding.CheckableItemBinding4;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.ToggleBaseBinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.Objects;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding of layout/tbxjvahioviswsxrvpbsqpwerprthqci, the dialog of a click step (151): the
 * step's description, its disabled check box, its timing (the toggle layout, included), which
 * edits the step through the view model's session, and its detection panel (the tool panel of
 * mapper entry 101, included), over the view model's MapPresenter, which holds the click.
 */
public class Layout149Binding extends CheckableItemBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(1, new String[] {"kbyoieambtieiuhivjrskakmepcdtesucndxdrm", "qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov"},
                new int[] {5, 6}, new int[] {2131493042, 2131493013});
    }

    /** Bit 1: the view model replaced or changed; bit 2: a full rebind. */
    public long mDirtyFlags = -1L;
    public final TextInputEditText descriptionInput;

    public final InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ClickAction node = itemModel == null ? null : itemModel.selectedNode;
            String text = TextViewBindingAdapter.getTextString(descriptionInput);
            if (node != null && !Objects.equals(node.getDescription(), text)) {
                node.setDescription(text);
            }
        }
    };

    public final InverseBindingListener disabledListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ClickAction node = itemModel == null ? null : itemModel.selectedNode;
            boolean checked = checkBox.isChecked();
            if (node != null && node.isDisabled() != checked) {
                node.setDisabled(checked);
            }
        }
    };

    public Layout149Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private Layout149Binding(DataBindingComponent component, View root, Object[] bindings) {
        super((DataBindingComponent) component, root, (ToggleBaseBinding) bindings[5], (FilterPanelBinding) bindings[6],
                (AmountInputView) bindings[2], (MaterialCheckBox) bindings[4]);
        descriptionInput = (TextInputEditText) bindings[3];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        customView.setTag(null);
        descriptionInput.setTag(null);
        checkBox.setTag(null);
        if (firstListener != null) {
            firstListener.r = this;
        }
        setContainedBinding(secondListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        firstListener.invalidateAll();
        secondListener.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return firstListener.hasPendingBindings() || secondListener.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        firstListener.setLifecycleOwner(owner);
        secondListener.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        ConfirmDialogPresenter model = (ConfirmDialogPresenter) variable;
        updateRegistration(0, model);
        this.itemModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConfirmDialogPresenter model = itemModel;
        ClickAction node = model == null ? null : model.selectedNode;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(descriptionInput, node == null ? null : node.getDescription());
            CompoundButtonBindingAdapter.setChecked(checkBox, node != null && node.isDisabled());
            // The timing form always shows, and edits the step the session holds.
            firstListener.setChecked(Boolean.TRUE);
            firstListener.setSelectedItem(model == null ? null : model.stateHolder);
            secondListener.setItem(model == null ? null : model.historyController);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(descriptionInput, descriptionWatcher);
            CompoundButtonBindingAdapter.setListeners(checkBox, disabledListener);
        }
        executeBindingsOn(firstListener);
        executeBindingsOn(secondListener);
    }
}
