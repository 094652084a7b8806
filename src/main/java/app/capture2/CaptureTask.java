/*
 * Background job that turns one scan batch into actions and image resources for its ScanSession.
 * It does nothing when there is no current session. Type-11 actions go straight to captured. For
 * each type-0 click with a click point and a detection, it creates a uniquely named image node.
 * When the session is not processing, it also builds a find-image action whose search region
 * surrounds the click. It then saves the detection image and adds the node to completed. The
 * session passes the same two lists to its completion callback.
 */
package app.capture2;

import android.graphics.Point;
import android.graphics.Rect;

import app.action.Action;
import app.action.ClickAction;
import app.action.FindImageAction;
import app.action.ResourceAction;
import app.api2.SessionApi;
import app.attributes.FlowUtils;
import app.capture.listener.ScanEvents;
import app.data.DeviceInfo;
import app.nodes.NodeFactory;
import app.prefs.PrefStore;
import app.prefs2.Settings2;
import app.tracking.Detection;
import app.util2.Utils2;
import app.util4.Job;

import cv.geometry.Rect2;

import image.zoom.ZoomState;

import app.model7.PinMode;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.HashSet;

public final class CaptureTask implements Job {
    public final ArrayList captured;
    public final ArrayList completed;
    public final ScanSession owner;
    public final ScanEvents.ScanBatch result;

    public CaptureTask(ScanSession scanSession, ScanEvents.ScanBatch scanBatch, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = scanSession;
        this.result = scanBatch;
        this.captured = arrayList;
        this.completed = arrayList2;
    }

