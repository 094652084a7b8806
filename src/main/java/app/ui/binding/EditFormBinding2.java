/*
 * Binds an AuthViewModel to a scrolling form with a message text, an AmountInputView, a
 * CounterView and a text input, and writes input edits back into the model. T() and bindItem()
 * store the model, K() records reports of its fields, and D() requests a full refresh; each ORs a
 * bit into dirtyFlags under the lock. t() swaps the bits to zero and rewrites only the views whose
 * mask meets them. Bit 16 marks the full pass, which is also the only pass that fills the picker
 * items and attaches the text watcher.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

import app.ui3.BindingUtils;
import app.viewmodel3.AuthViewModel;

public final class EditFormBinding2 extends PickerBinding {

    /**
     * mapBindings is given 7 slots; these two ids fill slots 5 and 6, which the constructor does
     * not keep.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.geoButton, 5);
        sViewsWithIds.put(R.id.helperImage, 6);
    }

    /**
     * Runs on each change to the input text and copies the text into the model's pendingToken;
     * with no model bound, the edit is dropped.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditFormBinding2 binding = EditFormBinding2.this;
            String str = TextViewBindingAdapter.getTextString(binding.inputLayout);
            AuthViewModel vm = binding.mSelected;
            if (vm != null) {
                vm.pendingToken = str;
            }
        }
    };

    public long dirtyFlags = -1L;
    public final TextInputEditText inputLayout;

    public EditFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditFormBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slots 1, 2 and 4 go to the superclass views, slot 0 is the scroll root and slot 3 is the
        // text input.
        super(bindingComponent, _root, (AppCompatTextView) bindings[1], (AmountInputView) bindings[2], (CounterView) bindings[4]);
        this.textView.setTag(null);
        this.pickerView.setTag(null);
        this.choiceView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.inputLayout = (TextInputEditText) bindings[3];
        this.inputLayout.setTag(null);
        R(_root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Bit layout: 1 means the model was replaced (fieldId 0), 2 follows field 113, 4 field 331
        // and 8 field 218; reports from other slots or ids return false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 331) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId != 218) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean handled = true;
        if (342 == variableId) {
            this.bindItem((AuthViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void bindItem(AuthViewModel pageTitle) {
        this.W(0, pageTitle);
        this.mSelected = pageTitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.s(342);
        this.M();
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthViewModel vm = this.mSelected;
        boolean loading;
        int visibility;
        String message;
        String token;
        if ((dirty & 0x1fL) != 0L) {
            // Each mask combines one field bit with 1 (model replaced) and 16 (full pass): 0x19
            // covers loading, 0x13 the attempts message and visibility, and 0x15 the token. For
            // example, a report of field 331 sets only bit 4, so only the token text is rewritten.
            loading = (dirty & 0x19L) != 0L && vm != null ? vm.loading : false;
            if ((dirty & 0x13L) != 0L) {
                // Exactly one attempt shows the picker and counter (VISIBLE, 0) and selects the
                // first message; any other count, or no model, hides them (GONE, 8) and selects
                // the second.
                boolean single = vm != null && vm.attempts == 1;
                dirty |= single ? 320L : 160L;
                visibility = single ? 0 : 8;
                Resources resources;
                int messageId;
                if (single) {
                    resources = this.textView.getResources();
                    messageId = 2131953326;
                }
                else {
                    resources = this.textView.getResources();
                    messageId = 2131953327;
                }
                message = resources.getString(messageId);
            }
            else {
                // These values are never applied, because the write below is guarded by the same
                // 0x13 mask.
                message = null;
                visibility = 0;
            }
            token = (dirty & 0x15L) != 0L && vm != null ? vm.pendingToken : null;
        }
        else {
            token = null;
            message = null;
            loading = false;
            visibility = 0;
        }
        if ((dirty & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, message);
            this.pickerView.setVisibility(visibility);
            this.choiceView.setVisibility(visibility);
        }
        if ((dirty & 0x10L) != 0L) {
            AmountInputView picker = this.pickerView;
            // On the full pass only, the picker items are built from three resource strings joined
            // by '|', and the watcher is attached to the input.
            picker.setItems(String.format("%1$s|%2$s|%3$s", picker.getResources().getString(2131952235), this.pickerView.getResources().getString(2131952236), this.pickerView.getResources().getString(2131952237)));
            TextViewBindingAdapter.setTextWatcher(this.inputLayout, this.textWatcher);
        }
        if ((dirty & 0x19L) != 0L) {
            BindingUtils.setCheckedState(this.choiceView, loading);
        }
        if ((dirty & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.inputLayout, token);
        }
    }
}
