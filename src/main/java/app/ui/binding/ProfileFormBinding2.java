/*
 * Binds a static form laid out in a ScrollView that has no data variables. The constructor locates
 * 37 tagged child views through mapBindings and hands 15 of them to the superclass; after that the
 * binding keeps only a dirty flag. C, D and t manage that single flag, K ignores every change, and
 * T returns true for any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileFormBinding2 extends AbstractDetailBinding2 {
    /**
     * Keys are layout view id constants and values are the slots in the mapBindings array where
     * each view is placed. Slot 0 is the root, so the values run from 1 to 37 and the array needs
     * 38 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's call to D replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131296299, 1);
        ProfileFormBinding2.sViewsWithIds.put(2131296304, 2);
        ProfileFormBinding2.sViewsWithIds.put(2131296290, 3);
        ProfileFormBinding2.sViewsWithIds.put(2131296305, 4);
        ProfileFormBinding2.sViewsWithIds.put(2131296306, 5);
        ProfileFormBinding2.sViewsWithIds.put(2131296307, 6);
        ProfileFormBinding2.sViewsWithIds.put(2131296308, 7);
        ProfileFormBinding2.sViewsWithIds.put(2131296309, 8);
        ProfileFormBinding2.sViewsWithIds.put(2131296293, 9);
        ProfileFormBinding2.sViewsWithIds.put(2131296294, 10);
        ProfileFormBinding2.sViewsWithIds.put(2131296295, 11);
        ProfileFormBinding2.sViewsWithIds.put(2131296296, 12);
        ProfileFormBinding2.sViewsWithIds.put(2131296273, 13);
        ProfileFormBinding2.sViewsWithIds.put(2131296274, 14);
        ProfileFormBinding2.sViewsWithIds.put(2131296300, 15);
        ProfileFormBinding2.sViewsWithIds.put(2131296301, 16);
        ProfileFormBinding2.sViewsWithIds.put(2131296302, 17);
        ProfileFormBinding2.sViewsWithIds.put(2131296303, 18);
        ProfileFormBinding2.sViewsWithIds.put(2131296297, 19);
        ProfileFormBinding2.sViewsWithIds.put(2131296298, 20);
        ProfileFormBinding2.sViewsWithIds.put(2131296291, 21);
        ProfileFormBinding2.sViewsWithIds.put(2131296292, 22);
        ProfileFormBinding2.sViewsWithIds.put(2131296275, 23);
        ProfileFormBinding2.sViewsWithIds.put(2131296287, 24);
        ProfileFormBinding2.sViewsWithIds.put(2131296288, 25);
        ProfileFormBinding2.sViewsWithIds.put(2131296279, 26);
        ProfileFormBinding2.sViewsWithIds.put(2131296284, 27);
        ProfileFormBinding2.sViewsWithIds.put(2131296280, 28);
        ProfileFormBinding2.sViewsWithIds.put(2131296281, 29);
        ProfileFormBinding2.sViewsWithIds.put(2131296283, 30);
        ProfileFormBinding2.sViewsWithIds.put(2131296282, 31);
        ProfileFormBinding2.sViewsWithIds.put(2131296276, 32);
        ProfileFormBinding2.sViewsWithIds.put(2131296278, 33);
        ProfileFormBinding2.sViewsWithIds.put(2131296286, 34);
        ProfileFormBinding2.sViewsWithIds.put(2131296285, 35);
        ProfileFormBinding2.sViewsWithIds.put(2131296277, 36);
        ProfileFormBinding2.sViewsWithIds.put(2131296289, 37);
    }

    public ProfileFormBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 38 is the slot count passed to mapBindings; no included layouts are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 38, null, ProfileFormBinding2.sViewsWithIds));
    }

    private ProfileFormBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slots go to the superclass in the order of its parameters, not in slot order. Slot 14
        // and the last nine are text views, and the five after slot 14 are image views. The 22
        // other mapped slots are located but not kept. Each cast throws ClassCastException if the
        // layout puts a different widget in that slot.
        super(dataBindingComponent, view, (AppCompatTextView) mapBindings[14], (AppCompatImageView) mapBindings[29], (AppCompatImageView) mapBindings[31], (AppCompatImageView) mapBindings[30], (AppCompatImageView) mapBindings[27], (AppCompatImageView) mapBindings[25], (AppCompatTextView) mapBindings[22], (AppCompatTextView) mapBindings[10], (AppCompatTextView) mapBindings[12], (AppCompatTextView) mapBindings[20], (AppCompatTextView) mapBindings[16], (AppCompatTextView) mapBindings[18], (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[6], (AppCompatTextView) mapBindings[8]);
        ((ScrollView) mapBindings[0]).setTag(null);
        this.R(view);
        this.D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.M();
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean T(final int n, final Object o) {
        return true;
    }

    @Override
    public final void t() {
        // Nothing is bound, so a rebind only clears the flag that D set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
