/*
 * Subscription screen that binds a CardGridBinding to an EditorViewModel, links two footer views
 * to fixed web pages and draws a rounded, stroked card background. onCreate takes the factory, the
 * user prefs and an AppConfig from the activity component. onViewCreated resets the stored
 * user_lastfetch value, sets up the bindings and three LiveData observers, and then connects the
 * view model's billing controller to the host activity. The view model is created lazily in
 * getTopBar and is dropped together with the binding in onDestroyView.
 */
package com.obrimex.mobile.fragment;

import app.base2.BaseViewModel;
import app.billing.BillingControllerBase;
import app.config.AppConfig;
import app.factory.AppComponent;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.ResultObserver;
import app.player.ClickAction;
import app.prefs.AppPrefs;
import app.ui.binding.CardGridBinding;
import app.util.AppUtils;
import app.util.DispatchClickListener;
import app.viewmodel.ViewModelFactory;
import app.viewmodel4.EditorViewModel;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.FragmentActivity;


public class SubscriptionFragment extends BaseNavFragment {
    public AppPrefs userPrefs;
    public ViewModelFactory viewModelFactory;
    public EditorViewModel subscriptionViewModel;
    public AppConfig purchaseManager;
    public CardGridBinding binding;
    public long lastFetchTime;

    @Override
    public final BaseViewModel getTopBar() {
        // The view model is created on the first call and cached. The provider is scoped to this
        // fragment, so a recreated view gets the same instance.
        if (this.subscriptionViewModel == null) {
            this.subscriptionViewModel = (EditorViewModel) new ViewModelProvider(this, this.viewModelFactory).get(EditorViewModel.class);
        }
        return this.subscriptionViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent) AppUtils.getEmmApplicationFromFragment(this).getActivityComponent();
        this.viewModelFactory = activityComponent.createSecurityMap();
        AppComponent appComponent = activityComponent.appComponent;
        this.userPrefs = appComponent.userProvider.get();
        this.purchaseManager = activityComponent.appConfigProvider.get();
        this.backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        CardGridBinding cardGridBinding = (CardGridBinding) DataBindingUtil.inflate(inflater, 2131493118, container, false);
        this.binding = cardGridBinding;
        return cardGridBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.subscriptionViewModel = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes 0 to user_lastfetch every time the view is created, before any observer is
        // attached.
        this.userPrefs.store.putValue("user_lastfetch", 0L);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.bindModel(this.subscriptionViewModel);
        this.binding.rightButton.setOnClickListener(new ClickAction(12, this));
        this.binding.footer.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/terms"));
        this.binding.extraView.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/privacy"));
        // Rounded, stroked background for the card
        try {
            // getDimension returns pixels already scaled for the screen density.
            float dimension = getResources().getDimension(2131166051);
            // The same rounded corner is used on all four corners, with the size taken from the
            // dimension.
            ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, dimension).build();
            MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeModel);
            drawable.setFillColor(ContextCompat.getColorStateList(getContext(), 2131099789));
            float strokeWidth = getResources().getDimension(2131166049);
            ColorStateList strokeColor = ContextCompat.getColorStateList(getContext(), 2131099712);
            drawable.setStroke(strokeWidth, strokeColor);
            View backgroundView = this.binding.value;
            backgroundView.setBackground(drawable);
        } catch (Exception unused) {
        }
        // All three observers use the view lifecycle, so they are removed in onDestroyView and are
        // not duplicated when the view is recreated.
        this.subscriptionViewModel.resultEvent.observe(getViewLifecycleOwner(), new FragmentResultObserver(9, this));
        this.purchaseManager.configState.observe(getViewLifecycleOwner(), new ResultObserver(12, this));
        this.subscriptionViewModel.completeEvent.observe(getViewLifecycleOwner(), new FragmentEventObserver(10, this));
        EditorViewModel editorViewModel = this.subscriptionViewModel;
        androidx.fragment.app.FragmentActivity host = getActivity();
        BillingControllerBase billing = editorViewModel.binder;
        // With no host activity, billing is not connected and getClass() only null-checks the
        // controller. Otherwise the billing manager connects using the activity.
        if (host == null) {
            billing.getClass();
        } else {
            billing.billingManager.connect(host);
        }
    }
}
