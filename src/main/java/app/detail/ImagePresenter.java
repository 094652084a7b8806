/*
 * Loads an image resource, runs it through an adjustable colour pipeline and publishes the result
 * bitmap. onItemLoaded takes an IMAGE resource, hands it to the settings renderer and starts
 * runPipeline. Frames that come back under this presenter's random request token are cloned and
 * processed in the background, and the pipeline then runs again. Every asynchronous job joins one
 * CompositeDisposable that onDone disposes, and onDone also clears the renderer's queue and
 * detaches from the filter controller.
 */
package app.detail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.UUID;

import org.opencv.core.Mat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.CaptureController2;
import app.capture.listener.FilterController;
import app.capture2.CaptureSettingsController;
import app.core.ActionDispatcher;
import app.attributes.FlowUtils;
import app.data.DeviceInfo;
import app.model3.ItemScreen;
import app.model7.MediaType;
import app.screen.ScreenContext;
import app.ui.TaskCallable;
import app.ui2.BackgroundTask;
import app.ui2.ColorAdjustPipeline;
import app.ui2.EncryptedImageCodec;

public final class ImagePresenter extends ItemScreen implements FilterController.FrameListener, CaptureSettingsController.Listener {
    public final EncryptedImageCodec processor;
    public final ColorAdjustPipeline pipeline;
    public final CaptureSettingsController renderer;
    public final FilterController controller;
    public final CaptureController2 progress;
    public final DeviceInfo resources;
    /**
     * Random per-instance token; processImage ignores frames carrying any other one.
     */
    public final String requestToken = UUID.randomUUID().toString();
    public final UserSessionApi session;
    public Bitmap sourceBitmap;
    public boolean dirty;
    public ResourceAction selectedNode;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Cleared by the error handler for code 1 and by the reset job for code 0.
     */
    public boolean busy;
    public boolean processing;
    public Bitmap resultBitmap;

    public ImagePresenter(ScreenContext context, EncryptedImageCodec processor, UserSessionApi session, DeviceInfo resources, FilterController controller, CaptureController2 progress, CaptureSettingsController renderer, ColorAdjustPipeline pipeline) {
        super(context);
        this.processor = processor;
        this.session = session;
        this.resources = resources;
        this.controller = controller;
        this.progress = progress;
        this.renderer = renderer;
        this.pipeline = pipeline;
        controller.addListener(this);
        renderer.listener = this;
    }

    @Override
    public final CharSequence getItemTitleText() {
        ResourceAction node = this.selectedNode;
        return node == null ? null : node.getResourceName();
    }

    /**
     * Type 14 resources of media type IMAGE become the selection; anything else leaves the
     * previous selection and pipeline untouched.
     */
    @Override
    public final void onItemLoaded(Action action) {
        if(action.getType() != 14) return;
        ResourceAction resource = (ResourceAction) action;
        if(resource.getResourceType() == MediaType.IMAGE) {
            this.selectedNode = resource;
            this.renderer.frame = resource;
            this.runPipeline();
        }
    }

    /**
     * The session is reset for every frame under the matching token, even an empty one, and true
     * is returned either way. A non-empty frame is cloned before the background task, whose
     * completion job reruns the pipeline and whose errors show the default message.
     */
    @Override
    public final boolean processImage(String token, Mat frame, Rect area, Point origin) {
        if(!token.equals(this.requestToken)) return false;
        UserSessionApi session = this.session;
        session.reset();
        if(frame != null && !frame.empty()) {
            frame = frame.clone();
            BackgroundTask task = new BackgroundTask(this, 2, frame);
            ResetRunnable onComplete = new ResetRunnable(this, 1);
            app.detail.ErrorConsumer onError = new app.detail.ErrorConsumer(this, 2);
            this.subscriptions.add(FlowUtils.subscribeAndObserve(task, onComplete, onError));
        }

        return true;
    }

    /**
     * Schedules the pipeline task, with code 0 errors, and adds it to the subscriptions so onDone
     * can cancel it.
     */
    public final void runPipeline() {
        TaskCallable task = new TaskCallable(4, this);
        ActionDispatcher onSuccess = new ActionDispatcher(27, this);
        app.detail.ErrorConsumer onError = new app.detail.ErrorConsumer(this, 0);
        CompositeDisposable jobs = this.subscriptions;
        jobs.add(FlowUtils.runAsync(task, onSuccess, onError));
    }

    /**
     * Converts the source bitmap to a Mat, runs the blur stage and converts back. The input Mat is
     * released only when the stage returned a different one, avoiding a double release. A null
     * source, an empty result or any exception leaves the old result bitmap in place.
     */
    public final void updateResultBitmap() {
        EncryptedImageCodec processor = this.processor;
        try {
            Bitmap source = this.sourceBitmap;
            if (source == null) return;
            ColorAdjustPipeline pipeline = this.pipeline;
            Mat image = processor.toMat(source);
            Mat image2 = pipeline.blur.process(image);
            if (image2 != image) image.release();
            if (image2 != null && !image2.empty()) {
                this.resultBitmap = processor.toBitmap(image2);
                image2.release();
                notifyPropertyChanged(211);
                notifyPropertyChanged(31);
                return;
            }
            return;
        } catch (Exception ignored) {
            return;
        }
    }

    @Override
    public final void onFinish() {
        this.notifyPropertyChanged(319);
    }

    @Override
    public final void onDismiss() {
        this.showMessage(2131952223);
    }

    /**
     * Clears both the dirty and processing flags, signalling each change.
     */
    @Override
    public final void onRetry() {
        this.dirty = false;
        this.notifyPropertyChanged(245);
        this.processing = false;
        this.notifyPropertyChanged(96);
    }

    /**
     * Posts the source bitmap, not the processed one, under key 9.
     */
    @Override
    public final void clearResult() {
        AttributeBundle bundle = new AttributeBundle();
        bundle.put(9, (Object)this.sourceBitmap);
        this.postResult(bundle);
    }

    @Override
    public final void onDone() {
        this.subscriptions.dispose();
        CaptureSettingsController settings = this.renderer;
        settings.taskQueue.clear();
        settings.listener = null;
        this.controller.removeListener(this);
    }
}
