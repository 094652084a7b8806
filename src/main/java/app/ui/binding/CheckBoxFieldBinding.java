/*
 * Binds the presenter's selected action to a row holding a text input and a checkbox, and keeps
 * both directions in step. setState stores the presenter and sets dirty bit 0x4, K turns change
 * notifications into further dirty bits, and t reads and clears those bits under the lock and
 * writes only the views whose bits are set. The two inverse listeners send user edits back into
 * the selected action, and skip the write when the value already matches. The included header
 * binding is queried, reset and refreshed together with this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.Objects;

import app.action.Action;
import app.capture2.MapSession;
import app.detail.SelectionPresenter;

public final class CheckBoxFieldBinding
    extends CheckableRowBinding2 {

  // region Callback Listeners
  // ----------------------------------------------
  public final InverseBindingListener nameWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      CheckBoxFieldBinding.this.onTextChanged(
          TextViewBindingAdapter.getTextString(CheckBoxFieldBinding.this.nameInput));
    }
  };

  /**
   * Passes the checkbox state to onCheckChanged. It is attached to the checkbox in the same setup
   * pass.
   */
  public final InverseBindingListener checkListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      CheckBoxFieldBinding.this.onCheckChanged(
          CheckBoxFieldBinding.this.checkBox.isChecked());
    }
  };
  // ----------------------------------------------
  // endregion Callback Listeners

  public static final ViewDataBinding.IncludedLayouts futureBindings = new ViewDataBinding.IncludedLayouts(6);

  static {
    // Registers one included layout inside view slot 1. Its binding lands in slot 5 of the
    // six-slot array that mapBindings fills, and the constructor hands that slot to the superclass
    // as the header.
    futureBindings.setIncludes(1,
        new String[] {"kbyoieambtieiuhivjrskakmepcdtesucndxdrm"},
        new int[] {5},
        new int[] {2131493042});
  }

  /**
   * Starts at -1, with every bit set, until D replaces it. Bit 0x1 is field 0, bit 0x2 is the
   * selection store (field 1), bit 0x4 is the state itself, bits 0x8 and 0x10 are state properties
   * 83 and 89, and bit 0x20 is the one-time setup pass.
   */
  public long dirtyFlags = -1L;
  public final TextInputEditText nameInput;

  public CheckBoxFieldBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, futureBindings, null));
  }

  private CheckBoxFieldBinding(DataBindingComponent bindingComponent, View root, Object[] vars) {
    // Slot layout: 5 is the included header binding, 2 the amount input, 4 the checkbox, 3 the
    // name input, and 0 and 1 the scroll and constraint containers.
    super(bindingComponent, root, (ToggleBaseBinding) vars[5], (AmountInputView) vars[2], (MaterialCheckBox) vars[4]);
    ((ScrollView) vars[0]).setTag(null);
    ((ConstraintLayout) vars[1]).setTag(null);
    nameInput = (TextInputEditText) vars[3];
    nameInput.setTag(null);
    if (this.header != null) {
      this.header.r = this;
    }
    customView.setTag(null);
    checkBox.setTag(null);
    R(root);
    // Runs after every view field is assigned, because it resets the bits and reaches into the
    // header binding.
    D();
  }

  @Override
  public final boolean C() {
    // Reports pending work if this binding has any dirty bit, or if the header binding reports
    // pending work.
    synchronized(this) {
      if (this.dirtyFlags != 0L) return true;
    }
    if (this.header.C())
      return true;
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
      // Overwrites the bits with 0x20 only. Every mask in t (38, 44, 52 and 32) contains 0x20, so
      // the next pass performs the setup and refreshes every view.
      this.dirtyFlags = 0x20L;
    }
    this.header.D();
    M();
  }

  @Override
  public final void O(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.O(lifecycleOwner);
    this.header.O(lifecycleOwner);
  }

  @Override
  public final boolean K(
      final int fieldId,
      final int index, final Object value) {
    switch(fieldId) {
      case 0:
        return onChangeContentView(index);
      case 1:
        return onChangeModelLabel(index);
      case 2:
        // Field id 2 is the one setState passes to W, so presenter notifications arrive here.
        return onChangeModelDisabledImageEnable((SelectionPresenter) value, index);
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

  public final boolean onChangeModelLabel(final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeModelDisabledImageEnable(final SelectionPresenter value,
      final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    } else if (baseFlags == 83) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    } else if (baseFlags == 89) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean T(final int _variableId, final Object value) {
    if (342 == _variableId) {
      // 342 is the only variable id this binding accepts. Other ids return false so the caller
      // knows the variable is not used here.
      setState((SelectionPresenter) value);
      return true;
    }
    return false;
  }

  public SelectionPresenter state;

  public void setState(final SelectionPresenter value) {
    W(0x2, value);
    this.state = value;
    synchronized(this) {
      // Bit 0x4 appears in masks 52, 44 and 38, so a new presenter refreshes the checkbox, the
      // description and the selection store.
      this.dirtyFlags |= 0x4L;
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
      // Copies the bits and clears them in one locked step. A change that arrives while t runs
      // sets a bit for the next pass and is not lost.
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SelectionPresenter state = this.state;
    MapSession header = null;
    String inputName = null;
    boolean isImage = false;
    // 62 is 0x3E, meaning any bit except 0x1. A pass caused only by field 0 skips every lookup.
    if(((dirtyFlag & 62L) != 0L)) {
      if(((dirtyFlag & 52L) != 0L)) {
        if(state != null) {
          Action action = state.selected;
          if(action != null) {
            isImage = action.isDisabled();
          }
        }
      }
      if(((dirtyFlag & 44L) != 0L)) {
        if(state != null) {
          Action action = state.selected;
          if(action != null) {
            inputName = action.getDescription();
          }
        }
      }
      // 38 is 0x2, 0x4 or 0x20. The store is passed as field 1, which K routes to
      // onChangeModelLabel. A null presenter passes null.
      if(((dirtyFlag & 38L) != 0L)) {
        if(state != null) {
          header = state.selectionStore;
        }
        W(1, header);
      }
    }
    if((dirtyFlag & 44L) != 0L)
      TextViewBindingAdapter.setText(this.nameInput, inputName);
    // Runs only when D has set 0x20. It installs listeners and fixed values once, not on every
    // refresh.
    if((dirtyFlag & 32L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.nameInput, this.nameWatcher);
      this.header.setChecked(Boolean.TRUE);
      view.TextAppearanceHelper.setHintResource(customView, 2131952235);
      CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkListener);
    }
    if((dirtyFlag & 38L) != 0L)
      this.header.setSelectedItem(header);
    if((dirtyFlag & 52L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.checkBox, isImage);
    // Runs on every pass, whatever the bits are.
    this.header.u();
  }
  // ----------------------------------------------
  // endregion function

  private void onCheckChanged(boolean value) {
    SelectionPresenter view = this.state;
    if(view != null) {
      Action action = view.selected;
      // The disabled flag is boxed for the comparison, and nothing is written when it already
      // equals the checkbox state. Both a null presenter and a null selection are ignored.
      if(action != null && !Boolean.valueOf(action.isDisabled()).equals(value)) {
        view.selected.setDisabled(value);
      }
    }
  }

  private void onTextChanged(String value) {
    SelectionPresenter view = this.state;
    if(view != null) {
      Action action = view.selected;
      // Objects.equals treats two nulls as equal, so an empty-to-empty change writes nothing.
      if(action != null && !Objects.equals(action.getDescription(), value)) {
        view.selected.setDescription(value);
      }
    }
  }
}
