/*
 * Shows a permission page. The PermissionPage model comes from the view-model component when the
 * fragment is created, and the permission layout is inflated as a binding when its view is made.
 * After the view exists, the model is bound to that layout, each of the three buttons gets a
 * type-coded click handler that keeps this fragment as its target, and the model's results are
 * observed. The binding is dropped with the view and the model with the fragment, so the handlers
 * must run only while the view exists.
 */
package app.macro.ui;

import app.factory.AppComponent;
import app.player.ClickAction;
import app.setup.PermissionPage;
import app.ui.binding.ActionPanelBinding;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class ContactFragment2 extends BaseFragment {
    public PermissionPage viewModel;
    public ActionPanelBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The owner's component is cast to the view-model component, so any other component type
        // fails here.
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).permissionPageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToParent is false because the fragment container attaches the returned root.
        ActionPanelBinding actionPanelBinding = (ActionPanelBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_permission, viewGroup, false);
        this.binding = actionPanelBinding;
        return actionPanelBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulled when the view goes away; anything touching binding after this point and before
        // the next onCreateView would find null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setItem(this.viewModel);
        // Each listener carries a type code that picks its behaviour and holds this fragment, so
        // the buttons reach the fragment's fields when they are clicked.
        this.binding.secondButton.setOnClickListener(new FragmentClickListener(9, this));
        this.binding.thirdButton.setOnClickListener(new ClickAction(15, this));
        this.binding.firstButton.setOnClickListener(new ButtonClickListener(8, this));
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed, even though viewModel survives until onDestroy.
        this.viewModel.results.observe(getViewLifecycleOwner(), new ResultObserver(17, this));
    }
}
