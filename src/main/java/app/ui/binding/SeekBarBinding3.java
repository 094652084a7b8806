/*
 * Binds a seek bar and a text view with no variables or observed fields. K() handles nothing, and
 * t() only clears the bit that D() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.R;

public final class SeekBarBinding3 extends SeekBarBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the seekBar and textView ids to slots 1 and 2; the constructor receives both views
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBar, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    /**
     * Starts at 0, so C() reports no pending work until D() sets bit 1.
     */
    public long dirtyFlags;

    public SeekBarBinding3(DataBindingComponent bindingComponent, View root, AppCompatSeekBar seekBar, AppCompatTextView textView) {
        super(bindingComponent, root, seekBar, textView);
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
            this.dirtyFlags = 1L;
        }
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
