/*
 * Lays out ten included card bindings and gives each a fixed title taken from string resources.
 * Each cell has its own bit in dirtyFlags, 1 through 512 by local field id 0 through 9, and bit
 * 1024 is the full-refresh bit set by D. C, D and O each fan out to all ten cells, and t sets the
 * titles only on a full refresh but always steps every cell afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ConfigBindingImpl extends MultiCellBinding {

    /**
     * Twelve slots; the ten cells occupy slots 2 to 11 inside the view at slot 1, and all ten
     * share the same layout name and layout id, so each cell is an instance of one card layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Bit 1<<n, for n from 0 to 9, records a field-0 change reported at local field id n; bit 1024
     * is the full-refresh bit.
     */
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps", "miblppyswermwxnllmubps"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{2131493121, 2131493121, 2131493121, 2131493121, 2131493121, 2131493121, 2131493121, 2131493121, 2131493121, 2131493121});
    }

    public ConfigBindingImpl(DataBindingComponent component, View view,
                             TitleCardBindingBase cellOne, TitleCardBindingBase cellTwo, TitleCardBindingBase cellThree, TitleCardBindingBase cellFour, TitleCardBindingBase cellFive, TitleCardBindingBase cellSix, TitleCardBindingBase cellSeven, TitleCardBindingBase cellEight, TitleCardBindingBase cellNine, TitleCardBindingBase cellTen) {
        // The ten cells arrive ready-made and are kept by the superclass, so this class only wires
        // refresh and lifecycle calls to them.
        super(component, view, cellOne, cellTwo, cellThree, cellFour, cellFive, cellSix, cellSeven, cellEight, cellNine, cellTen);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cellThree.C()) {
            return true;
        }
        if (cellSix.C()) {
            return true;
        }
        if (cellTwo.C()) {
            return true;
        }
        if (cellTen.C()) {
            return true;
        }
        if (cellFive.C()) {
            return true;
        }
        if (cellSeven.C()) {
            return true;
        }
        if (cellNine.C()) {
            return true;
        }
        if (cellFour.C()) {
            return true;
        }
        if (cellOne.C()) {
            return true;
        }
        if (cellEight.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Overwrites any earlier bits with 1024 alone, then calls D on each of the ten cells
            // in the same order C checks them.
            dirtyFlags = 1024;
        }
        cellThree.D();
        cellSix.D();
        cellTwo.D();
        cellTen.D();
        cellFive.D();
        cellSeven.D();
        cellNine.D();
        cellFour.D();
        cellOne.D();
        cellEight.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Maps local field id n to bit 1<<n: for example id 3 with field 0 goes to onChangeFlag8
        // and sets bit 8. Only field 0 counts; other fields and ids above 9 return false.
        switch (localFieldId) {
            case 0:
                TitleCardBindingBase context = (TitleCardBindingBase) object;
                return onChangeFlag1(fieldId);
            case 1:
                TitleCardBindingBase context1 = (TitleCardBindingBase) object;
                return onChangeFlag2(fieldId);
            case 2:
                TitleCardBindingBase context2 = (TitleCardBindingBase) object;
                return onChangeFlag4(fieldId);
            case 3:
                TitleCardBindingBase context3 = (TitleCardBindingBase) object;
                return onChangeFlag8(fieldId);
            case 4:
                TitleCardBindingBase context4 = (TitleCardBindingBase) object;
                return onChangeFlag16(fieldId);
            case 5:
                TitleCardBindingBase context5 = (TitleCardBindingBase) object;
                return onChangeFlag32(fieldId);
            case 6:
                TitleCardBindingBase context6 = (TitleCardBindingBase) object;
                return onChangeFlag64(fieldId);
            case 7:
                TitleCardBindingBase context7 = (TitleCardBindingBase) object;
                return onChangeFlag128(fieldId);
            case 8:
                TitleCardBindingBase context8 = (TitleCardBindingBase) object;
                return onChangeFlag256(fieldId);
            case 9:
                TitleCardBindingBase context9 = (TitleCardBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void O(LifecycleOwner owner) {
        super.O(owner);
        cellThree.O(owner);
        cellSix.O(owner);
        cellTwo.O(owner);
        cellTen.O(owner);
        cellFive.O(owner);
        cellSeven.O(owner);
        cellNine.O(owner);
        cellFour.O(owner);
        cellOne.O(owner);
        cellEight.O(owner);
    }

    @Override
    public final boolean T(int variableId, Object value) {
        return true;
    }

    /**
     * Each onChangeFlagN helper sets bit N when the cell reports field 0 and otherwise returns
     * false without touching the mask; K picks the helper by local field id.
     */
    public final boolean onChangeFlag4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag32(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag256(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag16(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag128(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag64(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Titles are written only on the full-refresh bit; a cell's own bit (1 to 512) does not
        // trigger a rewrite.
        if ((dirtyFlags & 1024) != 0) {
            cellOne.setTitle(this.l.getResources().getString(2131953399));
            cellTwo.setTitle(this.l.getResources().getString(2131953400));
            cellThree.setTitle(this.l.getResources().getString(2131953401));
            cellFour.setTitle(this.l.getResources().getString(2131953402));
            cellFive.setTitle(this.l.getResources().getString(2131953403));
            cellSix.setTitle(this.l.getResources().getString(2131953404));
            cellSeven.setTitle(this.l.getResources().getString(2131953405));
            cellEight.setTitle(this.l.getResources().getString(2131953406));
            cellNine.setTitle(this.l.getResources().getString(2131953407));
            cellTen.setTitle(this.l.getResources().getString(2131953408));
        }
        // Each cell gets this call on every pass, whatever bits were set, in the same order used
        // by C and D.
        cellThree.u();
        cellSix.u();
        cellTwo.u();
        cellTen.u();
        cellFive.u();
        cellSeven.u();
        cellNine.u();
        cellFour.u();
        cellOne.u();
        cellEight.u();
    }
}
