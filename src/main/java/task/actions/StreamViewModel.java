/*
 * Starts three background flows: a playback check, a preload check and a session refresh. Each
 * goes through FlowUtils.subscribeAndObserve with a Job, a follow-up and an ErrorHandler that all
 * hold this model. The returned observers are stored so onCleared and markInactive can dispose
 * them. The helper classes read source, status, timer and the LiveData fields directly. Each start
 * method does nothing while paused is set and otherwise calls resume first.
 */
package task.actions;

import app.api.AccountManager;
import app.api.CapabilityChecker;
import app.attributes.FlowUtils;
import app.base2.BaseViewModel;
import app.billing.ui.BitFlags;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.editor.DelayedAction;
import app.model.DialogState;
import app.rx.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.job.CancelableJob;

import androidx.lifecycle.MutableLiveData;

public final class StreamViewModel extends BaseViewModel {
    public CallbackCompletableObserver retryTask;
    public final AccountManager source;
    public final CapabilityChecker status;
    public CallbackCompletableObserver startTask;
    public final BitFlags throttle2 = new BitFlags(3, false);
    public final DialogState timer = new DialogState();
    public final CancelableJob disposables = new CancelableJob();
    public final MutableLiveData<CaptureEvent<Boolean>> pendingLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> successLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> resultLiveData = new MutableLiveData<>();
    public CallbackCompletableObserver sessionTask;

    public StreamViewModel(AppConfig appConfig, AccountManager accountManager, CapabilityChecker checker) {
        super(appConfig);
        this.source = accountManager;
        this.status = checker;
    }

    @Override // app.base2.BaseViewModel
    public final void onCleared() {
        this.paused = false;
        this.disposables.dispose();
        CallbackCompletableObserver retry = this.retryTask;
        if (retry != null) {
            DisposableHelper.dispose(retry);
        }
        CallbackCompletableObserver start = this.startTask;
        if (start != null) {
            DisposableHelper.dispose(start);
        }
        CallbackCompletableObserver session = this.sessionTask;
        if (session != null) {
            DisposableHelper.dispose(session);
        }
    }

    @Override // app.base2.BaseViewModel
    public final void markActive() {
        this.active = true;
        AccountManager accountManager = this.source;
        accountManager.signOut();
        if (this.throttle2.tryAcquire(62500L, 0)) {
            return;
        }
        startLoading(false, false);
    }

    @Override // app.base2.BaseViewModel
    public final void markInactive() {
        this.active = false;
        CallbackCompletableObserver task = this.sessionTask;
        if (task == null || task.isDisposed()) {
            return;
        }
        this.paused = false;
        DisposableHelper.dispose(this.sessionTask);
    }

    public final void startPlayback() {
        if (this.paused) {
            return;
        }
        resume();
        this.startTask = FlowUtils.subscribeAndObserve(new CompletionCheck(this, 0), new ResultPoster(this, 0), new ErrorHandler(this, 0));
    }

    /**
     * Signs out, then dispatches eight update ids in a fixed order.
     */
    public final void resetStates() {
        AccountManager accountManager = this.source;
        accountManager.signOut();
        dispatchUpdate(291);
        dispatchUpdate(331);
        dispatchUpdate(329);
        dispatchUpdate(97);
        dispatchUpdate(246);
        dispatchUpdate(152);
        dispatchUpdate(210);
        dispatchUpdate(86);
    }

    /**
     * The argument order is swapped: z becomes DelayedSubscribe's force and z2 its delay, and z2
     * is also passed to DelayedAction.
     */
    public final void startLoading(boolean z, boolean z2) {
        if (this.paused) {
            return;
        }
        resume();
        DelayedSubscribe delayedSubscribe = new DelayedSubscribe(this, z2, z);
        DelayedAction delayedAction = new DelayedAction(this, z2, 1);
        ErrorHandler errorConsumer = new ErrorHandler(this, 1);
        this.sessionTask = FlowUtils.subscribeAndObserve(delayedSubscribe, delayedAction, errorConsumer);
    }

    /**
     * Same steps as startPlayback, but with the kind-1 helpers, and the observer is kept in
     * retryTask.
     */
    public final void startPreload() {
        if (this.paused) {
            return;
        }
        resume();
        this.retryTask = FlowUtils.subscribeAndObserve(new CompletionCheck(this, 1), new ResultPoster(this, 1), new ErrorHandler(this, 1));
    }
}
