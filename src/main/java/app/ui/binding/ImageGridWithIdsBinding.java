/*
 * Holds an image grid layout whose eleven views are handed to ScrollPanelBinding2, but binds no
 * data: K ignores every change, T accepts any variable without storing it, and t() only clears the
 * dirty bits. D() marks a full rebind with 0x1, and C() stays true from construction until the
 * first t().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.CustomRatingView;

public final class ImageGridWithIdsBinding extends ScrollPanelBinding2 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // dirty flag
  public long mDirtyFlags = -1L;

  static {
    // Two views are found by id instead of by tag: card_two fills slot 9 and card_three fills slot
    // 10 of the eleven-slot array that mapBindings fills.
    sViewsWithIds.put(R.id.card_two, 9);
    sViewsWithIds.put(R.id.card_three, 10);
  }

  public ImageGridWithIdsBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, null, sViewsWithIds));
  }

  private ImageGridWithIdsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[7], (ScrollView) bindings[8], (HorizontalScrollView) bindings[9],
        (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[0], (CustomRatingView) bindings[10]);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.fourthImage.setTag(null);
    this.fifthImage.setTag(null);
    this.sixthImage.setTag(null);
    this.verticalScroll.setTag(null);
    this.seventhImage.setTag(null);
    this.eighthImage.setTag(null);
    S(roots);
    D();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    M();
  }

  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean T(int variableId, Object variable)  {
    // Returns true for every variable id and stores nothing, so any variable set on this binding
    // is reported as accepted.
    return true;
  }

  @Override
  public final void t() {
    // Only the bits are cleared and no view is written, so a rebind leaves the layout as inflated.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
