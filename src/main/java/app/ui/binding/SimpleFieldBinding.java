/*
 * Places one included section binding inside a scroll view and hands it a ToggleViewModel.
 * setModel stores the model and sets bit 0x2, and t passes the model to the row whenever bit 0x2
 * or the setup bit 0x4 is set. C, D and O each forward to the row, so its pending state, reset and
 * lifecycle owner follow this binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.toggle.ToggleViewModel;

public final class SimpleFieldBinding
    extends ActionRowBinding {

  public static final ViewDataBinding.IncludedLayouts futureBindings = new ViewDataBinding.IncludedLayouts(4);

  static {
    // One included layout inside slot 1, whose binding fills slot 2 and becomes the row.
    futureBindings.setIncludes(1,
        new String[] {"feqwxjetjobilphlungccm"},
        new int[] {2},
        new int[] {2131493093});
  }

  public static final SparseIntArray futureBindingValues = new SparseIntArray();

  static {
    // The view with this id is mapped to slot 3, the text view passed to the superclass.
    futureBindingValues.put(2131296919, 3);
  }

  /**
   * Bit 0x1 is field 0, bit 0x2 is the model (field 1) and bit 0x4 is the setup pass.
   */
  public long dirtyFlags = -1L;

  public SimpleFieldBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, futureBindings, futureBindingValues));
  }

  private SimpleFieldBinding(DataBindingComponent bindingComponent, View root, Object[] vars) {
    super(bindingComponent, root, (ListSectionBinding) vars[2], (AppCompatTextView) vars[3]);
    if (this.row != null) {
      this.row.r = this;
    }
    ((ScrollView) vars[0]).setTag(null);
    ((LinearLayout) vars[1]).setTag(null);
    R(root);
    D();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) return true;
    }
    // Work is pending if this binding or the row has dirty bits.
    if (this.row.C())
      return true;
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
      // Setting only 0x4 still satisfies mask 6 in t, so the first pass pushes the current model
      // to the row.
      this.dirtyFlags = 0x4L;
    }
    this.row.D();
    M();
  }

  @Override
  public final void O(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.O(lifecycleOwner);
    this.row.O(lifecycleOwner);
  }

  @Override
  public final boolean K(
      final int fieldId,
      final int index, final Object value) {
    switch(fieldId) {
      case 0:
        return onChangeContentView(index);
      case 1:
        return onChangeModel((ToggleViewModel) value, index);
    }
    return false;
  }

  public final boolean onChangeContentView(final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeModel(final ToggleViewModel value,
      final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean T(final int _variableId, final Object value) {
    if (342 == _variableId) {
      setModel((ToggleViewModel) value);
      return true;
    }
    return false;
  }

  @Override
  public final void setModel(final ToggleViewModel value) {
    // Field id 1 is the one K routes to onChangeModel.
    W(0x1, value);
    this.model = value;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    s(342);
    M();
  }

  // region function
  // ----------------------------------------------
  @Override
  public final void t() {
    long dirtyFlag;
    synchronized(this) {
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ToggleViewModel model = this.model;
    // 6 is 0x2 or 0x4. Bit 0x1 is cleared above but does not trigger a setModel call on the row.
    if((dirtyFlag & 6L) != 0L) {
      this.row.setModel(model);
    }
    // Runs on every pass, even when no bit selected work.
    this.row.u();
  }
  // ----------------------------------------------
  // endregion function
}
