package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountManager;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.prefs.AppPrefs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The sign-in screen: signs in with the Google account or the typed name, then tells the screen
 * which step follows ({@code userState}: the method the completion screen is opened with).
 */
public final class HomeViewModel extends BaseViewModel {
    public final AccountManager repository;
    public final AppPrefs preferences;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The name the user typed. */
    public String username = "";
    /** True while a sign-in runs (property 218). */
    public boolean loading;
    /** The account is already known to the server: it signs in without the name check. */
    public boolean directLogin;
    /** True while the Google sign-in's own result is being handled. */
    public boolean signingIn;
    /** The next step after a sign-in: the completion screen's method. */
    public final MutableLiveData<CaptureEvent<Integer>> userState = new MutableLiveData<>();
    /** The seconds left before another account may sign in. */
    public final MutableLiveData<CaptureEvent<String>> errorState = new MutableLiveData<>();
    /** The same wait, under the name the sign-in button posts it by. */
    public final MutableLiveData<CaptureEvent<String>> cooldownEvent = errorState;

    public HomeViewModel(AppConfig config, AccountManager repository, AppPrefs preferences) {
        super(config);
        this.repository = repository;
        this.preferences = preferences;
    }

    /** A sign-in starts: the screen shows it until the result or the error arrives. */
    public final void startLoading() {
        signingIn = true;
        loading = true;
        dispatchUpdate(218);
    }

    /** A sign-in ended, either way. */
    public final void stopLoading() {
        signingIn = false;
        loading = false;
        dispatchUpdate(218);
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
