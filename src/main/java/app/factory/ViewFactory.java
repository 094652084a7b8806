/*
 * Builds an ImageViewModel, a ToggleStore, an overlay or a snippet registry from five upstream
 * providers, according to kind. Kinds 0, 1 and 2 have branches, and every other value reaches the
 * ImageViewModel branch. The five-provider constructor takes kind as given, while the other fixes
 * it at 2. Some branches cast provider fields to concrete classes, and the snippet branch passes
 * two providers on unresolved inside CacheClock objects, so slot types must match the branch. Each
 * get() builds a new result, and kind 1 also registers objects on a session and posts work.
 */
package app.factory;

import android.content.res.Resources;
import android.util.SparseArray;

import app.macro.ui.DeferredAction;
import app.api.GroupHandler;
import app.loader2.ResultCallback;
import app.cache.CacheClock;
import app.config.AppConfig;
import app.data.DeviceInfo;
import app.capture2.CallbackDispatcher;
import app.fileutil.ResourceStorage;
import app.imageviewer.ImageViewModel;
import app.ui7.ProviderLookup;
import app.capture.listener.ApiService;
import app.capture.listener.BitmapIo;
import app.capture.listener.OverlayPanelContract;
import app.model.ToggleSource;
import app.capture.listener.WindowHost;
import app.nodes.NodeContext;
import app.nodes.NodeFactory;
import app.converters.ViewOverlayBase;
import inject.ValueProvider;
import app.registry.SnippetRegistry;
import app.result.ResultTarget;
import app.screen.CallbackHandler;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.snippets.ClickCaptureSnippet;
import app.snippets.ControlFlowSnippet;
import app.snippet.ElementSelectorSnippet;
import app.snippets.ElementTypeSelector;
import app.snippets.ElseWhileSnippet;
import app.snippets.ExpressionInsertion;
import app.snippets.ForLoopSnippet;
import app.snippets.ResultAsStringSnippet;
import app.snippets.ResultAssertionSnippet;
import app.snippets.ResultSnippet;
import app.snippets.Snippet;
import app.snippets.ValueMinusOneSnippet;
import app.snippets.ValueSnippet;
import app.strings.StringLookup;
import app.toggle.ToggleStore;
import app.check.OverlayVisibility;

