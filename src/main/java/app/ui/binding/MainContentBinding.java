/*
 * Binds a TrackedTask to five included LinearOptionBinding rows inside a coordinator layout. On
 * the setup pass, t() gives each row its icon and label, and gives rows one and three a tint.
 * After that it shows or hides rows from the task's tracker: rows one and three are hidden when
 * the tracker is not signed in, and rows four and five are shown only when it is signed in and its
 * cloud actions include DEVELOPER_PROFILE. Bits 0x1 to 0x10 mark row changes, 0x20 a new or
 * changed task, 0x40 field 291, 0x80 field 86 and 0x100 setup. D, C and O are passed on to all
 * five rows.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model7.CloudAction;
import tracking.TrackedTask;

public final class MainContentBinding extends TabLayoutBinding {

    /**
     * Seven slots; the static block registers five copies of the same included layout at slots 2
     * to 6, inside the layout at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags = -1L;
    static {
        includedLayouts.setIncludes(1,
            new String[] {"rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {2131493114, 2131493114, 2131493114, 2131493114, 2131493114});
    }
    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]
            , (LinearOptionBinding) bindings[5]
            , (LinearOptionBinding) bindings[6]
            , (LinearOptionBinding) bindings[4]
            , (LinearOptionBinding) bindings[3]
            , (LinearOptionBinding) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        if (this.itemOne != null) {
            this.itemOne.r = this;
        }
        if (this.itemTwo != null) {
            this.itemTwo.r = this;
        }
        if (this.itemThree != null) {
            this.itemThree.r = this;
        }
        if (this.itemFour != null) {
            this.itemFour.r = this;
        }
        if (this.itemFive != null) {
            this.itemFive.r = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        R(root);
        D();
    }

    @Override
    public final void D() {
        synchronized(this) {
            // 0x100 is the setup bit. Each row is reset as well, so every row binds its own values
            // again.
            dirtyFlags = 0x100L;
        }
        itemFive.D();
        itemFour.D();
        itemThree.D();
        itemOne.D();
        itemTwo.D();
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            // Returns true if this binding or any of the five rows has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemFive.C()) {
            return true;
        }
        if (itemFour.C()) {
            return true;
        }
        if (itemThree.C()) {
            return true;
        }
        if (itemOne.C()) {
            return true;
        }
        if (itemTwo.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        boolean variableSet = true;
        if (342 == variableId) {
            setItems((TrackedTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItems(TrackedTask Items) {
        // The task is observed under local field id 5, which matches case 5 in K.
        W(5, Items);
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        s(342);
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 4 are the five rows and id 5 is the task. A true result means the change
        // was recorded in dirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFive(fieldId);
            case 1 :
                return onChangeItemFour(fieldId);
            case 2 :
                return onChangeItemThree(fieldId);
            case 3 :
                return onChangeItemOne(fieldId);
            case 4 :
                return onChangeItemTwo(fieldId);
            case 5 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemFive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemOne(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.itemFive.O(lifecycleOwner);
        this.itemFour.O(lifecycleOwner);
        this.itemThree.O(lifecycleOwner);
        this.itemOne.O(lifecycleOwner);
        this.itemTwo.O(lifecycleOwner);
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackedTask Item = items;
        int gone = 8;
        int developerVisibility = 0;
        boolean trackerActive;
        int activeVisibility;

        if ((dirtyFlags & 0x1e0L) != 0L) {
            if (Item != null) {
                // A null task counts as not signed in.
                trackerActive = Item.tracker.isSignedIn();
            } else {
                trackerActive = false;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                // Bits 0x200 to 0x4000 only record branch results in the local copy; the field
                // itself was already cleared.
                dirtyFlags |= trackerActive ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1e0L) != 0L) {
                if (trackerActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: a new task (0x20) with the tracker signed out gives 8 (View.GONE) and hides
            // rows one and three. With only 0x80 set, the 0x160 mask is clear, so those rows are
            // left as they are.
            if ((dirtyFlags & 0x160L) != 0L && !trackerActive) {
                activeVisibility = 8;
            } else {
                activeVisibility = 0;
            }
        } else {
            trackerActive = false;
            activeVisibility = 0;
        }

        boolean developerProfile;
        // Cloud actions are queried only when bit 0x1000 is set, which happens only for a
        // signed-in tracker.
        if ((0x1000L & dirtyFlags) != 0L && Item != null) {
            developerProfile = Item.tracker.getCloudActions().contains(CloudAction.DEVELOPER_PROFILE);
        } else {
            developerProfile = false;
        }
        long visibilityFlags = dirtyFlags & 0x1e0L;
        if (visibilityFlags != 0L) {
            // Items four and five are shown only for an active tracker with a developer profile.
            if (!trackerActive) {
                developerProfile = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= developerProfile ? 0x4000L : 0x2000L;
            }
            // 0 is View.VISIBLE and gone holds View.GONE.
            developerVisibility = developerProfile ? 0 : gone;
        }

        if ((dirtyFlags & 0x160L) != 0L) {
            this.itemOne.l.setVisibility(activeVisibility);
            this.itemThree.l.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Fixed resources are set only on the setup pass, and row two gets no tint.
            this.itemOne.setStartValue(2131230929);
            this.itemOne.setTopValue(getColorFromResource(this.l, 2131099712));
            this.itemOne.setLabel(this.l.getResources().getString(2131953299));
            this.itemTwo.setStartValue(2131230969);
            this.itemTwo.setLabel(this.l.getResources().getString(2131953274));
            this.itemThree.setStartValue(2131230997);
            this.itemThree.setTopValue(getColorFromResource(this.l, 2131099721));
            this.itemThree.setLabel(this.l.getResources().getString(2131953300));
            this.itemFour.setStartValue(2131230996);
            this.itemFour.setLabel(this.l.getResources().getString(2131953084));
            this.itemFive.setStartValue(2131231124);
            this.itemFive.setLabel(this.l.getResources().getString(2131953004));
        }
        if ((dirtyFlags & 0x1e0L) != 0L) {
            this.itemFour.l.setVisibility(developerVisibility);
            this.itemFive.l.setVisibility(developerVisibility);
        }
        itemFive.u();
        itemFour.u();
        itemThree.u();
        itemOne.u();
        itemTwo.u();
    }
}
