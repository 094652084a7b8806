/*
 * Builds a navigation screen of ten tappable card cells. Each cell gets a click listener made from
 * one of three listener classes and an index from 0 to 3, and every listener receives this
 * fragment. onCreate fetches a TutorialManager into sessionStore before any view exists.
 * onCreateView inflates the binding, and onDestroyView drops it.
 */
package com.obrimex.mobile.fragment;

import bindings.BindingFactory;

import app.base2.BaseViewModel;
import app.factory.AppComponent;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.TutorialFlagsClickListenerA;
import app.macro.ui.TutorialFlagsClickListenerB;
import app.macro.ui.TutorialFlagsClickListenerC;
import app.ui.binding.MultiCellBinding;
import app.ui4.TutorialManager;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TutorialFragment extends BaseNavFragment {

    public MultiCellBinding binding;
    public TutorialManager sessionStore;

    @Override
    public final BaseViewModel getTopBar() {
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The TutorialManager comes from the app-scoped component, reached through the fragment
        // component and then the activity component.
        this.sessionStore = ((AppComponent.ActivityComponent.FragmentComponent) AppUtils.appOf(this).getFragmentComponent())
                .activityComponent.appComponent.getTutorialManager();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MultiCellBinding inflate = (MultiCellBinding) BindingFactory.inflate(layoutInflater,
                2131493120, null, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Ties the layout's bindings to the view lifecycle rather than the fragment lifecycle.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // The cells are wired out of layout order. What a tap does depends on the listener class
        // and index pair, not on the cell name, and no two of the ten cells share the same pair.
        this.binding.cellThree.cardView.setOnClickListener(
                new TutorialFlagsClickListenerA(this, 0));
        this.binding.cellSix.cardView.setOnClickListener(
                new TutorialFlagsClickListenerB(this, 0));
        this.binding.cellTwo.cardView.setOnClickListener(
                new TutorialFlagsClickListenerC(this, 0));
        this.binding.cellTen.cardView.setOnClickListener(
                new TutorialFlagsClickListenerA(this, 1));
        this.binding.cellFive.cardView.setOnClickListener(
                new TutorialFlagsClickListenerB(this, 1));
        this.binding.cellSeven.cardView.setOnClickListener(
                new TutorialFlagsClickListenerC(this, 1));
        this.binding.cellNine.cardView.setOnClickListener(
                new TutorialFlagsClickListenerA(this, 2));
        this.binding.cellFour.cardView.setOnClickListener(
                new TutorialFlagsClickListenerB(this, 2));
        this.binding.cellOne.cardView.setOnClickListener(
                new TutorialFlagsClickListenerC(this, 2));
        this.binding.cellEight.cardView.setOnClickListener(
                new TutorialFlagsClickListenerA(this, 3));
    }
}
