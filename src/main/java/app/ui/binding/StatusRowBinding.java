/*
 * Binds one ListPresenter to a horizontally scrolling row built from four included layouts, each
 * with its own binding. setHeaderModel, reached through T for variable 342, stores the presenter
 * and sets bit 1, and t() then hands that same presenter to all four children. C, D and O forward
 * to every child, so dirty checks, full rebinds and the lifecycle owner cover the whole row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model3.ListPresenter;

public final class StatusRowBinding extends ListContainerBinding2 {
    
    // include
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // widgets
    public final ModelBinding exposureModeRow;
    public final AbstractImageBinding exposureValueRow;
    public final EntryBinding colorModeRow;
    public final ExposureRowBinding isoModeRow;
    
    /**
     * Bit 1 marks a new or changed presenter and bit 2 the initial pass set by D(). It starts with
     * all bits set until the constructor's D() call.
     */
    public long dirtyFlags = -1;

    public StatusRowBinding(DataBindingComponent component, View view) {
        // 6 slots: the scroll view, the linear layout holding the includes, and the four included
        // bindings at slots 2 to 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, StatusRowBinding.sIncludes, null));
    }

    private StatusRowBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, LinearLayoutCompat.class.cast(objects[1]));
        this.headerContainer.setTag(null);
        ((HorizontalScrollView) objects[0]).setTag(null);
        this.exposureModeRow = (ModelBinding)objects[2];
        if (this.exposureModeRow != null) {
            this.exposureModeRow.r = this;
        }
        this.exposureValueRow = (AbstractImageBinding)objects[3];
        if (this.exposureValueRow != null) {
            this.exposureValueRow.r = this;
        }
        this.colorModeRow = (EntryBinding)objects[4];
        if (this.colorModeRow != null) {
            this.colorModeRow.r = this;
        }
        this.isoModeRow = (ExposureRowBinding)objects[5];
        if (this.isoModeRow != null) {
            this.isoModeRow.r = this;
        }
        this.R(view);
        this.D();
    }

    /**
     * Checks its own bits first, then each child in turn; the first child with pending work ends
     * the check.
     */
    @Override
    public final boolean C() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.exposureModeRow.C()) {
            return true;
        }
        if (this.exposureValueRow.C()) {
            return true;
        }
        if (this.colorModeRow.C()) {
            return true;
        }
        if (this.isoModeRow.C()) {
            return true;
        }
        return false;
    }

    /**
     * Resets its own flags to the initial bit 2 and starts a full pass in each of the four
     * children.
     */
    @Override
    public final void D() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.exposureModeRow.D();
        this.exposureValueRow.D();
        this.colorModeRow.D();
        this.isoModeRow.D();
        this.M();
    }

    /**
     * Only local field 0, the presenter, is observed, and only mode 0 marks it dirty.
     */
    @Override
    public final boolean K(int localFieldId, int mode, Object value) {
        switch(localFieldId) {
            case 0: {
                ListPresenter model = (ListPresenter)value;
                if(mode == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }

                break;
            }
        }

        return false;
    }
    
    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.exposureModeRow.O(lifecycleOwner);
        this.exposureValueRow.O(lifecycleOwner);
        this.colorModeRow.O(lifecycleOwner);
        this.isoModeRow.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object value) {
       boolean retur = false;
       // Any other variable id returns false without storing anything.
       if(342 == variableId) {
            this.setHeaderModel(((ListPresenter)value));
            retur = true;
       }
       
       return retur;
    }

    @Override
    public final void setHeaderModel(ListPresenter item) {
       this.W(0, item);
       this.headerModel = item;
       synchronized(this) {
          this.dirtyFlags |= 1L;
       }

       this.s(0x156);
       this.M();
    }

    @Override
    public final void t() {
        long dirtyTemp;
        synchronized(this) {
            dirtyTemp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListPresenter model = this.headerModel;
        // Mask 3 covers both bits, so the initial pass and any presenter change give every child
        // the same presenter, including null.
        if(!((dirtyTemp & 3L) == 0L)) {
            this.exposureModeRow.setModel(model);
            this.exposureValueRow.setItem(model);
            this.colorModeRow.setModel(model);
            this.isoModeRow.setModel(model);
        }

        this.exposureModeRow.u();
        this.exposureValueRow.u();
        this.colorModeRow.u();
        this.isoModeRow.u();
    }

    // Static initializer
    static {
        // The four includes in the linear layout at slot 1 fill slots 2 to 5, matching the casts
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf", "hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn", "owoqcilqnarixpxjyldetxeckxrbljluyllccmn", "pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey"}, new int[]{2, 3, 4, 5}, new int[]{2131492971, 2131492969, 2131492976, 2131492977});
    }

}
