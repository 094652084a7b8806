package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.CropOverlayView;
import com.obrimex.mobile.customview.SliderView;

import app.detail.ColorPickerPresenter;

/**
 * Base for the colour picker form: the two position sliders, the four channel fields with their
 * seek bars, the colour input, the tags and the crop overlay, bound to a ColorPickerPresenter.
 */
public abstract class FormBinding4 extends ViewDataBinding {

    // variables
    public ColorPickerPresenter mModel;
    // views
    public final SliderView mMinField;
    public final AppCompatTextView mPixelText;
    public final SliderView mMaxField;
    public final AppCompatTextView mHintText;
    public final AppCompatImageView mIcon;
    public final TextInputEditText mValueA;
    public final AppCompatSeekBar mSeekA;
    public final TextInputEditText mValueB;
    public final AppCompatSeekBar mSeekB;
    public final TextInputEditText mValueC;
    public final AppCompatSeekBar mSeekC;
    public final TextInputLayout mInputLayout;
    public final MaterialButton mSubmitButton;
    public final TextInputEditText mInputField;
    public final AppCompatSeekBar mSeekD;
    public final TextInputLayout mHexLayout;
    public final FlexboxLayout mTagsLayout;
    public final CropOverlayView cropOverlay;
    public final ConstraintLayout mRoot;

    public FormBinding4(DataBindingComponent bindingComponent, View root, SliderView minField, AppCompatTextView pixelText,
            SliderView maxField, AppCompatTextView hintText, AppCompatImageView icon,
            TextInputEditText valueA, AppCompatSeekBar seekA, TextInputEditText valueB,
            AppCompatSeekBar seekB, TextInputEditText valueC, AppCompatSeekBar seekC,
            TextInputLayout inputLayout, MaterialButton submitButton, TextInputEditText inputField,
            AppCompatSeekBar seekD, TextInputLayout hexLayout, FlexboxLayout tagsLayout,
            CropOverlayView cropOverlay, ConstraintLayout contentRoot) {
        // One local field slot: the model.
        super(1, root, bindingComponent);
        this.mMinField = minField;
        this.mPixelText = pixelText;
        this.mMaxField = maxField;
        this.mHintText = hintText;
        this.mIcon = icon;
        this.mValueA = valueA;
        this.mSeekA = seekA;
        this.mValueB = valueB;
        this.mSeekB = seekB;
        this.mValueC = valueC;
        this.mSeekC = seekC;
        this.mInputLayout = inputLayout;
        this.mSubmitButton = submitButton;
        this.mInputField = inputField;
        this.mSeekD = seekD;
        this.mHexLayout = hexLayout;
        this.mTagsLayout = tagsLayout;
        this.cropOverlay = cropOverlay;
        this.mRoot = contentRoot;
    }
}
