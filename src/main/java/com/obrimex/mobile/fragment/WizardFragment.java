/*
 * Runs a multi-page setup wizard in a ViewPager2 that the user cannot swipe; buttons and the back
 * press change pages through a WizardViewModel. onCreate takes seven page objects and an
 * OverlayPermission from the wizard component. getTopBar lazily obtains the view model and
 * registers each page in its pages SparseArray under a fixed key. onViewCreated relies on that
 * model to bind the layout, set up the pager adapter and observe the step, touch and finish
 * LiveData. The activity toolbar is hidden while the view exists and shown again in onDestroy.
 */
package com.obrimex.mobile.fragment;

import bindings.BindingFactory;

import app.base2.BaseViewModel;
import app.capture.OverlayPermission;
import app.event.CaptureEvent;
import app.factory.AppComponent;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.ResultObserver;
import app.setup.BasePage;
import app.setup.CapturePage;
import app.setup.DevicePage;
import app.setup.PermissionPage;
import app.setup.ReadyPage;
import app.setup.SimplePage;
import app.setup.StartPage;
import app.setup.VersionPage;
import app.setup.WizardViewModel;
import app.ui.adapter.WizardPagerAdapter;
import app.ui.binding.PagerBindingBase;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.obrimex.mobile.activity.ActivityMain;




public class WizardFragment extends BaseNavFragment {

    public ViewModelFactory viewModelFactory;
    public WizardViewModel wizardViewModel;
    public PagerBindingBase binding;
    public WizardPagerAdapter pagerAdapter;
    /**
     * Page objects created once per fragment in onCreate; getTopBar registers each non-null one
     * with the view model.
     */
    public DevicePage introStep;
    public SimplePage profileStep;
    public VersionPage genderStep;
    public StartPage ageStep;
    public ReadyPage goalStep;
    public CapturePage levelStep;
    public PermissionPage planStep;
    public OverlayPermission navigationHelper;
    public long lastActionTime;

