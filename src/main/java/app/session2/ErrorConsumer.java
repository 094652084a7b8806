/*
 * Adapts SessionViewModel steps to several callback interfaces, and each entry point acts on the
 * owning view model. onAction and run end in onComplete, which requests the previous page unless
 * the model is paused. accept treats its argument as a Throwable, reports it and pauses. The
 * SessionViewModel constructor installs code 0 as the auth client's loader, and loadSession passes
 * code 1 as its error step.
 */
package app.session2;

import app.photo.LoadCallback;
import app.action.CompletionAction;

import app.util4.Job;
import app.util4.ThrowingConsumer;

public final class ErrorConsumer implements CompletionAction, ThrowingConsumer, LoadCallback, Job {
    public final int operationCode;
    public final SessionViewModel owner;

    public ErrorConsumer(SessionViewModel sessionViewModel, int i) {
        this.operationCode = i;
        this.owner = sessionViewModel;
    }

    /** As the auth client's loader, the element's action button runs onComplete. */
    @Override
    public void onAction() {
        onComplete();
    }

    /** As the success step of a request the profile screen sends: the loading ends, then onComplete. */
    @Override
    public void run() {
        owner.pause();
        onComplete();
    }

    @Override
    public void onComplete() {
        SessionViewModel baseViewModel = this.owner;
        if (!baseViewModel.paused) {
            baseViewModel.requestPreviousPage();
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.operationCode;
        // A non-Throwable argument fails this cast with a ClassCastException.
        Throwable throwable = (Throwable) obj;
        switch (i) {
            case 1:
                SessionViewModel baseViewModel = this.owner;
                baseViewModel.handleError(throwable);
                baseViewModel.pause();
                break;
            default:
                SessionViewModel baseViewModel2 = this.owner;
                baseViewModel2.handleError(throwable);
                baseViewModel2.pause();
                break;
        }
    }
}
