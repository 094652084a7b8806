package app.viewmodel3;

import java.util.concurrent.Callable;

import app.api.AccountManager;
import app.data.model.UserProfile;

/**
 * Signs in on a worker thread and returns the method of the completion step: 1 when the account
 * still has the generated name ("u_...") and must choose one, 0 when it may keep its name. Mode 0
 * signs in an account the server knows, mode 1 checks the typed name first, mode 2 follows the
 * Google sign-in.
 */
public final class LoadTask implements Callable<Integer> {
    public final HomeViewModel viewModel;
    public final int mode;

    public LoadTask(HomeViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Integer call() throws Exception {
        AccountManager repository = viewModel.repository;
        if (mode == 1 && !repository.verifyCredentials(viewModel.username, null, viewModel.preferences.getGoogleIdToken())) {
            throw new Exception("sign-in refused");
        }
        repository.refreshSession(true);
        UserProfile profile = repository.fetchProfile(true);
        if (profile == null) {
            throw new Exception("no profile");
        }
        String name = profile.getUsername();
        return name == null || name.startsWith("u_") ? 1 : 0;
    }
}
