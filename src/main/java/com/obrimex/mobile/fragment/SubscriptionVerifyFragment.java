package com.obrimex.mobile.fragment;

import app.billing.AccountIdTask;
import app.billing.BillingManager;
import app.billing.SubscriptionPurchaseListener;
import app.billing.TokenTask;
import app.config.AppConfig;
import app.factory.AppComponent;
import app.lifecycle.LifecycleTask;
import app.macro.ui.ResultObserver;
import app.macro.ui.SubscriptionVerifyFragmentArgs;
import app.task.DelayedRunnable;
import app.ui.binding.ProgressButtonBinding;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;
import app.viewmodel4.PreviewViewModel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.BindingFactory;

import com.google.android.material.snackbar.Snackbar;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Objects;



/**
 * Dialog that starts a billing flow chosen by its navigation arguments. It cannot be cancelled by
 * a back press or by a tap outside it.
 */
public class SubscriptionVerifyFragment extends AppCompatDialogFragment {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AppConfig paymentHelper;
    public ViewModelFactory viewModelFactory;
    public PreviewViewModel subscriptionViewModel;
    public TokenTask inappPurchaseHandler;
    public AccountIdTask subscriptionPurchaseHandler;
    public SubscriptionPurchaseListener pendingPurchaseHandler;
    public DelayedRunnable timeoutTask;
    public ProgressButtonBinding binding;

