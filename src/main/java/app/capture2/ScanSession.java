/*
 * Scan session that listens on the scan event bus under a random session id and starts a
 * CaptureTask for each non-empty batch addressed to it. Each job's completion goes to a
 * TaskRunnable that holds the same two result lists the task fills, and errors go to a
 * CallbackDispatcher. Started jobs are kept in jobs, pruned of disposed ones on each batch, and
 * pendingJob holds the latest. release detaches from the bus and disposes them. CaptureTask reads
 * several of this session's public fields directly.
 */
package app.capture2;

import app.action.Action;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.ui2.EncryptedImageCodec;
import app.capture.listener.ScanEventBus;
import app.capture.listener.ScanEvents;
import app.data.DeviceInfo;
import app.nodes.NodeFactory;
import app.photo.TaskRunnable;
import app.player.MessageViewModel;
import app.prefs2.Settings2;
import app.rx.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import app.screen.ErrorView;

import image.zoom.ZoomState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ScanSession extends MessageViewModel implements ScanEvents.ScanEventListener {
    public final DeviceInfo cameraSettings;
    public final String sessionId = UUID.randomUUID().toString();
    public final NodeFactory imageFactory;
    public final EncryptedImageCodec uploader;
    public final ZoomState viewport;
    public final ScanEventBus eventBus;
    public final UserSessionApi frameSink;
    public final Settings2 config;

    public CallbackCompletableObserver pendingJob;
    /**
     * Every started job is kept here so release can dispose any that are still running.
     */
    private final List<CallbackCompletableObserver> jobs = new ArrayList<>();
    /**
     * When true, CaptureTask still saves images and creates nodes, but builds no find-image
     * actions.
     */
    public boolean processing;

    public ScanSession(ErrorView messageSink, DeviceInfo deviceInfo, UserSessionApi userSessionApi, ScanEventBus scanEventBus, NodeFactory nodeFactory, EncryptedImageCodec bitmapIo, ZoomState zoomState, Settings2 config) {
        super(messageSink);
        this.cameraSettings = deviceInfo;
        this.frameSink = userSessionApi;
        this.eventBus = scanEventBus;
        this.imageFactory = nodeFactory;
        this.uploader = bitmapIo;
        this.viewport = zoomState;
        this.config = config;
        // Registration happens here, so release must be called to remove this listener, which the
        // bus removes by session id.
        scanEventBus.addListener(this);
    }

    public final void release() {
        this.eventBus.removeListener(this.sessionId);
        // Every job still held is disposed, the latest one included.
        for (CallbackCompletableObserver job : this.jobs) {
            DisposableHelper.dispose(job);
        }
        this.jobs.clear();
        CallbackCompletableObserver callbackCompletableObserver = this.pendingJob;
        if (callbackCompletableObserver != null) {
            DisposableHelper.dispose(callbackCompletableObserver);
        }
    }

    @Override // app.capture.listener.ScanEvents.ScanEventListener
    public final String getSessionId() {
        return sessionId;
    }

    @Override // app.capture.listener.ScanEvents.ScanEventListener
    public final boolean handleBatch(ScanEvents.ScanBatch scanBatch) {
        // A batch with another session id is declined with false. A matching batch is always
        // claimed with true.
        if (!Objects.equals(scanBatch.sessionId, this.sessionId)) {
            return false;
        }
        List<Action> list = scanBatch.actions;
        if (list != null && list.size() != 0 && scanBatch.detections != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // The loop walks backwards, so removing an index does not shift entries that are still
            // to be checked.
            for (int i = this.jobs.size() - 1; i >= 0; i--) {
                if (DisposableHelper.isDisposed(this.jobs.get(i).get())) {
                    this.jobs.remove(i);
                }
            }
            this.pendingJob = FlowUtils.subscribeAndObserve(new CaptureTask(this, scanBatch, arrayList, arrayList2), new TaskRunnable(this, arrayList, arrayList2), new CallbackDispatcher(1, this));
            this.jobs.add(this.pendingJob);
            return true;
        }
        // A batch with no actions or no detections closes the frame sink instead of starting a
        // job.
        this.frameSink.close();
        return true;
    }
}
