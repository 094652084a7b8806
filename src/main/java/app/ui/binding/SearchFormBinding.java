/*
 * Binds an ImageItemHolder to a search form: a text input two-way bound to the holder's
 * TextViewElement, and a checkbox two-way bound to its CheckboxElement. Three included layouts
 * (header, footer and a sub-item) receive the same holder. Changes set dirty bits through K,
 * onChangeFlag or T, and t() applies them and then has each child run its own pass. C, D and O fan
 * out to the children, so pending work and the lifecycle owner reach every nested binding.
 * textCallback and checkedCallback write user edits back into the holder's elements.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.detail.ImageItemHolder;
import formelement.CheckboxElement;
import formelement.TextViewElement;

public final class SearchFormBinding extends CheckBoxItemBinding {
    /**
     * Sized for the 8 slots that mapBindings fills for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;
    public final TextButtonBinding headerBinding;
    public final DialogButtonsBinding footerBinding;
    public final TextInputEditText searchInput;

    static {
        // Included layouts go into binding slots 4 to 6
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "gggwnyjxvpogqdslmeveqjoodffqorccveelci",
                "iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt"}, new int[]{4, 5, 6},
                new int[]{2131493056, 2131493054, 2131493055});
        // The one view id with no data binding expression (the TextInputLayout) lands in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297781, 7);
    }

    public SearchFormBinding(DataBindingComponent bindingComponent, View view) {
        // Slot layout: 0 scroll view, 1 constraint layout, 2 checkbox, 3 search input, 4 header, 5
        // footer, 6 sub-item, 7 input layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private SearchFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super((DataBindingComponent) bindingComponent, view, (AppCompatCheckBox) bindings[2], (AbstractListBinding) bindings[6]);
        AppCompatCheckBox checkBoxView = (AppCompatCheckBox) bindings[2];
        AbstractListBinding subItemBinding = (AbstractListBinding) bindings[6];
        TextInputLayout inputLayout = (TextInputLayout) bindings[7];
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        headerBinding = (TextButtonBinding) bindings[4];
        if (headerBinding != null) {
            headerBinding.r = this;
        }
        footerBinding = (DialogButtonsBinding) bindings[5];
        if (footerBinding != null) {
            footerBinding.r = this;
        }
        searchInput = (TextInputEditText) bindings[3];
        searchInput.setTag(null);
        checkBox.setTag(null);
        if (subItem != null) {
            subItem.r = this;
        }
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        // Pending work anywhere counts: this binding's own bits are checked first, then each
        // included binding in turn.
        synchronized (this) { if (dirtyFlags != 0) return true; }
        if (headerBinding.C()) return true;
        if (footerBinding.C()) return true;
        if (subItem.C()) return true;
        return false;
    }

    @Override public final void D() {
        // Bit 0x10 is the full rebind bit, and it is in every mask t() tests. The children are
        // reset too, so the whole tree rebinds.
        synchronized (this) { dirtyFlags = 0x10L; }
        headerBinding.D();
        footerBinding.D();
        subItem.D();
        M();
    }

    @Override
    public final boolean K(int i, int j, Object obj) {
        // Slot 0 is the holder, whose property ids go through onChangeFlag. For slot 1, bit 0x2 is
        // not in any mask t() tests, so it only makes C() report pending work until the next pass
        // clears it.
        switch (i) {
            case 0: {
                ImageItemHolder variable = (ImageItemHolder) obj;
                return onChangeFlag(j);
            }
            case 1: {
                AbstractListBinding variable = (AbstractListBinding) obj;
                if (j == 0) {
                    synchronized (this) { dirtyFlags |= 0x2L; }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The lifecycle owner is passed down to each included binding as well as this one.
     */
    @Override public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        headerBinding.O(lifecycleOwner);
        footerBinding.O(lifecycleOwner);
        subItem.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        // Id 342 stores the holder and sets 0x1, which every mask in t() contains, so the input,
        // the checkbox and the children all rebind.
        if (342 == variableId) {
            ImageItemHolder item = (ImageItemHolder) variable;
            W(0, item);
            this.item = item;
            synchronized (this) { dirtyFlags |= 0x1L; }
            s(342);
            M();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Property 0 marks the whole holder (0x1), 50 the checked state (0x4) and 310 the text (0x8);
     * other ids return false.
     */
    public final boolean onChangeFlag(int i) {
        switch (i) {
            case 0: {
                synchronized (this) { dirtyFlags |= 0x1L; }
                return true;
            }
            case 50: {
                synchronized (this) { dirtyFlags |= 0x4L; }
                return true;
            }
            case 310: {
                synchronized (this) { dirtyFlags |= 0x8L; }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        ImageItemHolder item = this.item;
        boolean isChecked = false;
        String text = null;

        if ((0x1dL & dirty) != 0) {
            if (((dirty & 0x15L) != 0) && item != null) {
                CheckboxElement obj = item.image;
                // With no holder or no element, isChecked stays false, so the checkbox is
                // unchecked.
                if (obj != null) isChecked = obj.getChecked();
            }
            if (((dirty & 0x19L) != 0) && item != null) {
                TextViewElement el = item.value;
                // With no holder or no element, text stays null and the input is set to that null
                // value.
                if (el != null) text = el.getText();
            }
        }

        // The children receive the holder only when it was replaced or on a full rebind.
        if (((0x11L & dirty) != 0)) {
            this.headerBinding.setInfo(item);
            this.footerBinding.setViewModel(item);
            this.subItem.setItem(item);
        }

        if ((dirty & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, text);
        }

        if (((dirty & 0x10L) != 0)) {
            // The write-back listeners are installed only on the full rebind. They do not capture
            // the holder; they read binding.item each time they fire.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, textCallback);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedCallback);
        }

        if ((dirty & 0x15L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
        }

        // The children run their own pass after this one, so they see the holder that was just
        // handed to them.
        this.headerBinding.u();
        this.footerBinding.u();
        this.subItem.u();
    }

    /**
     * Copies the input's current text into the holder's TextViewElement, and does nothing when the
     * holder, the text or the element is missing.
     */
    public final InverseBindingListener textCallback = new InverseBindingListener() {
        @Override public final void onChange() {
            SearchFormBinding binding = SearchFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.searchInput);

            ImageItemHolder item = binding.item;
            if (item == null || text == null) return;

            TextViewElement el = item.value;
            if (el == null) return;

            el.setText(text);
        }
    };

    /**
     * Copies the checkbox state into the holder's CheckboxElement, and does nothing when the
     * holder or the element is missing.
     */
    public final InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override public final void onChange() {
            CheckBoxItemBinding binding = SearchFormBinding.this;
            boolean isChecked = binding.checkBox.isChecked();

            ImageItemHolder item = binding.item;
            if (item == null) return;

            CheckboxElement checkbox = item.image;
            if (checkbox != null) checkbox.setChecked(isChecked);
        }
    };
}