    @Override // app.util4.Job
    public final void run() {
        ScanSession scanSession = this.owner;
        SessionApi sessionApi = scanSession.frameSink;
        if (sessionApi.getSession() == null) {
            return;
        }
        HashSet hashSet = new HashSet();
        // Names already used in the session state seed the set that makeUnique checks below.
        FlowUtils.collectAssetNames(sessionApi.getState(), hashSet, null, false);
        ScanEvents.ScanBatch scanBatch = this.result;
        for (Action action : scanBatch.actions) {
            // Type-11 actions pass through unchanged. Action types other than 11 and 0 are
            // ignored.
            if (action.getType() == 11) {
                this.captured.add(action);
            } else if (action.getType() == 0) {
                ClickAction clickAction = (ClickAction) action;
                Point point = clickAction.getClickPoint().toPoint();
                // A click without a point, or without a detection for this action, is skipped and
                // creates no node.
                if (point == null) {
                    continue;
                }
                Detection detection = (Detection) scanBatch.detections.get(action);
                if (detection == null) {
                    continue;
                }
                String name = FlowUtils.makeUnique("Image", hashSet);
                NodeFactory nodeFactory = scanSession.imageFactory;
                ResourceAction createImageNode = nodeFactory.createImageNode(name);
                // The node's coordinates come from the detection's bounds and centre.
                createImageNode.getCoordCounter().setRect(detection.bounds, detection.center);
                Mat image = detection.image;
                // The find-image action is built only when the session is not processing. In both
                // cases the image is saved and the node is recorded below.
                if (!scanSession.processing) {
                    FindImageAction findImageAction = (FindImageAction) nodeFactory.createAction(13, null, sessionApi.getSession());
                    findImageAction.setTemplateIdentity(createImageNode.getResourceId());
                    findImageAction.setDescription(createImageNode.getResourceName());
                    findImageAction.setRegionType(PinMode.DYNAMIC);
                    Settings2 config = scanSession.config;
                    // ImageCaptureDefTimeout chooses where the timeout comes from. 0 derives it
                    // from the click delay. 2 uses the custom value if it is non-blank. Any other
                    // value leaves the timeout as created.
                    int i = config.prefs.getInt(0, "ImageCaptureDefTimeout");
                    PrefStore prefStore = config.prefs;
                    if (i != 0) {
                        if (i == 2 && !Utils2.isBlank(prefStore.getString("ImageCaptureCustomTimeout", "0"))) {
                            findImageAction.getFindParam().setTimeout(prefStore.getString("ImageCaptureCustomTimeout", "0"));
                        }
                    } else {
                        String delay = clickAction.getDelay();
                        try {
                            int parseInt = Integer.parseInt(delay);
                            // The delay grows by half, but by at most 5000. A delay of 2000
                            // becomes 3000, and 20000 becomes 25000 rather than 30000. A
                            // non-numeric delay is used as it stands.
                            delay = String.valueOf(Math.min((int) (parseInt * 1.5d), parseInt + 5000));
                        } catch (Exception e) {
                        }
                        findImageAction.getFindParam().setTimeout(delay);
                    }
                    // Score and scan rate are set only when their stored values are non-blank.
                    // Missing keys fall back to 0.7 and 3.
                    if (!Utils2.isBlank(prefStore.getString("ImageCaptureDefScore", "0.7"))) {
                        findImageAction.getFindParam().setMinScore(prefStore.getString("ImageCaptureDefScore", "0.7"));
                    }
                    if (!Utils2.isBlank(prefStore.getString("ImageCaptureDefScanrate", "3"))) {
                        findImageAction.getFindParam().setScanrate(prefStore.getString("ImageCaptureDefScanrate", "3"));
                    }
                    int width = sessionApi.getSession().getOriginalX();
                    int height = sessionApi.getSession().getOriginalY();
                    DeviceInfo deviceInfo = scanSession.cameraSettings;
                    Point screenSize = deviceInfo.getScreenSize();
                    Point point2 = new Point(screenSize.x, screenSize.y);
                    // The session's original size is put short side first, so the zoom maps the
                    // device screen onto a portrait-ordered capture size.
                    Point point3 = new Point(Math.min(width, height), Math.max(width, height));
                    ZoomState zoomState = scanSession.viewport;
                    zoomState.setDimensions(point2, point3);
                    int imageCaptureSize = config.getImageCaptureSize();
                    boolean portrait = screenSize.x < screenSize.y;
                    // A screen whose height-to-width ratio reaches the threshold gets a scale
                    // above one. For example, normalized 1080x2400 gives 2400 / (1080*1280/720 =
                    // 1920) = 1.25.
                    boolean standardAspect = (deviceInfo.getNormalizedSize().y + 0.0d) / deviceInfo.getNormalizedSize().x < 1.7677777777777777d;
                    // The margin is 190 px per 1080 px of normalized width, so a 1080-wide screen
                    // gives 190.
                    int margin = (int) (deviceInfo.getNormalizedSize().x * 190.0d / 1080.0d);
                    double scale;
                    if (!standardAspect) {
                        scale = Math.max(deviceInfo.getNormalizedSize().y / (deviceInfo.getNormalizedSize().x * 1280.0d / 720.0d), 1.0d);
                    } else {
                        scale = 1.0d;
                    }
                    // capture region around the click point, sized by orientation
                    int regionWidth = portrait ? imageCaptureSize + 10 : (int) ((imageCaptureSize * 2 + margin) * scale);
                    // Along the long screen axis the region spans two capture sizes plus the
                    // margin, scaled; across it, the capture size plus 10. In portrait, with size
                    // 200, margin 190 and scale 1.25, this gives 210 wide by (590*1.25) = 737
                    // high.
                    int regionHeight = portrait ? (int) ((imageCaptureSize * 2 + margin) * scale) : imageCaptureSize + 10;
                    // The region is centred on the click point, in screen coordinates before zoom
                    // scaling.
                    int left = (int) Math.round(point.x - regionWidth / 2.0d);
                    int top = (int) Math.round(point.y - regionHeight / 2.0d);
                    double scaleX = zoomState.getScaleX();
                    double scaleY = zoomState.getScaleY();
                    // The screen rectangle is scaled into capture coordinates and clipped by the
                    // zoom state before it becomes the search region.
                    Rect2 clipRect = zoomState.clipRect((int) (left * scaleX), (int) (top * scaleY), (int) (regionWidth * scaleX), (int) (regionHeight * scaleY));
                    int x = clipRect.x;
                    int y = clipRect.y;
                    Rect rect = new Rect(x, y, clipRect.width + x, clipRect.height + y);
                    // An empty clipped region drops this click completely. Its image is released,
                    // and no find action, saved image or node is recorded.
                    if (rect.width() == 0 || rect.height() == 0) {
                        image.release();
                        continue;
                    }
                    findImageAction.setRegion(rect);
                    this.captured.add(findImageAction);
                }
                // The image is released only after it has been saved, and the node is recorded for
                // the completion step.
                this.owner.uploader.saveImage(sessionApi.getSession().getRelativePath(), createImageNode.getResourceName(), image, createImageNode.getPerRef());
                image.release();
                this.completed.add(createImageNode);
            }
        }
    }
}
