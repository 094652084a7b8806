/*
 * Puts one ListPresenter into four included panel bindings inside a horizontally scrolling
 * container. setItem, reached through T for variable 342, stores the presenter and sets dirty bit
 * 1; K sets the same bit when the presenter reports field 0, and D sets bit 2 for a full refresh.
 * t hands the presenter to all four panels whenever either bit is set, and C, D and O pass through
 * to every panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model3.ListPresenter;

public final class ScrollPanelBindingImpl extends BaseListItemBinding {
    public final ContentBinding5 firstPanel;
    public final AbstractItemBinding2 secondPanel;
    public final EntryBinding thirdPanel;
    public final ExposureRowBinding fourthPanel;

    public long dirtyFlags = -1L;

    /**
     * Six slots: slot 0 is the HorizontalScrollView root, slot 1 the container, and slots 2 to 5
     * the four panels, each with its own layout name and id.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey", "aowtkosqchbaoforxrmkspmvkagognpqfeomaq", "owoqcilqnarixpxjyldetxeckxrbljluyllccmn", "pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey"}, new int[]{2, 3, 4, 5}, new int[]{2131492978, 2131492970, 2131492976, 2131492977});
    }

    public ScrollPanelBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includes, null));
    }

    private ScrollPanelBindingImpl(DataBindingComponent component, View view,
                                   Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[1]);
        this.container.setTag(null);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        this.firstPanel = (ContentBinding5) bindings[2];
        // Each non-null panel gets this binding stored in its r field; a null slot leaves the
        // panel field null.
        if (this.firstPanel != null) {
            this.firstPanel.r = this;
        }
        this.secondPanel = (AbstractItemBinding2) bindings[3];
        if (this.secondPanel != null) {
            this.secondPanel.r = this;
        }
        this.thirdPanel = (EntryBinding) bindings[4];
        if (this.thirdPanel != null) {
            this.thirdPanel.r = this;
        }
        this.fourthPanel = (ExposureRowBinding) bindings[5];
        if (this.fourthPanel != null) {
            this.fourthPanel.r = this;
        }
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        // Reports pending work if this binding or any of the four panels has some, checking the
        // panels in declaration order and stopping at the first that does.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstPanel.C()) {
            return true;
        }
        if (this.secondPanel.C()) {
            return true;
        }
        if (this.thirdPanel.C()) {
            return true;
        }
        if (this.fourthPanel.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Overwrites the mask with bit 2, then calls D on each panel in declaration order.
            dirtyFlags = 2;
        }
        this.firstPanel.D();
        this.secondPanel.D();
        this.thirdPanel.D();
        this.fourthPanel.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) return false;
        final ListPresenter context = (ListPresenter) object;
        // Only field 0 of the presenter marks a change; anything else returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void O(LifecycleOwner owner) {
        super.O(owner);
        this.firstPanel.O(owner);
        this.secondPanel.O(owner);
        this.thirdPanel.O(owner);
        this.fourthPanel.O(owner);
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        boolean boolean14;
        if (342 == fieldId) {
            setItem((ListPresenter) value);
            boolean14 = true;
        } else {
            boolean14 = false;
        }
        return boolean14;
    }

    @Override
    public final void setItem(ListPresenter item) {
        W(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListPresenter item = this.item;
        // The same presenter object goes to every panel, each through its own setter; a null
        // presenter is passed on as null.
        if ((3 & dirtyFlags) != 0) {
            this.firstPanel.setContent(item);
            this.secondPanel.setItem(item);
            this.thirdPanel.setModel(item);
            this.fourthPanel.setModel(item);
        }
        // Runs for all four panels on every pass, independent of this binding's own bits.
        this.firstPanel.u();
        this.secondPanel.u();
        this.thirdPanel.u();
        this.fourthPanel.u();
    }
}
