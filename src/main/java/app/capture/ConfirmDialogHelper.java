/*
 * Builds confirmation dialogs whose positive button runs a Job in the background, and keeps the
 * observer of the last job started. showConfirm fills a DialogInfo builder with a title, a
 * message, a fixed positive label, a cancel handler and a ConfirmClickListener, then shows the
 * dialog. The listener later writes pendingTask. showMessage wraps a non-blank message in a
 * DeferredTask and asks to confirm it with fixed title and message resources.
 */
package app.capture;

import app.api.ApiClient;
import app.editor.DeferredTask;
import app.rx.CallbackCompletableObserver;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util4.Job;
import app.config.AppConfig;
import app.dialog.DialogInfo;
import host.HostActivity;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ConfirmDialogHelper {
    public final ApiClient taskRunner;
    public final AppConfig service;
    /**
     * Written by ConfirmClickListener when the user confirms; null until then.
     */
    public CallbackCompletableObserver pendingTask;

    public ConfirmDialogHelper(AppConfig service, ApiClient taskRunner) {
        this.service = service;
        this.taskRunner = taskRunner;
    }

    public final void showConfirm(HostActivity activity, int titleRes, int messageRes, Job action, Runnable onDone) {
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.titleRes = titleRes;
        builder.messageRes = messageRes;
        builder.positiveTextRes = 2131953217;
        DialogInfo.CancelHandler cancelHandler = new DialogInfo.CancelHandler();
        builder.cancelHandler = cancelHandler;
        ConfirmClickListener listener = new ConfirmClickListener(this, action, onDone);
        builder.positiveListener = listener;
        AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
    }

    /**
     * Does nothing if no confirmation has started a job yet.
     */
    public final void cancelPending() {
        CallbackCompletableObserver cb = this.pendingTask;
        if (cb != null) {
            DisposableHelper.dispose(cb);
        }
    }

    public final void showMessage(HostActivity activity, String message, Runnable onDone) {
        // A null activity or a blank message shows nothing, and onDone is never run.
        if (activity != null) {
            boolean empty = Utils2.isBlank(message);
            if (!empty) {
                DeferredTask task = new DeferredTask(this, 2, message);
                showConfirm(activity, 2131952959, 2131953268, task, onDone);
            }
        }
    }
}
