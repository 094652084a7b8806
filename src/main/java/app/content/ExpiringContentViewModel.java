/*
 * Decides, each time the screen becomes active, whether a note's stored content can be shown as it
 * is or must be loaded again. The constructor wraps the builder's note in pendingInfo. markActive
 * compares the note's read and edit times. It then either sets titleLiveData directly or starts a
 * background load, keeping the subscription in loadDisposable so that onCleared can dispose it.
 */
package app.content;

import app.api.RangeProvider;

import app.attributes.FlowUtils;

import app.base2.BaseViewModel;

import app.config.AppConfig;

import app.data.model.Note;

import app.items.ContentSource;
import app.items.Item;
import app.items.ServiceBuilder;

import app.nodes.NodeContext;

import app.screen.CallbackHandler;

import app.ui2.BackgroundTask;
import app.ui2.TaskRunnable;

import androidx.lifecycle.MutableLiveData;

/**
 * View model that publishes a note's content directly when it has been read since its last edit and loads it
 * otherwise.
 */
public final class ExpiringContentViewModel extends BaseViewModel {

    /**
     * Subscription of the load started by markActive; stays null until a load begins.
     */
    public app.rx.CallbackCompletableObserver loadDisposable;

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final ContentSource source;
    public final RangeProvider loader;

    /**
     * Stays null when the builder has no note, which makes markActive return before doing
     * anything.
     */
    public Item pendingInfo;

    public ExpiringContentViewModel(AppConfig config, ContentSource source, RangeProvider loader, NodeContext context,
                                    ServiceBuilder builder) {
        super(config);
        this.source = source;
        this.loader = loader;
        Note note = builder.note;
        if (note != null) {
            pendingInfo = new Item(note, context.resolver);
            pendingInfo.notifyPropertyChanged(28);
        }

    }


    /**
     * Disposes the pending load request.
     */
    @Override
    public final void onCleared() {
        paused = false;
        if (loadDisposable != null) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(loadDisposable);
        }
    }

    @Override
    public final void markActive() {
        active = true;
        if (paused || pendingInfo == null || pendingInfo.note == null) {
            return;
        }
        Note note = pendingInfo.note;
        // Missing times fall back to -1 for read and 0 for edit, so a note with no read time is
        // always loaded. With read 900 and edit 1000, 900 < 1000 gives a load; equal times count
        // as read.
        long lastChange = note.getLastRead() != null ? note.getLastRead().getTime() : -1;
        long lastEdit = note.getLastEdit() != null ? note.getLastEdit().getTime() : 0;
        if (lastChange >= lastEdit) {
            titleLiveData.setValue(note.getContent());
            return;
        }
        resume();
        loadDisposable = FlowUtils.subscribeAndObserve(new BackgroundTask(this,
                        6, note), new TaskRunnable(6, this),
                new CallbackHandler(3, this));
    }


}
