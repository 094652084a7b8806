/*
 * Binds a BaseItemHolder model to a scrollable form containing an AmountInputView, a
 * TextInputEditText and two included button bindings, and keeps the field's text in sync with the
 * model's text element in both directions. Model notifications set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, reads the element's text and writes it to the
 * field. The inverse listener, attached on a full rebind, writes typed text back to the element.
 * Both included bindings receive the same model and are flushed after each pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TextViewBindings;
import app.detail.BaseItemHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;
import formelement.TextViewElement;
import view.TextAppearanceHelper;

public final class LoginFormBinding5
  extends SliderBinding
{
  /**
   * The ConstraintLayout in slot 1 hosts two included layouts, whose bindings are placed in slots
   * 4 and 5.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public final TextButtonBinding mFirstIncluded;
  public final DialogButtonsBinding mSecondIncluded;
  public final TextInputEditText mPasswordField;
  // 1: model replaced, 2: model property 310 changed, 4: full rebind
  public long mDirtyFlags = -1L;
  // Writes the text typed into the field back into the model's text element.
  public final InverseBindingListener mTextCallback = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindings.getTextString(LoginFormBinding5.this.mPasswordField);
      BaseItemHolder model = mModel;
      // Nothing is written back when there is no model, no text, or no element to hold the text.
      if ((model != null) && (text != null))
      {
        TextViewElement element = model.value;
        if (element != null) {
          element.setText(text);
        }
      }
    }
  };
  
  static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(1, new String[] { "nyqiwlpfalhtwlhdyqpfwpymqdemjje", "gggwnyjxvpogqdslmeveqjoodffqorccveelci" }, new int[] { 4, 5 }, new int[] { 2131493056, 2131493054 });
  }
  
  public LoginFormBinding5(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
  }
  
  private LoginFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 2 is the AmountInputView handed to the parent class as mSlider; slot 3 is the text
    // field.
    super(bindingComponent, root, (AmountInputView)bindings[2]);
    mSlider.setTag(null);
    ((ScrollView)bindings[0]).setTag(null);
    ((ConstraintLayout)bindings[1]).setTag(null);
    mFirstIncluded = ((TextButtonBinding)bindings[4]);
    if (mFirstIncluded != null) {
      mFirstIncluded.mContainingBinding = this;
    }
    mSecondIncluded = ((DialogButtonsBinding)bindings[5]);
    if (mSecondIncluded != null) {
      mSecondIncluded.mContainingBinding = this;
    }
    mPasswordField = ((TextInputEditText)bindings[3]);
    mPasswordField.setTag(null);
    setRootTag(root);
    // The initial full bind attaches the text listener and fills every view.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (mFirstIncluded.hasPendingBindings()) {
      return true;
    }
    if (mSecondIncluded.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Setting bit 4 alone is enough, because every mask tested in executeBindings includes it.
      mDirtyFlags = 4L;
    }
    mFirstIncluded.invalidateAll();
    mSecondIncluded.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
  {
    // Only the model is observed, under local id 0. A false return means the change needs no
    // rebind.
    if (localFieldId != 0) {
      return false;
    }
    BaseItemHolder model = (BaseItemHolder)object;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
      }
    }
    else
    {
      // Of the model's properties, only id 310 matters. It sets bit 2, which refreshes the field's
      // text but not the included bindings.
      if (fieldId != 310) {
        return false;
      }
      synchronized (this)
      {
        mDirtyFlags |= 2L;
      }
    }
    return true;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    mFirstIncluded.setLifecycleOwner(lifecycleOwner);
    mSecondIncluded.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    boolean bool;
    if (342 == variableId)
    {
      setModel((BaseItemHolder)value);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final void setModel(BaseItemHolder model)
  {
    // Watching the model under local id 0 routes its notifications to onFieldChange.
    updateRegistration(0, model);
    mModel = model;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(342);
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BaseItemHolder model = mModel;
    String text = null;
    // text stays null when the model or its element is missing, and that null is then passed to
    // the field.
    if (((0x7 & dirtyFlags) != 0L) && (model != null))
    {
      TextViewElement element = model.value;
      if (element != null) {
        text = element.getText();
      }
    }
    if ((0x4 & dirtyFlags) != 0L)
    {
      // Applied only on a full rebind, because neither the text style nor the listener depends on
      // the model.
      TextAppearanceHelper.setTextAppearance(mSlider, 2131952235);
      TextViewBindings.setOnTextChanged(mPasswordField, mTextCallback);
    }
    // Example: a change to property 310 leaves dirtyFlags at 2, so this block is skipped and only
    // the text update below runs.
    if ((dirtyFlags & 0x5) != 0L)
    {
      mFirstIncluded.setModel(model);
      mSecondIncluded.setModel(model);
    }
    if ((dirtyFlags & 0x7) != 0L) {
      TextViewBindings.setTextIfChanged(mPasswordField, text);
    }
    // The children are flushed last, so they bind the model that was just passed to them.
    mFirstIncluded.executePendingBindings();
    mSecondIncluded.executePendingBindings();
  }
}
