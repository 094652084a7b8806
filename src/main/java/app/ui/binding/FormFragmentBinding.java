/*
 * Binds an EditorPresenter and its image action to an edit form. A spinner is linked both ways to
 * the gesture type, and a text field shows the find parameter's timeout while its edits go to
 * setColorSpace. A dropdown in an included layout follows the model's state holder, and several
 * views are shown or hidden by the step status, isClick and the action's parent group. Observed
 * changes become bits in dirtyFlags; t() takes and clears those bits, recomputes only the groups
 * whose masks are dirty, then writes them to the views. Listeners and fixed formatting are
 * attached only on the full-rebind bit 0x80, which D() sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.action.Action;
import app.action.FindImageAction;
import app.action.LogicalGroup;
import app.capture2.MapSession;
import app.detail.EditorPresenter;
import app.model7.GestureType;
import app.model7.StepType;
import callback.ClickCallback;
import app.view.TextAppearanceHelper;
import app.view.TextFormatter;

public final class FormFragmentBinding extends TextFieldBinding implements ClickCallback.ClickHandler {

  /**
   * Writes the spinner position back to model.image through GestureType.from, then notifies
   * property 283, which onChangeModel turns into bit 0x20, so t() recomputes the isClick-dependent
   * visibilities. A null model or image drops the change.
   */
  public final InverseBindingListener spinnerListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of model.image.gestureType

      int value = inputField.getSelectedItemPosition();
      EditorPresenter value1 = model;
      if (value1 != null) {
        FindImageAction modelImage = value1.image;
        if (modelImage != null) {
          modelImage.setImageDetectionType(GestureType.from(value));
          value1.notifyPropertyChanged(283);
        }
      }
    }
  };
  /**
   * Copies the text field's current string into model.setColorSpace on every change; a null model
   * drops the edit, while t() fills the same field from the image's find-param timeout.
   */
  public final InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of model.colorSpace

      String value = TextViewBindingAdapter.getTextString(inputField2);
      EditorPresenter value1 = model;
      if (value1 != null) {
        value1.setColorSpace(value);
      }
    }
  };
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public final ScrollView scrollView;

  public final TextInputEditText inputField2;
  public final ClickCallback removeListener;
  public final ClickCallback saveListener;
  /**
   * The constructor's D() replaces the initial -1 with 0x80, and every mask in t() contains 0x80,
   * so the first pass fills all views.
   */
  public long dirtyFlags = -1;
  static {
    // Eight view slots, matching the count given to mapBindings; the layout included under slot 1
    // is bound into slot 7, which the private constructor passes on as the dropdown binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1,
            new String[] {"kbyoieambtieiuhivjrskakmepcdtesucndxdrm"},
            new int[] {7},
            new int[] {2131493042});
  }


  public FormFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private FormFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindViews) {
    super(bindingComponent, root, (AppCompatTextView) bindViews[2], (CustomSpinner) bindViews[3], (AppCompatTextView) bindViews[4], (ToggleBaseBinding) bindViews[7], (AmountInputView) bindViews[5]);
    // Clears the tags that mapBindings used to find each view, once the views are captured.
    titleView.setTag(null);
    inputField.setTag(null);
    subtitleView.setTag(null);
    ToggleBaseBinding oldDropdown = dropdown;
    if (oldDropdown != null) {
      oldDropdown.r = this;
    }
        extraView.setTag(null);
    // Slot 0 is the root scroll view, shown only for ACTION steps in t().
    scrollView = (ScrollView) bindViews[0];
    scrollView.setTag(null);
    ((ConstraintLayout) bindViews[1]).setTag(null);
    inputField2 = (TextInputEditText) bindViews[6];
    inputField2.setTag(null);
    R(root);
    // Source ids 2 and 1 are the cases handled in _internalCallbackOnClick; t() attaches
    // removeListener to subtitleView and saveListener to titleView.
    removeListener = new ClickCallback(this, 2);
    saveListener = new ClickCallback(this, 1);
    // Marks the full rebind, so the first pass attaches the listeners and fills every view.
    D();
  }

  // Reports whether this or the included binding is still pending.
  @Override
  public final boolean C() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (dropdown.C()) {
      return true;
    }
    return false;
  }

  // Marks every binding dirty and requests a rebind.
  @Override
  public final void D() {
    synchronized(this) {
      // Assignment, not OR, so any earlier partial bits are replaced by 0x80, which every mask in
      // t() includes.
      dirtyFlags = 128L;
    }
    dropdown.D();
    M();
  }

  // Marks bindings dirty when an observed field changes.
  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    // Local field 1 is the state holder read in t() and 2 is the model set in T(); any id other
    // than 0, 1 or 2 reports no change.
    switch (localFieldId) {
      case 0 : {
        return onChangeNestedDropdown(fieldId);
      }
      case 1 : {
        return onChangeNestedModelStateHolder(fieldId);
      }
      case 2 : {
        return onChangeModel((EditorPresenter) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeNestedDropdown(int propertyId) {
    // Only property 0, a change of the whole observed object, is tracked here; other ids return
    // false and leave the flags alone.
    if (propertyId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1;
          return true;
        }
    }
    return false;
  }

  public final boolean onChangeNestedModelStateHolder(int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2;
          return true;
        }
    }
    return false;
  }

  private boolean onChangeModel(EditorPresenter Model, int propertyId) {
    // Each tracked id sets its own bit: 0 gives 0x4, 273 gives 0x8, 276 gives 0x10, 283 gives 0x20
    // and 317 gives 0x40; any other id marks nothing.
    if (propertyId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4;
        }
        return true;
    }
    else if (propertyId == 273) {
      synchronized(this) {
          dirtyFlags |= 0x8;
        }
        return true;
    }
    else if (propertyId == 276) {
      synchronized(this) {
          dirtyFlags |= 0x10;
        }
        return true;
    }
    else if (propertyId == 283) {
      synchronized(this) {
          dirtyFlags |= 0x20;
        }
        return true;
    }
    else if (propertyId == 317) {
      synchronized(this) {
          dirtyFlags |= 0x40;
        }
        return true;
    }
    return false;
  }

  // Passes the lifecycle owner on to the included binding.
  @Override
  public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.O(lifecycleOwner);
    this.dropdown.O(lifecycleOwner);
  }

  // Sets the bound model (variable id 342).
  @Override
  public final boolean T(int propertyId, Object value) {
    boolean variableSet = true;
    // A new model sets bit 0x4, which is in every model-dependent mask, so every group is rebound;
    // other variable ids return false so the caller knows nothing was set.
    if (342 == propertyId) {
      EditorPresenter newModel = (EditorPresenter) value;
      W(2, newModel);
        this.model = newModel;
      synchronized(this) {
          dirtyFlags |= 0x4;
      }
      s(342);
      M();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  // Applies the dirty bindings to the views.
  @Override
  public final void t() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives while the views are updated
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EditorPresenter model = this.model;
    // Mask 0x8c covers full rebind, model (0x4) and property 273 (0x8); the status check runs only
    // then.
    long statusFlags = dirtyFlags & 0x8cL;
    int actionStepVal = statusFlags != 0 ? StepType.ACTION.getVal() : 0;
    String modelImageFindParam = null;
    MapSession modelStateHolder = null;
    boolean hideExtraView = true;
    int gone = 8;
    int scrollVisibility;
    boolean modelImageIsClick;
    int clickVisibility;
    int modelImageGestureType;


    // 0xfe is every tracked bit except 0x1, so a change to the dropdown alone skips all value
    // reads; each apply step below tests its own mask and leaves its views as they are.
    if ((dirtyFlags & 0xfeL) != 0) {
        if (statusFlags != 0) {
            // The scroll view is visible only when model.status has ACTION's value; a null model
            // compares 0 instead. Example: status equals ACTION gives VISIBLE, anything else GONE.
            boolean isActionStep = (model != null ? model.status.getVal() : 0) == actionStepVal;
            if (statusFlags != 0) {
                dirtyFlags |= isActionStep ? 0x8000L : 0x4000L;
            }
            scrollVisibility = isActionStep ? View.VISIBLE : View.GONE;
        }
        else {
            scrollVisibility = 0;
        }
        if ((dirtyFlags & 0x86L) != 0) {

                // read model.stateHolder
                if (model != null) {
                    modelStateHolder = model.stateHolder;
                }
                else {
                    modelStateHolder = null;
                }
                W(1, modelStateHolder);
        }
        else {
            modelStateHolder = null;
        }
        if ((dirtyFlags & 0xc4L) != 0 && model != null) {

                    // read model.image.findParam
                    FindImageAction modelImage = model.image;
                    if (modelImage != null) {
                        // The text field shows the timeout of the image's find param; it stays
                        // null when the model or image is null.
                        modelImageFindParam = modelImage.getFindParam().getTimeout();
                    }
        }
        long clickFlags = dirtyFlags & 0xa4L;
        if (clickFlags != 0) {

                    // read model.image.isClick
                    FindImageAction modelImage;
                    // A null model or image counts as not a click.
                    if (model != null && (modelImage = model.image) != null) {
                        modelImageIsClick = modelImage.isClick();
                    }
                    else {
                        modelImageIsClick = false;
                    }
            // 0x400 marks that the extra view depends on the parent group
            if (clickFlags != 0) {
                // 0x400 is set only when isClick is false, so the parent-group test below runs
                // only in that case.
                dirtyFlags |= modelImageIsClick ? 0xa00L : 0x500L;
            }
            clickVisibility = modelImageIsClick ? View.VISIBLE : View.GONE;
        }
        else {
            modelImageIsClick = false;
            clickVisibility = 0;
        }
        if ((dirtyFlags & 0x94L) != 0 && model != null) {

                    // read model.image.gestureType
                    FindImageAction modelImage = model.image;
                    // A null image gives -1 as the spinner position.
                    modelImageGestureType = modelImage == null ? -1 : modelImage.getImageDetectionType().getVal();
        }
        else {
            modelImageGestureType = 0;
        }
    }
    else {
        modelImageFindParam = null;
        scrollVisibility = 0;
        modelImageGestureType = 0;
        modelImageIsClick = false;
        clickVisibility = 0;
    }
    boolean inLogicalGroup;
    if ((dirtyFlags & 0x400L) != 0) {
        boolean notInLogicalGroup;
        if (model != null) {
            Action modelImage = model.image;
            // inLogicalGroup is true only when the image's parent is a LogicalGroup; a null image
            // gives false, but a null model gives true.
            notInLogicalGroup = modelImage == null ? true : !(modelImage.getParent() instanceof LogicalGroup);
        }
        else {
            notInLogicalGroup = false;
        }
        inLogicalGroup = !notInLogicalGroup;
    }
    else {
        inLogicalGroup = false;
    }
    long extraFlags = dirtyFlags & 0xa4L;
    int extraVisibility;
    if (extraFlags != 0) {
        // The extra view stays hidden for click actions; otherwise it is hidden only inside a
        // logical group. Example: isClick false and the parent is not a LogicalGroup gives
        // VISIBLE; isClick true gives GONE (8).
        if (!modelImageIsClick) {
            hideExtraView = inLogicalGroup;
        }
        if (extraFlags != 0) {
            dirtyFlags |= hideExtraView ? 0x2000L : 0x1000L;
        }
        extraVisibility = !hideExtraView ? View.VISIBLE : gone;
    }
    else {
        extraVisibility = 0;
    }
    // Click listeners, spinner formatting, text appearance and the two inverse listeners are
    // attached only on a full rebind.
    if ((dirtyFlags & 0x80L) != 0) {
        this.titleView.setOnClickListener(saveListener);
        TextFormatter.format(this.inputField, 2130903051, this.inputField);
        AdapterViewBindingAdapter.setOnItemSelectedListener(this.inputField, spinnerListener);
        this.subtitleView.setOnClickListener(removeListener);
        TextAppearanceHelper.apply(this.extraView, 2131952235);
        TextViewBindingAdapter.setTextWatcher(this.inputField2, textListener);
    }
    if ((dirtyFlags & 0x94L) != 0) {
        // The spinner position follows property 276 (bit 0x10), the model itself or a full rebind.
        AdapterViewBindingAdapter.setSelectedItemPosition(this.inputField, modelImageGestureType);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        // subtitleView and the included binding's view are shown only for click actions.
        this.subtitleView.setVisibility(clickVisibility);
        this.dropdown.l.setVisibility(clickVisibility);
        this.extraView.setVisibility(extraVisibility);
    }
    if ((dirtyFlags & 0x86L) != 0) {
        this.dropdown.setSelectedItem(modelStateHolder);
    }
    if ((dirtyFlags & 0x8cL) != 0) {
        this.scrollView.setVisibility(scrollVisibility);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.inputField2, modelImageFindParam);
    }
    this.dropdown.u();
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Case 1 comes from titleView and case 2 from subtitleView; both do nothing without a model
    // and differ only in the resource id given to showErrorDialog.
    switch(sourceId) {
      case 1: {
        // model != null
        boolean model1 = (model) != (null);
        if (model1) {
          model.showErrorDialog(2131493137);
        }
        break;
      }
      case 2: {
        // model != null
        boolean model1 = (model) != (null);
        if (model1) {
          model.showErrorDialog(2131493139);
        }
        break;
      }
    }
  }

}
