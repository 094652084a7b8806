package install;

import app.action.CompletionAction;

/** What a module install's callback hands on: the listener told once the install completed. */
public final class InstallCallbacksDelegate {
    public final CompletionAction listener;

    public InstallCallbacksDelegate(CompletionAction listener) {
        this.listener = listener;
    }
}
