/*
 * Declares the abstract data binding for a layout of twenty-six views plus one CaptureViewModel
 * slot. The views include text views, two check boxes, an image, two radio groups with two buttons
 * each, and several material buttons. The constructor stores each view once and then points nine
 * alias fields at views it already holds, so two names reach one view. setViewModel is a final
 * entry point that forwards to the abstract setSettings, so both calls end in the subclass's
 * setSettings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.capture3.CaptureViewModel;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final MaterialButton saveButton;

    public final AppCompatTextView subtitleView;

    public final AppCompatCheckBox autoBackupBox;

    public final AppCompatCheckBox autoSyncBox;

    public final AppCompatImageView iconView;

    /**
     * Each radio group and its two buttons are separate fields, so a choice can be read or set
     * through the group or through a button.
     */
    public final RadioGroup modeGroup;

    public final RadioButton modeOffButton;

    public final RadioButton modeOnButton;

    public final MaterialButton editButton;

    public final MaterialButton deleteButton;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final MaterialButton resetButton;

    public final AppCompatTextView valueOne;

    public final AppCompatTextView valueTwo;

    public final AppCompatTextView valueThree;

    public final AppCompatTextView valueFour;

    public final RadioGroup sizeGroup;

    public final RadioButton sizeSmallButton;

    public final RadioButton sizeLargeButton;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final AppCompatTextView footerView;
    // The same views under the names the pre-run status popup (StatusFragment) uses: the overlay
    // permission line and its button, the four rows' and the footer's help taps, start and cancel.
    public final AppCompatTextView statusText;
    public final MaterialButton permissionButton;
    public final AppCompatTextView infoButtonOne;
    public final AppCompatTextView infoButtonTwo;
    public final AppCompatTextView infoButtonThree;
    public final AppCompatTextView infoButtonFour;
    public final AppCompatTextView infoButtonFive;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;


    /**
     * Public and mutable; both setters below take this type.
     */
    public CaptureViewModel settings;

    public SettingsBinding(
            final DataBindingComponent _bindingComponent,
            final View root,
            final AppCompatTextView titleView,
            final MaterialButton saveButton,
            final AppCompatTextView subtitleView,
            final AppCompatCheckBox autoBackupBox,
            final AppCompatCheckBox autoSyncBox,
            final AppCompatImageView iconView,
            final RadioGroup modeGroup,
            final RadioButton modeOffButton,
            final RadioButton modeOnButton,
            final MaterialButton editButton,
            final MaterialButton deleteButton,
            final AppCompatTextView labelOne,
            final AppCompatTextView labelTwo,
            final AppCompatTextView labelThree,
            final AppCompatTextView labelFour,
            final MaterialButton resetButton,
            final AppCompatTextView valueOne,
            final AppCompatTextView valueTwo,
            final AppCompatTextView valueThree,
            final AppCompatTextView valueFour,
            final RadioGroup sizeGroup,
            final RadioButton sizeSmallButton,
            final RadioButton sizeLargeButton,
            final MaterialButton cancelButton,
            final MaterialButton confirmButton,
            final AppCompatTextView footerView) {
        super(1, root, _bindingComponent);
        this.titleView = titleView;
        this.saveButton = saveButton;
        this.subtitleView = subtitleView;
        this.autoBackupBox = autoBackupBox;
        this.autoSyncBox = autoSyncBox;
        this.iconView = iconView;
        this.modeGroup = modeGroup;
        this.modeOffButton = modeOffButton;
        this.modeOnButton = modeOnButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.resetButton = resetButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.sizeGroup = sizeGroup;
        this.sizeSmallButton = sizeSmallButton;
        this.sizeLargeButton = sizeLargeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.footerView = footerView;
        // The aliases are assigned after the primary fields from the same parameters. statusText
        // is subtitleView and permissionButton is saveButton, so text or a click listener set
        // through either name affects the one view.
        this.statusText = subtitleView;
        this.permissionButton = saveButton;
        // The four info names map in order to labelOne through labelFour, and the fifth maps to
        // footerView, not to any of the value views.
        this.infoButtonOne = labelOne;
        this.infoButtonTwo = labelTwo;
        this.infoButtonThree = labelThree;
        this.infoButtonFour = labelFour;
        this.infoButtonFive = footerView;
        // The pairs cross in order: primaryButton is confirmButton and secondaryButton is
        // cancelButton.
        this.primaryButton = confirmButton;
        this.secondaryButton = cancelButton;
    }

    public abstract void setSettings(CaptureViewModel settings);

    /** The status popup binds its view model under this name. */
    public final void setViewModel(CaptureViewModel viewModel) {
        setSettings(viewModel);
    }


}
