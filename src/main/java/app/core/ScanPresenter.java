/*
 * Drives one text-scan screen. startCapture asks the tracker for a frame tagged with this
 * presenter's session id, and onCaptured accepts only frames with that id. The frame is cloned and
 * passed to BackgroundTask through FlowUtils.runAsync; the result arrives in
 * ImageRegionTask.accept and an error in CallbackHandler mode 0. The recognised text, the quality
 * and auto-scale values from the arguments, and the capture selection are returned in the dialog
 * payload.
 */
package app.core;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.billing.ui.BitFlags;
import app.capture.CaptureController2;
import app.capture.listener.FilterController;
import app.data.DeviceInfo;
import app.data2.StateSetting;
import app.subscription.AdSubscription;
import app.logging.Logger2;
import app.match.RectPointPair;
import app.model3.DetailScreen;
import app.model5.ComplexCondition;
import app.ui2.TextRecognizer;
import app.util2.UiConstants;
import app.screen.ScreenContext;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import java.util.UUID;

import org.opencv.core.Mat;

public final class ScanPresenter extends DetailScreen implements FilterController.CaptureListener {

    public final UserSessionApi scheduler;
    public final FilterController tracker;
    public final DeviceInfo screen;
    public final TextRecognizer renderer;
    public final CaptureController2 progress;
    public final AdSubscription subscription;
    public final String sessionId;
    public final BitFlags throttle;
    public boolean autoScale;
    public String currentName;
    public int quality;
    public RectPointPair selection;
    public boolean pending;
    public boolean showErrors;
    public boolean isRunning;

    public ScanPresenter(
            ScreenContext view,
            Logger2 logger,
            UserSessionApi scheduler,
            FilterController tracker,
            DeviceInfo screen,
            TextRecognizer renderer,
            CaptureController2 progress) {
        super(view, logger);
        this.throttle = new BitFlags(3, false);
        // A random id per presenter lets onCaptured ignore frames requested by other listeners of
        // the same tracker.
        this.sessionId = UUID.randomUUID().toString();
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.screen = screen;
        this.renderer = renderer;
        this.progress = progress;
        tracker.addListener(this);
        subscription = scheduler.fetchNext(new BitFlags(this));
    }

    @Override
    public final void applyArguments(AttributeBundle bundle) {
        super.applyArguments(bundle);
        if (bundle == null) return;

        ComplexCondition filterResult = bundle.getObject(107, ComplexCondition.class, null);
        this.pending = bundle.getBoolean(108, this.pending);

        if (filterResult != null) {
            currentName = filterResult.getExpressionString().getText();
            quality = filterResult.getExpressionString().getQuality();
            autoScale = filterResult.getExpressionString().isAutoScale();
        }

        // The |= operator makes showErrors sticky: once a bundle sets key 32 to true, a later
        // bundle without it cannot clear it.
        this.showErrors |= bundle.getBoolean(32, false);
    }

    @Override
    public final void onDone() {
        callback = null;
        scheduler.bindView(subscription);
        tracker.removeListener(this);
        renderer.clear();
    }

    @Override
    public final Object createDialogPayload() {
        BundleHolder bundle = new BundleHolder();
        StateSetting setting = StateSetting.of(quality, currentName, this.autoScale);
        AttributeBundle values = bundle.attributes;
        values.put(202, setting);
        values.put(203, selection);
        return bundle;
    }

    public final void showFailure(boolean failed, boolean notify) {
        if (notify) {
            showMessage(2131951845);
        }
        // The scheduler is disabled on both outcomes. The screen closes only when showErrors is
        // set, with 2 for failure and 1 for success.
        scheduler.setEnabled(false);
        if (showErrors) {
            close(failed ? 2 : 1);
        }
    }

    public final void startCapture() {
        if (throttle.tryAcquire(UiConstants.DOUBLE_TAP_TIMEOUT, 0)) return;

        // The steps run in order: progress stops running, the scheduler is enabled, and then a
        // capture is requested at scale 1.0 with this session id.
        progress.setRunning(false);
        scheduler.setEnabled(true);
        tracker.requestCapture(1.0d, 0, sessionId);
    }

    @Override
    public final boolean onCaptured(String id, Mat matrix, Rect rect, Point point) {
        if (!sessionId.equals(id)) {
            return false;
        }

        // Only the clone is handed on, and every exit releases it: here, when rect or point is
        // missing, or otherwise in the success or error callback.
        Mat cloneOfBitmap = (matrix == null || matrix.empty())
                ? null
                : matrix.clone();

        if (cloneOfBitmap == null || rect == null || point == null) {
            showFailure(true, false);
            if (cloneOfBitmap != null) {
                cloneOfBitmap.release();
            }
        } else {
            // All three objects share the same clone. The task reads it, and the success and error
            // callbacks each release it.
            BackgroundTask task = new BackgroundTask(this, cloneOfBitmap, 0);
            ImageRegionTask onComplete = new ImageRegionTask(this, cloneOfBitmap, rect, point);
            CallbackHandler onError = new CallbackHandler(this, 0, cloneOfBitmap);

            FlowUtils.runAsync(task, onComplete, onError);
        }
        // Returns true for every frame with this session id, even a failed one, and false for any
        // other id.
        return true;
    }
}
