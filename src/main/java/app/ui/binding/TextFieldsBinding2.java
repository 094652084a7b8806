/*
 * Edits the name and label of a TextItemHolder's ImagePickerElement through two text inputs, and
 * hands the holder to three included bindings: a top row, a bottom row and a content list.
 * setModelTextImageText stores the holder and sets bit 0x1, K maps properties 176 and 147 to bits
 * that each refresh one input, and t writes the changed inputs and passes the holder on. The two
 * watchers copy edits back into the element. C, D and O also go to all three included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.detail.TextItemHolder;
import formelement.ImagePickerElement;

public final class TextFieldsBinding2
    extends PanelBinding {

  // region Callback Listeners
  // ----------------------------------------------
  public final InverseBindingListener nameWatcher = new InverseBindingListener() {
    // Writes the name only when the element exists and its name differs from the input. Null text
    // compares equal to a null name.
    @Override
    public final void onChange() {
      String value = TextViewBindingAdapter.getTextString(TextFieldsBinding2.this.nameInput);
      TextItemHolder model = TextFieldsBinding2.this.model;
      if (model != null) {
        ImagePickerElement text = model.text;
        if (text != null && !Objects.equals(text.getName(), value)) {
          model.text.setName(value);
        }
      }
    }
  };

  /**
   * Does the same for the element's label, which is shown in valueInput.
   */
  public final InverseBindingListener valueWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = TextViewBindingAdapter.getTextString(TextFieldsBinding2.this.valueInput);
      TextItemHolder model = TextFieldsBinding2.this.model;
      if (model != null) {
        ImagePickerElement text = model.text;
        if (text != null && !Objects.equals(text.getLabel(), value)) {
          model.text.setLabel(value);
        }
      }
    }
  };
  // ----------------------------------------------
  // endregion Callback Listeners

  public static final ViewDataBinding.IncludedLayouts futureBindings = new ViewDataBinding.IncludedLayouts(9);

  static {
    // Three included layouts inside slot 1. Their bindings fill slots 4, 5 and 6 in that order.
    futureBindings.setIncludes(1,
        new String[] {"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "gggwnyjxvpogqdslmeveqjoodffqorccveelci", "iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt"},
        new int[] {4, 5, 6},
        new int[] {2131493056, 2131493054, 2131493055});
  }

  public static final SparseIntArray futureBindingValues = new SparseIntArray();

  static {
    // These two views fill slots 7 and 8, which this constructor does not store as fields.
    futureBindingValues.put(2131297793, 7);
    futureBindingValues.put(2131297795, 8);
  }

  public final TextButtonBinding includedTopRow;
  public final DialogButtonsBinding includedBottomRow;
  public final TextInputEditText nameInput;
  public final TextInputEditText valueInput;
  /**
   * Bit 0x1 is the holder, bit 0x2 is the content list (field 1), bits 0x4 and 0x8 are holder
   * properties 176 and 147, and bit 0x10 is the setup pass.
   */
  public long dirtyFlags = -1L;

  public TextFieldsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, futureBindings, futureBindingValues));
  }

  private TextFieldsBinding2(DataBindingComponent bindingComponent, View root, Object[] vars) {
    // Slot 6 is the content list binding passed up to the superclass, slots 2 and 3 are the two
    // inputs, and slots 4 and 5 are the top and bottom rows.
    super(bindingComponent, root, (AbstractListBinding) vars[6]);
    ((ScrollView) vars[0]).setTag(null);
    ((ConstraintLayout) vars[1]).setTag(null);
    this.includedTopRow = (TextButtonBinding) vars[4];
    if (this.includedTopRow != null) {
      this.includedTopRow.r = this;
    }
    this.includedBottomRow = (DialogButtonsBinding) vars[5];
    if (this.includedBottomRow != null) {
      this.includedBottomRow.r = this;
    }
    nameInput = (TextInputEditText) vars[2];
    nameInput.setTag(null);
    valueInput = (TextInputEditText) vars[3];
    valueInput.setTag(null);
    if (this.contentView != null) {
      this.contentView.r = this;
    }
    R(root);
    D();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) return true;
    }
    // Work is pending if this binding or any of the three included bindings has dirty bits.
    if (this.includedTopRow.C())
      return true;
    if (this.includedBottomRow.C())
      return true;
    if (this.contentView.C())
      return true;
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
      // 0x10 is in every mask t tests (29, 25, 21, 17 and 16), so the first pass fills both
      // inputs, installs the watchers and passes the holder on.
      this.dirtyFlags = 0x10L;
    }
    this.includedTopRow.D();
    this.includedBottomRow.D();
    this.contentView.D();
    M();
  }

  @Override
  public final void O(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.O(lifecycleOwner);
    this.includedTopRow.O(lifecycleOwner);
    this.includedBottomRow.O(lifecycleOwner);
    this.contentView.O(lifecycleOwner);
  }

  @Override
  public final boolean K(
      final int fieldId,
      final int index, final Object value) {
    switch(fieldId) {
      case 0:
        // Field 0 is the holder, which the setter passes to W with id 0. Field 1 is the content
        // list binding.
        return onChangeModelTextImageText(index);
      case 1:
        return onChangeContentView((AbstractListBinding) value, index);
    }
    return false;
  }

  public final boolean onChangeModelTextImageText(final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    } else if (baseFlags == 176) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    } else if (baseFlags == 147) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeContentView(
      final AbstractListBinding value,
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
      setModelTextImageText((TextItemHolder) value);
      return true;
    }
    return false;
  }

  public void setModelTextImageText(final TextItemHolder value) {
    W(0, value);
    this.model = value;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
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
      // Copies and clears under the lock, so changes made during the pass are seen on the next
      // one.
      this.dirtyFlags = 0L;
    }
    TextItemHolder model = this.model;
    String inputName = null;
    String inputValue = null;
    // 29 is every bit except 0x2. A pass caused only by the content list skips both lookups.
    if(((dirtyFlag & 29L) != 0L)) {
      if(((dirtyFlag & 25L) != 0L)) {
        if(model != null) {
          ImagePickerElement text = model.text;
          if(text != null) {
            inputValue = text.getLabel();
          }
        }
      }
      if(((dirtyFlag & 21L) != 0L)) {
        if(model != null) {
          ImagePickerElement text = model.text;
          if(text != null) {
            inputName = text.getName();
          }
        }
      }
    }
    // 17 is 0x1 or 0x10. The included bindings get the holder only when it is replaced or on
    // setup, not on property changes.
    if((dirtyFlag & 17L) != 0L) {
      this.includedTopRow.setInfo(model);
      this.includedBottomRow.setViewModel(model);
      this.contentView.setItem(model);
    }
    if((dirtyFlag & 21L) != 0L)
      TextViewBindingAdapter.setText(this.nameInput, inputName);
    // Attached once in the setup pass, and after the name text has been set from the model.
    if((dirtyFlag & 16L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.nameInput, this.nameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.valueInput, this.valueWatcher);
    }
    if((dirtyFlag & 25L) != 0L)
      TextViewBindingAdapter.setText(this.valueInput, inputValue);
    // Runs for all three included bindings on every pass.
    this.includedTopRow.u();
    this.includedBottomRow.u();
    this.contentView.u();
  }
  // ----------------------------------------------
  // endregion function
}
