/*
 * Declares the shared shape of a color picker data binding. The title text, the hue slider and a
 * nested ContainerBinding3 for the color square are fixed once in the constructor. The
 * DetailScreen view model is a plain public field that subclasses fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.ControlView;

import app.detail.DetailScreen;

public abstract class AbstractColorPickerBinding extends ViewDataBinding {

    public DetailScreen viewModel;

    public final AppCompatTextView titleText;
    public final ControlView hueSlider;
    public final ContainerBinding3 colorSquare;

    public abstract void setViewModel(DetailScreen viewModel);

    public AbstractColorPickerBinding(DataBindingComponent bindingComponent, View root,
            ContainerBinding3 colorSquare, AppCompatTextView titleText,
            ControlView hueSlider) {
        super(3, root, bindingComponent);
        this.colorSquare = colorSquare;
        this.titleText = titleText;
        this.hueSlider = hueSlider;
    }
}
