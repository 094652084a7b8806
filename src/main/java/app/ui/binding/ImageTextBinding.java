/*
 * Minimal data binding over an image view and a text view with no bindable variables. K ignores
 * every change, T accepts any id without storing anything, and t only clears the single dirty flag
 * that D sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends AbstractImageTextBinding {
    public static final SparseIntArray idIndex = new SparseIntArray();
    /**
     * Both static fields refer to the same map, which gives two view ids the slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = idIndex;
    public long dirtyFlags;

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean T(int variableId, Object variable) {
        return true;
    }

    static {
        idIndex.put(2131297863, 1);
        idIndex.put(2131297862, 2);
    }

    /**
     * The views arrive already resolved, so no slot lookup happens in this constructor.
     */
    public ImageTextBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, appCompatImageView, appCompatTextView);
    }

    @Override
    public void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
