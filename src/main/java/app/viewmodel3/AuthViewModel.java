package app.viewmodel3;

import app.api.AccountManager;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.prefs.AppPrefs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The last sign-in step: the account's name. With method 1 ({@code attempts}) the account still
 * has its generated name and must choose one before it may leave.
 */
public final class AuthViewModel extends BaseViewModel {
    public final AccountManager repository;
    public final AppPrefs settings;
    public final CompositeDisposable tasks = new CompositeDisposable();
    /** The name typed into the form. */
    public String pendingToken;
    /** The completion screen's method: 1 when a name must be chosen, 0 when it may be kept. */
    public int attempts;
    /** True while the name is being saved (property 218). */
    public boolean loading;
    /** True once a chosen name was saved: the screen may be left. */
    public boolean retrying;

    public AuthViewModel(AppConfig config, AccountManager repository, AppPrefs settings) {
        super(config);
        this.repository = repository;
        this.settings = settings;
        this.pendingToken = settings.getUsername();
    }

    /** The name was saved and the session renewed under it. */
    public final void onSaved() {
        loading = false;
        retrying = true;
        dispatchUpdate(218);
        showMessage(2131953326);
    }

    public final void onFailed(Throwable error) {
        loading = false;
        dispatchUpdate(218);
        handleError(error);
    }

    @Override
    public final void onCleared() {
        tasks.dispose();
        super.onCleared();
    }
}
