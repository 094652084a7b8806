/*
 * Performs one blocking unit of work chosen by kind and returns its result, throwing a plain
 * Exception when a step yields nothing so the caller sees a failure instead of null. Kind 0 builds
 * a DataLoader page from its current count, kind 1 fetches a Controller.Result, kind 2 loads and
 * saves a home response, and kind 3 may show a loading overlay before acquiring a capture frame.
 * Any other kind resolves a session status Slot, reading a cached status file first and falling
 * back to the token store, then writing status and payload files back.
 */
package app.task;

import app.ui2.LcgRandom;

import app.capture.OverlayStateController;
import app.capture.OverlayShowTask;
import app.capture.CaptureController;

import app.photo.LoadingImageView;

import app.capture.listener.WindowHost;
import app.capture.listener.CaptureControllerContract;

import app.data.Provider;
import app.data.DeviceInfo;
import app.data.Slot;

import app.prefs2.Settings2;

import app.data.model.HomeResponse;

import app.controller.Controller;

import app.attributes.FlowUtils;

import sessionstate.SessionSyncViewModel;

import app.fileutil.ResourceStorage;
import app.fileutil.FileStore;

import app.util2.Utils2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Base64;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.opencv.core.Mat;

public final class FetchTask implements Callable {
    public final int kind;

    public final Object target;

    public FetchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        // i is the loading view's y position in kind 3; it stays 0 unless the y test below picks
        // the screen height.
        int i = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                DataLoader dataLoader = (DataLoader) obj;
                // A loader without a callback fails the same way as one whose buildList returns
                // null.
                if (dataLoader.callback != null) {
                    ArrayList list = dataLoader.buildList(dataLoader.count);
                    if (list != null) {
                        return list;
                    }
                    throw new Exception();
                }
                throw new Exception();
            case 1:
                Controller.Result result = (Controller.Result) ((Provider) obj).get2();
                if (result != null) {
                    return result;
                }
                throw new Exception();
            case 2:
                OverlayStateController abstractController2 = (OverlayStateController) obj;
                Settings2 settings = abstractController2.prefs;
                // The review frequency and PSA version from settings are the two arguments of the
                // request; the response is saved before being returned.
                long reviewFreq = settings.getReviewFreq();
                int psaVer = settings.getPsaVer();
                HomeResponse response = abstractController2.api.loadResourceAt(reviewFreq, psaVer);
                if (response != null) {
                    abstractController2.saveHome(response);
                    return response;
                }
                throw new Exception();
            case 3:
                CaptureController.DelayedCheck delayedCheck = (CaptureController.DelayedCheck) obj;
                CaptureController captureController = delayedCheck.controller;
                boolean e = captureController.screenCapturer.usesDefaultMode();
                CaptureControllerContract captureControllerContract = captureController.screenCapturer;
                if (e) {
                    // The overlay is shown only in default capture mode and when less than 1000 ms
                    // of elapsed realtime have passed since lastCaptureTime; in that case
                    // closeImage runs even if building the overlay throws.
                    if (SystemClock.elapsedRealtime() - captureController.lastCaptureTime < 1000) {
                        Rect rect = delayedCheck.rect;
                        DeviceInfo deviceInfo = captureController.session;
                        WindowHost windowHost = captureController.overlay;
                        try {
                            LoadingImageView loadingImageView = new LoadingImageView(windowHost.getView().getContext());
                            WindowManager.LayoutParams e2 = windowHost.getWindowHost().getLayoutParams();
                            Point screenSize = deviceInfo.getScreenSize();
                            // The rect centre is clamped to the screen size, e.g. centre (1200,
                            // 400) on a 1080 by 2400 screen becomes (1080, 400).
                            int centerX = Math.min(rect.centerX(), screenSize.x);
                            int centerY = Math.min(rect.centerY(), screenSize.y);
                            Point point = new Point(centerX, centerY);
                            int dimensionPixelSize2 = deviceInfo.resources.getDimensionPixelSize(2131166014);
                            // Snap the loading view to the nearest screen edge.
                            e2.x = Math.abs(point.x) < Math.abs(point.x - screenSize.x) ? screenSize.x : 0;
                            if (Math.abs(point.y) < Math.abs(point.y - screenSize.y)) {
                                i = screenSize.y;
                            }
                            e2.y = i;
                            e2.height = dimensionPixelSize2;
                            e2.width = dimensionPixelSize2;
                            // The window is shown through the host's handler rather than directly
                            // from this call.
                            windowHost.getHandler().post(new OverlayShowTask(captureController, loadingImageView, e2, 1));
                        } catch (Exception unused) {
                        }
                        FlowUtils.closeImage(captureControllerContract);
                    }
                }
                // acquireFrame is passed 5000; a null frame is replaced by an empty Mat, so this
                // kind never returns null.
                Mat k = captureControllerContract.currentState().acquireFrame(5000);
                return k != null ? k : new Mat();
            default:
                {
                    SessionSyncViewModel viewModel = (SessionSyncViewModel) obj;
                    Slot slot;
                    // While syncing, the call sleeps for a random time before returning a status
                    // slot with code 405 and pendingTag as its message, touching no files.
                    if (viewModel.isSyncing) {
                        try {
                            Thread.sleep((long) (LcgRandom.nextDouble() * 31050.0));
                        } catch (Exception unused) {
                        }
                        String blockedMessage = viewModel.pendingTag;
                        slot = new Slot<>(false, 405, blockedMessage, 0, null, null);
                    } else {
                        ResourceStorage storage = viewModel.config;
                        DeviceInfo deviceInfo = storage.deviceInfo;
                        FileStore fileStore = storage.fileStore;
                        slot = null;
                        // The cached status is stored as "code:message".
                        try {
                            // Any failure here, such as a missing file, a non-numeric code or text
                            // without a colon, leaves slot null; only the text between the first
                            // and second colon is kept as the message.
                            String[] parts = new String(Utils2.crypt(fileStore.readBytesFromPath(Utils2.buildFile(deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER, ResourceStorage.STATUS_FILE)
                                    .getAbsolutePath()), new byte[]{}))
                                    .split(":");
                            int cachedCode = Integer.parseInt(parts[0]);
                            String cachedMessage = parts[1];
                            slot = new Slot<>(false, cachedCode, cachedMessage, 0, null, null);
                        } catch (Exception unused) {
                        }
                        // Only when no cached status could be read is the token store asked; a
                        // null result from it is the one failure this branch throws.
                        if (slot == null) {
                            viewModel.session.getDocsId();
                            slot = viewModel.tokenStore.loadContent();
                        }
                        if (slot == null) {
                            throw new Exception();
                        }
                        int code = slot.code;
                        // A 410 status is written back to the status file as code:message so the
                        // next call can return it from the cache; write errors are ignored.
                        if (code == 410) {
                            String message = slot.features;
                            try {
                                fileStore.writeBytes(Utils2.buildFile(deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER, ResourceStorage.STATUS_FILE).getAbsolutePath(),
                                        Utils2.crypt((code + ":" + message).getBytes(),
                                        new byte[]{}));
                            } catch (Exception unused) {
                            }
                        }
                        String data = (String) slot.key;
                        // A non-empty key is Base64-decoded and stored in the payload file; decode
                        // or write failures are swallowed and the slot is still returned.
                        if (!Utils2.isEmpty(data)) {
                            try {
                                fileStore.writeBytes(Utils2.buildFile(deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER, ResourceStorage.PAYLOAD_FILE).getAbsolutePath(), Base64.decode(data, 3));
                            } catch (Exception unused) {
                            }
                        }
                    }
                    return slot;
                }
        }
    }
}
