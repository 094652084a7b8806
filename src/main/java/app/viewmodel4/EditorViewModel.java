/*
 * View model built on BaseViewModel that holds an account manager, a capability checker and a
 * billing controller, and runs a background flow through FlowUtils. The constructor hooks a
 * CallbackHandler into the billing controller, and refresh starts the flow and stores its
 * subscription in job. onCleared lowers paused, disposes job and resets the billing controller.
 */
package app.viewmodel4;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountManager;

import app.api.CapabilityChecker;

import app.attributes.FlowUtils;

import app.base2.BaseViewModel;

import app.billing.SubscriptionBillingController;

import app.config.AppConfig;

import app.event.CaptureEvent;

import app.core.ActionTask;

import app.factory.ActionDispatcher;

import app.rx.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import app.screen.CallbackHandler;

import app.ui.TaskRunnable;

public final class EditorViewModel extends BaseViewModel {

    public final AccountManager store;
    public final CapabilityChecker provider;
    public final SubscriptionBillingController binder;

    public int displayStartIndex = 0;

    public CallbackCompletableObserver job;
    public final MutableLiveData<CaptureEvent<Integer>> resultEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> completeEvent = new MutableLiveData<>();


    public EditorViewModel(AppConfig appConfig, AccountManager store, CapabilityChecker provider, SubscriptionBillingController binder) {
        super(appConfig);
        this.store = store;
        this.provider = provider;
        this.binder = binder;
        // Gives the billing controller a handler bound to this view model, set before any other
        // use of binder here.
        binder.callback = new CallbackHandler(21,this);
    }


    @Override
    public final void onCleared() {
        paused = false;
        CallbackCompletableObserver callbackCompletableObserver = job;
        // Disposes only a subscription that exists and is not already disposed; job stays null
        // until refresh first subscribes.
        if (callbackCompletableObserver != null && !callbackCompletableObserver.isDisposed()) {
            CallbackCompletableObserver callbackCompletableObserver2 = job;


            DisposableHelper.dispose(callbackCompletableObserver2);
        }
        // Runs whether or not a subscription was present.
        binder.reset();
    }




    /**
     * Does nothing while paused is true. Otherwise the new subscription is kept in job so that
     * onCleared can dispose it.
     */
    public final void refresh() {
        if (paused) {
            return;
        }
        resume();
        // Each of the three objects passed to FlowUtils receives this view model, so the flow
        // reports back to it.
        this.job = FlowUtils.subscribeAndObserve(new ActionTask(20, this), new TaskRunnable(14, this), new ActionDispatcher(29, this));
    }





}
