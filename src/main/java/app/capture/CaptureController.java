package app.capture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.opencv.core.Mat;

import app.attributes.FlowUtils;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.FeatureFlags;
import app.capture.listener.FilterController;
import app.capture.listener.SelectionOverlay;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.dialog.AlertDialog;
import app.loader.ListLoaderBase;
import app.macro.ui.DeferredAction;
import app.overlay.PointerEvent;
import app.overlay.PopupController;
import app.photo.GestureFrameLayout;
import app.prefs2.Settings2;
import app.util.AppUtils;
import app.util2.Utils2;
import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.task.FetchTask;
import app.task.TaskCallback;
import cv.geometry.Rect2;

public final class CaptureController implements FilterController, GestureFrameLayout.TouchListener {
   public final CaptureControllerContract screenCapturer;
   public String screenshotId;
   public final SelectionOverlay overlayWindow;
   public final Settings2 settings;
   public final FeatureFlags flags;
   public final PopupController view;
   public final DeviceInfo session;
   public final WindowHost overlay;
   /**
    * Holds each listener at most once, in insertion order; finish offers results in this order.
    */
   public final ArrayList listeners = new ArrayList<>();
   public boolean capturing;
   public boolean busy;
   public double delay;
   public long lastCaptureTime;

   public CaptureController(
         DeviceInfo session,
         CaptureControllerContract screenCapturer,
         WindowHost overlay,
         Settings2 settings,
         FeatureFlags flags,
         PopupController view,
         SelectionOverlay overlayWindow) {
      this.session = session;
      this.screenCapturer = screenCapturer;
      this.overlay = overlay;
      this.settings = settings;
      this.flags = flags;
      this.view = view;
      this.overlayWindow = overlayWindow;
      // The popup starts out untouchable and reports menu events back to this controller.
      view.touchable = false;
      view.menuListener = this;
      overlayWindow.configure();
      overlayWindow.prepare();
      overlayWindow.initialize();
      overlayWindow.setListener(new TaskCallback(20, this));
      overlayWindow.setRectProvider(new ListLoaderBase(6) {
         @Override
         public final Object load() {
            // The stored value has the form "left:top:right:bottom". When it is missing or does
            // not split into exactly four parts, the centered rect is used. A part that is not a
            // number throws NumberFormatException out of load.
            String str = settings.prefs.getString("SSRect", "");
            android.graphics.Rect defaultRect = settings.centeredRect();
            android.graphics.Rect bounds = new android.graphics.Rect();
            String[] parts = str.split(":");
            if (parts.length == 4) {
               int[] vals = new int[4];

               for (int i = 0; i < parts.length; i++) {
                  vals[i] = Integer.parseInt(parts[i]);
               }

               bounds.set(vals[0], vals[1], vals[2], vals[3]);
               defaultRect = bounds;
            }

            return defaultRect;
         }
      });
   }

   @Override
   public final void dispose() {
      this.capturing = false;
      this.busy = false;
      this.overlayWindow.remove();
   }

   @Override
   public final void onBarTapped() {
      this.finish(null, null, null);
   }

   @Override
   public final void onPointerEvent(PointerEvent event) {
      // Only the first pointer event is handled. Later ones are ignored until finish or dispose
      // clears busy.
      if (!this.busy) {
         this.busy = true;
         PopupController view = this.view;
         View gestureDetector = view.popup;
         if (gestureDetector != null) {
            gestureDetector.post(new DeferredAction(10, view));
         }

         Point position = event.position;
         DeviceInfo session = this.session;
         Point screenSize = session.getScreenSize();
         int screenDimension = Math.min(screenSize.x, screenSize.y);
         // A square of about 2.5% of the shorter screen side around the touch point. For a
         // 1080x2340 screen that is 1080 * 0.025 = 27.
         int gestureRadius = (int)((float)screenDimension * 0.025F);
         Rect2 region = FlowUtils.centerRectAt(position, gestureRadius, 0, screenSize.x, screenSize.y);
         android.graphics.Rect rect = new android.graphics.Rect(region.x, region.y, region.x + region.width,
               region.y + region.height);
         DelayedCheck check = new DelayedCheck(this, rect, false);
         View scriptBodyView = view.popup;
         if (scriptBodyView != null) {
            // The check runs 100 ms later. It is skipped when the popup has no view.
            scriptBodyView.postDelayed(check, 100L);
         }

      }
   }

