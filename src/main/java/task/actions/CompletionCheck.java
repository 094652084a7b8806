/*
 * A Job that checks the owning view model and throws IOException when the check fails. A signed-in
 * account must pass status.isSupported, and any other account must pass status.isEnabled. Kind 0
 * and kind 1 run the same check.
 */
package task.actions;

import app.api.AccountManager;
import app.api.CapabilityChecker;

import app.util4.Job;

import java.io.IOException;

public final class CompletionCheck implements Job {

    public final StreamViewModel viewModel;
    public final int kind;

    private final void onPlaybackStart() throws IOException {
        StreamViewModel model = this.viewModel;
        AccountManager accountManager = model.source;
        boolean signedIn = accountManager.isSignedIn();
        CapabilityChecker checker = model.status;
        if (!(signedIn ? checker.isSupported() : checker.isEnabled())) {
            throw new IOException();
        }
    }

    public CompletionCheck(StreamViewModel model, int i) {
        this.kind = i;
        this.viewModel = model;
    }

    @Override // app.util4.Job
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                onPlaybackStart();
                return;
            default:
                onPlaybackStart();
                return;
        }
    }
}
