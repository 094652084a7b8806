/*
 * Builds a screen from an AbstractTitleBinding and a ReportScreen model, and gives the binding's
 * toolbar a paged recycler with a VariantClickAdapter of variant 2. Unlike the BindingFragment2
 * subclasses, it inflates the binding and creates the model directly in createView on every call.
 * So getViewModel returns null until createView has run, and again after setHeaderView.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.core.ActionTask;
import app.detail.ReportScreen;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.loader3.ReportManager;
import app.model3.ScreenBase;
import app.ui.adapter.VariantClickAdapter;
import app.ui.binding.AbstractTitleBinding;
import app.util.AppUtils;
import view.AccessibilityHelper;

public final class PreferencesFragment extends BaseFragment
{
    public ReportManager preferences;
    public ReportScreen viewModel;

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 51;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        // Each createView replaces preferences with a new manager from the app component.
        this.preferences = ((AppComponent) AppUtils.getEmmApplication(super.context).getAppComponent()).createSyncManager();
        final AbstractTitleBinding titleBinding = (AbstractTitleBinding) DataBindingUtil.inflate(layoutInflater, 2131492997, viewGroup, false);
        titleBinding.O(this.viewLifecycle);
        // The model gets its parameters before it is set on the binding.
        this.viewModel = (ReportScreen)new ViewModelFactory().create(this, (Class<ReportScreen>)ReportScreen.class);
        this.viewModel.setParameters(attributeBundle);
        titleBinding.setViewModel(this.viewModel);
        this.setupPagedRecycler(titleBinding.toolbar, new VariantClickAdapter(super.viewLifecycle, 2));
        // Any exception from the package lookup or the subscription is caught, so the view is
        // still returned.
        try {
            // Debuggable builds only
            if ((super.context.getPackageManager().getApplicationInfo(super.context.getPackageName(), 0).flags & 0x2) != 0x0) {
                FlowUtils.subscribeAndObserve(new ActionTask(13, this), new EmptyRunnable(), new AccessibilityHelper(14));
            }
        }
        catch (Exception ex) {}
        return titleBinding.l;
    }
}
