package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.R;

import app.binding.TextViewBindings;
import app.picker.ImageItem;

/**
 * The binding of layout/sjfdyhagwwnmaxogqosq (radio_options), the new-macro form: step 0 shows the
 * name input, bound both ways to the option's description; step 1 the picked app's label (property
 * 131), a tap on which asks for the app list (the option's next-page event); step 2 the portrait
 * check, bound both ways to the option's flag named landscape: it starts true on a portrait screen,
 * and when true the new macro keeps the short side as its width. The step is property 295.
 */
public class RadioOptionsBinding extends RadioOptionsBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 option replaced, 0x2 its step, 0x4 its app label, 0x8 full rebind. */
    public long mDirtyFlags = -1L;
    /** The portrait check of step 2; no field of the base names it. */
    private final AppCompatCheckBox mboundView5;

    /** Writes the typed name back into the option's description. */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mInputLayout.getEditText());
            ImageItem model = option;
            if (model != null && text != null) {
                model.description = text;
            }
        }
    };

    public RadioOptionsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (TextInputLayout) bindings[3],
                (AppCompatTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        mButtonOne.setTag(null);
        mButtonTwo.setTag(null);
        mInputLayout.setTag(null);
        mInputText.setTag(null);
        mboundView5 = (AppCompatCheckBox) bindings[5];
        mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setOption((ImageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOption(ImageItem option) {
        updateRegistration(0, option);
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag = fieldId == 0 ? 0x1L : fieldId == 295 ? 0x2L : fieldId == 131 ? 0x4L : 0L;
        if (flag == 0L) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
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
        ImageItem model = option;
        EditText input = mInputLayout.getEditText();
        if ((dirtyFlags & 0xbL) != 0L) {
            int rank = model != null ? model.rank : 0;
            mInputLayout.setVisibility(rank == 0 ? View.VISIBLE : View.GONE);
            mInputText.setVisibility(rank == 1 ? View.VISIBLE : View.GONE);
            mboundView5.setVisibility(rank == 2 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            mboundView5.setOnCheckedChangeListener(null);
            mboundView5.setChecked(model != null && model.landscape);
            mboundView5.setOnCheckedChangeListener(model != null ? (button, checked) -> model.landscape = checked : null);
            mInputText.setOnClickListener(model != null ? v -> model.requestNextPage() : null);
        }
        if ((dirtyFlags & 0x9L) != 0L && input != null) {
            TextViewBindings.setTextIfChanged(input, model != null ? model.description : null);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            String title = model != null ? model.title : null;
            TextViewBindings.setTextIfChanged(mInputText, title != null ? title : getRoot().getResources().getString(R.string.create_pick_app));
        }
        if ((dirtyFlags & 0x8L) != 0L && input != null) {
            TextViewBindings.setOnTextChanged(input, nameListener);
        }
    }
}
