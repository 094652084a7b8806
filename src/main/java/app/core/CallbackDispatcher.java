package app.core;

import app.action.ReadRegisterAction;
import app.action.ResourceAction;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.api.ApiListener;
import app.api2.UserSessionApi;
import app.attributes.CroppedImage;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.attributes.LabelItem;
import app.capture.AdaptiveTimer;
import app.capture.CaptureController;
import app.capture.ChoiceDialogCallbacks;
import app.capture.ConfirmDialogHelper;
import app.capture.InAppReviewRequester;
import app.capture.RetryScheduler;
import app.capture.listener.CaptureListener;
import app.capture.listener.Closer;
import app.capture.listener.ColorController;
import action.queue.CropTaskLauncher;
import cv.geometry.Rect2;
import app.data.DeviceInfo;
import app.data.Mapper;
import app.data.Matcher2;
import app.detail.DetectionCondition;
import app.detail.EditorPresenter;
import app.detail.DetailScreen;
import app.detail.ImageFormScreen;
import app.detail.ListScreenPresenter;
import app.detail.TemplateFormScreen;
import bitmapholder.BitmapElement;
import app.error.DetailedException;
import app.config.AppConfig;
import androidx.appcompat.app.AlertDialog;
import app.dialog.DialogInfo;
import holder.Selection;
import model.LabeledItems;
import app.event.ResultEvent;
import app.api2.AccountState;
import app.macro.ui.DialogClickListener;
import app.match.RectPointPair;
import app.message.MessageController;
import app.model3.ListPresenter;
import app.model4.MacroRecord;
import app.model7.WidgetType;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.photo.ImagePickerLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.rx.CallbackConsumerObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.session2.SessionViewModel;
import app.data2.TouchLocation;
import app.prefs2.Settings2;
import app.ui.AutoOffController;
import app.ui.MessageListPresenter;
import app.ui2.ColorBitmapCache;
import app.ui2.RequestTask;
import app.ui2.SessionLauncher;
import app.upload.FilterItem;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util4.ThrowingConsumer;
import formelement.BaseElement;
import image.zoom.ZoomState;
import sensor.autoscreen.ScreenOffControl;

import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import com.obrimex.mobile.fragment.DeveloperProfileFragment;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.MacroCreateFragment;
import com.obrimex.mobile.fragment.MacroUploadFragment;
import com.obrimex.mobile.fragment.PrefAppFragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.Preference;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.opencv.core.Mat;

/**
 * One callback object for many interfaces. code picks the branch in accept, onActivityResult and
 * onItemEvent. The other methods ignore code and cast target directly, so target must match the
 * interface it is called through.
 */
public final class CallbackDispatcher implements ApiListener, ThrowingConsumer, ActivityResultCallback, Preference.OnPreferenceChangeListener, OnCompleteListener, ColorController.RegionCallback, Mapper, Matcher2 {

    public final int code;
    public final Object target;

