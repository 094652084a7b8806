package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.action.ConditionAction;
import app.detail.SettingsController;

/**
 * The condition page of a condition step's screen (70), bound to its SettingsController: the
 * advanced check box (the step's isAdvanced, through setEnabled, which raises field 7), the
 * condition's script text shown while advanced, and the container of its condition rows shown
 * otherwise (the screen fills it). Bit 1 is a new or changed controller, bit 2 a full rebind.
 */
public final class ConditionPageBinding extends CheckableItemBinding {
    public long dirtyFlags = -1L;

    /** The box's state to the controller; nothing while no controller is bound. */
    public final InverseBindingListener advancedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsController model = ConditionPageBinding.this.viewModel;
            if (model != null) {
                model.setEnabled(ConditionPageBinding.this.checkBox.isChecked());
            }
        }
    };

    /** The script text to the step; nothing while no step is loaded. */
    public final InverseBindingListener expressionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsController model = ConditionPageBinding.this.viewModel;
            if (model != null && model.item != null) {
                model.item.setExpression(TextViewBindingAdapter.getTextString(ConditionPageBinding.this.valueView.getEditText()));
            }
        }
    };

    public ConditionPageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, null));
    }

    private ConditionPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[3], (AmountInputView) bindings[2],
                (MaterialCheckBox) bindings[1], (LinearLayoutCompat) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.valueView.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 7)) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        if (342 != fieldId) {
            return false;
        }
        SettingsController model = (SettingsController) value;
        W(0, model);
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConditionAction item = this.viewModel == null ? null : this.viewModel.item;
        boolean advanced = item != null && item.isAdvanced();
        CompoundButtonBindingAdapter.setChecked(this.checkBox, advanced);
        TextViewBindingAdapter.setText(this.valueView.getEditText(), item == null ? null : item.getExpression());
        // The script text while advanced, the condition's rows otherwise.
        this.valueView.setVisibility(advanced ? View.VISIBLE : View.GONE);
        this.container.setVisibility(advanced ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 2) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, advancedListener);
            TextViewBindingAdapter.setTextWatcher(this.valueView.getEditText(), expressionListener);
        }
    }
}
