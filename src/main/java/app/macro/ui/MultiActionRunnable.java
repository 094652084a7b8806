/*
 * Runs one of six small tasks, selected by the branch value and applied to target with argument.
 * Branch values outside 0 to 5 make run do nothing. The tasks remove a loader item, detach overlay
 * views from a window manager, crop the clicked area from the latest capture frame and post it for
 * saving, move a text cursor, or subscribe a pending slot task. Target and argument are cast per
 * branch, so each branch must be paired with the matching types.
 */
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

    public MultiActionRunnable(final Object target, final int branch, final Object argument) {
        this.branch = branch;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (branch) {
            case 0: {
                final ManageFollowFragment fragment = (ManageFollowFragment) target;
                ((DataLoader) fragment.presenter.loader).removeItem((int) argument);
                return;
            }
            case 1: {
                final OverlayManager manager = (OverlayManager) target;
                final OverlayView touchView = (OverlayView) argument;
                // The view is removed only while it is attached, so a run for an overlay that is
                // already detached does not call removeView.
                if (touchView.getView().isAttachedToWindow()) {
                    final View view = touchView.getView();
                    manager.windowManager.removeView(view);
                }
                return;
            }
            case 2: {
                final ImageRecordManager manager = (ImageRecordManager) target;

                final ArrayList<ClickAction> clicks = (ArrayList<ClickAction>) argument;

                // clicks must hold at least two actions. Only the second action's click point is
                // used, and a null point aborts the capture.
                final Point clickCoordinates = ((ClickAction) clicks.get(1)).getClickPoint().toPoint();
                if (clickCoordinates == null) {
                    manager.abortCapture();
                } else {
                    final int clickOffset = manager.clickRadius;
                    final Mat currentFrame = manager.captureSession.currentState().acquireFrame(1000);
                    // A null or empty frame posts an event with a fixed integer content to the
                    // saver's live data, then aborts. The later failure paths abort without
                    // posting.
                    if (currentFrame == null || currentFrame.empty()) {
                        final CaptureEvent<Integer> event = new CaptureEvent<>();
                        event.content = 2131952212;
                        manager.saver.liveData.postValue(event);
                        manager.abortCapture();
                    } else {
                        // The area is built from the click point, clickRadius and the frame's
                        // width and height. A resulting width or height of zero or less aborts the
                        // capture.
                        final cv.geometry.Rect2 clickLocation = FlowUtils.centerRectAt(clickCoordinates, clickOffset, 0, currentFrame.cols(), currentFrame.rows());
                        if (clickLocation.width <= 0 || clickLocation.height <= 0) {
                            manager.abortCapture();
                        } else {
                            final int previewWidth = manager.previewWidth;
                            final int previewHeight = manager.previewHeight;
                            final DeviceInfo deviceInfo = manager.deviceInfo;
                            final int standardWidth = deviceInfo.getNormalizedSize().x;
                            final float scaleRatio = (float) FlowUtils.computeFitScale(previewWidth, previewHeight, standardWidth, deviceInfo.getNormalizedSize().y, manager.previewScale);
                            // finalScale is the fit scale divided by the normalized width. For
                            // example, a fit scale of 540 with a normalized width of 1080 gives
                            // 0.5, and that factor is passed to cropScaled.
                            final float finalScale = scaleRatio / standardWidth;
                            final Mat cropForLog = ImageHelpers.cropScaled(currentFrame, clickLocation, finalScale, 3);
                            if (cropForLog == null || cropForLog.empty()) {
                                manager.abortCapture();
                            } else {
                                // Every earlier failure ends in abortCapture, so only a usable
                                // crop reaches here. The save is posted to mainHandler with the
                                // clicks, the crop, the click area and the full frame.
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
                    // argument must be an int array of at least five entries. Index 4 is clamped
                    // to 0..length: in a 10-character field, 15 becomes 10 and -3 becomes 0.
                    layout.editText.setSelection(Math.min(Math.max(((int[]) argument)[4], 0), layout.editText.length()));
                }
                return;
            }
            case 4: {
                final FloatingWindow panel = (FloatingWindow) target;
                // Unlike branch 1, this removes the view without checking that it is attached.
                panel.windowManager.removeView((View) argument);
                return;
            }
            case 5: {
                final IntegrityCheck check = (IntegrityCheck) target;
                // The slot is wrapped with the check in a PendingTask and handed to
                // FlowUtils.subscribeAndObserve, together with a new ApiClientFactory and an
                // ErrorCallback.
                FlowUtils.subscribeAndObserve(new PendingTask(check, 8, (Slot) argument), new ApiClientFactory(), new ErrorCallback(7));
                return;
            }
        }
    }
}
