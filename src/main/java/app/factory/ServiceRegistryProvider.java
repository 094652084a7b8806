/*
 * Builds a fresh script-handler registry each time get() is called. It first pulls every
 * collaborator from its injected providers, in one block, and passes most of them positionally
 * into a new AppRegistry. It then creates the script-facing modules and registers each one with
 * putHandler under its class object. Every script-visible name comes from the single StringLookup
 * fetched at the start, so modules and their members are keyed by lookup results rather than
 * literal strings. Most modules follow the same steps: construct with a name and the lookup,
 * attach a new HashMap of member functions keyed by their names, sometimes call a setup method,
 * then register.
 */
package app.factory;

import android.app.Application;

import app.api.LayoutProvider;
import app.api.LibraryApi;
import app.api.LoadListener;
import clock.CacheClock;
import app.capture.listener.BitmapIo;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.FormViewBinder;
import app.capture.listener.Matcher2;
import app.capture.listener.Matrix2;
import app.capture.listener.MatchStrategy;
import app.capture.listener.OverlayItemStore;
import app.capture.listener.PermissionChecker;
import app.capture.listener.Preferences;
import app.capture.listener.SoundPlayer;
import app.capture.listener.WindowHost;
import app.codegen.ScriptGenerator;
import app.fileutil.ResourceStorage;
import gesture.MultiStrokeCommand;
import gesture.PathCommand;
import gesture.TapCommand;
import gesture.WaitCommand;
import inject.ValueProvider;
import app.loader3.AdsManager;
import app.loader3.ReportManager;
import app.nodes.NodeFactory;
import app.options.AppOptions;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.query.builder.QueryBuilder;
import app.registry.AppRegistry;
import app.registry.BaseRegistry;
import app.scripting.AccessibilityFunctions;
import app.scripting.CameraModule;
import app.scripting.ClipboardFunctions;
import app.scripting.ColorValue;
import app.scripting.DateTimeValue;
import app.scripting.EntryCache;
import app.scripting.ErrorFunction;
import app.scripting.FindOptionsHolder;
import app.scripting.ImageBindings;
import app.scripting.ImageHandle;
import app.scripting.JavaObjectWrapper;
import app.scripting.LayerBuilder;
import app.scripting.MapSnapshotFunction;
import app.scripting.Marker;
import app.scripting.MathModule;
import app.scripting.MultiFindOptions;
import app.scripting.MultiSwipeAction;
import app.scripting.NumberModule;
import app.scripting.OffsetOverlay;
import app.scripting.PathEditor;
import app.scripting.PathModule;
import app.scripting.PointOverlay;
import app.scripting.PositionFunctions;
import app.scripting.QueryFunction;
import app.scripting.RequestWrapper;
import app.scripting.RootNamespace;
import app.scripting.ScreenBounds;
import app.scripting.ScreenPoint;
import app.scripting.ScriptBindings;
import app.scripting.ScriptLibrary;
import app.scripting.ScriptMap;
import app.scripting.ScriptRunner;
import app.scripting.SessionRequest;
import app.scripting.Shape;
import app.scripting.StateFunctions;
import app.scripting.Stopwatch;
import app.scripting.StorageBindings;
import app.scripting.StorageFunctions;
import app.scripting.StRecord;
import app.scripting.StubModule;
import app.scripting.StyleValue;
import app.scripting.SwipeAction;
import app.scripting.TemplateMatchLibrary;
import app.scripting.TextOverlayElement;
import app.scripting.TextScript;
import app.scripting.TileLayer;
import app.scripting.TimeSpanValue;
import app.scripting.ToggleState;
import app.scripting.UnsupportedFunction;
import app.scripting.ValueBag;
import app.scripting.ValueStore;
import app.scripting.Version;
import app.scripting.WaitModule;
import app.strings.StringLookup;
import app.ui2.ControllerRouter;
import app.ui2.DelayedTaskScheduler;
import app.ui2.RetryingFrameSource;
import image.zoom.RandomPointProvider;
import image.zoom.ZoomState;
import java.util.HashMap;

/**
 * Keeps one provider per collaborator in final fields that only the constructor assigns. get()
 * reads them all before it builds anything, so a provider that throws stops the whole build before
 * a registry exists.
 */
public final class ServiceRegistryProvider implements ValueProvider {
   /**
    * This is not called as a provider. get() reads its application field directly and casts it to
    * Application, and that value goes only to the JavaObjectFactory registered last.
    */
   public final ItemSectionBinding applicationSource;
   /**
    * Supplies the StringLookup behind every module and member name. It is fetched once per get(),
    * and that one instance is passed to every module constructor below that takes a lookup.
    */
   public final ValueProvider<StringLookup> stringsProvider;
   /**
    * The PathModule it yields is registered unchanged, with no member setup in this class. The
    * clipboard, storage and script-library providers below are used the same way.
    */
   public final PathModuleProvider sessionProvider;
   public final SwitchingProvider settingsProvider;
   public final FeatureProvider userProvider;
   public final FeatureProvider deviceProvider;
   public final FileIo networkProvider;
   public final ClientFactory accountProvider;
   public final MatcherProvider cookieProvider;
   /**
    * This field and the next both yield ZoomState. AppRegistry takes them as two adjacent
    * positional arguments, so swapping the fields would swap the primary and secondary values
    * without any type error.
    */
   public final BindingFactory primaryClientProvider;
   public final BindingFactory secondaryClientProvider;
   public final ValueProvider<NodeFactory> analyticsProvider;
   public final BaseFunction storageProvider;
   public final ValueProvider<AppPrefs> clockProvider;
   /**
    * This field and fallbackCacheProvider both yield ControllerRouter values. This one goes into
    * AppRegistry, while the other reaches only TapCommand and PathCommand.
    */
   public final SensorServiceProvider cacheProvider;
   public final SoundPlayerProvider profileProvider;
   public final SensorServiceProvider fallbackCacheProvider;
   public final ValueProvider<ResourceStorage> mediaProvider;
   public final ContextServiceFactory locationProvider;
   public final QueryBuilderProvider paymentProvider;
   public final CodeEditText notificationProvider;
   public final SwitchingProvider authProvider;
   public final RepositoryFactory feedProvider;
   public final ValueProvider<AppOptions> messageProvider;
   public final ValueProvider<AdsManager> contactProvider;
   public final ValueProvider<Settings2> searchProvider;
   public final ControllerContractProvider fileProvider;
   public final ApplicationPreferencesProvider permissionProvider;
   public final SystemServiceProvider logProvider;
   public final ValueProvider<WindowHost> dataProvider;
   public final ClientFactory formatProvider;
   public final FileIo resourceProvider;
   public final ItemSectionBinding configProvider;
   /**
    * This field and eventProvider feed only the TileLayer module, not AppRegistry.
    */
   public final ValueProvider<LibraryApi> taskProvider;
   public final ValueProvider<LoadListener> eventProvider;

