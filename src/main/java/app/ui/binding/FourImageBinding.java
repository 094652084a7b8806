/*
 * Concrete binding for a four-image layout that has no variables or expressions. The views are
 * only located, and each binding pass just clears the dirty flag. invalidateAll sets the single
 * bit, and hasPendingBindings only checks it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.GalleryView;

public final class FourImageBinding extends ImageGridBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four feature images are registered by id under indices 1 to 4, so they are found
        // without binding expressions.
        sViewsWithIds.put(R.id.featureImage1, 1);
        sViewsWithIds.put(R.id.featureImage2, 2);
        sViewsWithIds.put(R.id.featureImage3, 3);
        sViewsWithIds.put(R.id.featureImage4, 4);
    }

    public long mDirtyFlags;

    public FourImageBinding(DataBindingComponent bindingComponent, View root, GalleryView gallery,
            AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
            AppCompatImageView fourthImage) {
        super(bindingComponent, root, gallery, firstImage, secondImage, thirdImage, fourthImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no view updates to apply.
            this.mDirtyFlags = 0L;
        }
    }
}
