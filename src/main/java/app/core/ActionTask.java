/*
 * Runs one deferred job against a target object, where the kind given at construction picks both
 * the job and the type the target must have. AppIconPresenter, for example, passes kind 0 to
 * FlowUtils.subscribeAndObserve together with its own error callback. Failures leave run as thrown
 * exceptions, so whatever runs the task sees them. Most branches read state from the target and
 * call one service on it. They then write the results back into the target's fields and fire its
 * change events. Several branches only validate and throw when a condition fails.
 */
package app.core;

import app.action.ResourceAction;
import app.ads.PlaybackSettings;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.viewmodel4.EditorViewModel;
import app.capture.AdaptiveTimer;
import app.capture.listener.CaptureListener;
import app.capture2.CaptureSettingsController;
import app.capture2.DefaultListLoader;
import app.capture2.IntegerPickerList;
import app.check.IntegrityCheck;
import app.data.DeviceInfo;
import app.data.Holder;
import app.data.model.ThreadDetail;
import app.detail.EditorPresenter;
import app.detail.ImageFormScreen;
import app.editor.SessionPresenter;
import bitmapholder.BitmapElement;
import app.error.MessageException;
import app.event.CaptureEvent;
import app.fileutil.ResourceStorage;
import app.listitem.ArtworkListItem;
import app.loader.CapturePresenter;
import app.loader.ErrorConsumer;
import app.loader.ImageLoadTask;
import app.loader2.ProcessorFactory;
import app.loader3.ReportManager;
import app.macro.ui.MultiActionRunnable;
import app.model3.RowItem;
import app.model3.ItemScreen;
import app.model4.MacroRecord;
import app.model7.MediaType;
import app.model8.VersionRecord;
import app.api.AccountManager;
import app.api.CapabilityChecker;
import app.repo.ThreadRepository;
import app.rx.CallbackConsumerObserver;
import app.screen.MainPresenter;
import app.session2.SessionViewModel;
import app.task.TaskDispatcher;
import app.ui.ScreenOffPresenter;
import app.ui.toggle.ToggleViewModel;
import app.ui2.RequestTask;
import app.ui6.PreferencesFragment;
import app.upload.FilterItem;
import app.util2.Utils2;
import app.util4.Job;
import app.viewmodel3.AuthViewModel;
import sessionstate.FileMigrationViewModel;
import com.obrimex.mobile.R;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds a branch selector and its target and keeps no state of its own; all work happens in run,
 * and most branches change the target rather than the task.
 */
public final class ActionTask implements Job {

