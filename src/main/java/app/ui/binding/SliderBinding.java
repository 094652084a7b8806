package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.BaseItemHolder;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * A text field's editor: the amount slider and the field's text, bound to the screen that holds
 * the text element. One observed field: the screen.
 */
public abstract class SliderBinding extends ViewDataBinding {
    public final AmountInputView mSlider;

    public BaseItemHolder mModel;

    public SliderBinding(DataBindingComponent bindingComponent, View root, AmountInputView slider) {
        super(bindingComponent, root, 1);
        this.mSlider = slider;
    }

    public abstract void setModel(BaseItemHolder model);

    /** The editor screen binds its view model under this name. */
    public final void setViewModel(BaseItemHolder viewModel) {
        setModel(viewModel);
    }
}