    /**
     * Maps a status code to a message and shows it in a Snackbar. Codes 3 and 4 share one message.
     * Code 10 and every code outside 0 to 10 share another. dismissAllowingStateLoss runs last, even when
     * there is no activity to show the message in.
     */
    public final void showStatusMessage(int i) {
        String str;
        if (getActivity() != null) {
            ActivityMain activityMain = (ActivityMain) getActivity();
            Context context = getContext();
            // Without a context the Snackbar still appears, but with empty text.
            if (context == null) {
                str = "";
            } else {
                str = switch (i) {
                    case 0 -> context.getResources().getString(2131952201);
                    case 1 -> context.getResources().getString(2131952204);
                    case 2 -> context.getResources().getString(2131952203);
                    case 3, 4 ->
                            context.getResources().getString(2131952199);
                    case 5 -> context.getResources().getString(2131952207);
                    case 6 -> context.getResources().getString(2131952200);
                    case 7 ->
                            context.getResources().getString(2131952202);
                    case 8 -> context.getResources().getString(2131952206);
                    case 9 ->
                            context.getResources().getString(2131952205);
                    case 10 -> context.getResources().getString(2131952221);
                    default -> context.getResources()
                            .getString(2131952221);
                };
            }
            View findViewById = activityMain.findViewById(R.id.main_nav_cut);
            // Falls back to the activity toolbar when this view is not in the current layout.
            if (findViewById == null) {
                findViewById = activityMain.toolbar;
            }
            Snackbar.make(findViewById, str, Snackbar.LENGTH_LONG).show();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent activityComponent =
                (AppComponent.ActivityComponent) AppUtils.appOf(this).getActivityComponent();
        this.viewModelFactory = activityComponent.getViewModelFactory();
        this.paymentHelper = activityComponent.appConfigProvider.get();
        AppComponent appComponent = activityComponent.appComponent;
        // Each of the three handlers gets its own BillingManager, so none of them shares one.
        BillingManager inappBillingManager = new BillingManager();
        appComponent.initBilling();
        this.inappPurchaseHandler =
                new TokenTask(inappBillingManager);
        BillingManager subscriptionBillingManager = new BillingManager();
        appComponent.initBilling();
        this.subscriptionPurchaseHandler =
                new AccountIdTask(subscriptionBillingManager,
                        appComponent.createSecureStore(), appComponent.accountPrefsProvider.get());
        this.pendingPurchaseHandler = new SubscriptionPurchaseListener(new BillingManager(), appComponent.appPrefsProvider.get());
        A0(1);
        TokenTask inappPurchaseHandler = this.inappPurchaseHandler;
        // Each handler holds a reference back to this fragment. It is set before the handlers are
        // registered as lifecycle tasks below.
        inappPurchaseHandler.verifyFragment = this;
        subscriptionPurchaseHandler.verifyFragment = this;
        pendingPurchaseHandler.fragment = this;
        getLifecycle().addObserver(new LifecycleTask(inappPurchaseHandler));
        getLifecycle().addObserver(new LifecycleTask(subscriptionPurchaseHandler));
        getLifecycle().addObserver(new LifecycleTask(pendingPurchaseHandler));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ProgressButtonBinding inflate = (ProgressButtonBinding) BindingFactory.inflate(layoutInflater,
                2131493119, null, false);
        binding = inflate;
        // Works with onCreateDialog to keep the dialog non-cancelable. This line covers a dialog that already
        // exists when the view is inflated.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return inflate.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Drops any pending timeout so it cannot run after this point. Without this, the delayed
        // task would still fire 301 seconds after it was posted.
        super.onDestroy();
        DelayedRunnable runnable = this.timeoutTask;
        if (runnable != null) {
            this.mainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(2132017446);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        java.util.Objects.requireNonNull(viewModelFactory, "factory");
        androidx.lifecycle.ViewModelProvider viewModelProvider =
                new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        // Uses the same key format as ViewModelProvider's default key, so a default lookup of this
        // class through the same store returns this instance. Local and anonymous classes have no
        // qualified name and are rejected.
        Class<PreviewViewModel> classRef = PreviewViewModel.class;
        String className = classRef.getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.subscriptionViewModel =
                (PreviewViewModel) viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                        classRef);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setItem(this.subscriptionViewModel);
        this.subscriptionViewModel.loadedEvent.observe(this.getViewLifecycleOwner(),
                new ResultObserver(13, this));
        // With no arguments at all, no billing flow is started.
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            return;
        }
        // Arguments are required in the order action, item, sku, extra. The first missing one
        // throws an error naming that key. A key that is present may still hold a null string.
        SubscriptionVerifyFragmentArgs SubscriptionVerifyFragmentArgsVar = new SubscriptionVerifyFragmentArgs();
        bundle2.setClassLoader(SubscriptionVerifyFragmentArgs.class.getClassLoader());
        if (bundle2.containsKey("action")) {
            int action = bundle2.getInt("action");
            SubscriptionVerifyFragmentArgsVar.values.put("action",
                    action);
            if (bundle2.containsKey("item")) {
                String string = bundle2.getString("item");
                SubscriptionVerifyFragmentArgsVar.values.put("item", string);
                if (bundle2.containsKey("sku")) {
                    String string2 = bundle2.getString("sku");
                    SubscriptionVerifyFragmentArgsVar.values.put("sku",
                            string2);
                    if (bundle2.containsKey("extra")) {
                        String string3 = bundle2.getString("extra");
                        SubscriptionVerifyFragmentArgsVar.values.put("extra",
                                string3);
                        // Action 0 starts a purchase according to its product type. Any other
                        // action starts a pending purchase under a timeout.
                        if (SubscriptionVerifyFragmentArgsVar.getAction() == 0) {
                            if (Objects.equals(SubscriptionVerifyFragmentArgsVar.getSku(), "inapp")) {
                                if (SubscriptionVerifyFragmentArgsVar.getItem() != null && SubscriptionVerifyFragmentArgsVar.getItem().startsWith("pro_")) {
                                    // For "pro_" in-app items, extra is read as an integer. A null
                                    // or non-numeric extra gives 0.
                                    int i = 0;
                                    try {
                                        if (SubscriptionVerifyFragmentArgsVar.getExtra() != null) {
                                            i = Integer.parseInt(SubscriptionVerifyFragmentArgsVar.getExtra());
                                        }
                                    } catch (Exception unused) {
                                    }
                                    // A zero value still starts the purchase, after calling
                                    // dismissAllowingStateLoss().
                                    if (i == 0) {
                                        dismissAllowingStateLoss();
                                    }
                                    this.inappPurchaseHandler.start((base.BaseActivity) getActivity(), SubscriptionVerifyFragmentArgsVar.getItem(), SubscriptionVerifyFragmentArgsVar.getSku(), i);
                                    return;
                                }
                                this.inappPurchaseHandler.start((base.BaseActivity) getActivity(), SubscriptionVerifyFragmentArgsVar.getItem(), SubscriptionVerifyFragmentArgsVar.getSku(), 0);
                                return;
                            } else if (Objects.equals(SubscriptionVerifyFragmentArgsVar.getSku(), "subs")) {
                                this.subscriptionPurchaseHandler.start((base.BaseActivity) getActivity(), SubscriptionVerifyFragmentArgsVar.getItem(), SubscriptionVerifyFragmentArgsVar.getSku(), 0);
                                return;
                            } else {
                                // An unknown sku starts no billing flow.
                                dismissAllowingStateLoss();
                                return;
                            }
                        } else {
                            // Pending purchase: schedule the timeout task before starting
                            if (this.timeoutTask == null) {
                                this.timeoutTask = new DelayedRunnable(3, this);
                            }
                            // Clearing first keeps at most one timeout pending if this runs again.
                            // 301000 ms is 5 minutes 1 second.
                            this.mainHandler.removeCallbacks(this.timeoutTask);
                            this.mainHandler.postDelayed(this.timeoutTask, 301000L);
                            pendingPurchaseHandler.manager.startPendingPurchase(getActivity());
                            return;
                        }
                    }
                    throw new IllegalArgumentException("Required argument \"extra\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }

    /**
     * Builds the dialog so that neither cancel nor an outside touch closes it.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogThemedDialog = super.onCreateDialog(bundle);
        dialogThemedDialog.setCancelable(false);
        dialogThemedDialog.setCanceledOnTouchOutside(false);
        return dialogThemedDialog;
    }
}
