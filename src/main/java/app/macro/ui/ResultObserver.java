/*
 * Turns each one-shot CaptureEvent delivered by LiveData into a screen action. The index set at
 * construction picks the case, and the stored object is cast to the type that case expects. Cases
 * 0 to 20 each serve one fragment, view, service or overlay type; any other index falls to the
 * default, which treats the object as an OverlayHost. Most cases act only while event.handled is
 * false and read the payload through getValue. Case 19 checks only that the event is not null, and
 * case 12 reads content directly and sets handled itself. Cases 12 and 13 are linked by the "EVT0"
 * tag.
 */
package app.macro.ui;

import app.action.FragmentAction;
import app.attributes.ScreenRequest;
import app.billing.BillingControllerBase;
import app.capture.ConfirmDialogHelper;
import app.capture.ChoiceDialogCallbacks;
import app.capture.TaskRunnable;
import app.capture.TransitionFactory;
import app.check.ScreenStack;
import app.domain.PurchaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.capture.size.IntPair;
import nav.actions.ContactAction;
import nav.actions.MacroDetailAction;
import app.overlay.OverlayHost;
import app.overlay.OverlayPanel;
import app.picker.PickerHost;
import app.prefs.AppPrefs;
import app.event.ResultEvent;
import app.service.BaseForegroundService;
import app.ui.holder.ViewTag;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.navigation.fragment.NavHostFragment;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.BackupFragment;
import com.obrimex.mobile.fragment.ChangelogFragment;
import com.obrimex.mobile.fragment.ForumUploadFragment;
import com.obrimex.mobile.fragment.InstallStatusFragment;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.fragment.MacroUploadFragment;
import com.obrimex.mobile.fragment.ManageBlockFragment;
import com.obrimex.mobile.fragment.MyMacroListFragment;
import com.obrimex.mobile.fragment.NewEditMacroFragment;
import com.obrimex.mobile.fragment.StoreFragment;
import com.obrimex.mobile.fragment.SubscriptionFragment;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;
import com.obrimex.mobile.fragment.WelcomeFragment;
import com.obrimex.mobile.fragment.WizardFragment;

import java.util.HashMap;
import java.util.Objects;

public final class ResultObserver implements androidx.lifecycle.Observer {
    /**
     * Chooses the case in onChanged; it must agree with the type stored in obj, or the cast there
     * throws ClassCastException.
     */
    public final int index;
    public final Object obj;

    public ResultObserver(int i, Object obj) {
        this.index = i;
        this.obj = obj;
    }

