/*
 * Declares the views of a settings layout: four SliderView slots, a CropOverlayView, a checkbox,
 * several image views and three buttons inside a ConstraintLayout container, plus a nullable
 * ImagePresenter in state. Unlike the refresh and item bases, no abstract setter is declared for
 * state, so assigning it here does not by itself mark anything dirty.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ImagePresenter;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.CropOverlayView;
import com.obrimex.mobile.customview.SliderView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonPrimary;
    @NonNull
    public final MaterialButton buttonSecondary;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageArrow;
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final AppCompatImageView imageFlag;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final CropOverlayView rowItem;
    @NonNull
    public final SliderView slotFour;
    @NonNull
    public final SliderView slotOne;
    @NonNull
    public final SliderView slotThree;
    @NonNull
    public final SliderView slotTwo;
    /**
     * Public, mutable and nullable; nothing in this class reads it, so any logic that depends on
     * it lives in a subclass.
     */
    @Nullable
    public ImagePresenter state;

    /**
     * Parameter order follows neither the field declarations nor a grouping by type. After barrier
     * and imageIcon come slotOne, slotTwo, imageFlag, then slotThree and slotFour, and
     * buttonPrimary sits between checkBox and imageArrow. Callers must match this order exactly,
     * because swapping same-typed neighbours such as the slider slots or the buttons compiles
     * silently and binds the wrong view.
     */
    public AbstractSettingsBinding(DataBindingComponent DataBindingComponent, View view, Barrier barrier2, AppCompatImageView imageIcon2, SliderView slotOne2, SliderView slotTwo2, AppCompatImageView imageFlag2, SliderView slotThree2, SliderView slotFour2, AppCompatCheckBox checkBox2, MaterialButton buttonPrimary2, AppCompatImageView imageArrow2, CropOverlayView rowItem2, AppCompatImageView imageLeft2, AppCompatImageView imageRight2, AppCompatImageView imageClose2, MaterialButton buttonSecondary2, MaterialButton buttonCancel2, ConstraintLayout container2) {
        super(2, view, DataBindingComponent);
        this.barrier = barrier2;
        this.imageIcon = imageIcon2;
        this.slotOne = slotOne2;
        this.slotTwo = slotTwo2;
        this.imageFlag = imageFlag2;
        this.slotThree = slotThree2;
        this.slotFour = slotFour2;
        this.checkBox = checkBox2;
        this.buttonPrimary = buttonPrimary2;
        this.imageArrow = imageArrow2;
        this.rowItem = rowItem2;
        this.imageLeft = imageLeft2;
        this.imageRight = imageRight2;
        this.imageClose = imageClose2;
        this.buttonSecondary = buttonSecondary2;
        this.buttonCancel = buttonCancel2;
        this.container = container2;
    }
}
