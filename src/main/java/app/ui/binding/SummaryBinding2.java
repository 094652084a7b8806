/*
 * Fills a fixed summary screen: a message text view plus an included header binding, all from
 * string and drawable resources, with no model data. C(), D() and O() each also reach the header,
 * so a pending or reset header counts for the whole screen. t() writes its own text only on the
 * full pass, but always calls the header's u().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import com.obrimex.mobile.R;

public final class SummaryBinding2 extends ContainerBinding2 {
    /**
     * Six slots: the include in parent slot 1 takes slot 3 from the listed layout resource, and
     * the ids below fill slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"xoyoheoindqvrgjxxmtotfshatwrjqtoljfsac"}, new int[]{3}, new int[]{2131493041});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainFrame, 4);
        sViewsWithIds.put(R.id.secondFrame, 5);
    }

    public long dirtyFlags = -1L;
    public final AppCompatTextView messageView;

    public SummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slot 3 is the header binding, 4 a button and 5 a linear layout; slots 0 to 2 are the
        // scroll root, the constraint layout holding the include, and the message view.
        super(bindingComponent, _root, (IconTextBinding) bindings[3], (MaterialButton) bindings[4], (LinearLayoutCompat) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.messageView = (AppCompatTextView) bindings[2];
        this.messageView.setTag(null);
        // The included header reports its changes to this binding
        ViewDataBinding includedBinding = this.header;
        if (includedBinding != null) {
            includedBinding.r = this;
        }
        R(_root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The header is asked outside this binding's lock; any pending header work makes this
        // binding report pending.
        if (this.header.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Resets the header as well, so both are fully refreshed on the next pass.
        this.header.D();
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        // Bit 1 is recorded here, but t() writes only when bit 2, set by D(), is present.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.header.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The message and the header title use the same format resource with the same two
        // arguments, so both show the same text; the header also gets icon, label and subtitle
        // resources.
        if ((dirty & 2L) != 0L) {
            AppCompatTextView view = this.messageView;
            TextViewBindingAdapter.setText(view, view.getResources().getString(2131952267, this.messageView.getResources().getString(2131953081), this.messageView.getResources().getString(2131952957)));
            this.header.setIconId(2131231039);
            this.header.setLabelId(2131231026);
            this.header.setTitle(this.l.getResources().getString(2131952267, this.l.getResources().getString(2131953081), this.l.getResources().getString(2131952957)));
            this.header.setSubtitle(this.l.getResources().getString(2131953082));
        }
        // Runs on every pass, not only the full one.
        this.header.u();
    }
}
