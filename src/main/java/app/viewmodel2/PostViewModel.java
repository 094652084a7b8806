/*
 * Holds state for editing a post: a LiveData stream of capture events, one ThreadEdit that starts
 * empty, and an optional Rx subscription that is disposed when the model is cleared.
 * setSelectedIndex changes the edit's tag and sends an update through the inherited dispatchUpdate
 * only when the value actually changes.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;

import app.base2.BaseViewModel;

import app.capture.listener.ApiService;

import app.config.AppConfig;

import app.event.CaptureEvent;

import app.data.model.ThreadEdit;

import app.logging.Logger2;

public final class PostViewModel extends BaseViewModel {

    public final ApiClient apiClient;

    public final Logger2 logger;

    public final ApiService apiService;

    public final MutableLiveData<CaptureEvent<String>> events = new MutableLiveData<>();

    public final ThreadEdit threadEdit = ThreadEdit.createEmpty();

    public app.rx.CallbackCompletableObserver subscription;

    public PostViewModel(AppConfig appConfig, ApiClient apiClient, Logger2 logger2, ApiService apiService) {
        super(appConfig);
        this.apiClient = apiClient;
        this.logger = logger2;
        this.apiService = apiService;
    }

    @Override // app.base2.BaseViewModel
    public final void onCleared() {
        // Resets the inherited paused flag before releasing the subscription.
        this.paused = false;
        app.rx.CallbackCompletableObserver current = this.subscription;
        // A null subscription means nothing was started, so there is nothing to dispose.
        if (current != null) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(current);
        }
    }

    public final void setSelectedIndex(int i) {
        ThreadEdit threadEdit = this.threadEdit;
        // Setting the current tag again does nothing. For example, with tag 3, a call with 3
        // returns at once, while a call with 4 stores 4 and dispatches update 299.
        if (threadEdit == null || i == threadEdit.getTag()) {
            return;
        }
        threadEdit.setTag(i);
        dispatchUpdate(299);
    }
}