   /**
    * Several parameters are raw ValueProvider types assigned to generic fields, so the assignments
    * are unchecked. A provider of the wrong element type is only caught when get() uses its value
    * and the implicit cast throws ClassCastException.
    */
   public ServiceRegistryProvider(ItemSectionBinding applicationSource,
   		ValueProvider stringsProvider,
   		PathModuleProvider sessionProvider,
   		SwitchingProvider settingsProvider,
   		FeatureProvider userProvider,
   		FeatureProvider deviceProvider,
   		FileIo networkProvider,
   		ClientFactory accountProvider,
   		MatcherProvider cookieProvider,
   		BindingFactory primaryClientProvider,
   		BindingFactory secondaryClientProvider,
   		ValueProvider analyticsProvider,
   		BaseFunction storageProvider,
   		ValueProvider clockProvider,
   		SensorServiceProvider cacheProvider,
   		SoundPlayerProvider profileProvider,
   		SensorServiceProvider fallbackCacheProvider,
   		ValueProvider mediaProvider,
   		ContextServiceFactory locationProvider,
   		QueryBuilderProvider paymentProvider,
   		CodeEditText notificationProvider,
   		SwitchingProvider authProvider,
   		RepositoryFactory feedProvider,
   		ValueProvider messageProvider,
   		ValueProvider contactProvider,
   		ValueProvider searchProvider,
   		ControllerContractProvider fileProvider,
   		ApplicationPreferencesProvider permissionProvider,
   		SystemServiceProvider logProvider,
   		ValueProvider dataProvider,
   		ClientFactory formatProvider,
   		FileIo resourceProvider,
   		ItemSectionBinding configProvider,
   		ValueProvider taskProvider,
   		ValueProvider eventProvider) {
      // These are plain copies with no null checks. A null provider is accepted here and fails
      // with a NullPointerException the first time get() dereferences it.
      this.applicationSource = applicationSource;
      this.stringsProvider = stringsProvider;
      this.sessionProvider = sessionProvider;
      this.settingsProvider = settingsProvider;
      this.userProvider = userProvider;
      this.deviceProvider = deviceProvider;
      this.networkProvider = networkProvider;
      this.accountProvider = accountProvider;
      this.cookieProvider = cookieProvider;
      this.primaryClientProvider = primaryClientProvider;
      this.secondaryClientProvider = secondaryClientProvider;
      this.analyticsProvider = analyticsProvider;
      this.storageProvider = storageProvider;
      this.clockProvider = clockProvider;
      this.cacheProvider = cacheProvider;
      this.profileProvider = profileProvider;
      this.fallbackCacheProvider = fallbackCacheProvider;
      this.mediaProvider = mediaProvider;
      this.locationProvider = locationProvider;
      this.paymentProvider = paymentProvider;
      this.notificationProvider = notificationProvider;
      this.authProvider = authProvider;
      this.feedProvider = feedProvider;
      this.messageProvider = messageProvider;
      this.contactProvider = contactProvider;
      this.searchProvider = searchProvider;
      this.fileProvider = fileProvider;
      this.permissionProvider = permissionProvider;
      this.logProvider = logProvider;
      this.dataProvider = dataProvider;
      this.formatProvider = formatProvider;
      this.resourceProvider = resourceProvider;
      this.configProvider = configProvider;
      this.taskProvider = taskProvider;
      this.eventProvider = eventProvider;
   }

