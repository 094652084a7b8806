/*
 * Binds the color parameters of the presenter's FindImageAction to a panel with an alpha-compare
 * checkbox, three radio buttons for the match type, a custom input shown only for the custom type,
 * and a text input. setModelTextImageColor stores the presenter and sets bit 0x1, K maps the
 * presenter's property notifications to bits 0x2 to 0x10, and t derives values from those bits and
 * writes only the affected views. Clicks reach _internalCallbackOnClick through ClickHandler ids 1
 * to 4, and the checkbox and text edits reach the two handleChange overloads. The whole container
 * is hidden unless the action's template type is COLOR.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.Objects;

import app.action.FindImageAction;
import callback.ClickHandler;
import app.detail.EditorPresenter;
import app.model7.MatchType;
import app.model7.TargetType;

/**
 * 色パラメータの編集UI（色テキスト・一致判定タイプ・チェック）。
 */
public final class ColorOptionsBinding
    extends SelectionRowBinding
    implements ClickHandler.Listener {

  // region Callback Listeners
  // ----------------------------------------------
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
    // Sends the checkbox state to the boolean handleChange overload, which updates alpha
    // comparison.
    @Override
    public final void onChange() {
      ColorOptionsBinding.this.handleChange(
          ColorOptionsBinding.this.checkBox.isChecked());
    }
  };
  /**
   * Sends the text to the String handleChange overload, which updates the custom delta.
   */
  public final InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      ColorOptionsBinding.this.handleChange(
          TextViewBindingAdapter.getTextString(ColorOptionsBinding.this.textInput));
    }
  };
  /**
   * Each handler carries an id that matches a case in _internalCallbackOnClick. In the setup pass,
   * id 4 goes on radioButton, 1 on label, 3 on firstRadio and 2 on secondRadio.
   */
  public final ClickHandler customCallback;
  public final ClickHandler dialogCallback;
  public final ClickHandler exactCallback;
  public final ClickHandler sameCallback;
  // ----------------------------------------------
  // endregion Callback Listeners

  public final TextInputEditText textInput;
  /**
   * Bit 0x1 is the presenter itself, bits 0x2, 0x4, 0x8 and 0x10 are presenter properties 274, 54,
   * 56 and 55, and bit 0x20 is the setup pass. It starts at -1 until D runs.
   */
  public long dirtyFlags = -1L;
  public final ConstraintLayout containerLayout;

  public ColorOptionsBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots and no included layouts. The private constructor lists which view sits in each
    // slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private ColorOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] vars) {
    super(bindingComponent, root,
        /* checkBox */ (AppCompatCheckBox) vars[8],
        /* radioButton */ (AppCompatRadioButton) vars[4],
        /* barrier */ (Barrier) vars[7],
        /* customView */ (AmountInputView) vars[5],
        /* firstRadio */ (AppCompatRadioButton) vars[3],
        /* secondRadio */ (AppCompatRadioButton) vars[2],
        /* label */ (AppCompatTextView) vars[1]
    );
    checkBox.setTag(null);
    radioButton.setTag(null);
    barrier.setTag(null);
    customView.setTag(null);
    firstRadio.setTag(null);
    secondRadio.setTag(null);
    label.setTag(null);
    containerLayout = (ConstraintLayout) vars[0];
    containerLayout.setTag(null);
    textInput = (TextInputEditText) vars[6];
    textInput.setTag(null);
    R(root);
    // The handlers are final, so they are built here. They are built before D sets the setup bit
    // under which t attaches them.
    customCallback = new ClickHandler(this, 4);
    dialogCallback = new ClickHandler(this, 1);
    sameCallback = new ClickHandler(this, 2);
    exactCallback = new ClickHandler(this, 3);
    D();
  }

  // region Lifecycle
  // ----------------------------------------------
  @Override
  public final boolean C() {
    // This binding has no included bindings, so only its own bits count.
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
      // 32 is 0x20, which every mask in t contains, so the first pass both sets up the views and
      // refreshes all of them.
      this.dirtyFlags = 32L;
    }
    M();
  }
  // ----------------------------------------------
  // endregion Lifecycle

  // region function
  // ----------------------------------------------
  @Override
  public final boolean K(
      final int fieldId,
      final int index, final Object value) {
    boolean flagType = false;
    // Only field 0, the presenter passed to W by the setter, is observed. Any other field id
    // returns false.
    switch(fieldId) {
      case 0:
        flagType = onChangeModelTextImageColor((EditorPresenter) value, index);
        break;
    }
    return flagType;
  }

  private boolean onChangeModelTextImageColor(
      final EditorPresenter value,
      final int baseFlags) {
    if (baseFlags == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    } else if (baseFlags == 274) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    } else if (baseFlags == 54) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    } else if (baseFlags == 56) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    } else if (baseFlags == 55) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean T(final int _variableId, final Object value) {
    if (342 == _variableId) {
      setModelTextImageColor((EditorPresenter) value);
      return true;
    }
    return false;
  }

  // region color
  // ----------------------------------------------
  public void setModelTextImageColor(final EditorPresenter value) {
    // Field id 0 is the one K routes to onChangeModelTextImageColor.
    W(0, value);
    this.state = value;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    s(342);
    M();
  }
  // ----------------------------------------------
  // endregion color

  @Override
  public final void _internalCallbackOnClick(final int viewId) {
    // Id 1 opens a dialog through the presenter. Ids 2, 3 and 4 set the match type to SAME, EXACT
    // or CUSTOM. A null presenter or a null action makes the click do nothing.
    switch(viewId) {
      case 1: {
        EditorPresenter presenter = this.state;
        if(presenter != null) {
          presenter.showErrorDialog(2131493140);
        }
      }
      break;
      case 2: {
        EditorPresenter presenter = this.state;
        if(presenter != null) {
          MatchType type = MatchType.SAME;
          FindImageAction action = presenter.image;
          if(action != null) {
            action.getColorParam().setColorCompare(type);
            // K maps property 54 to bit 0x4, so the radios are checked again and the custom view
            // is shown or hidden on the next pass.
            presenter.notifyChange(54);
          }
        }
      }
      break;
      case 3: {
        EditorPresenter presenter = this.state;
        if(presenter != null) {
          MatchType type = MatchType.EXACT;
          FindImageAction action = presenter.image;
          if(action != null) {
            action.getColorParam().setColorCompare(type);
            presenter.notifyChange(54);
          }
        }
      }
      break;
      case 4: {
        EditorPresenter presenter = this.state;
        if(presenter != null) {
          MatchType type = MatchType.CUSTOM;
          FindImageAction action = presenter.image;
          if(action != null) {
            action.getColorParam().setColorCompare(type);
            presenter.notifyChange(54);
          }
        }
      }
      break;
      default:
      break;
    }
  }

  @Override
  public final void t() {
    long dirtyFlag;
    synchronized(this) {
      // Copies and clears under the lock, so notifications raised during the pass are kept for the
      // next one.
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EditorPresenter presenter = this.state;
    int visible = 0;
    boolean checked = false;
    boolean flagCustom = false;
    boolean flagExact = false;
    boolean flagSame = false;
    String inputValue = null;
    // 63 covers bits 0x1 to 0x20, so the lookups below run on any change.
    if(((dirtyFlag & 63L) != 0L)) {
      if(((dirtyFlag & 49L) != 0L)) {
        if(presenter != null) {
          FindImageAction action = presenter.image;
          if(action != null) {
            checked = action.getColorParam().isCompareAlpha();
          }
        }
      }
      if(((dirtyFlag & 35L) != 0L)) {
        TargetType tt = null;
        if(presenter != null) {
          FindImageAction action = presenter.image;
          // A null action counts as IMAGE, and a null presenter leaves tt null. Either way
          // flagVisibility is false and the container is hidden.
          tt = action == null ? TargetType.IMAGE : action.getTemplateType();
        }
        final boolean flagVisibility = tt == TargetType.COLOR;
        if((dirtyFlag & 35L) != 0L) {
          if(flagVisibility) {
            dirtyFlag |= 128L;
          } else {
            dirtyFlag |= 64L;
          }
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        visible = (flagVisibility ? 0 : 8);
      }
      if(((dirtyFlag & 41L) != 0L)) {
        if(presenter != null) {
          FindImageAction action = presenter.image;
          if(action != null) {
            inputValue = action.getColorParam().getCustomDelta();
          }
        }
      }
      if(((dirtyFlag & 37L) != 0L)) {
        MatchType tp = null;
        if(presenter != null) {
          FindImageAction action = presenter.image;
          // When the presenter or the action is null, tp stays null. All three flags are then
          // false, no radio is checked and the custom view is hidden.
          tp = action == null ? null : action.getColorParam().getColorCompare();
        }
        flagSame = (tp == MatchType.SAME);
        flagExact = (tp == MatchType.EXACT);
        flagCustom = (tp == MatchType.CUSTOM);
        if((dirtyFlag & 37L) != 0L) {
          if(flagCustom) {
            dirtyFlag |= 512L;
          } else {
            dirtyFlag |= 256L;
          }
        }
      }
    }
    if((dirtyFlag & 49L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
    if((dirtyFlag & 32L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener);
      this.radioButton.setOnClickListener(this.customCallback);
      this.barrier.setReferencedIds(new int[]{2131297357, 2131297359});
      view.TextAppearanceHelper.setHintResource(this.customView, 2131952235);
      // Both radio labels come from one format string, filled with a name string and a literal
      // threshold: "dE = 0" for exact and "dE <= 10" for same.
      TextViewBindingAdapter.setText(this.firstRadio, this.firstRadio.getResources().getString(2131952267, this.firstRadio.getResources().getString(2131953025), "dE = 0"));
      this.firstRadio.setOnClickListener(this.exactCallback);
      TextViewBindingAdapter.setText(this.secondRadio, this.secondRadio.getResources().getString(2131952267, this.secondRadio.getResources().getString(2131953157), "dE <= 10"));
      this.secondRadio.setOnClickListener(this.sameCallback);
      this.label.setOnClickListener(this.dialogCallback);
      TextViewBindingAdapter.setTextWatcher(this.textInput, this.textListener);
    }
    if((dirtyFlag & 37L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, flagCustom);
      // The custom input is visible only while the match type is CUSTOM.
      if(flagCustom) {
        this.customView.setVisibility(View.VISIBLE);
      } else {
        this.customView.setVisibility(View.GONE);
      }
      CompoundButtonBindingAdapter.setChecked(this.firstRadio, flagExact);
      CompoundButtonBindingAdapter.setChecked(this.secondRadio, flagSame);
    }
    if((dirtyFlag & 35L) != 0L)
      this.containerLayout.setVisibility(visible);
    if((dirtyFlag & 41L) != 0L)
      TextViewBindingAdapter.setText(this.textInput, inputValue);
  }
  // ----------------------------------------------
  // endregion function

  // region color
  // ----------------------------------------------
  private void handleChange(final boolean value) {
    EditorPresenter presenter = this.state;
    if(presenter != null) {
      FindImageAction action = presenter.image;
      // Writes only when the value differs, so a checkbox state that already matches the model is
      // not stored again.
      if(action != null && action.getColorParam().isCompareAlpha() != value) {
        presenter.image.getColorParam().setCompareAlpha(value);
      }
    }
  }

  private void handleChange(final String value) {
    EditorPresenter presenter = this.state;
    if(presenter != null) {
      FindImageAction action = presenter.image;
      // Objects.equals treats null and null as equal, so clearing an empty delta writes nothing.
      if(action != null && !Objects.equals(action.getColorParam().getCustomDelta(), value)) {
        presenter.image.getColorParam().setCustomDelta(value);
      }
    }
  }
  // ----------------------------------------------
  // endregion color
}
