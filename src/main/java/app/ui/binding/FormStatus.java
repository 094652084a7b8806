package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.capture2.MapPresenter;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * The detection settings form: the match preview and info, the amount input, the point and region
 * checks with their inputs, and the clear, recheck and extra buttons. One observed field: the item.
 */
public abstract class FormStatus extends ViewDataBinding {
    public final AppCompatImageView imagePreview;
    public final AppCompatTextView textInfo;
    public final MaterialButton buttonClear;
    public final FlexboxLayout layoutSticky;
    public final AmountInputView inputAmount;
    public final AppCompatCheckBox checkPoint;
    public final TextInputLayout layoutPointX;
    public final TextInputLayout layoutPointY;
    public final MaterialButton buttonRecheck;
    public final AppCompatCheckBox checkRegion;
    public final TextInputLayout layoutRegionTo;
    public final TextInputLayout layoutRegionFrom;
    public final FlexboxLayout layoutNormal;
    public final MaterialButton buttonExtra;
    public final Barrier barrier;

    public MapPresenter item;
    public Boolean filterEnabled;
    public Boolean expanded;
    public String filterName;
    public String filterValue;

    public FormStatus(DataBindingComponent component, View root, AppCompatImageView imagePreview, AppCompatTextView textInfo,
            MaterialButton buttonClear, FlexboxLayout layoutSticky, AmountInputView inputAmount,
            AppCompatCheckBox checkPoint, TextInputLayout layoutPointX, TextInputLayout layoutPointY,
            MaterialButton buttonRecheck, AppCompatCheckBox checkRegion, TextInputLayout layoutRegionTo,
            TextInputLayout layoutRegionFrom, FlexboxLayout layoutNormal, MaterialButton buttonExtra, Barrier barrier) {
        super(1, root, component);
        this.imagePreview = imagePreview;
        this.textInfo = textInfo;
        this.buttonClear = buttonClear;
        this.layoutSticky = layoutSticky;
        this.inputAmount = inputAmount;
        this.checkPoint = checkPoint;
        this.layoutPointX = layoutPointX;
        this.layoutPointY = layoutPointY;
        this.buttonRecheck = buttonRecheck;
        this.checkRegion = checkRegion;
        this.layoutRegionTo = layoutRegionTo;
        this.layoutRegionFrom = layoutRegionFrom;
        this.layoutNormal = layoutNormal;
        this.buttonExtra = buttonExtra;
        this.barrier = barrier;
    }

    public abstract void setFilterName(String filterName);

    public abstract void setFilterValue(String filterValue);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setItem(MapPresenter item);
}