   @Override
   public final Object get() {
      // Reads the field directly instead of calling a provider method. The cast throws
      // ClassCastException if the stored object is not an Application.
      Application application = (Application) this.applicationSource.application;
      StringLookup strings = this.stringsProvider.get();
      // Values that are registered unchanged later are fetched here together with the AppRegistry
      // inputs. This keeps every provider call ahead of any module construction.
      PathModule pathModule = (PathModule) this.sessionProvider.get();
      ClipboardFunctions clipboardFunctions = (ClipboardFunctions) this.settingsProvider.get();
      StorageBindings storageBindings = (StorageBindings) this.userProvider.get();
      StorageFunctions storageFunctions = (StorageFunctions) this.deviceProvider.get();
      ScriptLibrary scriptLibrary = (ScriptLibrary) this.networkProvider.get();
      // This line and the ones below, up to the frame source, collect the AppRegistry constructor
      // arguments. Each cast checks the type a provider actually returned at this point rather
      // than when the registry uses the value.
      MatchStrategy matchStrategy = (MatchStrategy) this.accountProvider.get();
      Matcher2 matcher = (Matcher2) this.cookieProvider.get();
      ZoomState primaryZoom = (ZoomState) this.primaryClientProvider.get();
      ZoomState secondaryZoom = (ZoomState) this.secondaryClientProvider.get();
      NodeFactory nodeFactory = this.analyticsProvider.get();
      FormViewBinder formViewBinder = (FormViewBinder) this.storageProvider.get();
      AppPrefs appPrefs = this.clockProvider.get();
      ControllerRouter controllerRouter = (ControllerRouter) this.cacheProvider.get();
      SoundPlayer soundPlayer = (SoundPlayer) this.profileProvider.get();
      // This is the second ControllerRouter, kept apart from controllerRouter. It is passed to the
      // tap and path commands near the end rather than to AppRegistry.
      ControllerRouter fallbackRouter = (ControllerRouter) this.fallbackCacheProvider.get();
      // Created directly rather than injected, with the constructor argument 1, so every registry
      // gets its own instance. RandomPointProvider on the next line is created the same way.
      CacheClock cacheClock = new CacheClock(1);
      RandomPointProvider randomPointProvider = new RandomPointProvider(1);
      ResourceStorage resourceStorage = this.mediaProvider.get();
      ScriptGenerator scriptGenerator = (ScriptGenerator) this.locationProvider.get();
      QueryBuilder queryBuilder = (QueryBuilder) this.paymentProvider.get();
      OverlayItemStore overlayItemStore = (OverlayItemStore) this.notificationProvider.get();
      // A new scheduler is created per get(), so scheduled work is not shared between registries
      // built by separate calls.
      DelayedTaskScheduler delayedTaskScheduler = new DelayedTaskScheduler();
      Matrix2 matrix = (Matrix2) this.authProvider.get();
      ReportManager reportManager = (ReportManager) this.feedProvider.get();
      AppOptions appOptions = this.messageProvider.get();
      AdsManager adsManager = this.contactProvider.get();
      Settings2 settings = this.searchProvider.get();
      CaptureControllerContract captureController = (CaptureControllerContract) this.fileProvider.get();
      PermissionChecker permissionChecker = (PermissionChecker) this.permissionProvider.get();
      Preferences preferences = (Preferences) this.logProvider.get();
      WindowHost windowHost = this.dataProvider.get();
      LayoutProvider layoutProvider = (LayoutProvider) this.formatProvider.get();
      BitmapIo bitmapIo = (BitmapIo) this.resourceProvider.get();
      RetryingFrameSource frameSource = (RetryingFrameSource) this.configProvider.get();
      LibraryApi libraryApi = this.taskProvider.get();
      LoadListener loadListener = this.eventProvider.get();
      // The arguments are positional and several share a type: two ZoomState values, and two
      // further collaborators come from providers of the same kind. Keep this order in step with
      // the AppRegistry constructor. The result is held as BaseRegistry because only putHandler is
      // needed from here on.
      BaseRegistry registry = new AppRegistry(matchStrategy, matcher, primaryZoom, secondaryZoom, nodeFactory, formViewBinder, appPrefs, controllerRouter, soundPlayer, cacheClock, randomPointProvider, resourceStorage, scriptGenerator, queryBuilder, overlayItemStore, delayedTaskScheduler, matrix, reportManager, appOptions, adsManager, settings, captureController, permissionChecker, preferences, windowHost, layoutProvider, bitmapIo, frameSource);
      // The module name comes from lookup(338), and the lookup itself is passed along for the
      // module's own use.
      ScriptBindings scriptBindings = new ScriptBindings(strings.lookup(338), strings);
      // Called with two null arguments after construction and before registration, so the module
      // is already set up when it enters the registry.
      scriptBindings.registerFunctions(null, null);
      registry.putHandler(ScriptBindings.class, scriptBindings);
      AccessibilityFunctions accessibilityFunctions = new AccessibilityFunctions(strings.lookup(0), strings);
      // The map is created locally and stored in the public functions field. The following puts go
      // through both the local reference and the field, but both point to the same HashMap.
      HashMap accessibilityMap = new HashMap();
      accessibilityFunctions.functions = accessibilityMap;
      // Member keys here are read through the module's stringLookup field, not through the local
      // strings variable used for the module name.
      StringLookup accessibilityLookup = accessibilityFunctions.stringLookup;
      // The key lookup(1) is stored with a null value. HashMap accepts this, so containsKey
      // reports the name as present while get returns null, the same result get gives for an
      // absent key.
      accessibilityMap.put(accessibilityLookup.lookup(1), null);
      // Each overlay function is built with the same lookup result it is stored under. Keys 2 to
      // 11 are distinct, so no put here replaces an earlier entry.
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(2), new AccessibilityFunctions.ShowOverlayFunction(accessibilityLookup.lookup(2)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(3), new AccessibilityFunctions.HideOverlayFunction(accessibilityLookup.lookup(3)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(4), new AccessibilityFunctions.RefreshOverlayFunction(accessibilityLookup.lookup(4)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(5), new AccessibilityFunctions.EnableOverlayFunction(accessibilityLookup.lookup(5)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(6), new AccessibilityFunctions.DisableOverlayFunction(accessibilityLookup.lookup(6)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(7), new AccessibilityFunctions.ToggleOverlayFunction(accessibilityLookup.lookup(7)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(8), new AccessibilityFunctions.SetOverlayTextFunction(accessibilityLookup.lookup(8)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(9), new AccessibilityFunctions.ShowImageFunction(accessibilityLookup.lookup(9)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(10), new AccessibilityFunctions.SaveImageFunction(accessibilityLookup.lookup(10)));
      accessibilityFunctions.functions.put(accessibilityLookup.lookup(11), new AccessibilityFunctions.IsTextPresentFunction(accessibilityLookup.lookup(11)));
      registry.putHandler(AccessibilityFunctions.class, accessibilityFunctions);
      // The wait module gets two members, keyed by lookups 198 and 199. The stopwatch members
      // reuse those same keys later, but in their own map.
      WaitModule waitModule = new WaitModule(strings.lookup(197), strings);
      HashMap waitMap = new HashMap();
      waitModule.functions = waitMap;
      StringLookup waitLookup = waitModule.stringLookup;
      waitMap.put(waitLookup.lookup(198), new WaitModule.WaitForIdleFunction(waitLookup.lookup(198)));
      waitModule.functions.put(waitLookup.lookup(199), new WaitModule.IsIdleFunction(waitLookup.lookup(199)));
      registry.putHandler(WaitModule.class, waitModule);
      // Version members are constructed with a name and a null second argument. The factory itself
      // receives the lookup instead.
      Version.VersionFactory versionFactory = new Version.VersionFactory(strings.lookup(422), strings);
      HashMap versionMembers = new HashMap();
      versionFactory.members = versionMembers;
      versionMembers.put(strings.lookup(423), new Version.MajorFunction(strings.lookup(423), null));
      versionFactory.members.put(strings.lookup(424), new Version.MinorFunction(strings.lookup(424), null));
      versionFactory.members.put(strings.lookup(205), new Version.BuildFunction(strings.lookup(205), null));
      versionFactory.members.put(strings.lookup(425), new Version.RevisionFunction(strings.lookup(425), null));
      versionFactory.members.put(strings.lookup(33), new Version.VersionCompareFunction(strings.lookup(33), null));
      registry.putHandler(Version.VersionFactory.class, versionFactory);
      // Unlike most modules here, this one gets no member map in this method; its single
      // registerFunctions call, with two null arguments, is the only setup it receives.
      NumberModule numberModule = new NumberModule(strings.lookup(206), strings);
      numberModule.registerFunctions(null, null);
      registry.putHandler(NumberModule.class, numberModule);
      // Takes only the lookup and no name, and is registered without further setup. MathModule
      // below follows the same pattern.
      MapSnapshotFunction mapSnapshotFunction = new MapSnapshotFunction(strings);
      registry.putHandler(MapSnapshotFunction.class, mapSnapshotFunction);
      PositionFunctions positionFunctions = new PositionFunctions(strings.lookup(77), strings);
      positionFunctions.registerFunctions(null, null);
      registry.putHandler(PositionFunctions.class, positionFunctions);
      MathModule mathModule = new MathModule(strings);
      registry.putHandler(MathModule.class, mathModule);
      // These three handlers are the provider-supplied instances fetched at the top of get().
      // Unlike the modules built here, they may be shared with other code that uses the same
      // providers.
      registry.putHandler(PathModule.class, pathModule);
      registry.putHandler(ClipboardFunctions.class, clipboardFunctions);
      registry.putHandler(StorageBindings.class, storageBindings);
      // The camera module follows the construct, registerFunctions(null, null), then register
      // pattern, with its name taken from lookup(232).
      CameraModule cameraModule = new CameraModule(strings.lookup(232), strings);
      cameraModule.registerFunctions(null, null);
      registry.putHandler(CameraModule.class, cameraModule);
      registry.putHandler(ScriptLibrary.class, scriptLibrary);
      // The only module built from the library API and load listener. Both were fetched at the top
      // of get() along with everything else.
      TileLayer tileLayer = new TileLayer(strings, libraryApi, loadListener);
      registry.putHandler(TileLayer.class, tileLayer);
      // Given an empty HashMap in its values field and registered with no entries. StubModule and
      // ErrorFunction below do the same with their members field.
      UnsupportedFunction unsupportedFunction = new UnsupportedFunction(strings.lookup(170), strings);
      unsupportedFunction.values = new HashMap();
      registry.putHandler(UnsupportedFunction.class, unsupportedFunction);
      StubModule stubModule = new StubModule(strings.lookup(430), strings);
      stubModule.members = new HashMap();
      registry.putHandler(StubModule.class, stubModule);
      ErrorFunction errorFunction = new ErrorFunction(strings.lookup(435), strings);
      errorFunction.members = new HashMap();
      registry.putHandler(ErrorFunction.class, errorFunction);
      // Member keys 133 to 142 reappear in several maps below. Each module owns a separate
      // HashMap, so the shared keys resolve only within the module they belong to.
      PathEditor.ScriptInit scriptInit = new PathEditor.ScriptInit(strings.lookup(440), strings);
      HashMap scriptInitMembers = new HashMap();
      scriptInit.members = scriptInitMembers;
      scriptInitMembers.put(strings.lookup(133), new PathEditor.StampPoint(strings.lookup(133), null));
      scriptInit.members.put(strings.lookup(134), new PathEditor.ShiftWeights(strings.lookup(134), null));
      scriptInit.members.put(strings.lookup(135), new PathEditor.PutPath(strings.lookup(135), null));
      scriptInit.members.put(strings.lookup(136), new PathEditor.PutPoint(strings.lookup(136), null));
      scriptInit.members.put(strings.lookup(137), new PathEditor.NotifySimple(strings.lookup(137), null));
      scriptInit.members.put(strings.lookup(138), new PathEditor.NotifyPrimary(strings.lookup(138), null));
      scriptInit.members.put(strings.lookup(139), new PathEditor.SetJitterMode(strings.lookup(139), null));
      scriptInit.members.put(strings.lookup(140), new PathEditor.ApplyJitterCall(strings.lookup(140), null));
      scriptInit.members.put(strings.lookup(141), new PathEditor.ParseAndNotify(strings.lookup(141), null));
      scriptInit.members.put(strings.lookup(142), new PathEditor.TrackLoop(strings.lookup(142), null));
      // Called only after all ten members are put, so it runs against the filled map.
      scriptInit.registerFunctions(null, null);
      registry.putHandler(PathEditor.ScriptInit.class, scriptInit);
      TemplateMatchLibrary.MatchLibraryFactory matchLibraryFactory = new TemplateMatchLibrary.MatchLibraryFactory(strings.lookup(446), strings);
      HashMap matchMembers = new HashMap();
      matchLibraryFactory.members = matchMembers;
      // Both RegisterFunction entries use the same class and are told apart only by their keys and
      // the trailing 0 or 1.
      matchMembers.put(strings.lookup(133), new TemplateMatchLibrary.RegisterFunction(strings.lookup(133), null, 0));
      matchLibraryFactory.members.put(strings.lookup(134), new TemplateMatchLibrary.RegisterFunction(strings.lookup(134), null, 1));
      matchLibraryFactory.members.put(strings.lookup(447), new TemplateMatchLibrary.PatternMatchFastFunction(strings.lookup(447), null));
      matchLibraryFactory.members.put(strings.lookup(448), new TemplateMatchLibrary.PatternResultFastFunction(strings.lookup(448), null));
      matchLibraryFactory.members.put(strings.lookup(449), new TemplateMatchLibrary.RegionMatchFunction(strings.lookup(449), null));
      matchLibraryFactory.members.put(strings.lookup(450), new TemplateMatchLibrary.ProcessedMatchFunction(strings.lookup(450), null));
      matchLibraryFactory.members.put(strings.lookup(252), new TemplateMatchLibrary.PatternMatchFunction(strings.lookup(252), null));
      matchLibraryFactory.members.put(strings.lookup(251), new TemplateMatchLibrary.PatternResultFunction(strings.lookup(251), null));
      // The key lookup(444) is also used for a clear function in the value-store map below. The
      // two maps are separate objects, so neither entry replaces the other.
      matchLibraryFactory.members.put(strings.lookup(444), new TemplateMatchLibrary.ClearCacheFunction(strings.lookup(444), null));
      registry.putHandler(TemplateMatchLibrary.MatchLibraryFactory.class, matchLibraryFactory);
      ValueStore.CreateStoreFn createStoreFn = new ValueStore.CreateStoreFn(strings.lookup(445), strings);
      HashMap storeMembers = new HashMap();
      createStoreFn.members = storeMembers;
      // The value store gets four members, keyed by lookups 133, 134, 135 and 444.
      storeMembers.put(strings.lookup(133), new ValueStore.IncrementFn(strings.lookup(133), null));
      createStoreFn.members.put(strings.lookup(134), new ValueStore.DecrementFn(strings.lookup(134), null));
      createStoreFn.members.put(strings.lookup(135), new ValueStore.GetValueFn(strings.lookup(135), null));
      createStoreFn.members.put(strings.lookup(444), new ValueStore.ClearValuesFn(strings.lookup(444), null));
      registry.putHandler(ValueStore.CreateStoreFn.class, createStoreFn);
      EntryCache.CreateCache createCache = new EntryCache.CreateCache(strings.lookup(451), strings);
      HashMap cacheMembers = new HashMap();
      createCache.members = cacheMembers;
      // Both RefreshEntries members share one class. They differ only in the final true or false
      // and in their keys, 135 and 136.
      cacheMembers.put(strings.lookup(133), new EntryCache.ClearEntries(strings.lookup(133), null));
      createCache.members.put(strings.lookup(134), new EntryCache.CountEntry(strings.lookup(134), null));
      createCache.members.put(strings.lookup(135), new EntryCache.RefreshEntries(strings.lookup(135), null, true));
      createCache.members.put(strings.lookup(136), new EntryCache.RefreshEntries(strings.lookup(136), null, false));
      registry.putHandler(EntryCache.CreateCache.class, createCache);
      ScreenPoint.PointFactory pointFactory = new ScreenPoint.PointFactory(strings.lookup(238), strings);
      HashMap pointMembers = new HashMap();
      pointFactory.members = pointMembers;
      // Unlike most modules, all eight puts here go through the local reference. It is still the
      // same map as pointFactory.members.
      pointMembers.put(strings.lookup(208), new ScreenPoint.GetXFunction(strings.lookup(208), null));
      pointMembers.put(strings.lookup(209), new ScreenPoint.GetYFunction(strings.lookup(209), null));
      pointMembers.put(strings.lookup(239), new ScreenPoint.OffsetFunction(strings.lookup(239), null));
      pointMembers.put(strings.lookup(226), new ScreenPoint.RelativePointFunction(strings.lookup(226), null));
      pointMembers.put(strings.lookup(167), new ScreenPoint.FindResultFunction(strings.lookup(167), null));
      pointMembers.put(strings.lookup(240), new ScreenPoint.ResultWrapFunction(strings.lookup(240), null));
      pointMembers.put(strings.lookup(241), new ScreenPoint.FindFunction(strings.lookup(241), null));
      // The key lookup(242) is also passed as the sole name to WaitCommand near the end. Each use
      // is independent, since one is a map key and the other a constructor argument.
      pointMembers.put(strings.lookup(242), new ScreenPoint.ExistsFunction(strings.lookup(242), null));
      // Called after the member map is complete, as with the other setup calls in this method.
      pointFactory.initFunctions(null, null);
      registry.putHandler(ScreenPoint.PointFactory.class, pointFactory);
      ScreenBounds.ComputeFunction computeFunction = new ScreenBounds.ComputeFunction(strings.lookup(335), strings);
      HashMap computeMembers = new HashMap();
      computeFunction.members = computeMembers;
      // Keys 208 and 209 match the point factory's first two keys, but they live in this module's
      // own map.
      computeMembers.put(strings.lookup(208), new ScreenBounds.PointXFunction(strings.lookup(208), null));
      computeFunction.members.put(strings.lookup(209), new ScreenBounds.PointYFunction(strings.lookup(209), null));
      computeFunction.members.put(strings.lookup(336), new ScreenBounds.WidthFunction(strings.lookup(336), null));
      computeFunction.members.put(strings.lookup(337), new ScreenBounds.HeightFunction(strings.lookup(337), null));
      registry.putHandler(ScreenBounds.ComputeFunction.class, computeFunction);
      // Shape and the two overlay prototypes get no member map or setup call in this method. They
      // are registered straight after construction.
      Shape.ShapeRegistry shapeRegistry = new Shape.ShapeRegistry(strings);
      registry.putHandler(Shape.ShapeRegistry.class, shapeRegistry);
      OffsetOverlay.OffsetOverlayPrototype offsetOverlayPrototype = new OffsetOverlay.OffsetOverlayPrototype(strings.lookup(162), strings);
      registry.putHandler(OffsetOverlay.OffsetOverlayPrototype.class, offsetOverlayPrototype);
      PointOverlay.PointOverlayPrototype pointOverlayPrototype = new PointOverlay.PointOverlayPrototype(strings.lookup(168), strings);
      registry.putHandler(PointOverlay.PointOverlayPrototype.class, pointOverlayPrototype);
      ColorValue.ColorScope colorScope = new ColorValue.ColorScope(strings.lookup(18), strings);
      HashMap colorMembers = new HashMap();
      colorScope.members = colorMembers;
      // The color scope gets eight members, keyed by the consecutive lookups 25 to 32, so no entry
      // overwrites another.
      colorMembers.put(strings.lookup(25), new ColorValue.RedFunction(strings.lookup(25), null));
      colorScope.members.put(strings.lookup(26), new ColorValue.GreenFunction(strings.lookup(26), null));
      colorScope.members.put(strings.lookup(27), new ColorValue.BlueFunction(strings.lookup(27), null));
      colorScope.members.put(strings.lookup(28), new ColorValue.AlphaFunction(strings.lookup(28), null));
      colorScope.members.put(strings.lookup(29), new ColorValue.ColorNumberFunction(strings.lookup(29), null));
      colorScope.members.put(strings.lookup(30), new ColorValue.ColorInfoFunction(strings.lookup(30), null));
      colorScope.members.put(strings.lookup(31), new ColorValue.ColorMatchFunction(strings.lookup(31), null));
      colorScope.members.put(strings.lookup(32), new ColorValue.ColorEqualsFunction(strings.lookup(32), null));
      // The setup call here is named install, but it is made at the same point as the
      // registerFunctions calls elsewhere: after the member map is filled and before putHandler.
      colorScope.install(null, null);
      registry.putHandler(ColorValue.ColorScope.class, colorScope);
      DateTimeValue.ConstructorFunction dateTimeConstructor = new DateTimeValue.ConstructorFunction(strings.lookup(42), strings);
      HashMap dateTimeMembers = new HashMap();
      dateTimeConstructor.members = dateTimeMembers;
      // Date-time member keys run from lookup(43) to lookup(63), and all are distinct, so the map
      // ends up with twenty-one entries.
      dateTimeMembers.put(strings.lookup(43), new DateTimeValue.ComponentsFunction(strings.lookup(43), null));
      dateTimeConstructor.members.put(strings.lookup(44), new DateTimeValue.MillisOfSecondFunction(strings.lookup(44), null));
      dateTimeConstructor.members.put(strings.lookup(45), new DateTimeValue.SecondFunction(strings.lookup(45), null));
      dateTimeConstructor.members.put(strings.lookup(46), new DateTimeValue.YearFunction(strings.lookup(46), null));
      dateTimeConstructor.members.put(strings.lookup(47), new DateTimeValue.MonthOfYearFunction(strings.lookup(47), null));
      dateTimeConstructor.members.put(strings.lookup(48), new DateTimeValue.DayOfMonthFunction(strings.lookup(48), null));
      dateTimeConstructor.members.put(strings.lookup(49), new DateTimeValue.DayOfYearFunction(strings.lookup(49), null));
      dateTimeConstructor.members.put(strings.lookup(50), new DateTimeValue.WeekdayFunction(strings.lookup(50), null));
      dateTimeConstructor.members.put(strings.lookup(51), new DateTimeValue.HourOfDayFunction(strings.lookup(51), null));
      dateTimeConstructor.members.put(strings.lookup(52), new DateTimeValue.MinuteOfHourFunction(strings.lookup(52), null));
      dateTimeConstructor.members.put(strings.lookup(53), new DateTimeValue.MillisFunction(strings.lookup(53), null));
      dateTimeConstructor.members.put(strings.lookup(54), new DateTimeValue.IncrementFunction(strings.lookup(54), null));
      dateTimeConstructor.members.put(strings.lookup(55), new DateTimeValue.DifferenceFunction(strings.lookup(55), null));
      dateTimeConstructor.members.put(strings.lookup(56), new DateTimeValue.FieldAdder(strings.lookup(56), null));
      dateTimeConstructor.members.put(strings.lookup(57), new DateTimeValue.MinuteFieldAdder(strings.lookup(57), null));
      dateTimeConstructor.members.put(strings.lookup(58), new DateTimeValue.HourFieldAdder(strings.lookup(58), null));
      dateTimeConstructor.members.put(strings.lookup(59), new DateTimeValue.WeekFieldAdder(strings.lookup(59), null));
      dateTimeConstructor.members.put(strings.lookup(60), new DateTimeValue.YearFieldAdder(strings.lookup(60), null));
      dateTimeConstructor.members.put(strings.lookup(61), new DateTimeValue.MonthFieldAdder(strings.lookup(61), null));
      dateTimeConstructor.members.put(strings.lookup(62), new DateTimeValue.DayFieldAdder(strings.lookup(62), null));
      dateTimeConstructor.members.put(strings.lookup(63), new DateTimeValue.FormatFunction(strings.lookup(63), null));
      // Called after the twenty-one date-time members are in place.
      dateTimeConstructor.registerFunctions(null, null);
      registry.putHandler(DateTimeValue.ConstructorFunction.class, dateTimeConstructor);
      TimeSpanValue.CreateFunction timeSpanFactory = new TimeSpanValue.CreateFunction(strings.lookup(388), strings);
      HashMap timeSpanMembers = new HashMap();
      timeSpanFactory.members = timeSpanMembers;
      // Time-span member functions take null first and the name second, the reverse of every other
      // member constructor here. Keep this order when adding entries.
      timeSpanMembers.put(strings.lookup(389), new TimeSpanValue.DaysPartFunction(null, strings.lookup(389)));
      timeSpanFactory.members.put(strings.lookup(390), new TimeSpanValue.HoursPartFunction(null, strings.lookup(390)));
      timeSpanFactory.members.put(strings.lookup(391), new TimeSpanValue.MinutesPartFunction(null, strings.lookup(391)));
      timeSpanFactory.members.put(strings.lookup(392), new TimeSpanValue.SecondsPartFunction(null, strings.lookup(392)));
      // Keys 52 to 55 and 58 to 63 are also used by the date-time module. The maps are separate,
      // so the same name resolves to different functions depending on which module it is looked up
      // in.
      timeSpanFactory.members.put(strings.lookup(52), new TimeSpanValue.MillisPartFunction(null, strings.lookup(52)));
      timeSpanFactory.members.put(strings.lookup(393), new TimeSpanValue.TotalDaysFunction(null, strings.lookup(393)));
      timeSpanFactory.members.put(strings.lookup(394), new TimeSpanValue.TotalHoursFunction(null, strings.lookup(394)));
      timeSpanFactory.members.put(strings.lookup(395), new TimeSpanValue.TotalMinutesFunction(null, strings.lookup(395)));
      timeSpanFactory.members.put(strings.lookup(396), new TimeSpanValue.TotalSecondsFunction(null, strings.lookup(396)));
      timeSpanFactory.members.put(strings.lookup(53), new TimeSpanValue.TotalMillisFunction(null, strings.lookup(53)));
      timeSpanFactory.members.put(strings.lookup(397), new TimeSpanValue.IsNegativeFunction(null, strings.lookup(397)));
      timeSpanFactory.members.put(strings.lookup(398), new TimeSpanValue.IsZeroFunction(null, strings.lookup(398)));
      timeSpanFactory.members.put(strings.lookup(54), new TimeSpanValue.AddFunction(null, strings.lookup(54)));
      timeSpanFactory.members.put(strings.lookup(58), new TimeSpanValue.AddUnitFunction(null, strings.lookup(58)));
      timeSpanFactory.members.put(strings.lookup(59), new TimeSpanValue.AddHoursFunction(null, strings.lookup(59)));
      timeSpanFactory.members.put(strings.lookup(60), new TimeSpanValue.AddMinutesFunction(null, strings.lookup(60)));
      timeSpanFactory.members.put(strings.lookup(61), new TimeSpanValue.AddSecondsFunction(null, strings.lookup(61)));
      timeSpanFactory.members.put(strings.lookup(62), new TimeSpanValue.AddNumberFunction(null, strings.lookup(62)));
      timeSpanFactory.members.put(strings.lookup(55), new TimeSpanValue.SubtractFunction(null, strings.lookup(55)));
      timeSpanFactory.members.put(strings.lookup(399), new TimeSpanValue.MultiplyRemainderFunction(null, strings.lookup(399)));
      timeSpanFactory.members.put(strings.lookup(400), new TimeSpanValue.DivideRemainderFunction(null, strings.lookup(400)));
      timeSpanFactory.members.put(strings.lookup(191), new TimeSpanValue.AbsFunction(null, strings.lookup(191)));
      timeSpanFactory.members.put(strings.lookup(401), new TimeSpanValue.NegateFunction(null, strings.lookup(401)));
      timeSpanFactory.members.put(strings.lookup(63), new TimeSpanValue.FormatFunction(null, strings.lookup(63)));
      // The time-span setup call is putFunctions, made after all twenty-three members are stored.
      timeSpanFactory.putFunctions(null, null);
      registry.putHandler(TimeSpanValue.CreateFunction.class, timeSpanFactory);
      Stopwatch.StopwatchConstructor stopwatchConstructor = new Stopwatch.StopwatchConstructor(strings.lookup(329), strings);
      HashMap stopwatchMembers = new HashMap();
      stopwatchConstructor.members = stopwatchMembers;
      // The stopwatch also reuses keys 198 and 199 from the wait module, again in a map of its
      // own.
      stopwatchMembers.put(strings.lookup(330), new Stopwatch.RestartFunction(strings.lookup(330), null));
      stopwatchConstructor.members.put(strings.lookup(198), new Stopwatch.StopFunction(strings.lookup(198), null));
      stopwatchConstructor.members.put(strings.lookup(331), new Stopwatch.ResetFunction(strings.lookup(331), null));
      stopwatchConstructor.members.put(strings.lookup(332), new Stopwatch.StartFunction(strings.lookup(332), null));
      stopwatchConstructor.members.put(strings.lookup(333), new Stopwatch.ElapsedFunction(strings.lookup(333), null));
      stopwatchConstructor.members.put(strings.lookup(334), new Stopwatch.ElapsedAboveFunction(strings.lookup(334), null));
      stopwatchConstructor.members.put(strings.lookup(199), new Stopwatch.IsRunningFunction(strings.lookup(199), null));
      registry.putHandler(Stopwatch.StopwatchConstructor.class, stopwatchConstructor);
      // Takes only the lookup, like MathModule and Shape.ShapeRegistry, and is registered with no
      // member setup.
      ScriptMap.MapPrototype mapPrototype = new ScriptMap.MapPrototype(strings);
      registry.putHandler(ScriptMap.MapPrototype.class, mapPrototype);
      RootNamespace.CreateNamespaceFunction createNamespaceFunction = new RootNamespace.CreateNamespaceFunction(strings.lookup(70), strings);
      // An initial capacity of 0 gives an empty map. It stays empty in this method and only grows
      // if something adds entries later.
      createNamespaceFunction.members = new HashMap(0);
      registry.putHandler(RootNamespace.CreateNamespaceFunction.class, createNamespaceFunction);
      // The image members use keys 122, 123, 124 and 74, and registerFunctions runs only after all
      // four are put.
      ImageHandle.ImageInitFunction imageInitFunction = new ImageHandle.ImageInitFunction(strings.lookup(121), strings);
      HashMap imageMembers = new HashMap();
      imageInitFunction.members = imageMembers;
      imageMembers.put(strings.lookup(122), new ImageHandle.ImageASetter(strings.lookup(122), null));
      imageInitFunction.members.put(strings.lookup(123), new ImageHandle.ImageBSetter(strings.lookup(123), null));
      imageInitFunction.members.put(strings.lookup(124), new ImageHandle.ImageCSetter(strings.lookup(124), null));
      imageInitFunction.members.put(strings.lookup(74), new ImageHandle.ImageDataSetter(strings.lookup(74), null));
      imageInitFunction.registerFunctions(null, null);
      registry.putHandler(ImageHandle.ImageInitFunction.class, imageInitFunction);
      StyleValue.CreateStyleFn createStyleFn = new StyleValue.CreateStyleFn(strings.lookup(415), strings);
      HashMap styleMembers = new HashMap();
      createStyleFn.members = styleMembers;
      // Keys 122 to 124 are shared with the image module above, and each resolves within its own
      // module's map.
      styleMembers.put(strings.lookup(122), new StyleValue.SetAlphaChainFn(strings.lookup(122), null));
      createStyleFn.members.put(strings.lookup(123), new StyleValue.SetHeightChainFn(strings.lookup(123), null));
      createStyleFn.members.put(strings.lookup(124), new StyleValue.SetWidthChainFn(strings.lookup(124), null));
      createStyleFn.members.put(strings.lookup(91), new StyleValue.SetDeltaChainFn(strings.lookup(91), null));
      createStyleFn.members.put(strings.lookup(416), new StyleValue.SetImageChainFn(strings.lookup(416), null));
      createStyleFn.members.put(strings.lookup(417), new StyleValue.SetOffsetChainFn(strings.lookup(417), null));
      createStyleFn.members.put(strings.lookup(418), new StyleValue.SetScaleChainFn(strings.lookup(418), null));
      createStyleFn.members.put(strings.lookup(376), new StyleValue.SetFlagChainFn(strings.lookup(376), null));
      // The style module's setup method is registerAll, called once all eight chained setters are
      // stored.
      createStyleFn.registerAll(null, null);
      registry.putHandler(StyleValue.CreateStyleFn.class, createStyleFn);
      ValueBag.ValueBagFunction valueBagFunction = new ValueBag.ValueBagFunction(strings.lookup(36), strings);
      HashMap valueBagMembers = new HashMap();
      valueBagFunction.members = valueBagMembers;
      // The value bag, request wrapper and find-options modules all key members from lookups 37 to
      // 41. Each keeps its own map, so the overlap is harmless.
      valueBagMembers.put(strings.lookup(37), new ValueBag.OwnerSetSlotA(strings.lookup(37), null));
      valueBagFunction.members.put(strings.lookup(38), new ValueBag.OwnerSetSlotB(strings.lookup(38), null));
      valueBagFunction.members.put(strings.lookup(39), new ValueBag.OwnerSetSlotC(strings.lookup(39), null));
      valueBagFunction.members.put(strings.lookup(40), new ValueBag.OwnerSetSlotD(strings.lookup(40), null));
      valueBagFunction.members.put(strings.lookup(41), new ValueBag.OwnerSetSlotEInt(strings.lookup(41), null));
      valueBagFunction.registerFunctions(null, null);
      registry.putHandler(ValueBag.ValueBagFunction.class, valueBagFunction);
      RequestWrapper.RequestFunction requestFunction = new RequestWrapper.RequestFunction(strings.lookup(328), strings);
      HashMap requestMembers = new HashMap();
      requestFunction.members = requestMembers;
      // The request wrapper uses keys 37, 39, 40 and 41 only, skipping 38, so it ends up with four
      // members.
      requestMembers.put(strings.lookup(37), new RequestWrapper.SetLabelFunction(strings.lookup(37), null));
      requestFunction.members.put(strings.lookup(39), new RequestWrapper.SetOwnerFunction(strings.lookup(39), null));
      requestFunction.members.put(strings.lookup(40), new RequestWrapper.SetTargetFunction(strings.lookup(40), null));
      requestFunction.members.put(strings.lookup(41), new RequestWrapper.SetDepthValueFunction(strings.lookup(41), null));
      requestFunction.registerMethods(null, null);
      registry.putHandler(RequestWrapper.RequestFunction.class, requestFunction);
      FindOptionsHolder.FindOptionsFactory findOptionsFactory = new FindOptionsHolder.FindOptionsFactory(strings.lookup(316), strings);
      HashMap findOptionsMembers = new HashMap();
      findOptionsFactory.members = findOptionsMembers;
      findOptionsMembers.put(strings.lookup(37), new FindOptionsHolder.SetOptionAValueFunction(strings.lookup(37), null));
      findOptionsFactory.members.put(strings.lookup(317), new FindOptionsHolder.SetOptionBValueFunction(strings.lookup(317), null));
      findOptionsFactory.members.put(strings.lookup(39), new FindOptionsHolder.SetOptionCValueFunction(strings.lookup(39), null));
      findOptionsFactory.members.put(strings.lookup(40), new FindOptionsHolder.SetOptionDValueFunction(strings.lookup(40), null));
      findOptionsFactory.members.put(strings.lookup(41), new FindOptionsHolder.SetOptionEFunction(strings.lookup(41), null));
      // The find-options factory uses lookup(317) where the value bag used 38. Its setup method is
      // initFunctions, called after the five puts.
      findOptionsFactory.initFunctions(null, null);
      registry.putHandler(FindOptionsHolder.FindOptionsFactory.class, findOptionsFactory);
      // Registered unchanged, like the other provider-supplied handlers.
      registry.putHandler(StorageFunctions.class, storageFunctions);
      StRecord.QueryScript queryScript = new StRecord.QueryScript(strings.lookup(322), strings);
      // This setup call takes no arguments, unlike the two-null calls used by most other modules.
      queryScript.registerFunctions();
      registry.putHandler(StRecord.QueryScript.class, queryScript);
      ScriptRunner.StopFunction stopFunction = new ScriptRunner.StopFunction(strings.lookup(67), strings);
      HashMap stopMembers = new HashMap();
      stopFunction.members = stopMembers;
      // The two run functions go into the stop function's map, keyed by lookups 68 and 69.
      stopMembers.put(strings.lookup(68), new ScriptRunner.RunQuietFunction(strings.lookup(68), null));
      stopFunction.members.put(strings.lookup(69), new ScriptRunner.RunFunction(strings.lookup(69), null));
      registry.putHandler(ScriptRunner.StopFunction.class, stopFunction);
      TextScript.TextScriptFactory textScriptFactory = new TextScript.TextScriptFactory(strings.lookup(385), strings);
      registry.putHandler(TextScript.TextScriptFactory.class, textScriptFactory);
      Marker.MarkerFactory markerFactory = new Marker.MarkerFactory(strings.lookup(71), strings);
      // initDefaults(null, null) is the only setup the marker factory gets before registration.
      markerFactory.initDefaults(null, null);
      registry.putHandler(Marker.MarkerFactory.class, markerFactory);
      // The toggle, multi-find, session, query and layer factories below are each constructed with
      // a name and the lookup, then registered with no member map or setup call.
      ToggleState.CreateToggleFunction createToggleFunction = new ToggleState.CreateToggleFunction(strings.lookup(12), strings);
      registry.putHandler(ToggleState.CreateToggleFunction.class, createToggleFunction);
      MultiFindOptions.MultiFindFactory multiFindFactory = new MultiFindOptions.MultiFindFactory(strings.lookup(243), strings);
      registry.putHandler(MultiFindOptions.MultiFindFactory.class, multiFindFactory);
      SessionRequest.SessionFactoryFunction sessionFactoryFunction = new SessionRequest.SessionFactoryFunction(strings.lookup(125), strings);
      registry.putHandler(SessionRequest.SessionFactoryFunction.class, sessionFactoryFunction);
      QueryFunction.QueryFunctionFactory queryFunctionFactory = new QueryFunction.QueryFunctionFactory(strings.lookup(249), strings);
      registry.putHandler(QueryFunction.QueryFunctionFactory.class, queryFunctionFactory);
      LayerBuilder.CreateLayerFn createLayerFn = new LayerBuilder.CreateLayerFn(strings.lookup(361), strings);
      registry.putHandler(LayerBuilder.CreateLayerFn.class, createLayerFn);
      TextOverlayElement.ElementFactory elementFactory = new TextOverlayElement.ElementFactory(strings.lookup(207), strings);
      // Two setup calls run in this order, one without arguments and one with two nulls, both
      // before putHandler.
      elementFactory.registerFunctions();
      elementFactory.registerBindings(null, null);
      registry.putHandler(TextOverlayElement.ElementFactory.class, elementFactory);
      MultiSwipeAction.MultiSwipeModule multiSwipeModule = new MultiSwipeAction.MultiSwipeModule(strings.lookup(200), strings);
      HashMap multiSwipeMembers = new HashMap();
      multiSwipeModule.members = multiSwipeMembers;
      // The multi-swipe module gets one member before its setup call, while the single-swipe
      // module below is set up with an argument-free call only.
      multiSwipeMembers.put(strings.lookup(202), new MultiSwipeAction.ExecuteMultiSwipeFunction(strings.lookup(202), null));
      multiSwipeModule.registerFunctions(null, null);
      registry.putHandler(MultiSwipeAction.MultiSwipeModule.class, multiSwipeModule);
      SwipeAction.SwipeModule swipeModule = new SwipeAction.SwipeModule(strings.lookup(203), strings);
      swipeModule.registerFunctions();
      registry.putHandler(SwipeAction.SwipeModule.class, swipeModule);
      ImageBindings.ImageLibrary imageLibrary = new ImageBindings.ImageLibrary(strings.lookup(364), strings);
      // The image library runs two setup calls in this order, queries then setters, before it is
      // registered.
      imageLibrary.registerQueries();
      imageLibrary.registerSetters(null, null);
      registry.putHandler(ImageBindings.ImageLibrary.class, imageLibrary);
      StateFunctions.StateRegistry stateRegistry = new StateFunctions.StateRegistry(strings.lookup(374), strings);
      stateRegistry.registerAll();
      registry.putHandler(StateFunctions.StateRegistry.class, stateRegistry);
      // The tap and path commands share the fallback router. They are the only consumers of it in
      // this method.
      TapCommand tapCommand = new TapCommand(strings, fallbackRouter);
      registry.putHandler(TapCommand.class, tapCommand);
      PathCommand pathCommand = new PathCommand(strings, fallbackRouter);
      registry.putHandler(PathCommand.class, pathCommand);
      // The wait and multi-stroke commands take only a name string, not the lookup itself.
      WaitCommand waitCommand = new WaitCommand(strings.lookup(242));
      registry.putHandler(WaitCommand.class, waitCommand);
      MultiStrokeCommand multiStrokeCommand = new MultiStrokeCommand(strings.lookup(439));
      registry.putHandler(MultiStrokeCommand.class, multiStrokeCommand);
      // The Application read at the top of get() is used only here.
      registry.putHandler(JavaObjectWrapper.JavaObjectFactory.class, new JavaObjectWrapper.JavaObjectFactory(strings, application));
      // Returned with every handler already registered. A caller never sees a partly filled
      // registry, because any exception above escapes before this return.
      return registry;
   }
}
