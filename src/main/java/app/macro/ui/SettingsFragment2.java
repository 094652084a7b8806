package app.macro.ui;

import app.factory.AppComponent;
import app.setup.DevicePage;
import app.ui.binding.RadioChoiceBinding;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * binds the DevicePage view model to a radio-choice layout; unlike sibling pages it registers no
 * observers or click listeners
 */
public class SettingsFragment2 extends BaseFragment {
    public DevicePage viewModel;
    public RadioChoiceBinding binding;

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        // the view model must be set here, before c0 and l0 read it
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).devicePageProvider.get();
    }

    @Override
    public final View c0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.c0(layoutInflater, viewGroup, bundle);
        RadioChoiceBinding radioChoiceBinding = (RadioChoiceBinding) Z.f_2.c(layoutInflater, R.layout.fragment_choice, viewGroup, false);
        this.binding = radioChoiceBinding;
        return radioChoiceBinding.l;
    }

    @Override
    public final void d0() {
        this.K = true;
        this.viewModel = null;
    }

    @Override
    public final void e0() {
        this.K = true;
        // binding is null after e0, so it may only be used between c0 and e0
        this.binding = null;
    }

    @Override
    public final void l0(View view, Bundle bundle) {
        this.binding.O(getViewLifecycleOwner());
        this.binding.setItem(this.viewModel);
    }
}
