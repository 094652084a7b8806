/*
 * Holds the views of a layout with three check boxes, an action button, two sliders, a text label
 * and an included title binding, and leaves it to a subclass to push a ScreenOffPresenter into
 * them through bindModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obrimex.mobile.customview.SliderView;

import app.ui.ScreenOffPresenter;
import databinding.BindingBase;

public abstract class BaseCheckBinding2 extends BindingBase {
    public final MaterialButton actionButton;
    public final MaterialCheckBox checkBoxOne;
    public final MaterialCheckBox checkBoxThree;
    public final MaterialCheckBox checkBoxTwo;
    public final TitleItemBinding toggleBinding;
    public final MaterialTextView labelView;
    public final SliderView toggleFirst;
    public final SliderView toggleSecond;
    public ScreenOffPresenter model;

    public abstract void bindModel(ScreenOffPresenter model);

    /**
     * Views arrive as the three check boxes, actionButton, the included title binding, the two
     * sliders and labelView. This is not the field order, so a subclass must pass its views in
     * exactly this sequence or the final fields get the wrong widgets.
     */
    public BaseCheckBinding2(DataBindingComponent component, View root, MaterialCheckBox checkBoxOne, MaterialCheckBox checkBoxTwo, MaterialCheckBox checkBoxThree, MaterialButton actionButton, TitleItemBinding toggleBinding, SliderView toggleFirst, SliderView toggleSecond, MaterialTextView labelView) {
        super(4, root, component);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.actionButton = actionButton;
        this.toggleBinding = toggleBinding;
        this.toggleFirst = toggleFirst;
        this.toggleSecond = toggleSecond;
        this.labelView = labelView;
    }

}