   @Override
   public final void addListener(FilterController.Listener listener) {
      ArrayList listeners = this.listeners;
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }
   }

   @Override
   public final void removeListener(FilterController.Listener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public final void onCaptureDone(double delay, int mode, String screenshotId) {
      // A capture already in progress ignores new requests. A blank id throws even then.
      if (!this.capturing) {
         if (Utils2.isBlank(screenshotId)) {
            throw new RuntimeException("Forgot the screenshot id");
         } else {
            this.capturing = true;
            this.screenshotId = screenshotId;
            this.delay = delay;
            // With this setting, capture starts before the UI step. On failure, startCapture has
            // already called finish.
            boolean mustWaitForCapture = settings.useCaptureBlkFix();
            if (mustWaitForCapture) {
               boolean success = this.startCapture();
               if (!success) {
                  return;
               }
            }

            switch (mode) {
               case 0: {
                  SelectionOverlay overlayWindow = this.overlayWindow;
                  overlayWindow.isShown();
                  FeatureFlags flags = this.flags;
                  // Unless flag 32 is set, the deferred action runs 100 ms after the overlay is
                  // shown.
                  if (!flags.isTutorialShown(32L)) {
                     View view = overlayWindow.getView();
                     if (view != null) {
                        view.postDelayed(new DeferredAction(6, this), 100L);
                     }
                  }
                  break;
               }
               case 1: {
                  this.view.showPopup();
                  break;
               }
            }

         }
      }
   }

   /**
    * Any exception from the capture backend ends the session through finish, with null results. It
    * returns false so callers stop.
    */
   public final boolean startCapture() {
      try {
         this.screenCapturer.currentState().postFrameUpdate(false);
         this.lastCaptureTime = SystemClock.elapsedRealtime();
         return true;
      } catch (Exception e) {
         this.finish(null, null, null);
         return false;
      }
   }

   public final void finish(Mat frame, android.graphics.Rect rect, Point capturedSize) {
      // A copy is iterated so a listener may add or remove listeners from inside apply.
      ArrayList listenersCopy = new ArrayList<>(this.listeners);

      for (Object item : listenersCopy) {
         FilterController.Listener listener = (FilterController.Listener) item;
         String screenshotId = this.screenshotId;
         boolean consumed = listener.onFilterResult(screenshotId, frame, rect, capturedSize);
         // The first listener that returns true consumes the result, and later listeners are not
         // called.
         if (consumed) {
            break;
         }
      }

      if (frame != null) {
         frame.release();
      }

      // State is reset and capture paused after every outcome, so a new onCaptureDone or pointer
      // event is accepted.
      this.capturing = false;
      this.busy = false;
      CaptureControllerContract provider = this.screenCapturer;
      boolean supported = provider.currentState().canCapture();
      if (supported) {
         provider.currentState().pauseCapture();
      }

   }

   public final void showError() {
      WindowHost host = this.overlay;
      Context context = host.getView().getContext();
      Toast.makeText(context, 2131952212, 0).show();
      this.finish(null, null, null);
   }

   public static final class DelayedCheck implements Runnable {
      public final CaptureController controller;
      public final android.graphics.Rect rect;
      public final boolean force;

      public DelayedCheck(CaptureController controller, android.graphics.Rect rect, boolean force) {
         this.controller = controller;
         this.rect = rect;
         this.force = force;
      }

      public final void run() {
         android.graphics.Rect rect = this.rect;
         CaptureController controller = this.controller;
         // A null rect ends the session without a result.
         if (rect == null) {
            controller.finish(null, null, null);
         } else {
            CaptureControllerContract provider = controller.screenCapturer;
            boolean running = provider.currentState().isRunning();
            // Without a running capture, an alert is shown; errors from showing it are ignored so
            // finish still runs.
            if (!running) {
               try {
                  WindowHost host = controller.overlay;
                  Context context = host.getView().getContext();
                  AlertDialog.EventMessageBuilder builder = new AlertDialog.EventMessageBuilder();
                  builder.cancelable = true;
                  builder.messageRes = 2131952172;
                  AppUtils.createAlertDialog(context, new AlertDialog(builder), true).show();
               } catch (Exception ignored) {
               }

               controller.finish(null, null, null);
            } else {
               boolean started = controller.startCapture();
               if (started) {
                  FlowUtils.runAsync(new FetchTask(3, this),
                        new CallbackDispatcher(18, this),
                        new ActionDispatcher(22, this));
               }
            }
         }
      }
   }
}
