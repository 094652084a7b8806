/*
 * Builds one object per get() call from a single upstream provider, with the fixed kind value
 * choosing what is built. Each branch reads provider once and casts the value to the type it
 * expects, so the provider must yield that type or the cast throws ClassCastException. Most
 * branches construct a new object every time, and nothing is stored between calls. Kinds 0 through
 * 17 each have their own branch, and every other value falls to the default branch.
 */
package app.factory;

import android.graphics.Point;
import android.util.ArrayMap;

import app.style.BitmapSizer;
import app.config.AppConfig;
import app.controller.LinkPanel;
import app.capture.ResourceTextProvider;
import app.controller.UpdateHolder;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.util3.ObjectHelper;
import app.loader.ImageLoader;
import app.loader3.ConfigLoader;
import app.parse.core.ErrorLog;
import app.menu.MainMenu;
import app.capture.listener.WindowHost;
import app.network.ApiClient;
import app.prefs2.Settings2;
import inject.ValueProvider;
import app.repository.RepositoryHost;
import app.resource.ResourceHolder;
import stackops.ExecutionContext;
import stackops.ScriptRunner;
import stackops.ServiceRegistry;
import app.service.CacheStore;
import app.service.ProviderItem;
import app.service.ReviewLauncher;
import app.service.ReviewTracker;
import app.service.TaskQueue;
import app.api2.UserSessionApi;
import holder.Registry;
import app.strings.StringLookup;
import app.ui.PlayerStateHolder;
import app.ui2.FileCacheHolder;
import app.ui2.RecordStore;
import app.url.UrlHolder;
import app.util.ApplicationHelper;
import image.zoom.ZoomState;

import java.util.ArrayList;

public final class BindingFactory
    implements ValueProvider {

  /**
   * The only upstream source. Its runtime type has to match the cast used by whichever branch kind
   * selects.
   */
  public final ValueProvider provider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * kind is not range-checked. Any value outside 0 to 17 is accepted and later selects the default
   * branch.
   */
  public BindingFactory(ValueProvider provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      // Reached for every unlisted kind, for example 18 or -1. Each call makes a fresh
      // ImageLoader, so every ResourceTextProvider gets its own loader.
      default: {
        DeviceInfo deviceInfo = (DeviceInfo) provider.get();
        ImageLoader imageLoader = new ImageLoader(5);
        return new ResourceTextProvider(deviceInfo, imageLoader);
      }
      case 0: {
        AppConfig appConfig = (AppConfig) provider.get();
        return new ResourceHolder(appConfig);
      }
      case 1: {
        // Kinds 1, 2, 4, 6 and 7 follow one pattern. The ApiClient's serviceFactory creates the
        // requested interface, and the result is passed to ApplicationHelper.requireNonNull with a
        // null-return message before it is returned.
        ReviewLauncher reviewLauncher = ((ApiClient) provider.get()).serviceFactory.create(ReviewLauncher.class);
        ApplicationHelper.requireNonNull("Cannot return null from a non-@Nullable @Provides method", reviewLauncher);
        return reviewLauncher;
      }
      case 2: {
        ReviewTracker reviewTracker = ((ApiClient) provider.get()).serviceFactory.create(ReviewTracker.class);
        ApplicationHelper.requireNonNull("Cannot return null from a non-@Nullable @Provides method", reviewTracker);
        return reviewTracker;
      }
      case 3: {
        ApiClient apiClient = (ApiClient) provider.get();
        return new ConfigLoader(apiClient);
      }
      case 4: {
        ProviderItem providerItem = ((ApiClient) provider.get()).serviceFactory.create(ProviderItem.class);
        ApplicationHelper.requireNonNull("Cannot return null from a non-@Nullable @Provides method", providerItem);
        return providerItem;
      }
      case 5: {
        // A new ExecutionContext and ObjectHelper are made on each call, so each ScriptRunner gets
        // its own context, while the registry comes from the provider.
        ServiceRegistry registry = (ServiceRegistry) provider.get();
        ExecutionContext context = new ExecutionContext();
        ObjectHelper helper = new ObjectHelper(15);
        return new ScriptRunner(context, registry, helper);
      }
      case 6: {
        TaskQueue taskQueue = ((ApiClient) provider.get()).serviceFactory.create(TaskQueue.class);
        ApplicationHelper.requireNonNull("Cannot return null from a non-@Nullable @Provides method", taskQueue);
        return taskQueue;
      }
      case 7: {
        CacheStore cacheStore = ((ApiClient) provider.get()).serviceFactory.create(CacheStore.class);
        ApplicationHelper.requireNonNull("Cannot return null from a non-@Nullable @Provides method", cacheStore);
        return cacheStore;
      }
      case 8: {
        UserSessionApi userSessionApi = (UserSessionApi) provider.get();
        return new UrlHolder(userSessionApi);
      }
      case 9: {
        DeviceInfo deviceInfo = (DeviceInfo) provider.get();
        return new PlayerStateHolder();
      }
      case 10: {
        StringLookup stringLookup = (StringLookup) provider.get();
        return new MainMenu(stringLookup);
      }
      case 11: {
        CacheState cacheState = (CacheState) provider.get();
        return new FileCacheHolder(cacheState);
      }
      case 12: {
        DeviceInfo deviceInfo = (DeviceInfo) provider.get();
        return new BitmapSizer(deviceInfo);
      }
      case 13: {
        WindowHost windowHost = (WindowHost) provider.get();
        return new LinkPanel(windowHost);
      }
      case 14: {
        Registry registry = (Registry) provider.get();
        // The registry's entries map is assigned by reference, not copied, so the log and the
        // registry see the same map. The error list, by contrast, starts empty and is new for each
        // log.
        ArrayMap entries = registry.entries;
        ErrorLog errorLog = new ErrorLog();
        errorLog.errors = new ArrayList<>();
        errorLog.entries = entries;
        errorLog.target = registry.target;
        errorLog.source = registry.source;
        errorLog.options = registry.options;
        return errorLog;
      }
      case 15: {
        RepositoryHost repositoryHost = (RepositoryHost) provider.get();
        return new RecordStore(repositoryHost);
      }
      case 16: {
        // The display size is read once per call, so a ZoomState that has already been built does
        // not follow later size changes.
        Point point = ((DeviceInfo) provider.get()).displaySize();
        ZoomState zoom = new ZoomState(point);
        // The scale is set to 1.0 after construction, so every ZoomState handed out starts at that
        // scale whatever the constructor set.
        zoom.scale = 1.0;
        return zoom;
      }
      case 17: {
        Settings2 settings = (Settings2) provider.get();
        return new UpdateHolder(settings);
      }
    }
  }
}
