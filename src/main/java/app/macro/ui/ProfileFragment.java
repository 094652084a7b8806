/*
 * Shows one data-bound layout with no model or listeners attached. onCreate resolves the
 * fragment-level component and takes a SimplePage from its provider. The binding lives from
 * onCreateView to onDestroyView and gets the view lifecycle owner in onViewCreated.
 */
package app.macro.ui;

import app.factory.AppComponent;
import app.setup.SimplePage;
import app.ui.binding.SimpleBindingBase;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class ProfileFragment extends BaseFragment {
    public SimpleBindingBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects getComponent to return the fragment-level component; any other type
        // throws ClassCastException here.
        AppComponent.ActivityComponent.FragmentComponent component =
                (AppComponent.ActivityComponent.FragmentComponent) AppUtils.getApp(this).getComponent();
        SimplePage page = component.simplePageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (SimpleBindingBase) DataBindingUtil.inflate(inflater, 2131493125, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding after the view is destroyed keeps the fragment from holding the old
        // views until the fragment itself is destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Using the view lifecycle owner, not the fragment, ties the binding's LiveData updates to
        // the view's lifetime.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

}
