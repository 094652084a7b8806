package app.viewmodel4;

import androidx.lifecycle.MutableLiveData;

import app.actions.ValueSetter;

import app.attributes.FlowUtils;

import app.base2.BaseViewModel;

import app.billing.StringTable;

import app.config.AppConfig;

import app.event.CaptureEvent;

import app.capture.listener.Counter;

import app.editor.DeferredTask;

import app.factory.ActionDispatcher;

import app.rx.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import app.ui.TaskRunnable;

/**
 * Preview screen state. Here paused acts as a busy flag: resume() sets it true and pause()
 * clears it, and each change dispatches update 219.
 */
public final class PreviewViewModel extends BaseViewModel {
    public final Counter source;
    public final MutableLiveData<CaptureEvent<Boolean>> loadedEvent = new MutableLiveData<>();
    public int displayStartIndex = 0;
    public CallbackCompletableObserver displaySubscription;
    public StringTable currentDisplayImage;
    public boolean displayed;


    public PreviewViewModel(AppConfig appConfig, Counter source) {
        super(appConfig);
        this.source = source;
        this.alertBuilder.messageCallback = new ValueSetter(5,this);
    }


    /**
     * Clears the busy flag and disposes any pending display subscription, so its callbacks stop
     * once the view model is cleared.
     */
    @Override
    public final void onCleared() {
        this.paused = false;
        CallbackCompletableObserver callbackCompletableObserver = this.displaySubscription;
        if (callbackCompletableObserver != null) {
            DisposableHelper.dispose(callbackCompletableObserver);
        }
    }

    @Override
    public final void resume() {
        this.paused = true;
        dispatchUpdate(219);
    }

    @Override
    public final void pause() {
        this.paused = false;
        dispatchUpdate(219);
    }



    /**
     * Ignored when stringTable is null or while a load is running. resume() raises paused before
     * subscribing, so a second call returns early until pause() runs.
     */
    public final void load(StringTable stringTable) {
        if (!this.paused && stringTable != null) {
            this.currentDisplayImage = stringTable;

            resume();
            this.displayStartIndex = 3;
            dispatchUpdate(221);


            this.displaySubscription = FlowUtils.subscribeAndObserve(new DeferredTask(this, 7, stringTable), new TaskRunnable(13, this), new ActionDispatcher(28, this));

        }
    }

}
