/*
 * Routes clicks from one shared View.OnClickListener type to twelve behaviours. The index given at
 * construction picks the behaviour, and the stored target is cast to the type that index expects.
 * Whoever builds the listener must pair index and target correctly: a mismatch makes the cast
 * throw ClassCastException on click, and an index outside 0 to 11 does nothing. Depending on the
 * case, a click starts a background search or login on a view model, moves between navigation
 * destinations, toggles or clears a text field, or updates an overlay screen stack.
 */
package app.macro.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.attributes.FlowUtils;
import app.check.ScreenStack;
import app.editor.PendingTask;
import app.event.CaptureEvent;
import app.factory.ActionDispatcher;
import nav.actions.ContactAction;
import nav.actions.ForumUploadAction;
import app.overlay2.OverlayVisibilityController;
import app.prefs.AppPrefs;
import app.prefs.PrefStore;
import app.rx.CallbackCompletableObserver;
import app.screen.MainPresenter;
import app.ui.startinput.InputHolder;
import app.ui.startinput.PasswordHolder;
import app.ui7.ScreenView;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util3.ObjectHelper;
import app.viewmodel3.ErrorHandler;
import app.viewmodel3.HomeViewModel;
import app.viewmodel3.LoadTask;
import app.viewmodel3.ResultHandler;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.BackupFragment;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.fragment.ForumFragment;
import com.obrimex.mobile.fragment.ImportImageFragment;
import com.obrimex.mobile.fragment.InfoFragment;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import com.obrimex.mobile.fragment.WizardFragment;

