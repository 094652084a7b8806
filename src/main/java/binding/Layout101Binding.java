package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.AmountInputView;

import app.capture2.MapPresenter;
import app.ui.binding.FilterPanelBinding;

/**
 * The binding of layout/qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov, a find-image step's tool panel (the paint
 * and mask tools of the general page, EditorPanelBinding's inner stubs): the picker's preview and
 * status, its location text, a point's offsets and a region's size. Variable 342 is the picker
 * (MapPresenter), 280 whether the panel is shown (none counts as shown), 65 and 66 the location
 * field's helper text and hint, 289 expanded. Bits: 1 the picker or its values, 2 shown, 4 the
 * texts, 8 the first pass.
 */
public class Layout101Binding extends FilterPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public Layout101Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private Layout101Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (MaterialButton) bindings[3],
                (FlexboxLayout) bindings[4], (AmountInputView) bindings[5], (AppCompatCheckBox) bindings[6],
                (TextInputLayout) bindings[7], (TextInputLayout) bindings[8], (MaterialButton) bindings[9],
                (AppCompatCheckBox) bindings[10], (TextInputLayout) bindings[11], (TextInputLayout) bindings[12],
                (FlexboxLayout) bindings[13], (MaterialButton) bindings[14], (Barrier) bindings[15]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 15L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setItem((MapPresenter) variable);
        } else if (variableId == 280) {
            this.filterEnabled = (Boolean) variable;
            dirty(2L, 280);
        } else if (variableId == 65) {
            setFilterName((String) variable);
        } else if (variableId == 66) {
            setFilterValue((String) variable);
        } else if (variableId == 289) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(MapPresenter item) {
        updateRegistration(0, item);
        this.item2 = item;
        dirty(1L, 342);
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
        dirty(4L, 65);
    }

    @Override
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
        dirty(4L, 66);
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        dirty(4L, 289);
    }

    private void dirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        MapPresenter picker = this.item2;
        if ((dirtyFlags & 2L) != 0L) {
            getRoot().setVisibility(filterEnabled == null || filterEnabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 4L) != 0L) {
            filterView.setHelperText(filterName);
            filterView.setHint(filterValue);
        }
        if ((dirtyFlags & 1L) != 0L) {
            icon.setImageBitmap(picker == null ? null : picker.preview);
            title.setText(picker == null ? null : picker.statusMessage);
            TextViewBindingAdapter.setText(filterView.getEditText(), picker == null ? null : picker.getText());
            TextViewBindingAdapter.setText(nameLayout.getEditText(), picker == null ? null : picker.getPrimaryLabel());
            TextViewBindingAdapter.setText(valueLayout.getEditText(), picker == null ? null : picker.getSecondaryLabel());
            TextViewBindingAdapter.setText(firstRowLayout.getEditText(), picker == null ? null : picker.getMediaTitle());
            TextViewBindingAdapter.setText(secondRowLayout.getEditText(), picker == null ? null : picker.getMediaUrl());
            actionButton.setOnClickListener(picker == null ? null : picker.clickListener);
        }
        if ((dirtyFlags & 8L) != 0L) {
            watch(filterView.getEditText(), 0);
            watch(nameLayout.getEditText(), 1);
            watch(valueLayout.getEditText(), 2);
        }
    }

    /** What is typed goes to the picker: 0 its location text, 1 and 2 a point's offsets. */
    private void watch(EditText field, int which) {
        TextViewBindingAdapter.setTextWatcher(field, () -> {
            MapPresenter picker = this.item2;
            if (picker == null) {
                return;
            }
            String text = TextViewBindingAdapter.getTextString(field);
            if (which == 0) {
                picker.setText(text);
            } else if (which == 1) {
                picker.setPrimaryLabel(text);
            } else {
                picker.setSecondaryLabel(text);
            }
        });
    }
}