    @Override
    public final void onChanged(Object o) {
        int index = this.index;
        // Every delivered value is cast to CaptureEvent, so the observed LiveData must hold
        // CaptureEvent objects.
        CaptureEvent event = (CaptureEvent) o;
        switch (index) {
            case 0:
                {
                    BackupFragment backupFragment = (BackupFragment) obj;
                    if (!event.handled) {
                        // The payload is discarded; getValue is still called before the
                        // subscription dialog callbacks are refreshed.
                        event.getValue();
                        ChoiceDialogCallbacks subscription = backupFragment.subscription;
                        if (subscription != null) {
                            // The activity is cast to host.HostActivity, so this fragment must run
                            // inside such an activity.
                            subscription.refresh((host.HostActivity) backupFragment.requireActivity());
                        }
                    }
                    return;
                }
            case 1:
                if (!event.handled) {
                    boolean visible = (Boolean) event.getValue();
                    View progressBar = (ProgressBar) obj;
                    // The payload is a Boolean: true shows the bar, and false sets it to GONE, so
                    // the hidden bar takes no layout space.
                    if (visible) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                return;
            case 2:
                {
                    ChangelogFragment changelogFragment = (ChangelogFragment) obj;
                    if (!event.handled) {
                        ViewTag viewTag = (ViewTag) event.getValue();
                        // Navigation runs only while the current destination is this one id. Events arriving in
                        // other states are dropped.
                        if (changelogFragment.navController.getCurrentDestination() != null && changelogFragment.navController.getCurrentDestination().getId() == 2131296612) {
                            androidx.navigation.NavController navController = changelogFragment.navController;
                            Bundle bundle = new Bundle();
                            TransitionFactory factory = changelogFragment.transitionFactory;
                            View view = viewTag.view;
                            // The view is taken out of the tag and the field is cleared before the
                            // shared-element transition is built, so the tag stops holding that
                            // view.
                            viewTag.view = null;
                            androidx.navigation.fragment.FragmentNavigator.Extras extras = factory.buildTransition(changelogFragment, view, 2131953395);
                            if (navController != null) {
                                // The empty bundle and the extras from buildTransition go with
                                // this navigation action; no NavOptions are set.
                                navController.navigate(2131296417, bundle, null, extras);
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    ForumUploadFragment uploadFragment = (ForumUploadFragment) obj;
                    if (!event.handled) {
                        String message = (String) event.getValue();
                        Context context = uploadFragment.requireContext();
                        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                        builder.cancelable = true;
                        builder.titleRes = 2131953119;
                        builder.messageRes = 2131952998;
                        builder.positiveRes = 2131952974;
                        // The dialog has fixed title, message and button texts and can be
                        // cancelled. It is shown first, and only then is the event's string bound
                        // into it.
                        androidx.appcompat.app.AlertDialog dialog = AppUtils.createAlertDialog(context, new DialogInfo(builder), false);
                        dialog.show();
                        // The event's message is rendered into the dialog after show().
                        uploadFragment.navigator.bindDialog(dialog, message);
                    }
                    return;
                }
            case 4:
                {
                    InstallStatusFragment installFragment = (InstallStatusFragment) obj;
                    if (!event.handled) {
                        PurchaseViewModel viewModel = installFragment.viewModel;
                        if (viewModel != null) {
                            androidx.fragment.app.FragmentActivity activity = installFragment.getActivity();
                            BillingControllerBase purchaseFlow = viewModel.purchaseFlow;
                            if (activity != null) {
                                // The billing connection starts only when both the view model and
                                // the activity exist; otherwise the event is dropped.
                                purchaseFlow.billingManager.connect(activity);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    LoginFragment loginFragment = (LoginFragment) obj;
                    if (!event.handled) {
                        Integer method = (Integer) event.getValue();
                        if (method != null) {
                            androidx.navigation.NavController navController = loginFragment.navController;
                            Bundle arguments = new Bundle();
                            // The method from the event and the username from the view model
                            // become the "method" and "username" arguments. A null method means no
                            // navigation.
                            arguments.putInt("method", method);
                            arguments.putString("username", loginFragment.viewModel.username);
                            navController.navigate(com.obrimex.mobile.R.id.loginCompleteFragment, arguments);
                        }
                    }
                    return;
                }
            case 6:
                {
                    MacroListFragment macroListFragment = (MacroListFragment) obj;
                    if (!event.handled) {
                        // The IntPair payload is passed to loadMacros together with the constant
                        // 2.
                        macroListFragment.loadMacros((IntPair) event.getValue(), 2);
                    }
                    return;
                }
            case 7:
                {
                    MacroUploadFragment macroUploadFragment = (MacroUploadFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        ChoiceDialogCallbacks subscription = macroUploadFragment.subscription;
                        if (subscription != null) {
                            subscription.refresh((host.HostActivity) macroUploadFragment.requireActivity());
                        }
                    }
                    return;
                }
            case 8:
                {
                    ManageBlockFragment manageBlockFragment = (ManageBlockFragment) obj;
                    if (!event.handled) {
                        Integer count = (Integer) event.getValue();
                        // Only a positive count leads to a confirmation; 0 or null does nothing.
                        // The confirmation carries a TaskRunnable built from the count and a
                        // FragmentAction with code 6 and the same count.
                        if (count != null && count.intValue() > 0) {
                            ConfirmDialogHelper sessionStore = manageBlockFragment.sessionStore;
                            androidx.fragment.app.FragmentActivity activity = manageBlockFragment.getActivity();
                            int value = count;
                            FragmentAction action = new FragmentAction(manageBlockFragment, 6, count);
                            if (activity != null && value >= 0) {
                                // The activity is cast to host.HostActivity, and the confirmation
                                // is skipped while the fragment is detached.
                                sessionStore.showConfirm((host.HostActivity) activity, 2131953199, 2131953331, new TaskRunnable(value, 0, sessionStore), action);
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    BaseNavFragment myMacroListFragment = (MyMacroListFragment) obj;
                    if (!event.handled) {
                        ViewTag viewTag = (ViewTag) event.getValue();
                        androidx.navigation.NavController navController = myMacroListFragment.navController;
                        MyMacroListToUploadDirections statefulBinding = new MyMacroListToUploadDirections();
                        int position = viewTag.position;
                        HashMap arguments = statefulBinding.values;
                        // The tag's position becomes the "id" argument and its tag text the
                        // "title" argument, with an empty string in place of null.
                        arguments.put("id", position);
                        String tag = viewTag.tag;
                        arguments.put("title", tag == null ? "" : tag);
                        navController.navigate(statefulBinding);
                    }
                    return;
                }
            case 10:
                {
                    BaseNavFragment editFragment = (NewEditMacroFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        // The payload is ignored; the event only pops this screen off the back
                        // stack.
                        editFragment.navController.popBackStack();
                    }
                    return;
                }
            case 11:
                {
                    StoreFragment storeFragment = (StoreFragment) obj;
                    if (!event.handled) {
                        ViewTag viewTag = (ViewTag) event.getValue();
                        androidx.navigation.NavController navController = storeFragment.navController;
                        MacroDetailAction action = new MacroDetailAction();
                        int position = viewTag.position;
                        action.args.put("id", position);
                        TransitionFactory factory = storeFragment.storeHelper;
                        View view = viewTag.view;
                        // As in case 2, the view is taken from the tag and the field cleared
                        // before the transition is built.
                        viewTag.view = null;
                        androidx.navigation.fragment.FragmentNavigator.Extras extras = factory.buildTransition(storeFragment, view, 2131953397);
                        if (navController != null) {
                            // Without shared-element extras, the move uses slide animations for
                            // enter, exit and their pop counterparts. With extras, it uses those
                            // extras and no NavOptions.
                            if (extras == null) {
                                androidx.navigation.NavOptions options = new androidx.navigation.NavOptions.Builder().setEnterAnim(android.R.anim.slide_in_left)
                                        .setExitAnim(android.R.anim.slide_out_right).setPopEnterAnim(android.R.anim.slide_in_left)
                                        .setPopExitAnim(android.R.anim.slide_out_right).build();
                                navController.navigate(action.getActionId(), action.getArguments(), options, null);
                            } else {
                                navController.navigate(action.getActionId(), action.getArguments(), null, extras);
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    androidx.fragment.app.Fragment subscriptionFragment = (SubscriptionFragment) obj;
                    // A null event is tolerated here, and the content is read directly instead of
                    // through getValue. A null content leads to a getValue call. A result tagged
                    // "EVT0", with the activity present, shows a message and marks the event
                    // handled. Any other result leaves the event untouched.
                    if (event != null && !event.handled) {
                        ResultEvent result = (ResultEvent) event.content;
                        if (result == null) {
                            event.getValue();
                        } else {
                            ActivityMain main = (ActivityMain) subscriptionFragment.getActivity();
                            if (main != null && Objects.equals(result.tag, "EVT0")) {
                                main.showMessage(2131953330);
                                event.handled = true;
                            }
                        }
                    }
                    return;
                }
            case 13:
                {
                    SubscriptionVerifyFragment verifyFragment = (SubscriptionVerifyFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        AppConfig paymentHelper = verifyFragment.paymentHelper;
                        Object payload = new Object();
                        androidx.lifecycle.MutableLiveData results = paymentHelper.configState;
                        CaptureEvent resultEvent = new CaptureEvent<>();
                        // The posted result carries the same "EVT0" tag that case 12 checks for,
                        // with a plain Object as payload, and it is posted before the dialog
                        // closes.
                        resultEvent.content = new ResultEvent<>(payload, "EVT0");
                        results.setValue(resultEvent);
                        // dismissAllowingStateLoss closes the dialog even after the state has been
                        // saved, where a plain dismiss would throw.
                        verifyFragment.dismissAllowingStateLoss();
                    }
                    return;
                }
            case 14:
                {
                    WelcomeFragment welcomeFragment = (WelcomeFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        // The first-run test reads "WizDevType", with -1 when absent, before
                        // "TermsVer" is written. Only a first run applies the config and moves on
                        // to the next destination.
                        boolean firstRun = welcomeFragment.repository.store.getInt(-1, "WizDevType") == -1;
                        AppPrefs repository = welcomeFragment.repository;
                        Integer termsVersion = 5;
                        repository.store.putValue("TermsVer", termsVersion);
                        if (firstRun) {
                            welcomeFragment.configHelper.apply();
                            try {
                                // A navigation failure is swallowed, so the dialog below is still
                                // dismissed.
                                NavHostFragment.findNavController(welcomeFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(2131296437));
                            } catch (Exception e) {}
                        }
                        welcomeFragment.dismiss();
                    }
                    return;
                }
            case 15:
                {
                    SettingsFragment settingsFragment = (SettingsFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        // SettingsFragment registers this observer as case 15 on its StartPage
                        // result. requireActivity throws if the fragment is no longer attached.
                        settingsFragment.viewModel.showPermissionDialog(settingsFragment.requireActivity());
                    }
                    return;
                }
            case 16:
                {
                    BaseNavFragment wizardFragment = (WizardFragment) obj;
                    if (!event.handled) {
                        event.getValue();
                        // finishing is set and the back callback from getBackCallback is disabled
                        // before goBack runs. The back press that goBack sends therefore does not
                        // reach handleBackPress through that callback.
                        wizardFragment.finishing = true;
                        wizardFragment.getBackCallback().setEnabled(false);
                        wizardFragment.goBack();
                    }
                    return;
                }
            case 17:
                {
                    ContactFragment2 contactFragment = (ContactFragment2) obj;
                    if (!event.handled) {
                        event.getValue();
                        try {
                            androidx.navigation.NavController navController = NavHostFragment.findNavController(contactFragment);
                            // Uses the same destination check and exception swallowing as
                            // ButtonClickListener case 8, but here the action also carries title
                            // and description resource ids.
                            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == 2131298104) {
                                ContactAction contactAction = new ContactAction();
                                HashMap arguments = contactAction.args;
                                arguments.put("title", 2131952244);
                                arguments.put("description", 2131952243);
                                navController.navigate(contactAction);
                            }
                        } catch (Exception e) {}
                    }
                    return;
                }
            case 18:
                if (!event.handled) {
                    event.getValue();
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) obj;
                    // Only fragments that implement PickerHost open the picker; any other fragment
                    // ignores the event.
                    if (fragment instanceof PickerHost) {
                        AppUtils.launchImagePicker(((PickerHost) fragment).getPickerLauncher());
                    }
                }
                return;
            case 19:
                {
                    BaseForegroundService baseForegroundService = (BaseForegroundService) obj;
                    if (event != null) {
                        // This case does not check handled, so each delivery with a non-null
                        // DialogInfo shows a new dialog, built from the service's window view
                        // context.
                        DialogInfo info = (DialogInfo) event.getValue();
                        if (info != null) {
                            AppUtils.createAlertDialog(baseForegroundService.getWindowView().getContext(), info, true).show();
                        }
                    }
                    return;
                }
            case 20:
                {
                    OverlayPanel panel = (OverlayPanel) obj;
                    if (!event.handled) {
                        event.getValue();
                        // The payload is ignored; the event only makes the panel refresh.
                        panel.refresh();
                    }
                    return;
                }
            default:
                {
                    // Any index other than 0 to 20 lands here, for example 21 or -1.
                    OverlayHost host = (OverlayHost) obj;
                    if (!event.handled) {
                        ScreenRequest request = (ScreenRequest) event.getValue();
                        if (request != null) {
                            ScreenStack stack = host.stack;
                            if (stack != null) {
                                // The request's screen id and data are pushed only when both the
                                // request and the host's stack exist.
                                stack.pushScreen(request.screenId, request.data);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
