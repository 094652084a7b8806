/*
 * Shows a device choice page. The DevicePage model comes from the view-model component when the
 * fragment is created, and the choice layout is inflated as a binding when its view is made. After
 * the view exists, the model is bound through bindChoice with no observers or click handlers of
 * its own. The binding lives with the view and the model with the fragment.
 */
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

import androidx.databinding.DataBindingUtil;

public class SettingsFragment2 extends BaseFragment {
    public DevicePage viewModel;
    public RadioChoiceBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast expects the owner's component to be the view-model component.
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).devicePageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToParent is false because the fragment container adds the returned root.
        RadioChoiceBinding radioChoiceBinding = (RadioChoiceBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_choice, viewGroup, false);
        this.binding = radioChoiceBinding;
        return radioChoiceBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; a new binding is inflated in the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view lifecycle owner makes bound LiveData stop updating once the view is destroyed.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Unlike the sibling fragments, the model is bound with bindChoice rather than setItem or
        // setState.
        this.binding.bindChoice(this.viewModel);
    }
}
