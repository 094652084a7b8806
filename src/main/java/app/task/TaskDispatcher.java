package app.task;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountManager;
import app.api2.SessionApi;
import app.attributes.FlowUtils;
import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;
import app.attributes.ImageItem;
import app.attributes.LabelItem;
import app.capture.BaseOverlayPresenter;
import app.capture.CaptureController;
import app.capture.ChoiceDialogCallbacks;
import app.capture.FeedbackDialogController;
import app.capture.listener.AuthProvider;
import app.capture.listener.ColorController;
import app.capture2.IntegerPickerList;
import app.controller.Controller;
import app.core.ActionDispatcher;
import app.core.ActionTask;
import app.core.CallbackDispatcher;
import app.data.Callback;
import app.data.DeviceInfo;
import app.data.Mapper;
import app.data.model.BackupEntry;
import app.data.model.BackupResponse;
import app.data.model.MacroLite;
import app.detail.EditorPresenter;
import app.detail.ImageFormScreen;
import app.detail.ReportScreen;
import app.detail.UploadPresenter;
import app.event.CaptureEvent;
import app.action.Action;
import app.lifecycle.LifecycleBinder;
import app.listitem.TitleListItem;
import app.loader.CapturePresenter;
import app.loader3.KeyStore2;
import app.event.ItemEvent;
import app.model.DetailsHolder;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.prefs.AppPrefs;
import app.prefs.PrefStore;
import app.presenter.ItemViewModel;
import app.query.builder.ModelPair;
import app.runtime.task.FontLoadTask;
import app.screen.BackupScreen;
import timer.RefreshTask;
import app.ui.AutoOffController;
import app.ui.MainViewModel;
import app.ui.MessageListPresenter;
import app.ui.PlayerStateHolder;
import app.ui.ScreenOffPresenter;
import app.ui.TaskRunnable;
import app.ui2.RetryScheduler;
import app.ui2.SessionLauncher;
import app.ui2.SocketClient;
import app.ui2.TimedSessionController;
import app.util.AppUtils;
import app.util2.Utils2;
import app.viewmodel3.ErrorHandler;
import app.viewmodel3.HomeViewModel;
import app.viewmodel3.LoadTask;
import app.viewmodel3.ResultHandler;

import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.MacroCreateFragment;
import com.obrimex.mobile.fragment.NewEditMacroFragment;
import com.obrimex.mobile.service.EditModeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One class serves many callbacks. kind picks the case, and target is cast to the type that case
 * expects, so a mismatched pair throws ClassCastException on the first call.
 */
public final class TaskDispatcher implements app.util4.ThrowingConsumer, androidx.activity.result.ActivityResultCallback, ColorController.Callback, ColorController.RegionCallback, Mapper {
    public final int kind;
    public final Object target;


