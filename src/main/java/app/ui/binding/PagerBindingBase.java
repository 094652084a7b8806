package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.setup.WizardViewModel;
import databinding.BindingBase;

/**
 * The setup wizard's pager with its back and next buttons, bound to the wizard's view model.
 */
public abstract class PagerBindingBase extends BindingBase {
    public final MaterialButton backButton;
    public final MaterialButton nextButton;
    public final ViewPager2 pager;
    public WizardViewModel mViewModel;

    public PagerBindingBase(DataBindingComponent component, View root, MaterialButton backButton,
            MaterialButton nextButton, ViewPager2 pager) {
        super(0, root, component);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.pager = pager;
    }

    public abstract void setViewModel(WizardViewModel viewModel);
}