import java.util.Objects;
import java.util.Stack;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick, so it must agree with the runtime type of target.
     */
    public final int index;
    public final Object target;

    public ButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                {
                    BackupFragment backupFragment = (BackupFragment) this.target;
                    // The search starts only when all four hold: the fragment's views are valid, a
                    // view model exists, no load is running and the query is not blank. Taps
                    // during a running load are therefore ignored.
                    if (ObjectHelper.areViewsValid(backupFragment.getView())) {
                        MainPresenter viewModel2 = backupFragment.viewModel;
                        if (viewModel2 != null && !viewModel2.loading && !Utils2.isBlank(viewModel2.query)) {
                            // beginLoading runs before the task is built, so the loading flag
                            // already blocks a second tap. endLoading is handed to the
                            // subscription as a callback, together with an ActionDispatcher
                            // carrying code 6.
                            viewModel2.beginLoading();
                            String query = viewModel2.query;
                            app.rx.CallbackCompletableObserver task = FlowUtils.subscribeAndObserve(new PendingTask(viewModel2, 6, query),
                                    viewModel2::endLoading, new ActionDispatcher(6, viewModel2));
                            // The subscription is kept with the view model's other disposables,
                            // not in the fragment.
                            viewModel2.disposables.add(task);
                        }
                    }
                    return;
                }
            case 1:
                ((ForumDetailFragment) this.target).navController.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296453));
                return;
            case 2:
                {
                    ForumFragment forumFragment = (ForumFragment) this.target;
                    // The upload screen opens only when the sign-in gate lets it.
                    if (forumFragment.adapter.ensureEnabled(forumFragment.requireActivity())) {
                        forumFragment.navController.navigate(new ForumUploadAction());
                    }
                    return;
                }
            case 3:
                AppUtils.launchImagePicker(((ImportImageFragment) this.target).pickerLauncher);
                return;
            case 4:
                {
                    BaseNavFragment infoFragment = (InfoFragment) this.target;
                    // Navigation runs only from the destination with this id. A quick second tap,
                    // made after the screen has already moved on, therefore does nothing.
                    if (infoFragment.navController.getCurrentDestination() != null && infoFragment.navController.getCurrentDestination().getId() == 2131297414) {
                        infoFragment.navController.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296432));
                    }
                    return;
                }
            case 5:
                {
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    // Setting loading to true at once and announcing update 218 keeps a second tap
                    // from starting a second login.
                    if (!loginFragment.viewModel.loading && ObjectHelper.areViewsValid(loginFragment.binding.l)) {
                        HomeViewModel viewModel = loginFragment.viewModel;
                        if (!viewModel.loading) {
                            viewModel.loading = true;
                            viewModel.dispatchUpdate(218);
                            String username = viewModel.username;
                            AppPrefs prefs = viewModel.preferences;
                            // The entered username is saved under "user_last" before either login
                            // path runs, so it is stored even if the login later fails.
                            prefs.store.putValue("user_last", username);
                            boolean directLogin = viewModel.directLogin;
                            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                            // With directLogin the cooldown check is skipped and LoadTask code 0
                            // runs. Otherwise code 1 runs unless the cooldown applies.
                            if (directLogin) {
                                disposables.add(FlowUtils.runAsync(new LoadTask(viewModel, 0),
                                        new ResultHandler(viewModel, 0), new ErrorHandler(viewModel, 0)));
                            } else {
                                PrefStore store = prefs.store;
                                // Switching to another account is blocked for 119 s after the last logout
                                if (!Utils2.isBlank(store.getString("name_last", ""))
                                        && !Objects.equals(store.getString("name_last", ""), viewModel.username)
                                        && System.currentTimeMillis() - store.getLong(0L, "outlast") < 119000L) {
                                    // The cooldown needs a stored previous name that differs from
                                    // the current username. "outlast" defaults to 0, so when it
                                    // was never written the elapsed time is huge and the login
                                    // goes ahead.
                                    androidx.lifecycle.MutableLiveData cooldownEvent = viewModel.cooldownEvent;
                                    CaptureEvent event = new CaptureEvent<>();
                                    // The remaining wait is sent as whole seconds in text.
                                    // Example: with the last logout 40,500 ms ago, 119000 - 40500
                                    // = 78500, and 78500 / 1000 = 78, so the content is "78".
                                    event.content = String.valueOf(Math.abs(119000L
                                            - (System.currentTimeMillis() - prefs.store.getLong(0L, "outlast"))) / 1000L);
                                    cooldownEvent.setValue(event);
                                } else {
                                    disposables.add(FlowUtils.runAsync(new LoadTask(viewModel, 1),
                                            new ResultHandler(viewModel, 1), new ErrorHandler(viewModel, 1)));
                                }
                            }
                        }
                    }
                    return;
                }
            case 6:
                ((MacroDetailFragment) this.target).navController.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296453));
                return;
            case 7:
                {
                    androidx.fragment.app.Fragment wizardFragment = (WizardFragment) this.target;
                    // getActivity returns null once the fragment is detached, so a late click does
                    // nothing instead of throwing.
                    if ((ActivityMain) wizardFragment.getActivity() != null) {
                        ((ActivityMain) wizardFragment.getActivity()).onBackPressed();
                    }
                    return;
                }
            case 8:
                {
                    ContactFragment2 contactFragment = (ContactFragment2) this.target;
                    // findNavController throws when the fragment is not inside a NavHostFragment.
                    // That exception, and any thrown by navigate, is swallowed, so the click
                    // simply has no effect.
                    try {
                        androidx.navigation.NavController navController = NavHostFragment.findNavController(contactFragment);
                        // As in case 4, the destination check keeps a repeated tap from navigating
                        // a second time.
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == 2131298104) {
                            navController.navigate(new ContactAction());
                        }
                    } catch (Exception e) {}
                    return;
                }
            case 9:
                {
                    InputHolder inputHolder = (InputHolder) this.target;
                    EditText editText = inputHolder.editText;
                    // With no EditText bound, the text is not cleared and update is not called.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        inputHolder.update();
                    }
                    return;
                }
            case 10:
                {
                    PasswordHolder passwordHolder = (PasswordHolder) this.target;
                    TextView passwordView = passwordHolder.passwordView;
                    if (passwordView != null) {
                        // The cursor position is read before the transformation changes and put
                        // back afterwards. A negative value, meaning no selection, is not
                        // restored.
                        int selectionEnd = passwordView.getSelectionEnd();
                        TextView passwordView2 = passwordHolder.passwordView;
                        // Toggles the mask: if the field is currently masked by
                        // PasswordTransformationMethod, the mask is removed; otherwise the shared
                        // masking instance is applied.
                        if (passwordView2 != null && passwordView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            passwordHolder.passwordView.setTransformationMethod(null);
                        } else {
                            passwordHolder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordHolder.passwordView.setSelection(selectionEnd);
                        }
                        // update runs after every toggle, in both directions.
                        passwordHolder.update();
                    }
                    return;
                }
            case 11:
                {
                    ScreenStack stack = ((OverlayVisibilityController) this.target).stack;
                    Stack<ScreenView> screens = stack.backStack;
                    // An empty back stack and a null top entry are treated alike: both lead to
                    // replaceScreen with code 201 and no data.
                    if ((screens.size() > 0 ? (ScreenView) screens.peek() : null) == null) {
                        stack.replaceScreen(201, null);
                    } else {
                        Stack<ScreenView> screens2 = stack.backStack;
                        if (screens2.size() != 0) {
                            ScreenView top = screens2.peek();
                            // A ready top screen has refreshing turned off. Listeners are told,
                            // with true, only if that leaves the screen no longer ready. A top
                            // screen that was not ready is left alone.
                            if (top != null && top.isReady()) {
                                top.setRefreshing(false);
                                if (!top.isReady()) {
                                    stack.notifyListeners(top, true);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