    @Override
    public void onActivityResult(Object input) {
        // Kind 7 handles a sign-in result for LoginFragment. Every other kind handles an image
        // pick for NewEditMacroFragment.
        switch (kind) {
            case 7:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) input;
                LoginFragment fragment = (LoginFragment) target;
                fragment.getClass();
                // -1 equals Activity.RESULT_OK. Any other result code, or a missing intent, ends
                // here.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                AuthProvider loginManager = fragment.loginManager;
                if (loginManager == null || fragment.viewModel == null) {
                    return;
                }
                loginManager.handleSignInResult(intent, new CallbackDispatcher(5, fragment));
                HomeViewModel viewModel = fragment.viewModel;
                AccountManager repository = viewModel.repository;
                // Stops unless the repository status is 1 and no sign-in is already running.
                if (repository.getStatus() != 1 || viewModel.signingIn) {
                    return;
                } else {
                    AppPrefs prefs = viewModel.preferences;
                    // A blank last email skips the wait check entirely.
                    if (!Utils2.isBlank(prefs.store.getString("email_last", ""))) {
                        PrefStore store = prefs.store;
                        // The wait applies only when the last email differs from GoogleEmail and
                        // fewer than 119000 ms have passed since outlast.
                        if (!Objects.equals(store.getString("email_last", ""), store.getString("GoogleEmail", null))
                                && System.currentTimeMillis() - store.getLong(0L, "outlast") < 119000L) {
                            MutableLiveData liveData = viewModel.errorState;
                            CaptureEvent event = new CaptureEvent<>();
                            // seconds left until the 119 s wait since the last sign-out is over
                            event.content = String.valueOf(Math.abs(119000L - (System.currentTimeMillis() - prefs.store.getLong(0L, "outlast"))) / 1000L);
                            liveData.setValue(event);
                            // After reporting the wait, the method returns without starting the
                            // load.
                            prefs.setSignInMethod(1);
                            repository.setSyncFlags(false, true);
                            return;
                        }
                    }
                    viewModel.startLoading();
                    CallbackConsumerObserver task = FlowUtils.runAsync(new LoadTask(viewModel, 2), new ResultHandler(viewModel, 2), new ErrorHandler(viewModel, 2));
                    // The task is added to the view model's disposables, so it is disposed
                    // together with it.
                    viewModel.disposables.add(task);
                }
                return;
            default:
                androidx.activity.result.ActivityResult result1 = (androidx.activity.result.ActivityResult) input;
                NewEditMacroFragment fragment1 = (NewEditMacroFragment) target;
                fragment1.getClass();
                if (result1.getResultCode() != -1) {
                    return;
                }
                Intent intent1 = result1.getData();
                if (intent1 == null) {
                    return;
                }
                Uri uri = intent1.getData();
                Bitmap bitmap = AppUtils.loadScaledBitmap(fragment1.getActivity(), uri);
                // An unreadable or missing image leaves the icon unchanged.
                if (bitmap == null) {
                    return;
                }
                app.picker.ImagePresenter viewModel1 = fragment1.viewModel;
                if (viewModel1 == null) {
                    return;
                }
                Pattern pattern = Utils2.uuidPattern;
                BitmapDrawable drawable = new BitmapDrawable(viewModel1.source.resources, bitmap);
                ItemViewModel item = viewModel1.model.coordinator;
                if (item == null) {
                    return;
                }
                if (item.placeholder != drawable) {
                    item.placeholder = drawable;
                    // The icon is only marked changed when it was actually replaced.
                    item.s(11);
                }
                return;
        }
    }

    @Override
    public void onItemSelected(int id, Object item) {
        switch (kind) {
            // Kind 8: an app was picked in MacroCreateFragment. Only ImageItem selections act.
            case 8:
                MacroCreateFragment fragment = (MacroCreateFragment) target;
                fragment.getClass();
                if (item instanceof ImageItem) {
                    app.picker.ImageItem viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    // Extra 2 must hold a ResolveInfo, or this cast throws.
                    ResolveInfo info = (ResolveInfo) ((ImageItem) item).getExtra(2);
                    DeviceInfo device = viewModel.item;
                    String label = info.loadLabel(device.packageManager).toString();
                    if (!Objects.equals(viewModel.title, label)) {
                        viewModel.title = label;
                    }
                    viewModel.icon = info.loadIcon(device.packageManager);
                    // The title and icon are covered by this one notification. The subtitle is set
                    // afterwards, so observers of 131 may not see the new package name yet.
                    viewModel.notifyChange(131);
                    ActivityInfo activityInfo = info.activityInfo;
                    if (activityInfo != null) {
                        viewModel.subtitle = activityInfo.packageName;
                    }
                    return;
                }
                return;
            default:
                EditorPresenter presenter = (EditorPresenter) target;
                // Id 0 applies an adjustment of 1.0. Id 1 applies -16777216, which is 0xFF000000,
                // the value of Color.BLACK. Other ids do nothing.
                if (id == 0) {
                    Double value = 1.0;
                    presenter.applyAdjustment(presenter.sampleToken, 1, value);
                } else if (id == 1) {
                    Integer color = -16777216;
                    presenter.transformTool.requestCapture(null, null, null, color, null, 1);
                } else {
                    presenter.getClass();
                }
                return;
        }
    }

    @Override
    public Object map(Object input) {
        // The input is ignored. target must be a KeyStore2.
        return ((KeyStore2) target).read();
    }

    @Override
    public void onRegionSelected(Object rect, Point point) {
        Rect rect1 = (Rect) rect;
        CaptureController controller = (CaptureController) target;
        controller.getClass();
        // run is called directly, so the check runs now on the calling thread instead of being
        // posted.
        new CaptureController.DelayedCheck(controller, rect1, true).run();
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            case 0: {
                List items = (List) input;
                DataLoader loader = (DataLoader) target;
                loader.getClass();
                // Kind 0 replaces the items with a copy, and a null input gives an empty list.
                // onReset runs last, after onLoadFinished.
                loader.items = items == null ? new ArrayList() : new ArrayList(items);
                loader.callback.onItemsChanged();
                // refreshing and timestamp are set before loadResults and the finish callback, so
                // both already see the new values.
                loader.refreshing = true;
                loader.timestamp = System.currentTimeMillis();
                ArrayList items2 = loader.items;
                loader.source.loadResults(items2);
                loader.busy = false;
                loader.callback.onLoadFinished();
                loader.onReset();
                return;
            }
            case 1: {
                String text = (String) input;
                MessageListPresenter presenter = (MessageListPresenter) target;
                presenter.getClass();
                presenter.addEntry(new TitleListItem(text, false, false));
                return;
            }
            case 2: {
                Integer index = (Integer) input;
                PlayerStateHolder holder = (PlayerStateHolder) target;
                holder.getClass();
                // Stores the next index, so 0 becomes 1. A null input throws when unboxed.
                Integer next = Integer.valueOf(index + 1);
                holder.selectedIndex.update(next);
                return;
            }
            case 3: {
                Integer value = (Integer) input;
                MainViewModel viewModel1 = (MainViewModel) target;
                viewModel1.getClass();
                Integer value1 = value;
                // 1 resumes, 2 pauses and 3 stops. Any other value is ignored.
                if (value1 != 1) {
                    if (value1 != 2) {
                        if (value1 == 3) {
                            viewModel1.stop();
                        }
                    } else {
                        viewModel1.pause();
                    }
                } else {
                    viewModel1.resume(false);
                }
                return;
            }
            case 4: {
                Integer index2 = (Integer) input;
                ScreenOffPresenter presenter1 = (ScreenOffPresenter) target;
                presenter1.getClass();
                // Only -1 acts, and only when work is pending or details are loaded and the owner
                // reports a display mode.
                if (index2 == -1) {
                    boolean pending = presenter1.pending;
                    DetailsHolder details = presenter1.details;
                    if ((pending || details.loaded) && presenter1.session.getDisplayMode() != null) {
                        // Both flags are cleared before the task starts, so a repeated -1 does not
                        // start it again.
                        presenter1.pending = false;
                        details.loaded = false;
                        ActionTask task = new ActionTask(1, presenter1);
                        TaskRunnable onComplete = new TaskRunnable(0, presenter1);
                        ActionDispatcher onError = new ActionDispatcher(6, presenter1);
                        // The task runs on an io thread and its callbacks on the main thread.
                        CallbackCompletableObserver complete = FlowUtils.subscribeAndObserve(task, onComplete, onError);
                        // The subscription is held in the presenter's disposables, so it is
                        // disposed along with them.
                        presenter1.disposables.add(complete);
                    }
                }
                return;
            }
            case 5: {
                Integer value2 = (Integer) input;
                AutoOffController controller = (AutoOffController) target;
                controller.getClass();
                if (value2 == -1) {
                    // only fails when no owner is attached
                    controller.navigator.getClass();
                }
                return;
            }
            case 6: {
                Integer status = (Integer) input;
                LifecycleBinder binder = (LifecycleBinder) target;
                // The status value is ignored. Any emission refreshes the host.
                binder.host.refresh();
                return;
            }
            case 10: {
                Bitmap bitmap = (Bitmap) input;
                CapturePresenter presenter2 = (CapturePresenter) target;
                // A null bitmap leaves the previous preview and sends no notification.
                if (bitmap != null) {
                    presenter2.bitmap = bitmap;
                    presenter2.notifyChange(137);
                } else {
                    presenter2.getClass();
                }
                return;
            }
            case 11: {
                Controller.Result result = (Controller.Result) input;
                SessionLauncher launcher = (SessionLauncher) target;
                Callback<Controller.Result> callback = launcher.resultCallback;
                // The result is dropped when no callback is set.
                if (callback != null) {
                    callback.accept(result);
                    return;
                }
                return;
            }
            case 12: {
                Integer state = (Integer) input;
                RetryScheduler scheduler1 = (RetryScheduler) target;
                scheduler1.getClass();
                // State 1 records the load time and resets the retry count to 1 before scheduling.
                // Any other state cancels the retry.
                if (state == 1) {
                    scheduler1.lastLoadTime = SystemClock.elapsedRealtime();
                    scheduler1.retryCount = 1;
                    scheduler1.scheduleRetry();
                } else {
                    scheduler1.cancelRetry();
                }
                return;
            }
            case 13: {
                Throwable throwable = (Throwable) input;
                SocketClient client = (SocketClient) target;
                // The throwable is not passed on. The client always receives the fixed
                // "__SOCKET_ERROR__" text.
                client.notifyError("__SOCKET_ERROR__");
                return;
            }
            case 14: {
                ModelPair entity = (ModelPair) input;
                TimedSessionController controller1 = (TimedSessionController) target;
                controller1.restartSession(entity);
                return;
            }
            case 15: {
                Integer count = (Integer) input;
                RefreshTask task1 = (RefreshTask) target;
                RefreshTask.onStateChanged(task1, count);
                return;
            }
            case 16: {
                Throwable throwable1 = (Throwable) input;
                app.capture.RetryScheduler scheduler2 = (app.capture.RetryScheduler) target;
                // Any error schedules a retry, whatever its type.
                scheduler2.scheduleRetry();
                return;
            }
            case 17: {
                Integer position = (Integer) input;
                BaseOverlayPresenter presenter3 = (BaseOverlayPresenter) target;
                // The position value is ignored. Any emission updates the position.
                presenter3.updatePosition();
                return;
            }
            case 18: {
                List dialog = (List) input;
                ChoiceDialogCallbacks callbacks = (ChoiceDialogCallbacks) target;
                // Results that arrive after release are ignored, so a released dialog is never
                // touched.
                if (!callbacks.released) {
                    callbacks.dialog.setItems(dialog);
                    return;
                }
                return;
            }
            case 19: {
                Throwable error = (Throwable) input;
                FeedbackDialogController controller2 = (FeedbackDialogController) target;
                // Any error closes the dialog.
                controller2.viewModel.closeDialog();
                return;
            }
            case 21: {
                TextRecord record = (TextRecord) input;
                ReportScreen report = (ReportScreen) target;
                report.getClass();
                // A null record leaves the report unchanged.
                if (record != null) {
                    report.replaceItems(record.getChildren());
                    report.notifyChange(60);
                    return;
                }
                return;
            }
            case 22: {
                ItemEvent event = (ItemEvent) input;
                ImageFormScreen form = (ImageFormScreen) target;
                ArrayList items = form.items;
                Action action = event.action;
                // The new row is appended, never inserted, before the state reset and the view
                // notification.
                items.add(form.rowFactory.create(action));
                form.resetState(true, false);
                form.notifyItemsChanged();
                form.showLoadError();
                form.loadPending();
                return;
            }
            case 24: {
                Throwable err = (Throwable) input;
                UploadPresenter presenter4 = (UploadPresenter) target;
                presenter4.showMessage(2131952178);
                // uploading is cleared only after the error is shown.
                presenter4.uploading = false;
                return;
            }
            case 25: {
                List items2 = (List) input;
                ListPresenter presenter5 = (ListPresenter) target;
                // Rows are added only when the navigator's language equals the presenter's item
                // key. Otherwise the whole list is dropped.
                if (Objects.equals(presenter5.navigator.getLanguage(), presenter5.getItemKey())) {
                    Iterator iterator = items2.iterator();
                    while (iterator.hasNext()) {
                        Action item = (Action) iterator.next();
                        presenter5.onItemBound(item);
                        RowItem rowItem = presenter5.createRow(item);
                        // Rows are appended to the existing items, not replacing them.
                        presenter5.items.add(rowItem);
                    }
                    presenter5.notifyItemsChanged();
                    return;
                }
                return;
            }
            case 27: {
                List items3 = (List) input;
                IntegerPickerList picker = (IntegerPickerList) target;
                // The current selection is cleared before the list is rebuilt.
                picker.current.clearSelection();
                ArrayList items4 = new ArrayList();
                Iterator iter = items3.iterator();
                while (true) {
                    if (!iter.hasNext())
                        break;
                    MacroLite item = (MacroLite) iter.next();
                    // The macro whose id equals excludedId is left out. Each label pairs the id as
                    // text with the macro name.
                    if (item.getId() == picker.excludedId)
                        continue;
                    LabelItem item1 = new LabelItem(String.valueOf(item.getId()), item.getMacroName());
                    items4.add(item1);
                }
                ColorController controller3 = picker.menu;
                controller3.setItems(items4);
                controller3.notifyChanged();
                return;
            }
            case 28: {
                SettingsRecord settings = (SettingsRecord) input;
                EditModeService service = (EditModeService) target;
                View view = service.overlayViewFactory.createView(service, service, service.layoutConfig);
                service.rootView = view;
                if (view == null) {
                    // Without a view the service is marked failed, and neither the font task nor
                    // the session binding runs.
                    service.stopped = true;
                    return;
                } else {
                    view.post(new FontLoadTask(14, service));
                    SessionApi session = service.userSessionApi;
                    if (session != null) {
                        session.bindView(service.adSubscription);
                        return;
                    }
                    return;
                }
            }
            default: {
                BackupResponse response = (BackupResponse) input;
                BackupScreen screen = (BackupScreen) target;
                SparseLongArray array = screen.loadTimes;
                // The load time is always recorded in slot 0, even when the response is null.
                array.put(0, SystemClock.elapsedRealtime());
                screen.loaded = true;
                // The response is stored and loaded set even when it is null. Slots are cleared
                // and refilled only for a non-null response.
                screen.backupResponse = response;
                if (response != null) {
                    SparseArray<BackupEntry> slots = screen.backupSlots;
                    slots.clear();
                    BackupResponse response1 = screen.backupResponse;
                    Iterator iter1 = response1.getBackups().iterator();
                    while (iter1.hasNext()) {
                        BackupEntry backup = (BackupEntry) iter1.next();
                        if (backup == null)
                            continue;
                        int slot = backup.getSlot();
                        // Null backups are skipped. A later backup with the same slot overwrites
                        // the earlier one.
                        slots.put(slot, backup);
                    }
                }
                // Views are notified in both the null and the non-null case.
                screen.notifyViews();
                screen.refresh();
                return;
            }
        }
    }

    /**
     * index is the case number used by every callback method. value must match the type that case
     * casts it to.
     */
    public TaskDispatcher(int index, Object value) {
        this.kind = index;
        this.target = value;
    }
}
