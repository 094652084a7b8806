/*
 * Binds a scrolling form to a NodeListViewModel in both directions; the form holds a check box, a
 * name field, an amount view and two included layouts. Setting variable 342 stores the view model.
 * K() turns change callbacks from the view model, its helper and the included form into dirty
 * bits. t() reads node.disabled, the node's name and the helper, and writes only the views whose
 * bits are set. The two inverse listeners carry user edits back into the node. C(), D() and O()
 * also forward to both included bindings, so the whole tree is checked, reset and given a
 * lifecycle owner together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import app.action.Action;
import app.action.FunctionAction;
import app.adapter.SectionAdapter;
import app.detail.NodeListViewModel;

import java.util.Objects;

public final class CheckBoxFormBinding3
        extends CheckableItemBinding3 {
    /**
     * Layout map for mapBindings: the view at index 1 includes two layouts, stored at slots 5 and
     * 6 of the 8-slot array, and sViewIds puts one more view at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sCheckedKeys = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewIds;

    static {
        sCheckedKeys.setIncludes(1,
                new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "ucwppionvdxknvjiwgwkugafawhqdmdqkxki"},
                new int[]{5, 6},
                new int[]{2131493056, 2131493052});
        sViewIds = new SparseIntArray();
        sViewIds.put(2131297294, 7);
    }

    public final TextButtonBinding includedLayout;
    public final TextInputEditText nameEditText;
    // Writes the check box state back to viewModel.node
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckBoxFormBinding3 binding = CheckBoxFormBinding3.this;
            boolean value = binding.checkBox.isChecked();
            NodeListViewModel ViewModel = binding.viewModel;
            if (ViewModel != null) {
                // read viewModel.node
                Action ViewModelNode = ViewModel.node;
                // Writes the checked state into node.disabled only when it differs, so the
                // setChecked call in t() does not write the same value straight back.
                if (ViewModelNode != null && !Boolean.valueOf(ViewModelNode.isDisabled()).equals(value)) {
                    ViewModel.node.setDisabled(value);
                }
            }
        }
    };
    // Writes the edited text back to viewModel.node.functionName
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckBoxFormBinding3 binding = CheckBoxFormBinding3.this;
            String value = TextViewBindingAdapter.getTextString(binding.nameEditText);
            NodeListViewModel ViewModel = binding.viewModel;
            if (ViewModel != null) {
                // read viewModel.node
                FunctionAction ViewModelNode = ViewModel.node;
                // Skips the write when the node already reports this text, which keeps the setText
                // call in t() from feeding its own value back into the node.
                if (ViewModelNode != null && !Objects.equals(ViewModelNode.getName(), value)) {
                    ViewModel.node.setFunctionName(value);
                }
            }
        }
    };
    /**
     * Bits: 0x1 helper changed, 0x2 included form changed, 0x4 view model set or replaced, 0x8
     * view model field 109, 0x10 view model field 89, 0x20 full bind from D(). Starting at -1
     * keeps every bit set until the constructor's D() call replaces the value.
     */
    public long dirtyFlags = -1L;

    public CheckBoxFormBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sCheckedKeys, sViewIds));
    }

    // Receives the bound views resolved before the superclass constructor runs.
    private CheckBoxFormBinding3(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (MaterialCheckBox) views[4], (AmountInputView) views[2], (BaseFormBinding3) views[6]);
        this.checkBox.setTag(null);
        this.customView.setTag(null);
        // These null checks are the only ones; C(), D(), O() and t() use both included bindings
        // directly, so the layout must supply both.
        BaseFormBinding3 model = this.model;
        if (model != null) {
            model.r = this;
        }
        ((ScrollView) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        this.includedLayout = (TextButtonBinding) views[5];
        if (this.includedLayout != null) {
            this.includedLayout.r = this;
        }
        this.nameEditText = (TextInputEditText) views[3];
        this.nameEditText.setTag(null);
        R(view);
        // D() marks a full bind, so the first t() writes every view and installs the listeners.
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; otherwise it counts as dirty when either
        // included binding reports pending work.
        if (includedLayout.C()) {
            return true;
        }
        if (this.model.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        // Resetting the includes here means a full rebind of this form also rebinds their views.
        includedLayout.D();
        this.model.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the helper passed to W() in t(), slot 2 is the view model passed to W() in
        // T(), and slot 1 goes to onChangeModel, which ignores the object.
        switch (localFieldId) {
            case 1:
                return onChangeModel(fieldId);
            case 2:
                return onChangeViewModel((NodeListViewModel) object, fieldId);
            case 0:
                return onChangeNameField(fieldId);
        }
        return false;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        includedLayout.O(lifecycleOwner);
        this.model.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            NodeListViewModel ViewModel = (NodeListViewModel) variable;
            W(2, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            s(342);
            M();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(NodeListViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and takes the same bit as a new view
        // model, so every view that depends on it is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NodeListViewModel viewModel = this.viewModel;
        String FunctionNameViewModelViewModelNodeNodeFunctionName = null;
        boolean ViewModelNodeNode = false;
        SectionAdapter NameField = null;

        // Each mask lists the bits one view depends on. For example, a change to field 89 sets
        // 0x10, which meets 0x34, so the check box is rebound; it misses 0x2c and 0x25, so the
        // name text and the helper are left alone.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.node
                    Action ViewModelNode = viewModel.node;

                    if (ViewModelNode != null) {
                        // read viewModel.node.disabled
                        ViewModelNodeNode = ViewModelNode.isDisabled();
                    }
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameField
                    NameField = viewModel.helper;
                }
                this.W(0, NameField);
            }

            if ((dirtyFlags & 0x2cL) != 0 && viewModel != null) {

                // read viewModel.node.functionName
                FunctionAction ViewModelNode1 = viewModel.node;
                // A null node leaves the name text null, so the setText call below sets the
                // field's text to null.
                FunctionNameViewModelViewModelNodeNodeFunctionName = ViewModelNode1 == null ? null : ViewModelNode1.getName();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, ViewModelNodeNode);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners, the joined amount text and the text watcher are set only on a full
            // bind (0x20), so they are installed once per reset rather than on every change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener);
            AmountInputView customView = this.customView;
            // The two string resources are joined with a "|" between them; for example, "A" and
            // "B" give "A|B".
            customView.setValueText(String.format("%1$s|%2$s", customView.getResources().getString(2131952235),
                    this.customView.getResources().getString(2131952238)));
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, this.textListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.model.setModel(NameField);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.includedLayout.setInfo(viewModel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, FunctionNameViewModelViewModelNodeNodeFunctionName);
        }
        includedLayout.u();
        this.model.u();
    }
}
