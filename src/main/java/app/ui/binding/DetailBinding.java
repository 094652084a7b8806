/*
 * Binds a static detail layout that has no variables. The constructor maps 20 views into slots,
 * casts them into the AbstractDetailBinding fields and clears their tags. The single bind pass
 * then assigns fixed referenced ids to the three barriers and the group.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.DetailRootLayout;

public final class DetailBinding extends AbstractDetailBinding {
    /**
     * Maps layout ids to slots 5 to 19; slots 0 to 4 are outside this table and are cast below to
     * the root, the group and the barriers.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set, but is replaced by 1 when the constructor calls D().
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.icon_drag, 5);
        viewIndexes.put(R.id.high_bot, 6);
        viewIndexes.put(R.id.high_mid, 7);
        viewIndexes.put(R.id.high_top, 8);
        viewIndexes.put(R.id.low_top, 9);
        viewIndexes.put(R.id.low_mid, 10);
        viewIndexes.put(R.id.low_bot, 11);
        viewIndexes.put(R.id.main_text, 12);
        viewIndexes.put(R.id.error_text, 13);
        viewIndexes.put(R.id.primary_text, 14);
        viewIndexes.put(R.id.secondary_text, 15);
        viewIndexes.put(R.id.primary_image, 16);
        viewIndexes.put(R.id.secondary_image, 17);
        viewIndexes.put(R.id.hor_start, 18);
        viewIndexes.put(R.id.hor_end, 19);
    }

    public DetailBinding(DataBindingComponent DataBindingComponent, View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 20, null, viewIndexes));
    }

    private DetailBinding(DataBindingComponent DataBindingComponent, View view, Object[] objArr) {
        // Slot numbers follow the table above: titleText takes slot 12 (the main_text view) and
        // imageIcon takes slot 17 (the secondary_image view). barrierTop takes slot 3 and
        // barrierMiddle takes slot 2, so reordering these arguments binds the wrong barrier.
        super(DataBindingComponent, view, (AppCompatImageView) objArr[17], (Barrier) objArr[3], (Barrier) objArr[2], (Barrier) objArr[4], (AppCompatImageView) objArr[15], (AppCompatImageView) objArr[14], (Group) objArr[1], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[8], (AppCompatImageView) objArr[16], (AppCompatImageView) objArr[18], (AppCompatImageView) objArr[13], (AppCompatImageView) objArr[19]);
        this.barrierTop.setTag(null);
        this.barrierMiddle.setTag(null);
        this.barrierBottom.setTag(null);
        this.group.setTag(null);
        ((DetailRootLayout) objArr[0]).setTag(null);
        R(view);
        D();
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 is ever set, so this runs once per D(). Each barrier and the group then track
        // the listed views; for example, barrierTop follows high_bot and low_mid.
        if ((flags & 1) != 0) {
            this.barrierTop.setReferencedIds(new int[]{R.id.high_bot, R.id.low_mid});
            this.barrierMiddle.setReferencedIds(new int[]{R.id.icon_drag, R.id.low_top});
            this.barrierBottom.setReferencedIds(new int[]{R.id.high_mid, R.id.low_bot});
            this.group.setReferencedIds(new int[]{R.id.secondary_image, R.id.hor_start, R.id.hor_end});
        }
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        // There are no observable fields, so property changes never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        return true;
    }
}