    /**
     * Selects the branch in run: 0 to 19 each have a case, and any other value falls to the
     * default, which expects an EditorViewModel.
     */
    public final int kind;
    /**
     * Cast in run to the type that kind needs; a target of another type fails with
     * ClassCastException before any work is done.
     */
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 0: {
                AppIconPresenter presenter = (AppIconPresenter) target;
                String packageName = presenter.appInfo.getParameter();
                DeviceInfo deviceInfo = presenter.packageManager;
                // getClass() only forces a NullPointerException here if no DeviceInfo is set,
                // before the icon lookup starts.
                deviceInfo.getClass();
                Drawable drawable = null;
                // Any failure, such as a package that is not installed, leaves the drawable null
                // rather than failing the job, so the presenter's icon is cleared and its event
                // still fires.
                try {
                    drawable = deviceInfo.packageManager.getApplicationIcon(packageName);
                } catch (Exception ignored) {
                }
                presenter.icon = drawable;
                // The event fires after the field write, so observers read the new icon.
                presenter.sendEvent(131);
                return;
            }
            case 1: {
                ScreenOffPresenter presenter = (ScreenOffPresenter) target;
                SessionApi scheduler = presenter.session;
                // requireNonNull makes the job fail with NullPointerException when no macro is
                // open, instead of resolving a folder for a null path.
                String relativePath = Objects.requireNonNull(scheduler.getSession()).getRelativePath();
                PlaybackSettings displayMode = scheduler.getDisplayMode();
                ResourceStorage storage = presenter.storage;
                String absolutePath = storage.getFolder(relativePath).getAbsolutePath();
                // The display-mode settings are serialized to JSON and written as text at the
                // session folder's absolute path.
                String serialized = storage.converter.converter.toJson(displayMode);
                storage.files.writeText(absolutePath, serialized);
                return;
            }
            case 2: {
                SessionPresenter presenter = (SessionPresenter) target;
                ProcessorFactory processor = presenter.factory;
                processor.getClass();
                UserSessionApi session = presenter.session;
                // Only an exact Boolean.TRUE passes the check below; a missing session (accepted
                // stays null), a false result or a null result all make run throw.
                Boolean accepted = session.getSession() != null
                        ? (Boolean) processor.createPayload(session.getAuthState(), session, null).await()
                        : null;
                if (!Boolean.TRUE.equals(accepted)) {
                    throw new Exception();
                }
                return;
            }
            case 3: {
                CapturePresenter presenter = (CapturePresenter) target;
                presenter.getClass();
                // Starts ImageLoadTask asynchronously, with TaskDispatcher kind 10 handling its
                // result and ErrorConsumer kind 1 its errors; the returned subscription is kept in
                // presenter.disposables alongside the presenter's other subscriptions.
                CallbackConsumerObserver callbackConsumerObserver = FlowUtils.runAsync(
                        new ImageLoadTask(0, presenter),
                        new TaskDispatcher(10, presenter),
                        new ErrorConsumer(presenter, 1));
                presenter.disposables.add(callbackConsumerObserver);
                return;
            }
            case 4: {
                RequestTask requestTask = (RequestTask) target;
                // Clears the running flag before notifying, so a listener that checks the task
                // during onCancel sees it as stopped.
                requestTask.running = false;
                CaptureListener.Callback callback = requestTask.listener;
                if (callback != null) {
                    callback.onCancel();
                    return;
                }
                return;
            }
            case 5: {
                AdaptiveTimer timer = (AdaptiveTimer) target;
                SessionApi session = timer.session;
                // The job passes only when a macro is open with macro id 0 and settings exist
                // whose id is blank; otherwise it flags the timer, keeps the built message on it
                // and throws that message as a MessageException.
                if (session.getSession() == null || session.getSession().getMacroId() != 0) {
                    timer.flagged = true;
                    timer.errorMessage = timer.buildKey(14, 13);
                    throw new MessageException(timer.errorMessage);
                }
                // Second check with the same failure path: no settings, or settings with a
                // non-blank id, both fail.
                if (session.getSettings() == null || !Utils2.isBlank(session.getSettings().getId())) {
                    timer.flagged = true;
                    timer.errorMessage = timer.buildKey(14, 13);
                    throw new MessageException(timer.errorMessage);
                }
                return;
            }
            case 6: {
                ImageFormScreen screen = (ImageFormScreen) target;
                SessionApi session = screen.session;
                // With no session the job does nothing; with a session but no open macro,
                // requireNonNull throws.
                if (session != null) {
                    String relativePath = Objects.requireNonNull(session.getSession()).getRelativePath();
                    // Saves the session's current state under the open macro's relative path.
                    VersionRecord children = screen.session.getState();
                    screen.fileStore.savePreferences(relativePath, children);
                    return;
                }
                return;
            }
            case 7: {
                // The resource list's thumbnails (images, colours): the rows without one get it.
                ((ImageFormScreen) target).loadPending();
                return;
            }
            case 8: {
                ((EditorPresenter) target).refreshToolIcons();
                return;
            }
            case 9: {
                // Every loaded item is told to refresh; the unchecked cast assumes items holds
                // only ImageItem objects.
                for (ImageItem imageItem : (ArrayList<ImageItem>) ((DefaultListLoader) target).items) {
                    imageItem.notifyChange();
                }
                return;
            }
            case 10: {
                CaptureSettingsController controller = (CaptureSettingsController) target;
                // The controller is disabled before the listener hears onFinish; a listener that
                // is not a CaptureSettingsController.Listener makes the cast throw
                // ClassCastException.
                controller.setEnabled(false);
                ItemScreen listener = controller.listener;
                if (listener != null) {
                    ((CaptureSettingsController.Listener) listener).onFinish();
                    return;
                }
                return;
            }
            case 11: {
                MainPresenter presenter = (MainPresenter) target;
                // elapsedRealtime counts milliseconds since boot and ignores wall-clock changes,
                // so the stored time is only comparable with other elapsedRealtime readings.
                presenter.prefs.setLastStatsTime(SystemClock.elapsedRealtime());
                // Clearing the current item before refreshDisplay and dispatchUpdates makes both
                // run with no item selected.
                presenter.currentItem = null;
                presenter.refreshDisplay();
                presenter.dispatchUpdates();
                return;
            }
            case 12: {
                ToggleViewModel viewModel = (ToggleViewModel) target;
                // Pauses first, then posts the imported message and a fresh capture event to the
                // visible-event holder.
                viewModel.pause();
                String string = viewModel.repository.resources.getString(R.string.msg_imported);
                viewModel.postMessage(string);
                viewModel.visibleEvent.postValue(CaptureEvent.create());
                return;
            }
            case 13: {
                ((PreferencesFragment) target).preferences.fetchToken();
                return;
            }
            case 14: {
                FileMigrationViewModel viewModel = (FileMigrationViewModel) target;
                viewModel.getClass();
                // The static LOCK is shared by all FileMigrationViewModel instances, so two runs
                // of this job never overlap.
                synchronized (FileMigrationViewModel.LOCK) {
                    List<MacroRecord> list = viewModel.keyManager.getItems();
                    // Each step swallows its own failure: a failed migration still lets cleanup
                    // run on the same list, and a failed cleanup does not fail the job.
                    try {
                        viewModel.migrateFiles(list);
                    } catch (Exception ignored) {
                    }
                    try {
                        viewModel.cleanupFiles(list);
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 15: {
                IntegrityCheck check = (IntegrityCheck) target;
                ReportManager registry = check.registry;
                // Nothing happens unless reporting is due and a token comes back; the follow-up
                // MultiActionRunnable kind 5 then runs through the main handler rather than here.
                if (registry.shouldReport()) {
                    Holder<String> token = registry.fetchToken();
                    if (token != null) {
                        check.mainHandler.post(new MultiActionRunnable(check, 5, token));
                    }
                }
                return;
            }
            case 16: {
                app.session.SessionPresenter presenter = (app.session.SessionPresenter) target;
                ThreadDetail threadDetail = presenter.current;
                // Toggles the like on the current thread: a liked thread is removed by id and an
                // unliked one is selected by id; with no current thread nothing happens.
                if (threadDetail != null) {
                    boolean liked = threadDetail.isLiked();
                    ThreadRepository api = presenter.api;
                    if (liked) {
                        api.removeItem(presenter.current.getId());
                    } else {
                        api.selectIndex(presenter.current.getId());
                    }
                }
                return;
            }
            case 17: {
                SessionViewModel viewModel = (SessionViewModel) target;
                // Shows the deletion message, then dispatches updates and clears the pending
                // event, in that order.
                viewModel.showMessage(R.string.msg_data_deleted);
                viewModel.dispatchUpdates();
                viewModel.clearEvent();
                return;
            }
            case 18: {
                AuthViewModel viewModel = (AuthViewModel) target;
                String pendingToken = viewModel.pendingToken;
                AccountManager repository = viewModel.repository;
                // Throws unless the password check passes and the settings report a signed-in
                // user; only then is the session refreshed with true.
                boolean checkPassword = repository.checkPassword(pendingToken);
                if (checkPassword ? !viewModel.settings.isSignedIn() : !checkPassword) {
                    throw new Exception();
                }
                repository.refreshSession(true);
                return;
            }
            case 19: {
                FilterItem item = (FilterItem) target;

                // Swaps visibility: item.selected and item.current both take the source's old
                // visibility, and the source takes item.mode.
                item.selected = item.source.getVisibility();
                item.source.setVisibility(item.mode);
                item.current = item.selected;
                String path = item.source.getMacroImage();
                BitmapElement element = item.bitmapElement;
                // The bitmap element gets the source's macro image path and announces it with
                // property event 134.
                element.path = path;
                element.notifyPropertyChanged(134);

                Integer value = item.source.getParentId();
                String text = item.source.getParentName();
                IntegerPickerList list = item.list;
                list.getClass();
                // The picker's value and text change only when the source has a parent id;
                // lastValue is always overwritten with the source's macro id, even when value
                // stays as it was.
                if (value != null) {
                    list.value = value;
                    list.applyText(text);
                }
                list.lastValue = item.source.getMacroId();

                // These fifteen events tell bound views to re-read the fields set above; onChanged
                // follows them.
                item.sendEvent(165);
                item.sendEvent(166);
                item.sendEvent(111);
                item.sendEvent(171);
                item.sendEvent(83);
                item.sendEvent(240);
                item.sendEvent(102);
                item.sendEvent(338);
                item.sendEvent(344);
                item.sendEvent(341);
                item.sendEvent(216);
                item.sendEvent(3);
                item.sendEvent(217);
                item.sendEvent(246);
                item.sendEvent(10);
                item.onChanged();
                return;

            }
            default: {
                EditorViewModel viewModel = (EditorViewModel) target;
                // Throws IOException when the store is signed in but the provider is not
                // supported, or when it is not signed in and the provider is not enabled;
                // otherwise returns without effect.
                boolean ready = viewModel.store.isSignedIn();
                CapabilityChecker checker = viewModel.provider;
                if (ready ? !checker.isSupported() : !checker.isEnabled()) {
                    throw new IOException();
                }
                return;
            }
        }
    }

    /**
     * Always builds a kind 10 task for the controller; tag is not stored and has no effect on run.
     */
    public ActionTask(CaptureSettingsController controller, String tag) {
        this.kind = 10;
        this.target = controller;
    }
}
