package app.capture3;

import app.base2.BaseViewModel;
import app.capture.listener.AnalyticsLogger;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.CaptureListenerRegistry;
import app.capture.size.IntPair;
import app.data.DeviceInfo;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.screen.ErrorView;
import app.prefs2.Settings2;
import app.ui2.ControllerRouter;

import androidx.lifecycle.MutableLiveData;

/**
 * Turns registry callbacks into one-shot events for observers. It registers itself on
 * construction, and only onCleared() unregisters it.
 */
public final class CaptureViewModel extends BaseViewModel implements CaptureListenerRegistry.CaptureListener {
  public final MutableLiveData<CaptureEvent<Boolean>> errorStatus = new MutableLiveData<>();
  public final MutableLiveData<CaptureEvent<Boolean>> flashStatus = new MutableLiveData<>();
  public final MutableLiveData<CaptureEvent<Boolean>> torchStatus = new MutableLiveData<>();
  public final MutableLiveData<CaptureEvent<Boolean>> captureModeStatus = new MutableLiveData<>();
  public final MutableLiveData<CaptureEvent<Boolean>> socketStatus = new MutableLiveData<>();
  public final MutableLiveData<CaptureEvent<IntPair>> previewSizeStatus = new MutableLiveData<>();
  /*
   * The same six streams under the names the status popup observes them by, in the same order:
   * ask for the overlay permission, show the permission dialog, ask for the capture consent;
   * capture mode 1 chosen (the capture service stops), the socket source failed (the settings
   * open), and everything ready (the mode service starts with the pair's macro id and type).
   */
  public final MutableLiveData<CaptureEvent<Boolean>> primaryDeviceState = errorStatus;
  public final MutableLiveData<CaptureEvent<Boolean>> primaryNavEvent = flashStatus;
  public final MutableLiveData<CaptureEvent<Boolean>> primaryStartState = torchStatus;
  public final MutableLiveData<CaptureEvent<Boolean>> secondaryDeviceState = captureModeStatus;
  public final MutableLiveData<CaptureEvent<Boolean>> secondaryNavEvent = socketStatus;
  public final MutableLiveData<CaptureEvent<IntPair>> secondaryStartState = previewSizeStatus;
  public final CaptureControllerContract networkState;
  public final Settings2 preferences;
  public final ControllerRouter cameraState;
  public final CaptureListenerRegistry captureListenerRegistry;
  public final AnalyticsLogger eventLogger;
  public final DeviceInfo resourceLoader;
  public boolean gridEnabled;
  public int width;
  public int height;
  public boolean ready;
  public int orientation;
  public boolean flashEnabled;
  public boolean hasPermission;

  public CaptureViewModel(
    final AppConfig config,
    final DeviceInfo resourceLoader,
    final CaptureControllerContract networkState,
    final Settings2 prefs,
    final ControllerRouter cameraState,
    final CaptureListenerRegistry captureListenerRegistry,
    final AnalyticsLogger eventLogger
  ) {
    super(config);
    this.resourceLoader = resourceLoader;
    this.networkState = networkState;
    this.preferences = prefs;
    this.cameraState = cameraState;
    this.captureListenerRegistry = captureListenerRegistry;
    this.eventLogger = eventLogger;
    // The registry now holds this object. onCleared() is the matching removal; without it, callbacks
    // keep reaching this view model.
    captureListenerRegistry.addListener(this);
  }

  @Override
  public final void onStatusChanged() {
    updateState();
  }

  @Override
  public final void onError(String message) {
    // The socket sentinel is handled separately. It only signals socketStatus and, unlike every
    // other message, does not re-run updateState.
    if ("__SOCKET_ERROR__".equals(message)) {
      this.socketStatus.postValue(CaptureEvent.signal());
    } else {
      final ErrorView vm = this.eventSink;
      // With no error view attached, the message is dropped, but the state is still re-evaluated
      // below.
      if (vm != null) {
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.message = message;

        CaptureEvent<DialogInfo> event = new CaptureEvent<>();
        event.content = new DialogInfo(builder);
        vm.dialogEvents.postValue(event);
      }

      updateState();
    }
  }

  @Override
  public final void onCleared() {
    this.captureListenerRegistry.removeListener(this);
    // After this, registry callbacks no longer reach this view model.
    this.active = false;
  }

  @Override
  public final void onUpdated() {
    updateState();
  }

  public final void updateCaptureMode(int mode, boolean b) {
    Settings2 settings = this.preferences;
    final int cur = settings.prefs.getInt(0, "CaptureMode");
    // Nothing is written or re-evaluated unless the mode differs from the stored one and b is
    // true. Repeating the same mode does nothing.
    if (cur != mode && b) {
      settings.prefs.putValue("CaptureMode", Integer.valueOf(mode));
      // Only mode 1 fires the extra captureModeStatus signal.
      if (mode == 1) {
        this.captureModeStatus.setValue(CaptureEvent.signal());
      }

      updateState();
    }
  }

  public final void updateState() {
    // A zero width or height means no size is known yet. Both must be nonzero before a preview
    // size is published.
    boolean hasSize = this.width != 0 && this.height != 0;
    if (hasSize && this.ready && this.cameraState.selectController().isReady()) {
      boolean grid = this.gridEnabled;
      // The network state matters only when the grid is enabled; with the grid off, it is never
      // consulted.
      if (!grid || this.networkState.getDefaultState().isRunning()) {
        if (this.hasPermission) {
          this.eventLogger.getClass();
        }
        // A new IntPair is published on each call, carrying the current orientation, so observers
        // receive size and orientation together.
        IntPair size = new IntPair(this.width, this.height);
        size.orientation = this.orientation;
        CaptureEvent<IntPair> event = new CaptureEvent<>();
        event.content = size;
        this.previewSizeStatus.postValue(event);
        // Returning here skips the property notifications below; they fire only when the size
        // cannot be published.
        return;
      }
    }

    // the preview can't be shown yet: notify observers of the dependent properties
    notifyPropertyChanged(322);
    notifyPropertyChanged(323);
    notifyPropertyChanged(177);
    notifyPropertyChanged(179);
    notifyPropertyChanged(45);
    notifyPropertyChanged(46);
    notifyPropertyChanged(178);
    notifyPropertyChanged(43);
    notifyPropertyChanged(136);
    notifyPropertyChanged(281);
  }
}
