/*
 * Lets the user pick either a color point or a screen image, and turns the result into a resource
 * node or image asset for the session. The constructor registers this task with the frame engine
 * and the overlay, and installs the query provider, data source and item listener on the results
 * loader; onDone undoes the registrations. onStop requests a frame tagged with this task's random
 * requestId, and processImage acts only on frames carrying that id. In direct mode the frame goes
 * to the overlay; otherwise it is written as a uniquely named image. A picked color stores
 * resultId and closes with 1, and abort resets the session and closes with 2.
 */
package app.core;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.action.ResourceAction;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.base.ToggleController;
import app.billing.ui.BitFlags;
import app.capture.CaptureController2;
import app.capture.listener.FilterController;
import app.capture2.ImageCaptureBridge;
import app.capture2.SearchResultsLoader;
import app.data.DeviceInfo;
import app.screen.ScreenContext;
import app.model4.MacroRecord;
import app.nodes.NodeFactory;
import app.callback.ColorPickListener;
import app.logging.Logger2;
import app.model8.VersionRecord;
import app.ui2.EncryptedImageCodec;
import app.util2.UiConstants;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.UUID;

import org.opencv.core.Mat;

public final class ScreenMacroTask extends ToggleController
    implements FilterController.FrameListener, ColorPickListener
{
  public final UserSessionApi session;
  public final FilterController engine;
  public final DeviceInfo resources;
  public final EncryptedImageCodec settings;
  public final NodeFactory nodeFactory;
  public final SearchResultsLoader controller;
  /**
   * onStart and onStop both check this. When tryAcquire returns true, the call returns without
   * doing anything.
   */
  public final BitFlags throttle;
  /**
   * A fresh random id for each task; processImage uses it to accept only the frames this task
   * requested.
   */
  public final String requestId;
  public final ImageCaptureBridge overlay;
  public final CaptureController2 progress;
  /**
   * Stays null until a color node is created, and createDialogPayload returns null until then.
   */
  public String resultId;
  /**
   * Once set by setSuccessHandler it stays true, because later calls OR into it.
   */
  public boolean directMode;
  /** Set by the settings screen on its first bind, so its start check runs once per view model. */
  public boolean initialized;

  public ScreenMacroTask (ScreenContext caller, Logger2 logger, UserSessionApi session, FilterController engine, DeviceInfo resources, EncryptedImageCodec settings, NodeFactory nodeFactory, SearchResultsLoader controller, ImageCaptureBridge overlay, CaptureController2 progress) {
    super (caller, logger);
    throttle = new BitFlags (3, false);
    requestId = UUID.randomUUID().toString();
    this.session = session;
    this.engine = engine;
    this.resources = resources;
    this.settings = settings;
    this.nodeFactory = nodeFactory;
    this.controller = controller;
    this.overlay = overlay;
    this.progress = progress;
    // Each registration made here is undone in onDone.
    engine.addListener (this);
    controller.emptyNotified = true;
    controller.queryProvider = new CallbackDispatcher (0, this);
    controller.dataSource = new LayerListLoader (this, session);
    ErrorAndResultHandler handler = new ErrorAndResultHandler (this);
    controller.host.itemListener = handler;
    overlay.listener = this;
  }

  @Override
  public void onColorPicked (
      boolean isDrawing,
      Integer color,
      Point topLeft,
      Point bottomRight,
      String packageName,
      Integer orientation
  ) {
    // A pick still being drawn, or one with no color, aborts. Otherwise the color is formatted as
    // eight hex digits, for example 0xFF00FF00 gives "#FF00FF00", even though that int is
    // negative.
    if (!isDrawing && (color != null))
    {
      String id = String.format ("#%08X", color);
      ResourceAction node = nodeFactory.createColorNode (id);
      node.getCoordCounter().setPoints (topLeft, bottomRight);
      node.setDescription (packageName);
      resultId = node.getResourceId();
      // The node is added to the session and the session is reset before closing.
      session.addCookie (node);
      session.reset();
      // 1 reports a result to the caller
      close (1);
    } else {
      abort();
    }
  }

  @Override
  public void setSuccessHandler (final AttributeBundle arguments) {
    super.setSuccessHandler (arguments);
    if (arguments != null) {
      directMode = directMode | arguments.hasKey (119);
    }
  }

  @Override
  public void onDone() {
    // The callback is cleared first, then the listeners and loader are released.
    callback = null;
    engine.removeListener (this);
    controller.release();
    overlay.unregister();
  }

  @Override
  public Object createDialogPayload () {
    // With no picked color there is no payload; otherwise resultId is stored under key 200.
    if (resultId == null) {
      return null;
    }
    BundleHolder b = new BundleHolder();
    String id = resultId;
    b.attributes.put (200, id);
    return b;
  }

  @Override
  public void onStart() {
    if (throttle.tryAcquire (UiConstants.DOUBLE_TAP_TIMEOUT, 0))
    {
      return;
    }
    controller.host.show();
  }

  @Override
  public void onStop() {
    if (throttle.tryAcquire (UiConstants.DOUBLE_TAP_TIMEOUT, 0))
    {
      return;
    }
    progress.setRunning (false);
    setVisible (false);
    session.release();
    // direct mode captures at full scale
    final int direct = directMode ? 1 : 0;
    // When not in direct mode, the scale comes from the session and device info.
    double scale = direct != 0 ? 1d : FlowUtils.computeScale (session, resources);
    engine.requestFrame (scale, direct, requestId);
  }

  @Override
  public boolean processImage (
      String requestId,
      Mat image,
      Rect area,
      Point size
  ) {
    // A frame for another request is left alone and false is returned; every other frame returns
    // true.
    if (!this.requestId.equals (requestId)) {
      return false;
    }
    if ((image == null) || image.empty()) {
      abort();
    } else {
      if (directMode) {
        // A clone is handed to the overlay, so its lifetime is separate from the Mat passed in.
        Mat image1 = image.clone();
        overlay.requestCapture (image1, area, size, null, null, 1);

      } else {
        // The timestamped base name is checked against the asset names collected from the current
        // state.
        String baseName = "IMG_" + System.currentTimeMillis();
        final Mat copy = image.clone();
        SessionApi session = this.session;
        VersionRecord state = session.getState();
        MacroRecord storage = session.getSession();
        // When inputs are missing, no job takes the copy, so it is released here.
        if ((state == null) || (storage == null) || (area == null) || (size == null)) {
          abort();
          copy.release();
        } else try {
          HashSet<String> names = new HashSet<>();
          FlowUtils.collectAssetNames (state, names, null, false);
          String uniqueName = FlowUtils.makeUnique (baseName, names);
          ResourceAction resource = nodeFactory.createImageNode (uniqueName);
          WriteImageTask job = new WriteImageTask (this, storage, uniqueName, copy, resource);
          ApplyCropRunnable cropTask = new ApplyCropRunnable (this, resource, area, size);
          ErrorAndResultHandler task = new ErrorAndResultHandler (this);
          // The write job, the crop step and the result handler are chained through
          // subscribeAndObserve.
          FlowUtils.subscribeAndObserve (job, cropTask, task);
        } catch (Exception ex) {
          abort();
          copy.release();
        }
      }
    }
    return true;
  }

  public final void abort() {
    session.reset();
    // 2 reports a failure to the caller
    close (2);
  }
}
