/*
 * Abstract binding base for an editor form bound to an EditorPresenter. It holds image and text
 * views, amount inputs, a spinner, two checkboxes and view stubs that a subclass hands to the
 * constructor. Besides the plain fields, four stubs and four inputs are stored a second time under
 * alias names, so code reading either name reaches the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.EditorPresenter;

/**
 * Base with 22 views, four of them ViewStubProxy stubs, bound to an EditorPresenter. No setModel is
 * declared here.
 */
public abstract class FormRowBinding2 extends ViewDataBinding {

  // variables
  public EditorPresenter model;
  // views
  public final AppCompatImageView imageOne;
  public final AppCompatTextView textFive;
  public final AppCompatImageView imageTwo;
  public final AppCompatImageView imageThree;
  public final AppCompatImageView imageFour;
  public final AmountInputView customSeven;
  public final MaterialCheckBox checkBoxTwo;
  public final AmountInputView customSix;
  public final AppCompatTextView textFour;
  public final MaterialCheckBox checkBox;
  public final AppCompatTextView textThree;
  public final AmountInputView customFive;
  public final AmountInputView customFour;
  public final AmountInputView customThree;
  public final AppCompatTextView textTwo;
  public final CustomSpinner customTwo;
  public final AppCompatTextView textOne;
  public final AmountInputView customOne;
  public final ViewStubProxy stubFour;
  public final ViewStubProxy stubThree;
  public final ViewStubProxy stubTwo;
  public final ViewStubProxy stubOne;
  // The same views under the names InflateBinder reads: the mask and paint tool panels, the text
  // options, the colour options, and the description, score, scan rate and timeout inputs.
  public final ViewStubProxy inputStub, chipStub, footerStub, nestedStub;
  public final AmountInputView firstInput, secondInput, thirdInput, fourthInput;

  public FormRowBinding2(DataBindingComponent bindingComponent, View root
    , ViewStubProxy stubOne
    , AmountInputView customOne
    , MaterialCheckBox checkBox
    , AppCompatTextView textOne
    , CustomSpinner customTwo
    , AppCompatTextView textTwo
    , AmountInputView customThree
    , AmountInputView customFour
    , AmountInputView customFive
    , ViewStubProxy stubTwo
    , AppCompatTextView textThree
    , ViewStubProxy stubThree
    , AppCompatTextView textFour
    , MaterialCheckBox checkBoxTwo
    , AmountInputView customSix
    , AppCompatImageView imageOne
    , AppCompatTextView textFive
    , AppCompatImageView imageTwo
    , AppCompatImageView imageThree
    , AppCompatImageView imageFour
    , AmountInputView customSeven
    , ViewStubProxy stubFour
    ) {
    // The constructor parameters run in a different order from the field declarations, so a
    // subclass must pass views in parameter order; each field is assigned from the parameter of
    // the same name.
    super(3, root, bindingComponent);
    this.stubOne = stubOne;
    this.customOne = customOne;
    this.checkBox = checkBox;
    this.textOne = textOne;
    this.customTwo = customTwo;
    this.textTwo = textTwo;
    this.customThree = customThree;
    this.customFour = customFour;
    this.customFive = customFive;
    this.stubTwo = stubTwo;
    this.textThree = textThree;
    this.stubThree = stubThree;
    this.textFour = textFour;
    this.checkBoxTwo = checkBoxTwo;
    this.customSix = customSix;
    this.imageOne = imageOne;
    this.textFive = textFive;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.customSeven = customSeven;
    this.stubFour = stubFour;
    // Alias pairs: inputStub is stubTwo, chipStub is stubThree, footerStub is stubFour and
    // nestedStub is stubOne; firstInput is customOne, secondInput is customThree, thirdInput is
    // customFour and fourthInput is customFive. customTwo, customSix and customSeven have no
    // alias. All fields are final, so an alias cannot drift from its source after construction.
    this.inputStub = stubTwo;
    this.chipStub = stubThree;
    this.footerStub = stubFour;
    this.nestedStub = stubOne;
    this.firstInput = customOne;
    this.secondInput = customThree;
    this.thirdInput = customFour;
    this.fourthInput = customFive;
  }
}