public final class ViewFactory
    implements ValueProvider {

  public final ValueProvider firstProvider;

  public final ValueProvider secondProvider;

  public final ValueProvider thirdProvider;

  public final ValueProvider fourthProvider;

  public final ValueProvider fifthProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * kind is stored unchecked; only 0, 1 and 2 have branches of their own.
   */
  public ViewFactory(ValueProvider firstProvider, ValueProvider secondProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      default: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        ResourceStorage resourceStorage = (ResourceStorage) secondProvider.get();
        NodeFactory nodeFactory = (NodeFactory) thirdProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) fourthProvider.get();
        BitmapIo bitmapIo = (BitmapIo) ((FileIo) fifthProvider).get();
        // bitmapIo is passed before nodeFactory although it is read after it, because the argument
        // order follows ImageViewModel's constructor.
        return new ImageViewModel(appConfig, resourceStorage, bitmapIo, nodeFactory, deviceInfo);
      }
      case 0: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        NodeContext nodeContext = (NodeContext) secondProvider.get();
        GroupHandler groupHandler = (GroupHandler) thirdProvider.get();
        // For this kind, fourthProvider must be a SourceProvider and fifthProvider an
        // ApiServiceProvider, or these casts throw ClassCastException.
        ToggleSource toggleSource = (ToggleSource) ((SourceProvider) fourthProvider).get();
        ApiService apiService = (ApiService) ((ApiServiceProvider) fifthProvider).get();
        return new ToggleStore(appConfig, nodeContext, groupHandler, toggleSource, apiService);
      }
      case 1: {
        WindowHost windowHost = (WindowHost) firstProvider.get();
        ProviderLookup providerLookup = (ProviderLookup) secondProvider.get();
        UserSessionApi userSessionApi = (UserSessionApi) thirdProvider.get();
        ResultTarget resultTarget = (ResultTarget) fourthProvider.get();
        OverlayPanelContract panel = (OverlayPanelContract) ((Provider16) fifthProvider).get();
        // The callback built from the panel and the result target is not run here. It is posted
        // later, wrapped in a DeferredAction.
        ResultCallback callback = new ResultCallback(panel, 1, resultTarget);
        // Right after construction, three objects that each hold the new overlay are registered on
        // its session. The session is cast to UserSessionApi for each call, so it must be one or
        // the casts throw ClassCastException.
        ViewOverlayBase overlay = new OverlayVisibility(windowHost, providerLookup, userSessionApi);
        ((UserSessionApi) (SessionApi) overlay.session).registerListener(new CallbackDispatcher(13, overlay));
        ((UserSessionApi) (SessionApi) overlay.session).registerCallback(new CallbackHolder(17, overlay));
        ((UserSessionApi) (SessionApi) overlay.session).registerObserver(new CallbackHandler(8, overlay));
        // The DeferredAction is handed to post on the handler returned by windowHost.handler()
        // rather than run inside get(), and it is posted only after the three registrations above.
        windowHost.handler().post(new DeferredAction(13, callback));
        return overlay;
      }
      case 2: {
        DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
        StringLookup stringLookup = (StringLookup) secondProvider.get();
        UserSessionApi userSessionApi = (UserSessionApi) thirdProvider.get();
        // SparseArray keeps its keys in sorted order, so the order of the put calls below does not
        // matter. Each key from 1 to 22 is set exactly once, and key 0 is absent.
        SparseArray<Snippet> array = new SparseArray<>();
        FileIo fileIo = (FileIo) fourthProvider;
        // Two CacheClock objects wrap the fourth (FileIo) and fifth (Provider16) providers without
        // resolving them. Keys 1 to 3 get cacheClock1, and keys 7, 8 and 12 get cacheClock.
        CacheClock cacheClock = new CacheClock(8, fileIo);
        Provider16 lazyProvider = (Provider16) fifthProvider;
        CacheClock cacheClock1 = new CacheClock(8, lazyProvider);
        Resources resources = deviceInfo.resources;
        // Only the first three snippets take a title string looked up from the device resources.
        // The others receive stringLookup, userSessionApi or neither.
        String string = resources.getString(2131953207);
        array.put(1, new ElementTypeSelector(deviceInfo, string, cacheClock1, userSessionApi));
        Resources appResources = deviceInfo.resources;
        String string1 = appResources.getString(2131953167);
        array.put(2, new ElementSelectorSnippet(deviceInfo, string1, cacheClock1, userSessionApi));
        String string2 = appResources.getString(2131953111);
        array.put(3, new ExpressionInsertion(deviceInfo, string2, cacheClock1, userSessionApi));
        // Some snippet classes appear under several keys with a different trailing number:
        // ResultSnippet under 4, 6 and 14 with 2, 0 and 1, and ValueSnippet under 5, 13 and 9 with
        // 0, 1 and 2.
        array.put(4, new ResultSnippet(deviceInfo, stringLookup, 2));
        array.put(16, new ControlFlowSnippet(deviceInfo, 2));
        array.put(5, new ValueSnippet(deviceInfo, stringLookup, 0));
        array.put(6, new ResultSnippet(deviceInfo, stringLookup, 0));
        array.put(7, new ResultAsStringSnippet(deviceInfo, cacheClock, stringLookup));
        array.put(13, new ValueSnippet(deviceInfo, stringLookup, 1));
        array.put(12, new ClickCaptureSnippet(deviceInfo, cacheClock, stringLookup));
        array.put(14, new ResultSnippet(deviceInfo, stringLookup, 1));
        array.put(15, new ElseWhileSnippet(deviceInfo, 2));
        array.put(17, new ForLoopSnippet(deviceInfo, 2));
        array.put(11, new ForLoopSnippet(deviceInfo, 1));
        array.put(9, new ValueSnippet(deviceInfo, userSessionApi, 2));
        array.put(10, new ValueMinusOneSnippet(deviceInfo, userSessionApi, 2));
        array.put(8, new ResultAssertionSnippet(deviceInfo, cacheClock, stringLookup));
        // Each control-flow class gets trailing values 0, 1 and 2 on separate keys:
        // ControlFlowSnippet on 20, 18 and 16, ElseWhileSnippet on 19, 21 and 15, and
        // ForLoopSnippet on 22, 11 and 17.
        array.put(18, new ControlFlowSnippet(deviceInfo, 1));
        array.put(19, new ElseWhileSnippet(deviceInfo, 0));
        array.put(22, new ForLoopSnippet(deviceInfo, 0));
        array.put(21, new ElseWhileSnippet(deviceInfo, 1));
        array.put(20, new ControlFlowSnippet(deviceInfo, 0));
        return new SnippetRegistry(array);
      }
    }
  }

  /**
   * Sets kind 2 and types the fourth and fifth slots as FileIo and Provider16, the classes the
   * snippet branch casts them to. Parameters run first, fourth, fifth, second, third.
   */
  public ViewFactory(ValueProvider firstProvider, FileIo fourthProvider, Provider16 fifthProvider, ValueProvider secondProvider, ValueProvider thirdProvider) {
    this.kind = 2;
    this.firstProvider = firstProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
