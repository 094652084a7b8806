/*
 * Builds a form screen from a FormItemBinding and a SettingsViewModel, with its helpers taken from
 * the application's service component. createView makes repository and session from that
 * component, creates the model, and loads its settings before binding it. It also observes
 * errorCodes and sets the end icon listener on the input layout. getViewModel returns null until
 * createView has run, and again after setHeaderView.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.attributes.AttributeBundle;
import app.capture.CaptureController2;
import app.detail.SettingsViewModel;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.FragmentResultObserver;
import app.model3.ScreenBase;
import app.ui.binding.FormItemBinding;
import app.ui2.CutoutDetector;
import app.util.AppUtils;

public final class ProfileFragment3 extends BaseFragment
{
    public CaptureController2 session;
    public SettingsViewModel viewModel;
    public CutoutDetector repository;


    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 88;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        // The cast to ServiceComponent must succeed, since every object built below comes from its
        // appComponent.
        final AppComponent appComponent = ((AppComponent.ServiceComponent) AppUtils.getEmmApplication(super.context).getServiceComponent()).appComponent;
        this.repository = new CutoutDetector(appComponent.application.getApplicationContext(), appComponent.databaseProvider.get(), appComponent.createUserSettings());
        this.session = appComponent.createUserSettings();
        final FormItemBinding formItemBinding = (FormItemBinding) DataBindingUtil.inflate(layoutInflater, 2131493040, viewGroup, false);
        formItemBinding.O(this.viewLifecycle);
        this.viewModel = (SettingsViewModel)new ViewModelFactory().create(this, (Class<SettingsViewModel>)SettingsViewModel.class);
        // Settings are loaded before the model is set on the binding.
        this.viewModel.loadSettings();
        formItemBinding.setViewModel(this.viewModel);
        // Error codes go to a FragmentResultObserver and end-icon clicks go to a
        // FragmentClickListener, both built around this fragment.
        this.viewModel.errorCodes.observe(this.viewLifecycle, new FragmentResultObserver(18, this));
        final FragmentClickListener clickListener = new FragmentClickListener(16, this);
        formItemBinding.inputLayout.setEndIconOnClickListener(clickListener);
        return formItemBinding.l;
    }
}