    @Override
    public final BaseViewModel getTopBar() {
        // The model is built lazily once per view. onDestroyView clears the field, so the next
        // call fetches the same instance from this fragment's store and registers the pages again.
        if (this.wizardViewModel == null) {
            ViewModelFactory viewModelFactory = this.viewModelFactory;
            java.util.Objects.requireNonNull(viewModelFactory, "factory");
            androidx.lifecycle.ViewModelProvider viewModelProvider =
                    new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
            Class<WizardViewModel> classRef = WizardViewModel.class;
            String className = classRef.getCanonicalName();
            if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            WizardViewModel wizardViewModelA = (WizardViewModel) viewModelProvider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                    classRef);
            this.wizardViewModel = wizardViewModelA;
            DevicePage devicePage = this.introStep;
            SimplePage simplePage = this.profileStep;
            VersionPage versionPage = this.genderStep;
            StartPage startPageVar = this.ageStep;
            ReadyPage readyPage = this.goalStep;
            CapturePage capturePage = this.levelStep;
            PermissionPage permissionPage = this.planStep;
            // Keys: device 0, version 1, start 2, permission 3, ready 4, capture 5 and 6, simple
            // 7. A null page leaves its key unset. SparseArray.put replaces any earlier entry, so
            // registering again leaves one entry per key.
            SparseArray<BasePage> sparseArray = wizardViewModelA.pages;
            if (devicePage != null) {
                wizardViewModelA.devicePage = devicePage;
                sparseArray.put(0, devicePage);
                wizardViewModelA.devicePage.owner = wizardViewModelA;
            }
            if (simplePage != null) {
                wizardViewModelA.simplePage = simplePage;
                sparseArray.put(7, simplePage);
                wizardViewModelA.simplePage.owner = wizardViewModelA;
            }
            if (versionPage != null) {
                wizardViewModelA.versionPage = versionPage;
                sparseArray.put(1, versionPage);
                wizardViewModelA.versionPage.owner = wizardViewModelA;
            }
            if (startPageVar != null) {
                wizardViewModelA.startPage = startPageVar;
                sparseArray.put(2, startPageVar);
                wizardViewModelA.startPage.owner = wizardViewModelA;
            }
            if (readyPage != null) {
                wizardViewModelA.readyPage = readyPage;
                sparseArray.put(4, readyPage);
                wizardViewModelA.readyPage.owner = wizardViewModelA;
            }
            if (capturePage != null) {
                wizardViewModelA.capturePage = capturePage;
                sparseArray.put(5, capturePage);
                // The capture page fills two keys, so the same object is returned for keys 5 and
                // 6. It gets its owner only once.
                sparseArray.put(6, wizardViewModelA.capturePage);
                wizardViewModelA.capturePage.owner = wizardViewModelA;
            }
            if (permissionPage != null) {
                wizardViewModelA.permissionPage = permissionPage;
                sparseArray.put(3, permissionPage);
                wizardViewModelA.permissionPage.owner = wizardViewModelA;
            }
        }
        return this.wizardViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent.WizardComponent activityWizardComponent =
                (AppComponent.ActivityComponent.WizardComponent) AppUtils.appOf(this).getWizardComponent();
        // The wizard's component builds the activity's view models and the wizard's own.
        AppComponent.ActivityComponent activityComponent =
                activityWizardComponent.activityComponent;
        this.viewModelFactory = activityWizardComponent.getViewModelFactory();
        // Each provider is read once per fragment creation, and the pages are reused across view
        // recreation.
        this.introStep = activityWizardComponent.devicePageProvider.get();
        this.profileStep = activityWizardComponent.simplePageProvider.get();
        this.genderStep = activityWizardComponent.versionPageProvider.get();
        this.ageStep = activityWizardComponent.startPageProvider.get();
        this.goalStep = activityWizardComponent.readyPageProvider.get();
        this.levelStep = activityWizardComponent.capturePageProvider.get();
        this.planStep = activityWizardComponent.permissionPageProvider.get();
        this.navigationHelper =
                activityComponent.appComponent.overlayPermissionProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated against the container with attachToParent false, so the container's layout
        // params apply to the root without attaching it twice.
        PagerBindingBase inflate = (PagerBindingBase) BindingFactory.inflate(layoutInflater,
                2131493123, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityMain activityMain;
        try {
            // If there is no activity or it is not an ActivityMain, the exception is caught and
            // the toolbar is left as it is.
            activityMain = (ActivityMain) getActivity();
            if (activityMain.toolbar != null) {
                activityMain.toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // handleBackPress sets finishing when it leaves from the first page; in that case the
        // app's current-fragment reference is cleared.
        if (this.finishing) {
            AppUtils.appOf(this).currentFragment = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the model here makes getTopBar fetch it again for the next view.
        this.wizardViewModel = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        WizardViewModel wizardViewModelA = this.wizardViewModel;
        // Skipped while no model exists for the current view.
        if (wizardViewModelA != null) {
            // Re-read on every resume, so a permission change made while the screen was paused
            // reaches the version page's supported flag.
            this.wizardViewModel.versionPage.supported =
                    OverlayPermission.canDrawOverlays(requireActivity());
            WizardViewModel viewModel =
                    this.wizardViewModel;
            // currentPage can be null, and then only dispatchStep runs.
            BasePage page = viewModel.currentPage();
            if (page != null) {
                page.advance();
            }
            viewModel.dispatchStep(61);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Requires getTopBar to have set wizardViewModel already. If it were still null, the
        // observe calls below would throw.
        this.binding.setViewModel(this.wizardViewModel);
        ViewPager2 viewPager2 = this.binding.pager;
        WizardPagerAdapter headerPagerAdapter = this.pagerAdapter;
        // The adapter is built once per fragment and reused when the view is recreated; it keeps
        // the model it was constructed with.
        if (headerPagerAdapter == null) {
            headerPagerAdapter = new WizardPagerAdapter(this,
                    this.wizardViewModel);
            this.pagerAdapter = headerPagerAdapter;
        }
        viewPager2.setAdapter(headerPagerAdapter);
        // Swiping is disabled, so page changes come only from code.
        this.binding.pager.setUserInputEnabled(false);
        // The cast assumes the host is ActivityMain; the toolbar hidden here is shown again in
        // onDestroy.
        ActivityMain activityMain = (ActivityMain) getActivity();
        if (activityMain.toolbar != null) {
            activityMain.toolbar.setVisibility(View.GONE);
        }
        this.binding.nextButton.setOnClickListener(new ButtonClickListener(7, this));
        this.binding.backButton.setOnClickListener(new FragmentClickListener(8, this));
        // These observers are tied to the view lifecycle owner and are removed with the view.
        this.wizardViewModel.stepLive.observe(this.getViewLifecycleOwner(),
                new FragmentEventObserver(12, this));
        this.wizardViewModel.touchLive.observe(this.getViewLifecycleOwner(),
                new FragmentResultObserver(11, this));
        this.wizardViewModel.finishLive.observe(this.getViewLifecycleOwner(),
                new ResultObserver(16, this));
    }

    @Override
    public final boolean isChangelog() {
        return true;
    }

    @Override
    public final void handleBackPress(BaseNavFragment.BackPressCallback backPressCallback) {
        // With no view or no model the press is ignored and the callback stays enabled.
        if (this.binding != null) {
            if (this.wizardViewModel == null) {
                return;
            }
            // The pager position decides the branch, but it is the model's step that goes down.
            // Example: with step 2, step becomes 1, and if 1 is below pageOrder.size() a
            // CaptureEvent with content 1 is set on stepLive. A step already at 0 is left alone
            // and nothing is posted.
            if (this.binding.pager.getCurrentItem() > 0) {
                WizardViewModel viewModel =
                        this.wizardViewModel;
                if (viewModel.step > 0) {
                    viewModel.step = viewModel.step - 1;
                    if (viewModel.step < viewModel.pageOrder.size()) {
                        MutableLiveData mutableLiveData = viewModel.stepLive;
                        CaptureEvent event = new CaptureEvent();
                        event.content = viewModel.step;
                        // setValue must be called on the main thread, which is where back-press
                        // callbacks run.
                        mutableLiveData.setValue(event);
                    }
                }
            } else {
                // First page: let the back press leave the wizard
                this.finishing = true;
                // The callback is disabled before goBack, so later back presses are no longer
                // intercepted by this handler.
                backPressCallback.setEnabled(false);
                goBack();
            }
        }
    }
}
