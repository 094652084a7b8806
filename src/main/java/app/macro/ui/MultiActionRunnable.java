package app.macro.ui;

import app.action.ClickAction;
import app.api.ApiClientFactory;
import app.attributes.FlowUtils;
import app.capture.FrameSaveTask;
import app.capture.ImageRecordManager;
import app.capture.OverlayManager;
import app.capture.listener.OverlayView;
import app.check.IntegrityCheck;
import app.data.DeviceInfo;
import app.data.Slot;
import app.editor.PendingTask;
import app.error.ErrorCallback;
import app.event.CaptureEvent;
import app.overlay.FloatingWindow;
import app.photo.CodeEditorLayout;
import app.task.DataLoader;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import com.obrimex.mobile.customview.ActionSheetView;
import com.obrimex.mobile.fragment.ManageFollowFragment;

import java.util.ArrayList;
import java.util.Random;

import org.opencv.core.Mat;

/**
 * Runnable that runs one of several small tasks, chosen by the branch id,
 * on the captured target and argument.
 */
public final class MultiActionRunnable implements Runnable {

    public final int branch;
    public final Object target;
    public final Object argument;

    /**
     * Fixes the branch at 7, so run() passes the view and rect to g0.Q_2.g. The owner argument is
     * not stored.
     */
    public MultiActionRunnable(final g0.Q_2 owner, final View view, final Rect rect) {
        this.branch = 7;
        this.target = view;
        this.argument = rect;
    }

    public MultiActionRunnable(final Object target, final int branch, final Object argument) {
        this.branch = branch;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Each branch casts target and argument to the types it expects. A mismatched pair throws
        // ClassCastException only when run() executes, not at construction.
        switch (branch) {
            case 0: {
                final ManageFollowFragment fragment = (ManageFollowFragment) target;
                ((DataLoader) fragment.presenter.loader).removeItem((int) argument);
                return;
            }
            case 1: {
                final OverlayManager manager = (OverlayManager) target;
                final OverlayView touchView = (OverlayView) argument;
                // Removing a view the window manager does not hold throws, so only an attached
                // view is removed.
                if (touchView.getView().isAttachedToWindow()) {
                    final View view = touchView.getView();
                    manager.windowManager.removeView(view);
                }
                return;
            }
            case 2: {
                final ImageRecordManager manager = (ImageRecordManager) target;

                final ArrayList<ClickAction> clicks = (ArrayList<ClickAction>) argument;

                // Only the click at index 1 is used, so the list needs at least two entries. A
                // null point aborts the capture.
                final Point clickCoordinates = ((ClickAction) clicks.get(1)).getTarget().toPoint();
                if (clickCoordinates == null) {
                    manager.abortCapture();
                } else {
                    final int clickOffset = manager.featureFlags.getClickRadius();
                    final Mat currentFrame = manager.captureSession.getCapturer().grabFrame(1000);
                    // A missing or empty frame posts a message event and aborts instead of
                    // cropping.
                    if (currentFrame == null || currentFrame.empty()) {
                        final CaptureEvent<Integer> event = new CaptureEvent<>();
                        event.content = 2131952212;
                        manager.saver.messageEvent.postValue(event);
                        manager.abortCapture();
                    } else {
                        final cv.geometry.Rect2 clickLocation = FlowUtils.centerRectAt(clickCoordinates, clickOffset, 0, currentFrame.cols(), currentFrame.rows());
                        // If either c or d of the centred rectangle is zero or negative, nothing
                        // is cropped and the capture aborts.
                        if (clickLocation.c <= 0 || clickLocation.d <= 0) {
                            manager.abortCapture();
                        } else {
                            final int previewWidth = manager.previewWidth;
                            final int previewHeight = manager.previewHeight;
                            final DeviceInfo deviceInfo = manager.deviceInfo;
                            final int standardWidth = deviceInfo.getNormalizedSize().x;
                            final float scaleRatio = FlowUtils.computeFitScale(previewWidth, previewHeight, standardWidth, deviceInfo.getNormalizedSize().y, manager.previewScale);
                            // Divides the fit scale by the normalized width. For example, a fit
                            // scale of 540 with a width of 1080 gives 0.5.
                            final float finalScale = scaleRatio / standardWidth;
                            final Mat cropForLog = ImageHelpers.cropScaled(currentFrame, clickLocation, finalScale, 3);
                            // An empty crop aborts too, so FrameSaveTask is only posted with a
                            // non-empty crop and frame.
                            if (cropForLog == null || cropForLog.empty()) {
                                manager.abortCapture();
                            } else {
                                // Saving is posted to the main handler rather than done on this
                                // thread.
                                manager.mainHandler.post(new FrameSaveTask(manager, clicks, cropForLog, clickLocation, currentFrame));
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                final CodeEditorLayout layout = (ActionSheetView) target;
                if (layout.editText != null) {
                    // The selection comes from element 4 of the int array, clamped to [0, editor
                    // length]. For example, -3 becomes 0, and 99 on a 10-char text becomes 10.
                    layout.editText.setSelection(Math.min(Math.max(((int[]) argument)[4], 0), layout.editText.length()));
                }
                return;
            }
            case 4: {
                final FloatingWindow panel = (FloatingWindow) target;
                panel.windowManager.removeView((View) argument);
                return;
            }
            case 5: {
                final IntegrityCheck check = (IntegrityCheck) target;
                FlowUtils.subscribeAndObserve(new PendingTask(check, 8, (Slot) argument), new ApiClientFactory(), new ErrorCallback(7));
                return;
            }
            case 6: {
                final g.s_2.a_2 serial = (g.s_2.a_2) target;
                final Runnable r = (Runnable) argument;
                try {
                    r.run();
                } finally {
                    serial.a();
                }
                return;
            }
            case 7: {
                final View view = (View) target;
                final Rect rect = (Rect) argument;
                g0.Q_2.g(view, rect);
                return;
            }
            case 8: {
                final g0.U_2 fm = (g0.U_2) target;
                final g0.U_2.b_2 operation = (g0.U_2.a_2) argument;
                // Acts only while the operation is still listed in fm.b.
                if (fm.b.contains(operation)) {
                    final g0.U_2.b_2.b_3 finalState = operation.a;
                    final View view2 = operation.c.M;
                    finalState.a(view2);
                }
                return;
            }
            default: {
                // On API 28 and later the handler comes from ProfileInstallerInitializer.b_2.a.
                // Earlier versions use a plain main-looper Handler.
                final Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Delay is 5000 plus nextInt(1000), so it falls in 5000..5999.
                handler.postDelayed(new D.a_2(22, (Context) argument), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            }
        }
    }
}
