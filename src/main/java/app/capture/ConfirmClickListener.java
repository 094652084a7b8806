/*
 * Runs a confirmed Job when a dialog's positive button is pressed. It posts a new CaptureEvent to
 * the helper's shared progressState and subscribes the job through FlowUtils.subscribeAndObserve,
 * with a DeferredTask carrying onDone and a CallbackDispatcher for errors.
 */
package app.capture;

import android.content.DialogInterface;

import app.attributes.FlowUtils;
import app.core.CallbackDispatcher;
import app.editor.DeferredTask;
import app.rx.CallbackCompletableObserver;
import app.util4.Job;
import app.config.AppConfig;
import app.event.CaptureEvent;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogHelper dialogHelper;
    public final Job action;
    public final Runnable onDone;

    public ConfirmClickListener(ConfirmDialogHelper dialogHelper, Job action, Runnable onDone) {
        this.dialogHelper = dialogHelper;
        this.action = action;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(DialogInterface dr, int which) {
        ConfirmDialogHelper helper = this.dialogHelper;
        AppConfig svc = helper.service;
        svc.progressState.postValue(CaptureEvent.create());
        DeferredTask task = new DeferredTask(helper, 3, this.onDone);
        CallbackDispatcher errorHandler = new CallbackDispatcher(13, helper);
        CallbackCompletableObserver cb = FlowUtils.subscribeAndObserve(this.action, task, errorHandler);
        // Only the latest observer is kept; ConfirmDialogHelper.cancelPending disposes whatever is
        // stored here.
        helper.pendingTask = cb;
    }
}
