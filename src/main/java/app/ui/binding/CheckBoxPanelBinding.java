/*
 * Concrete binding for the checkbox panel. It sets each checkbox label from string resources and
 * pushes a fixed display text into the included TextValueBinding. Dirty state lives in
 * mDirtyFlags. invalidateAll sets the full-rebind bit, and executeBindings snapshots and clears
 * the flags under the lock before applying them. The lifecycle owner, invalidation and pending
 * checks are all forwarded to the included binding, which keeps the two bindings in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.obrimex.mobile.R;

public final class CheckBoxPanelBinding extends CheckBoxGroupBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Layout table with eight slots. Slot 1 hosts the included layout, whose root sits at
        // index 6 and whose layout is given by the numeric resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem"},
                new int[]{6}, new int[]{2131493050});
        sViewsWithIds = new SparseIntArray();
        // crashTitle is registered under index 7 so it can be found by id, although nothing binds
        // it.
        sViewsWithIds.put(R.id.crashTitle, 7);
    }

    /**
     * Bit 1 means the included layout reported a change and bit 2 means a full rebind was
     * requested. It is only read and written inside synchronized(this).
     */
    public long mDirtyFlags;

    public CheckBoxPanelBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox topCheck,
            TextValueBinding includedLayout, AppCompatCheckBox leftCheck, AppCompatCheckBox rightCheck,
            AppCompatCheckBox bottomCheck) {
        super(bindingComponent, root, topCheck, includedLayout, leftCheck, rightCheck, bottomCheck);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is also reported when the nested binding has unapplied changes, even if
        // this binding's own flags are clear.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so bit 1 is dropped. The full-rebind bit already covers
            // everything executeBindings writes.
            this.mDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, yet every id is reported as handled and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedLayout((TextValueBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedLayout(TextValueBinding binding, int fieldId) {
        // Field id 0 means the whole included binding changed. Any other field id is ignored and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Labels are only written on a full rebind. Each text is the same format string filled
        // with a side-name resource and a one-letter tag; for example, the top box gets "B" as its
        // second argument.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.topCheck, this.topCheck.getResources()
                    .getString(2131952267, this.topCheck.getResources()
                            .getString(2131951708), "B"));
            this.includedLayout.setDisplayText(this.getRoot().getResources().getString(2131951878));
            TextViewBindingAdapter.setText(this.leftCheck, this.leftCheck.getResources()
                    .getString(2131952267, this.leftCheck.getResources()
                            .getString(2131951750), "L"));
            TextViewBindingAdapter.setText(this.rightCheck, this.rightCheck.getResources()
                    .getString(2131952267, this.rightCheck.getResources()
                            .getString(2131951777), "R"));
            TextViewBindingAdapter.setText(this.bottomCheck, this.bottomCheck.getResources()
                    .getString(2131952267, this.bottomCheck.getResources()
                            .getString(2131951801), "T"));
        }
        // The included binding's pending work runs after this one's, whether or not any flag was
        // set here.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
