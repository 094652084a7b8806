/*
 * Builds one of eleven numbered kinds, or a ContentHelper for any other kind value, each from
 * exactly two upstream providers. Each get() call reads firstProvider, then secondProvider, once
 * each, casts them to the types its branch expects, and constructs a new object. The two slots
 * therefore mean different things per kind and must be wired to match the branch that kind
 * selects.
 */
package app.factory;

import app.api.ItemApi;
import app.clock.CacheClock;
import app.config.AppConfig;
import app.controller.ChromeHelper;
import app.controller.OverlayStateProvider;
import app.data.DeviceInfo;
import app.filter.FilterLoader;
import app.fileutil.ResourceStorage;
import app.helpers.CameraHelper;
import app.helpers.ContentHelper;
import app.helpers.ScreenHelper;
import app.link.LinkWatcher;
import app.ui7.ProviderLookup;
import app.format.MediaIconLoader;
import app.model.BitmapHost;
import app.model.ProviderWindow;
import app.model.StateSource;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.nodes.NodeContext;
import app.overlay.PopupController;
import app.prefs.PrefStore;
import app.prefs2.Settings2;
import inject.ValueProvider;
import app.api2.UserSessionApi;
import app.ui2.SessionHost;
import app.ui2.TouchController;
import app.ui2.ViewHolderRegistry;
import app.video.VideoListAdapter;

public final class GatewayFactory
    implements ValueProvider {

  /**
   * What this slot supplies depends on kind: DeviceInfo for kind 0, ItemApi for kind 5, AppConfig
   * for kinds 9 and 10 and the default.
   */
  public final ValueProvider firstProvider;

  public final ValueProvider secondProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * kind is stored unchecked. Values beyond 10, or negative ones, build a ContentHelper.
   */
  public GatewayFactory(ValueProvider firstProvider, ValueProvider secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      default: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        Settings2 settings = (Settings2) secondProvider.get();
        return new ContentHelper(appConfig, settings);
      }
      // Each call yields a new Settings2. That is the same type branches 3 and 10 and the default
      // read from a provider.
      case 0: {
        DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
        PrefStore prefStore = (PrefStore) secondProvider.get();
        return new Settings2(deviceInfo, prefStore);
      }
      case 1: {
        ProviderWindow providerWindow = (ProviderWindow) firstProvider.get();
        // A new CacheClock is made per call, so each SessionHost gets its own clock instead of one
        // supplied by a provider.
        CacheClock cacheClock = new CacheClock(1);
        ViewHolderRegistry viewRegistry = (ViewHolderRegistry) secondProvider.get();
        return new SessionHost(providerWindow, cacheClock, viewRegistry);
      }
      case 2: {
        BitmapHost bitmapHost = (BitmapHost) firstProvider.get();
        UserSessionApi userSessionApi = (UserSessionApi) secondProvider.get();
        return new MediaIconLoader(bitmapHost, userSessionApi);
      }
      case 3: {
        Settings2 settings = (Settings2) firstProvider.get();
        WindowController windowController = (WindowController) secondProvider.get();
        // The second and fourth constructor arguments are passed as null; only settings and the
        // window controller are given.
        return new OverlayStateProvider(settings, null, windowController, null);
      }
      case 4: {
        UserSessionApi userSessionApi = (UserSessionApi) firstProvider.get();
        StateSource stateSource = (StateSource) secondProvider.get();
        return new LinkWatcher(userSessionApi, stateSource);
      }
      case 5: {
        ItemApi itemApi = (ItemApi) firstProvider.get();
        NodeContext nodeContext = (NodeContext) secondProvider.get();
        return new VideoListAdapter(itemApi, nodeContext);
      }
      case 6: {
        ResourceStorage resourceStorage = (ResourceStorage) firstProvider.get();
        NodeContext nodeContext = (NodeContext) secondProvider.get();
        return new FilterLoader(resourceStorage, nodeContext);
      }
      case 7: {
        ProviderLookup providerLookup = (ProviderLookup) firstProvider.get();
        WindowHost windowHost = (WindowHost) secondProvider.get();
        return new ChromeHelper(providerLookup, windowHost);
      }
      case 8: {
        WindowHost windowHost = (WindowHost) firstProvider.get();
        WindowController windowController = (WindowController) secondProvider.get();
        // RepositoryFactory kind 0 casts one of its providers to GatewayFactory and expects this
        // PopupController, so that factory must be built with kind 8.
        return new PopupController(windowHost, windowController);
      }
      case 9: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        TouchController touchController = (TouchController) secondProvider.get();
        return new CameraHelper(appConfig, touchController);
      }
      // Takes the same two inputs as the default branch but builds a ScreenHelper instead of a
      // ContentHelper, so mixing up kind 10 with another value changes the result type.
      case 10: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        Settings2 settings = (Settings2) secondProvider.get();
        return new ScreenHelper(appConfig, settings);
      }
    }
  }
}
