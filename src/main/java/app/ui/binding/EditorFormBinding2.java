package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.detail.BaseItemHolder;
import app.detail.ColorItemHolder;
import app.model7.FieldType;
import formelement.EditTextElement;
import formelement.TextViewElement;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.CustomSpinner;

import view.TextFormatter;

/**
 * Binds a ColorItemHolder to three text fields, a spinner and three included layouts. Dirty bits:
 * 0x1 the object in slot 0, 0x2 the holder itself, 0x4/0x8/0x10/0x20 its fields 310/127/123/276,
 * 0x40 full invalidation.
 */
public final class EditorFormBinding2 extends ItemBinding4 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final InverseBindingListener titleWatcher;
    public final InverseBindingListener subtitleWatcher;
    public final InverseBindingListener codeWatcher;
    public final InverseBindingListener spinnerWatcher;
    public long dirtyFlags;
    public final TextButtonBinding nameInclude;
    public final DialogButtonsBinding footerInclude;
    public final TextInputEditText titleEdit;
    public final TextInputEditText subtitleEdit;
    public final TextInputEditText codeEdit;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(13)).setIncludes(1, new String[] { "nyqiwlpfalhtwlhdyqpfwpymqdemjje", "gggwnyjxvpogqdslmeveqjoodffqorccveelci", "iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt" }, new int[] { 6, 7, 8 }, new int[] { 2131493056, 2131493054, 2131493055 });
        VIEWS_WITH_IDS = new SparseIntArray();
        EditorFormBinding2.VIEWS_WITH_IDS.put(2131297783, 9);
        EditorFormBinding2.VIEWS_WITH_IDS.put(2131297785, 10);
        EditorFormBinding2.VIEWS_WITH_IDS.put(2131297784, 11);
        EditorFormBinding2.VIEWS_WITH_IDS.put(2131297787, 12);
    }
    
    public EditorFormBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // 13 matches the size given to IncludedLayouts and covers the highest mapped index, 12.
        // The constructor reads the included layouts back from positions 6, 7 and 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, EditorFormBinding2.INCLUDES, EditorFormBinding2.VIEWS_WITH_IDS));
    }
    
    private EditorFormBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, (AbstractListBinding)mapBindings[8], (CustomSpinner)mapBindings[5]);
        final TextInputLayout firstInputLayout = (TextInputLayout)mapBindings[9];
        final TextInputLayout thirdInputLayout = (TextInputLayout)mapBindings[11];
        final TextInputLayout secondInputLayout = (TextInputLayout)mapBindings[10];
        final AppCompatTextView labelView = (AppCompatTextView)mapBindings[12];
        this.titleWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // A null string is not written back here, unlike the other three watchers, which
                // pass null through.
                final String textString = TextViewBindingAdapter.getTextString(EditorFormBinding2.this.titleEdit);
                final BaseItemHolder detailModel = EditorFormBinding2.this.detailModel;
                if (detailModel != null && null != textString) {
                    final TextViewElement value = detailModel.value;
                    if (null != value) {
                        value.setText(textString);
                    }
                }
            }
        };
        this.subtitleWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(EditorFormBinding2.this.subtitleEdit);
                final ColorItemHolder detailModel = EditorFormBinding2.this.detailModel;
                if (detailModel != null) {
                    final EditTextElement color = detailModel.color;
                    if (null != color) {
                        color.setLabel(textString);
                    }
                }
            }
        };
        this.codeWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(EditorFormBinding2.this.codeEdit);
                final ColorItemHolder detailModel = EditorFormBinding2.this.detailModel;
                if (detailModel != null) {
                    final EditTextElement color = detailModel.color;
                    if (null != color) {
                        color.setHelper(textString);
                    }
                }
            }
        };
        this.spinnerWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The spinner position is treated as a FieldType value, and executeBindings
                // selects getMethod().getVal() as the position. The entry order must therefore
                // match those values; for example, position 2 becomes FieldType.fromVal(2).
                final int selectedItemPosition = EditorFormBinding2.this.contentView.getSelectedItemPosition();
                final ColorItemHolder detailModel = EditorFormBinding2.this.detailModel;
                if (detailModel != null) {
                    final EditTextElement color = detailModel.color;
                    if (null != color) {
                        color.setMethod(FieldType.fromVal(selectedItemPosition));
                        // Dispatching 276 sets bit 0x20, which applies the selection again from
                        // the stored method.
                        detailModel.dispatchUpdate(276);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor replaces this value with bit 0x40.
        this.dirtyFlags = -1L;
        ((ScrollView)mapBindings[0]).setTag((Object)null);
        ((ConstraintLayout)mapBindings[1]).setTag((Object)null);
        this.nameInclude = (TextButtonBinding)mapBindings[6];
        if (this.nameInclude != null) {
            this.nameInclude.r = this;
        }
        this.footerInclude = (DialogButtonsBinding)mapBindings[7];
        if (this.footerInclude != null) {
            this.footerInclude.r = this;
        }
        this.titleEdit = (TextInputEditText)mapBindings[2];
        this.titleEdit.setTag((Object)null);
        this.subtitleEdit = (TextInputEditText)mapBindings[3];
        this.subtitleEdit.setTag((Object)null);
        this.codeEdit = (TextInputEditText)mapBindings[4];
        this.codeEdit.setTag((Object)null);
        final ViewDataBinding header = this.headerBinding;
        if (header != null) {
            header.r = this;
        }
        this.contentView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Also reports work pending in the three included bindings, because they are flushed at
        // the end of executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.nameInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask below, and the includes are invalidated as well, so everything
            // rebinds.
            this.dirtyFlags = 64L;
        }
        this.nameInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }
    
    // Maps changes of the observed objects to dirty flags.
    @Override
    public final boolean K(final int a, final int n, final Object o) {
        // Slot 1 is the holder registered in setVariable. Each of its field ids has its own bit,
        // so only the view that depends on that field is updated.
        switch (a) {
            case 1: {
                final ColorItemHolder detailModel = (ColorItemHolder)o;
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                if (n == 310) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                if (n == 127) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                if (n == 123) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                if (n != 276) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 0: {
                final AbstractListBinding header = (AbstractListBinding)o;
                return this.onChangeEditor(n);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.nameInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        if (342 == n) {
            final ColorItemHolder detailModel = (ColorItemHolder)o;
            b = true;
            this.updateRegistration(1, detailModel);
            this.detailModel = detailModel;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(342);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
    
    public final boolean onChangeEditor(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ColorItemHolder model = this.detailModel;
        // When the holder or its color element is null the method stays 0, and the spinner selects
        // position 0.
        int method = 0;
        String label;
        String text;
        String helper;
        if ((0x7eL & dirty) != 0L) {
            TextViewElement value;
            // Each value is read only when one of its bits is set. Otherwise it stays null, and
            // the same mask skips its setter below.
            if ((dirty & 0x46L) != 0L && model != null && (value = model.value) != null) {
                text = value.getText();
            }
            else {
                text = null;
            }
            EditTextElement color;
            if ((dirty & 0x4aL) != 0L && model != null && (color = model.color) != null) {
                label = color.getLabel();
            }
            else {
                label = null;
            }
            if ((dirty & 0x62L) != 0L && model != null) {
                final EditTextElement methodColor = model.color;
                if (methodColor != null) {
                    method = methodColor.getMethod().getVal();
                }
            }
            if ((dirty & 0x52L) != 0L && model != null) {
                final EditTextElement helperColor = model.color;
                helper = helperColor == null ? null : helperColor.getHelper();
            }
            else {
                helper = null;
            }
        }
        else {
            helper = null;
            label = null;
            text = null;
            method = 0;
        }
        // The includes get a new model only when the holder is replaced or on full invalidation.
        // Field changes do not reach them through this path.
        if ((dirty & 0x42L) != 0L) {
            this.nameInclude.setInfo(model);
            this.footerInclude.setViewModel(model);
            this.headerBinding.setItem(model);
        }
        if ((dirty & 0x46L) != 0L) {
            TextViewBindingAdapter.setText(this.titleEdit, text);
        }
        // Watchers and spinner entries are attached only on full invalidation, so once after
        // construction rather than on every rebind.
        if ((0x40L & dirty) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.subtitleEdit, this.subtitleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, this.codeWatcher);
            final CustomSpinner spinner = this.contentView;
            // The entries are set earlier in the same pass than the selection below, so position 0
            // or the stored method refers to a filled adapter.
            TextFormatter.setEntries(spinner, 2130903052, spinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.contentView, this.spinnerWatcher);
        }
        if ((dirty & 0x4aL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleEdit, label);
        }
        if ((dirty & 0x52L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEdit, helper);
        }
        if ((dirty & 0x62L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.contentView, method);
        }
        // The includes are flushed on every pass, whatever bits are set here.
        this.nameInclude.executePendingBindings();
        this.footerInclude.executePendingBindings();
        this.headerBinding.executePendingBindings();
    }
}