    public CallbackDispatcher(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onComplete(Task result) {
        // Drops the stored review info, marks the review as open, records the time in epoch
        // milliseconds and resets the review frequency to 0.
        InAppReviewRequester controller = (InAppReviewRequester) target;
        controller.reviewInfo = null;
        Boolean value = Boolean.TRUE;
        Settings2 settings = controller.settings;
        settings.prefs.putValue("ReviewIsOpen", value);
        Long now = System.currentTimeMillis();
        settings.prefs.putValue("ReviewLastTime", now);
        settings.setReviewsFreq(0L);
    }

    @Override
    public final void onRegionSelected(Object o, Point point) {
        // o is the drag start point and point is the end point.
        Point start = (Point) o;
        OverlayPresenter presenter = (OverlayPresenter) target;
        UserSessionApi scheduler = presenter.scheduler;
        try {
            TouchLocation location = presenter.pageState;
            if (location != null && presenter.pendingState != null) {
                // The pending region's location is copied into the page region first, so the drag
                // resolves against the pending position.
                location.getPointRegion().getCode().setRaw(
                        presenter.pendingState.getPointRegion().getCode().getRaw());

                Point point1 = FlowUtils.resolveDragPoint(
                        RectPointPair.fromPoints(start, point),
                        presenter.pageState.getPointRegion().getCode(),
                        presenter.drawer);
                if (point1 != null) {
                    String formatted = app.util2.AppUtils.formatPoint(point1);
                    TouchLocation pageState = presenter.pageState;
                    if (pageState != null) {
                        // Text is set only when it differs. Event 72 is sent whenever a point
                        // resolved, whether or not it changed.
                        if (!Objects.equals(pageState.getPointRegion().getPoint(), app.util2.AppUtils.parsePoint(formatted))) {
                            presenter.pageState.getPointRegion().setPoint(app.util2.AppUtils.parsePoint(formatted));
                        }
                    }
                    presenter.sendEvent(72);
                }
            }
        } finally {
            // Runs even when resolving throws, so the scheduler is never left marked as running.
            scheduler.setRunning(false);
        }
    }

    @Override
    public final Object map(Object o) {
        // A null input fails unboxing and returns null. 0 maps to className, 1 maps to name, and
        // any other value maps to null.
        Integer space = (Integer) o;
        int value;
        try {
            value = space;
        } catch (Exception ignored) {
            return null;
        }
        ApplicationInfo ai = (ApplicationInfo) target;
        try {
            if (value == 0) {
                return ai.className;
            }
            if (space == 1) {
                return ai.name;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void accept(Object o) {
        // Every throwable, checked ones included, is rethrown unwrapped through sneakyThrow.
        try {
            switch (code) {
                case 1: {
                    Selection wrapper = (Selection) o;
                    if (wrapper != null) {
                        MacroRecord range = wrapper.range;
                        Point size = new Point(range.getOriginalX(), range.getOriginalY());
                        ((ZoomState) target).setImageSize(size);
                    }
                    return;
                }
                case 2: {
                    MessageListPresenter presenter = (MessageListPresenter) target;
                    String first = (String) o;
                    // Double-checked creation: the controller is created and wired once, and later
                    // calls skip the lock.
                    if (presenter.subscription == null) {
                        synchronized (presenter) {
                            if (presenter.subscription == null) {
                                presenter.subscription = (MessageController) presenter.repository.get();
                                presenter.subscription.setState(presenter);
                                presenter.subscription.setCallback(presenter);
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    Integer state = (Integer) o;
                    AutoOffController controller = (AutoOffController) target;
                    controller.getClass();
                    ScreenOffControl sensor = controller.screenOffControl;
                    // State 1 starts the sensor only when the ASOAuto preference is true, which it
                    // is not when unset. State 3 stops it, and other states leave it alone. Event
                    // 1 is sent for every state.
                    switch (state) {
                        case 1:
                            if (controller.settings.prefs.getBoolean("ASOAuto", false)) {
                                sensor.start();
                            }
                            break;
                        case 3:
                            sensor.stop();
                            break;
                    }
                    controller.sendEvent(1);
                    return;
                }
                case 5: {
                    Throwable err = (Throwable) o;
                    ActivityMain activity = (ActivityMain) ((LoginFragment) target).getActivity();
                    // Without a host activity the error is dropped without a message.
                    if (activity != null) activity.showSnackbar(R.string.dialog_template_load_error_title);
                    return;
                }
                case 9: {
                    Throwable err = (Throwable) o;
                    Runnable task = ((SessionLauncher.SessionCallback) target).owner.timeoutTask;
                    if (task != null) task.run();
                    return;
                }
                case 10: {
                    Selection wrapper = (Selection) o;
                    ColorBitmapCache controller = (ColorBitmapCache) target;
                    // Cached bitmaps are cleared before the base path changes, so none from the
                    // old path survive. A null selection throws NullPointerException.
                    controller.liveBitmaps.clear();
                    controller.basePath = wrapper.range.getRelativePath();
                    return;
                }
                case 11: {
                    Throwable err = (Throwable) o;
                    RequestTask task = (RequestTask) target;
                    task.getClass();
                    String msg = null;
                    // A DetailedException's own message reaches the listener. Any other error is
                    // reported with the generic corrupt-PNG string. Both paths stop the task
                    // first.
                    if (err instanceof DetailedException) {
                        msg = err.getMessage();
                        task.running = false;
                        CaptureListener.Callback cb = task.listener;
                        if (cb != null) cb.onError(msg);
                    } else {
                        msg = task.appContext.resources.getString(R.string.msg_png_corrupt);
                        task.running = false;
                        CaptureListener.Callback cb = task.listener;
                        if (cb != null) cb.onError(msg);
                    }
                    return;
                }
                case 12: {
                    Boolean ok = (Boolean) o;
                    CropTaskLauncher launcher = (CropTaskLauncher) target;
                    launcher.getClass();
                    // A null flag throws on unboxing. Only true copies the source path and type.
                    if (ok) {
                        CroppedImage request = launcher.cropRequest;
                        String path = request.source.getPath();
                        String type = request.source.getType();
                        launcher.cropInfo.setSource(path, type);
                    }
                    return;
                }
                case 13: {
                    Throwable err = (Throwable) o;
                    AppConfig service = ((ConfirmDialogHelper) target).service;
                    service.showMessage("Bad Request");
                    service.hide();
                    return;
                }
                case 14: {
                    Integer state = (Integer) o;
                    AdaptiveTimer timer = (AdaptiveTimer) target;
                    timer.getClass();
                    int idle = 3;
                    // Only state 3 adjusts the delays; all other states are ignored.
                    if (state == idle) {
                        timer.adjustDelays();
                    }
                    return;
                }
                case 15: {
                    Boolean result = (Boolean) o;
                    // The old retry and dialog are torn down before the new dialog is built, so at
                    // most one of each is live.
                    RetryScheduler scheduler = (RetryScheduler) target;
                    // Dispose active subscription
                    CallbackConsumerObserver task = scheduler.retryTask;
                    if (task != null) {
                        DisposableHelper.dispose(task);
                        scheduler.retryTask = null;
                    }
                    // Dismiss current dialog
                    AlertDialog dialog = scheduler.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        scheduler.dialog = null;
                    }
                    // Build new dialog
                    View indi = (View) scheduler.loadingFactory.get();
                    Context ctx = scheduler.host.getHostView().getContext();

                    DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                    builder.type = -1;
                    builder.cancelable = true;
                    builder.anchor = indi;
                    builder.onClick = new DialogClickListener(4, scheduler);
                    // The indicator's tag must be an Integer or null, or this throws
                    // ClassCastException.
                    builder.tag = (Integer) indi.getTag();

                    DialogInfo info = new DialogInfo(builder);
                    AlertDialog handle = AppUtils.createAlertDialog(ctx, info, true);
                    scheduler.dialog = handle;
                    scheduler.dialog.show();
                    // attempt is reset before scheduling, so the retry count restarts from 0 for
                    // each new dialog.
                    scheduler.attempt = 0;
                    scheduler.scheduleRetry();
                    return;
                }
                case 16: {
                    Throwable err = (Throwable) o;
                    AccountState selection = ((ChoiceDialogCallbacks) target).selectionListener;
                    if (selection != null) {
                        Closer closer = (Closer) selection;
                        closer.close();
                    }
                    return;
                }
                case 18: {
                    Mat mat = (Mat) o;
                    CaptureController.DelayedCheck check = (CaptureController.DelayedCheck) target;
                    CaptureController controller = check.controller;
                    controller.overlay.getView().getContext();

                    // rect is check.bounds itself, so the clamping and adjustment below also
                    // change the caller's bounds.
                    Rect rect = check.rect;
                    if (mat.empty()) {
                        controller.showError();
                    } else {
                        try {
                            // Clamp the region to the frame bounds
                            rect.left = Math.max(0, rect.left);
                            rect.top = Math.max(0, rect.top);
                            // Example: left -5 becomes 0, and right 1200 with mat.o() of 1080
                            // becomes 1080.
                            rect.right = Math.min(rect.right, mat.cols());
                            rect.bottom = Math.min(rect.bottom, mat.rows());

                            boolean skipSafe = check.force;
                            if (skipSafe) {
                                // The settings adjustment runs after clamping, and the crop uses
                                // whatever rect it leaves.
                                controller.settings.saveSsRect(rect);
                            }

                            int x = rect.left;
                            int y = rect.top;
                            int width = rect.width();
                            int height = rect.height();
                            Mat roi = new Mat(mat, new org.opencv.core.Rect(x, y, width, height));
                            roi = ImageHelpers.resize(roi, controller.delay);

                            // Example: a screen size of (1080, 2400) is passed as (2400, 1080)
                            // when mat.o() is at least mat.h().
                            DeviceInfo device = controller.session;
                            Point targetSize = device.getScreenSize();
                            device.getScreenSize();

                            // Landscape frames get the screen size swapped
                            controller.finish(roi, rect, mat.cols() >= mat.rows()
                                    ? new Point(targetSize.y, targetSize.x)
                                    : targetSize);
                        } catch (Exception e) {
                            // Any failure while cropping shows the error. The finally call on mat
                            // runs on both outcomes.
                            controller.showError();
                        } finally {
                            mat.release();
                        }
                    }
                    return;
                }
                case 20: {
                    AccountRecord session = (AccountRecord) o;
                    DetailScreen presenter = (DetailScreen) target;
                    presenter.getClass();
                    // A null record is ignored. Event 60 is sent only after the items were set.
                    if (session != null) {
                        presenter.replaceItems(session.getChildren());
                        presenter.cache.clear();
                        presenter.store.clear();
                        presenter.postEvent(60);
                    }
                    return;
                }
                case 21: {
                    List<ResourceAction> resources = (List<ResourceAction>) o;
                    ImageFormScreen presenter = (ImageFormScreen) target;
                    presenter.getClass();
                    // New items are appended to the existing list; nothing is removed first.
                    for (ResourceAction resource : resources) {
                        presenter.items.add(presenter.factory.create(resource));
                    }
                    presenter.resetState(true, false);
                    presenter.notifyDataChanged();
                    presenter.showLoadError();
                    presenter.loadPending();
                    return;
                }
                case 22: {
                    Throwable error = (Throwable) o;
                    ((EditorPresenter) target).showMessage(R.string.msg_error_save);
                    return;
                }
                case 25: {
                    ScriptRecord entry = (ScriptRecord) o;
                    TemplateFormScreen presenter = (TemplateFormScreen) target;
                    presenter.getClass();
                    if (entry != null) {
                        presenter.setItems(entry.getChildren());
                        presenter.sendEvent(60);
                    }
                    return;
                }
                case 26: {
                    Bitmap bitmap = (Bitmap) o;
                    ImagePickerLayout picker = (ImagePickerLayout) target;
                    AppCompatImageView preview = picker.previewView;
                    if (preview != null) {
                        preview.setImageBitmap(bitmap);
                    }
                    return;
                }
                default: {
                    ResultEvent event = (ResultEvent) o;
                    ListPresenter presenter = (ListPresenter) target;
                    presenter.getClass();
                    // Only events whose label equals this list's item key remove entries, and
                    // event 69 follows the removal.
                    if (Objects.equals(((LabeledItems) event.value).label, presenter.getItemKey())) {
                        presenter.removeItems(((LabeledItems) event.value).entries);
                        presenter.sendEvent(69);
                    }
                    return;
                }
            }
        } catch (Throwable error6) {
            throw sneakyThrow(error6);
        }
    }

    @Override
    public final boolean test(Object o) {
        // True when the element's view type is in the target set.
        BaseElement wrapper = (BaseElement) o;
        WidgetType state = wrapper.getViewType();
        AbstractSet accepted = (AbstractSet) target;
        boolean result = accepted.contains(state);
        return result;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object aValue) {
        PrefAppFragment fragment = (PrefAppFragment) target;
        fragment.getClass();
        boolean parsed = false;
        try {
            // String.valueOf turns null into "null", and parseBoolean is true only for "true" in
            // any letter case, so every other value stores false. The change is always accepted.
            String string = String.valueOf(aValue);
            parsed = Boolean.parseBoolean(string);
        } catch (final Exception unused) {
            return false;
        }
        Settings2 settings = fragment.appSettings;
        Boolean flag = parsed;
        settings.prefs.putValue("pref_em_hideonstartup", flag);
        return true;
    }

    @Override
    public final void onActivityResult(Object o) {
        Object owner = target;
        int channel = code;
        ActivityResult result = (ActivityResult) o;
        switch (channel) {
            case 4: {
                DeveloperProfileFragment fragment = (DeveloperProfileFragment) owner;
                fragment.getClass();
                // -1 is Activity.RESULT_OK. A cancelled result, missing data, an unloadable bitmap
                // or a missing view model leaves everything unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        Bitmap bitmap = AppUtils.loadBitmap(fragment.getActivity(), uri);
                        if (bitmap != null) {
                            SessionViewModel viewModel = fragment.viewModel;
                            if (viewModel != null) {
                                viewModel.authClient.setBitmap(bitmap, true);
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                MacroCreateFragment fragment = (MacroCreateFragment) owner;
                fragment.getClass();
                // Same rule as above: the picked bitmap becomes the icon drawable and event 131 is
                // sent.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bitmap bitmap = AppUtils.loadBitmap(fragment.getActivity(), data.getData());
                        if (bitmap != null) {
                            app.picker.ImageItem viewModel = fragment.viewModel;
                            if (viewModel != null) {
                                Pattern pattern = Utils2.uuidPattern;
                                BitmapDrawable icon = new BitmapDrawable(viewModel.item.resources, bitmap);
                                viewModel.icon = icon;
                                viewModel.sendEvent(131);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                MacroUploadFragment fragment = (MacroUploadFragment) owner;
                fragment.getClass();
                // Same rule as above: the picked bitmap is set on the form's bitmap element.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        Bitmap bitmap = AppUtils.loadBitmap(fragment.getActivity(), uri);
                        if (bitmap != null) {
                            FilterItem viewModel = fragment.viewModel;
                            if (viewModel != null) {
                                BitmapElement element = viewModel.bitmapElement;
                                element.setBitmap(bitmap, true);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onItemEvent(int op, Object e) {
        switch (code) {
            case 23: {
                DetectionCondition presenter = (DetectionCondition) target;
                // op must lie from 0 up to, not including, the detector's item count. A value that
                // is not an ImageItem sets null. Any op out of range does nothing.
                if (op >= 0) {
                    int count = presenter.detector.items.size();
                    if (op < count) {
                        presenter.setValue(e instanceof ImageItem
                                ? ((ImageItem) e).title : null);
                    }
                } else {
                    presenter.getClass();
                }
                return;
            }
            default: {
                ListScreenPresenter presenter = (ListScreenPresenter) target;
                ReadRegisterAction action = presenter.readAction;
                // Only LabelItem events set the result. Without an action nothing happens.
                if (action != null) {
                    if (e instanceof LabelItem) {
                        action.setResult(((LabelItem) e).text);
                    }
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throw compiles without a declaration. It never
        // returns normally; the return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
