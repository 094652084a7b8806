/*
 * Screen presenter that loads one session's bitmap in the background when arguments arrive. It
 * listens for filter results from the shared FilterController and saves a copy of each non-empty
 * result in the background. applyArguments must run first, because both the load task and
 * createDialogPayload need the session taken from the arguments. Load failures and save failures
 * go to ErrorConsumer kinds 1 and 0, which show different messages. onDone cancels pending jobs
 * and unregisters the listener.
 */
package app.loader;

import app.factory.LoaderFactory;

import app.ui2.EncryptedImageCodec;
import app.ui2.ColorAdjustPipeline;

import app.capture.CaptureController2;

import app.capture.listener.FilterController;

import app.attributes.AttributeBundle;
import app.attributes.CroppedImage;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;

import app.logging.Logger2;

import app.api2.UserSessionApi;

import app.action.ResourceAction;

import app.model3.DetailScreen;

import app.job.CancelableJob;

import app.task.TaskDispatcher;

import app.editor.PendingTask;

import app.core.ActionTask;

import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.UUID;

import org.opencv.core.Mat;

/**
 * Loads the bitmap for a session and saves filter results that carry its own request id. Every job
 * goes into disposables, which onDone() cancels.
 */
public final class CapturePresenter extends DetailScreen implements FilterController.Listener {

    public final CancelableJob disposables = new CancelableJob();
    public final EncryptedImageCodec loader;
    public final UserSessionApi host;
    public final FilterController dispatcher;
    /**
     * A fresh UUID for each instance. onFilterResult compares incoming ids with it, so results
     * meant for another presenter are ignored.
     */
    public final String requestId = UUID.randomUUID().toString();
    public ResourceAction session;
    public Bitmap bitmap;
    public Rect region;
    public Rect cropRect;

    public CapturePresenter(LoaderFactory loaderFactory, Logger2 logger, EncryptedImageCodec loader, UserSessionApi host, FilterController dispatcher, CaptureController2 cropperController, ColorAdjustPipeline imageEditor) {
        super(loaderFactory, logger);
        this.loader = loader;
        this.host = host;
        this.dispatcher = dispatcher;
        // Registered here and removed only in onDone(). An instance that is never released stays
        // registered.
        dispatcher.addListener(this);
    }

    @Override
    public final void applyArguments(AttributeBundle args) {
        super.applyArguments(args);
        if (args == null) {
            return;
        }
        // Key 123 holds the session. If this yields null, the load task in ImageLoadTask kind 0
        // throws before loading anything.
        session = args.getObject(123, ResourceAction.class, null);
        // ImageLoadTask kind 0 does the load, reading session, host and loader from this
        // presenter, with ErrorConsumer kind 1 as the error handler.
        CallbackConsumerObserver task = FlowUtils.runAsync(new ImageLoadTask(0, this),
                new TaskDispatcher(10, this),
                new app.loader.ErrorConsumer(this, 1));
        CancelableJob job = this.disposables;
        // Added so that onDone can cancel the load if the screen closes first.
        job.add(task);
    }

    @Override
    public final void onDone() {
        super.onDone();
        disposables.cancel();
        dispatcher.removeListener(this);
    }

    @Override
    public final Object createDialogPayload() {
        // Both session and the loaded bitmap are needed. cropRect and region go into the
        // CroppedImage as they are, even if null.
        if (session != null && bitmap != null) {
            BundleHolder dest = new BundleHolder();
            CroppedImage cropped = new CroppedImage(session, cropRect, region, bitmap);
            // The crop data is stored under key 227 for the dialog.
            dest.attributes.put(227, cropped);
            return dest;
        } else {
            return null;
        }
    }

    // Only results for this presenter's own request are handled.
    @Override
    public final boolean onFilterResult(String requestId, Mat bitmap, Rect rect1, Point point) {
        // A mismatched id returns false and leaves host untouched.
        if (!requestId.equals(this.requestId)) {
            return false;
        } else {
            // host is reset for every matching result, before the null and empty checks, so the
            // reset runs even when nothing is saved.
            this.host.reset();
            // Here bitmap is the Mat parameter, not the Bitmap field. A null or empty Mat still
            // counts as handled and returns true.
            if (bitmap != null) {
                boolean isEmpty = bitmap.empty();
                if (isEmpty) return true;
                // The save task gets its own deep copy, so it does not depend on the caller's Mat
                // after this method returns.
                Mat copy = bitmap.clone();
                CallbackCompletableObserver saveTask = FlowUtils.subscribeAndObserve(
                        new PendingTask(this, 1, copy),
                        new ActionTask(3, this),
                        new app.loader.ErrorConsumer(this, 0));
                CancelableJob job = this.disposables;
                job.add(saveTask);
            }
            return true;
        }
    }
}
