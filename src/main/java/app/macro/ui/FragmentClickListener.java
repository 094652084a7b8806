package app.macro.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import app.binding.ImportImageBinding;
import app.capture.ReviewDialogState;
import app.attributes.FlowUtils;
import app.core.ActionTask;
import app.core.BackgroundTask;
import app.core.FilterOperation;
import app.detail.SettingsViewModel;
import app.dialog.DialogInfo;
import app.detail.EditorPresenter;
import app.editor.RegionOption;
import app.errors.ErrorHandler;
import app.handlers.ResultHandler;
import app.imageviewer.ImageViewModel;
import app.model.ItemConfig;
import app.model.Record;
import app.model3.RowItem;
import app.model7.CloudAction;
import app.photo.CounterView;
import app.player.ClickAction;
import app.prefs2.Settings2;
import app.settings.ui.BarrierChoiceScreen;
import app.setup.CapturePage;
import app.ui2.BaseListPresenter;
import app.ui6.ProfileFragment3;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util3.ObjectHelper;
import app.rx.CallbackCompletableObserver;
import app.viewmodel3.AuthViewModel;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.ImportImageFragment;
import com.obrimex.mobile.fragment.InstallStatusFragment;
import com.obrimex.mobile.fragment.LoginCompleteFragment;
import com.obrimex.mobile.fragment.MacroCreateFragment;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import com.obrimex.mobile.fragment.SettingFragment;
import com.obrimex.mobile.fragment.StatusFragment;
import com.obrimex.mobile.fragment.WelcomeFragment;
import com.obrimex.mobile.fragment.WizardFragment;
import sessionstate.SessionSyncViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One click listener shared by many screens. caseId selects the branch, and target must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public FragmentClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ImportImageFragment importImageFragment = (ImportImageFragment) this.target;
                ImportImageBinding binding = importImageFragment.binding;
                // Nothing happens until the fragment has both its binding and view model and the
                // click guard lets this view through.
                if (binding != null && importImageFragment.viewModel != null && ObjectHelper.areViewsValid(binding.root)) {
                    ImageViewModel imageViewModel = importImageFragment.viewModel;
                    // The loading flag is raised before the background task starts, so further
                    // clicks are ignored while it runs. A click with no image also does nothing.
                    if (imageViewModel.image != null && !imageViewModel.loading) {
                        imageViewModel.loading = true;
                        String imagePath = imageViewModel.imagePath;
                        FlowUtils.runAsync(new BackgroundTask(imageViewModel, imagePath, 2), new ResultHandler(15, imageViewModel), new ErrorHandler(18, imageViewModel));
                    }
                }
                return;
            case 1:
                FragmentActivity activity = ((InstallStatusFragment) this.target).requireActivity();
                DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                builder.titleRes = -1;
                builder.customLayout = true;
                builder.layoutRes = 2131493169;
                AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
                return;
            case 2:
                LoginCompleteFragment loginCompleteFragment = (LoginCompleteFragment) this.target;
                if (!loginCompleteFragment.viewModel.loading && ObjectHelper.areViewsValid(loginCompleteFragment.getView())) {
                    String username = loginCompleteFragment.viewModel.pendingToken;
                    // A null username, or one starting with "u_", is refused with a message and no
                    // task is started.
                    if (username != null && !username.startsWith("u_")) {
                        AuthViewModel loginViewModel = loginCompleteFragment.viewModel;
                        if (!loginViewModel.loading) {
                            // Busy is set and the update dispatched before the task starts, so a
                            // second click sees the busy state at once.
                            loginViewModel.loading = true;
                            loginViewModel.dispatchUpdate(218);
                            String lastUser = loginViewModel.pendingToken;
                            // The username is stored under "user_last" before the task is
                            // subscribed, whatever the task's outcome.
                            loginViewModel.settings.store.putValue("user_last", lastUser);
                            CallbackCompletableObserver taskHandle = FlowUtils.subscribeAndObserve(new ActionTask(18, loginViewModel), loginViewModel::onSaved, error -> loginViewModel.onFailed((Throwable) error));
                            loginViewModel.tasks.add(taskHandle);
                        }
                    } else {
                        ActivityMain activityMain = (ActivityMain) loginCompleteFragment.getActivity();
                        if (activityMain != null) {
                            activityMain.showMessage(2131952236);
                        }
                    }
                }
                return;
            case 3:
                MacroCreateFragment macroCreateFragment = (MacroCreateFragment) this.target;
                macroCreateFragment.dismiss();
                return;
            case 4:
                MacroDetailFragment macroDetailFragment = (MacroDetailFragment) this.target;
                AppUtils.openUrlInNewTab(macroDetailFragment.getActivity(), macroDetailFragment.getString(2131953411));
                return;
            case 5:
                SettingFragment settingFragment = (SettingFragment) this.target;
                // Navigation needs both gates: the account helper must allow the activity, and the
                // profile config must allow DEVELOPER_PROFILE. A null settings view model also
                // blocks it.
                if (settingFragment.accountHelper.isAllowed(settingFragment.requireActivity())) {
                    SettingsViewModel settingsViewModel = settingFragment.settingsViewModel;
                    if (settingsViewModel != null && settingsViewModel.profileRepository.getProfileConfig().isAllowed(CloudAction.DEVELOPER_PROFILE)) {
                        settingFragment.navController.navigate(new ActionOnlyNavDirections(2131296455));
                    }
                }
                return;
            case 6:
                Fragment fragment = (StatusFragment) this.target;
                // Any failure opening the app settings is swallowed, leaving the click as a no-op.
                try {
                    AppUtils.openAppSettings(fragment.requireActivity());
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 7:
                SessionSyncViewModel sessionSyncViewModel = ((WelcomeFragment) this.target).viewModel;
                if (sessionSyncViewModel != null) {
                    sessionSyncViewModel.refresh();
                    return;
                }
                return;
            case 8:
                WizardFragment wizardFragment = (WizardFragment) this.target;
                // Ignore repeated clicks within one second
                if (System.currentTimeMillis() - wizardFragment.lastActionTime >= 1000) {
                    // The timestamp is taken before the dialog is built, so the one-second window
                    // starts at the accepted click.
                    wizardFragment.lastActionTime = System.currentTimeMillis();
                    FragmentActivity requireActivity = wizardFragment.requireActivity();
                    DialogInfo.EventMessageBuilder eventMessageBuilder = new DialogInfo.EventMessageBuilder();
                    eventMessageBuilder.titleRes = 2131953212;
                    eventMessageBuilder.messageRes = 2131953465;
                    eventMessageBuilder.positiveRes = 2131953217;
                    eventMessageBuilder.positiveListener = new DialogActionListener(0, wizardFragment);
                    eventMessageBuilder.negativeRes = 2131952965;
                    eventMessageBuilder.negativeListener = new DialogInfo.DismissListener();
                    AppUtils.createAlertDialog(requireActivity, new DialogInfo(eventMessageBuilder), false).show();
                }
                return;
            case 9:
                ContactFragment2 contactFragment2 = (ContactFragment2) this.target;
                AppUtils.openUrlInNewTab(contactFragment2.getActivity(), contactFragment2.getString(2131953413));
                return;
            case 10:
                NoticeFragment noticeFragment = (NoticeFragment) this.target;
                try {
                    CapturePage capturePage = noticeFragment.viewModel;
                    if (capturePage != null) {
                        Settings2 settings2 = capturePage.settings;
                        // Settings open only when the device type is 0 and the "WizXiao"
                        // preference is true. A null view model does nothing, and exceptions are
                        // swallowed.
                        if (!(settings2.getWizDevType() == 0 && settings2.prefs.getBoolean("WizXiao", false))) {
                            return;
                        }
                        AppUtils.openAppSettings(noticeFragment.requireActivity());
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 11:
                ReviewDialogState reviewDialogState = (ReviewDialogState) this.target;
                // Clicks are dropped while the lock reports throttling. Loading is cleared and the
                // view refreshed before the callback runs, so the callback sees that state. A null
                // callback leaves only the refresh.
                if (!reviewDialogState.lock.isThrottled(700L, 0)) {
                    reviewDialogState.loading = false;
                    reviewDialogState.updateView(true);
                    ClickAction clickAction = reviewDialogState.callback;
                    if (clickAction != null) {
                        clickAction.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                Double step = 1.0;
                EditorPresenter editorPresenter = (EditorPresenter) this.target;
                editorPresenter.updateValue(editorPresenter.selectedItem, 1, step);
                return;
            case 13:
                CounterView counterView = (CounterView) this.target;
                // Unbounded: past Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
                int i = counterView.value + 1;
                counterView.value = i;
                counterView.setValue(i);
                return;
            case 14:
                FilterOperation filterOperation = (FilterOperation) this.target;
                // The flag flips first, so the reset and refresh that follow run with the new
                // value.
                filterOperation.isLocked = !filterOperation.isLocked;
                BaseListPresenter<RowItem> baseListPresenter = filterOperation.list;
                baseListPresenter.reset();
                baseListPresenter.refresh();
                filterOperation.dispatchUpdate(319);
                return;
            case 15:
                BarrierChoiceScreen barrierChoiceScreen = (BarrierChoiceScreen) this.target;
                List<Record> objects = barrierChoiceScreen.choices;
                if (objects != null) {
                    // With no children anywhere nothing changes. Records with empty child lists
                    // are skipped and do not decide the shared state.
                    Iterator<Record> it = objects.iterator();
                    // Every item takes the inverse of the first item's state
                    Boolean bool = null;
                    while (it.hasNext()) {
                        for (ItemConfig itemConfig : (ArrayList<ItemConfig>) it.next().children) {
                            if (bool == null) {
                                bool = !itemConfig.enabled;
                            }
                            itemConfig.enabled = bool;
                            itemConfig.dispatchUpdate(128);
                        }
                    }
                    return;
                }
                return;
            default:
                ProfileFragment3 profileFragment3 = (ProfileFragment3) this.target;
                if (profileFragment3.viewModel != null) {
                    // Read outside the try, so a failure here propagates. Failures after this
                    // point are swallowed, including a bounds array shorter than four.
                    int[] bounds = profileFragment3.repository.getBounds();
                    try {
                        RegionOption regionOption = profileFragment3.viewModel;
                        // Example: bounds {10, 20, 300, 400} give "10, 20, 300, 400".
                        String str = bounds[0] + ", " + bounds[1] + ", " + bounds[2] + ", " + bounds[3];
                        // The summary changes only when it differs and parses as a rect. The
                        // update is dispatched either way.
                        if (!Objects.equals(regionOption.summary, str) && Utils2.parseRect(str) != null) {
                            regionOption.summary = str;
                        }
                        profileFragment3.viewModel.dispatchUpdate(161);
                        return;
                    } catch (Exception unused3) {
                        return;
                    }
                }
                return;
        }
    }
}
