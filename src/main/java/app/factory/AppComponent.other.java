/*
 * Builds the app's object graph by hand. The constructor creates every app-level provider and
 * binding in one pass, each made from ones assigned above it. The nested ActivityComponent (with
 * its screen components), ServiceComponent and RecorderServiceComponent then read those fields in
 * their own constructors to build their scoped parts. Three bindings (the sync client, the run
 * repository and the recorder controller) are created empty, handed to the factories that need
 * them, and given a delegate only once the rest of their cycle exists. Each screen component's
 * viewModelFactory puts the activity's eight shared view-model bindings, then its own, into an
 * ordered map keyed by view-model class. The instance methods and static helpers build a new
 * helper object on every call from the providers' values.
 */
package app.factory;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.data.context.MacroDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import memo.Memo;
import provider.ValueProvider;

// Application-wide dependency graph; scoped bindings are memoized through Memo.wrap.
public final class AppComponent implements ComponentBase {
    /**
     * The application this graph was built with. macroInstaller reads its application context for
     * the toast helper, macroExporter hands it to the exporter, and the activity's inject reads
     * its accessibility status through ApplicationProvider.
     */
    public final EMMApplication application;
    /**
     * The root binding over the application, made with the number 4. Most system-service providers
     * below (the power, activity and sensor managers, the context and clipboard bindings) and
     * several task factories are built over it, so it is assigned first.
     */
    public final ItemSectionBinding appModule;
    public final ValueProvider<display.ScreenInfo> contextProvider;
    /**
     * Kept as a bare ApplicationProvider rather than a Memo.wrap'd provider. The same object is
     * passed to the HTTP client provider, accountBinding and scheduleExecutorBinding, so all three
     * read preferences through this one factory.
     */
    public final ApplicationProvider preferencesProvider;
    /**
     * Built from appModule, contextProvider and preferencesProvider, so those three must be
     * assigned before it. The resource resolver, the permission and environment bindings, and the
     * service components' toolbar, panel and screen-state providers all take it.
     */
    public final ValueProvider<core.HttpClient> httpClientProvider;
    public final ValueProvider<PowerManager> powerManagerProvider;
    public final ValueProvider<ActivityManager> activityManagerProvider;
    public final ValueProvider<timing.Clock> clockProvider;
    /**
     * The most widely shared provider in the graph. Nearly every factory below and in the nested
     * components takes it, so it is created early, right after the power manager, activity manager
     * and clock providers it is built from.
     */
    public final ValueProvider<system.DeviceState> deviceStateProvider;
    /**
     * Built from FeatureProvider over appModule with the number 0; the number 1 gives
     * featureBinding. The event tracker, file storage and folder repository are built over it.
     */
    public final ValueProvider<storage.DatabaseConfig> databaseProvider;
    public final ValueProvider<analytics.EventTracker> eventTrackerProvider;
    public final ValueProvider<core.ResourceResolver> resourceResolverProvider;
    public final ValueProvider<helpers.NotificationHelper> notificationHelperProvider;
    public final ValueProvider<timing.Ticker> tickerProvider;
    /**
     * The bare NotificationFactory, as opposed to notificationHelperProvider. It takes the same
     * three inputs in a different order. The task scheduler, the download and market clients, the
     * activity's library binding and the schedule bindings take this one.
     */
    public final NotificationFactory notificationBinding;
    public final ValueProvider<storage.FileStorage> fileStorageProvider;
    public final ValueProvider<timing.TaskScheduler> taskSchedulerProvider;
    public final ValueProvider<core.EventHub> eventHubProvider;
    public final ValueProvider<helpers.PermissionHelper> permissionHelperProvider;
    public final StatusFactory statusBinding;
    public final ValueProvider<overlay.OverlayStyle> overlayStyleProvider;
    public final ResolverFactory resolverBinding;
    public final TrackerFactory environmentBinding;
    public final CompositeFactory compositeBinding;
    public final IndexedFactory deviceBinding;
    public final ActionFactory actionBinding;
    public final ValueProvider<core.ActionExecutor> actionExecutorProvider;
    /**
     * Built with ResolverFactory (number 0) from the event tracker, ticker and device state.
     * captureBinding, captureResourceBinding, captureLookupBinding and most capture-related
     * providers of the service components are built over it.
     */
    public final ValueProvider<capture.CaptureManager> captureManagerProvider;
    public final PermissionFactory permissionBinding;
    public final CaptureFactory captureBinding;
    public final ValueProvider<purchase.PurchaseStore> purchaseStoreProvider;
    public final IndexedFactory purchaseBinding;
    public final DefaultsFactory defaultsBinding;
    public final LicenseDefaultsFactory licenseDefaultsBinding;
    public final CaptureFactory licenseBinding;
    /**
     * Comes from licenseBinding, a CaptureFactory over two defaults factories. The validation,
     * licensed-app, license clock, scheduler and lookup bindings, the macro runtime, the menu and
     * the editor all read the license through it.
     */
    public final ValueProvider<license.LicenseState> licenseStateProvider;
    public final ValueProvider<macro.ActionCatalog> actionCatalogProvider;
    public final IndexedLookupFactory catalogBinding;
    public final ValueProvider<macro.ActionValidator> actionValidatorProvider;
    public final ValidationFactory validationBinding;
    public final LicensedFactory licensedAppBinding;
    public final ResolverFactory licenseClockBinding;
    public final ResolverFactory licenseSchedulerBinding;
    public final DelegatingFactory licenseLookupBinding;
    public final DelegatingFactory schedulerBinding;
    public final TaskFactory taskBinding;
    public final LicenseFactory scheduledBinding;
    public final CaptureFactory scheduledStatusBinding;
    public final FileStorageFactory captureResourceBinding;
    public final ValueProvider<macro.ActionIcons> actionIconsProvider;
    public final ValueProvider<macro.ActionDescriptions> actionDescriptionsProvider;
    public final ActionInfoFactory actionInfoBinding;
    public final IndexedLookupFactory resourceBinding;
    public final ValueProvider<core.ScriptStorage> scriptStorageProvider;
    public final DeviceStateFactory scriptBinding;
    public final DelegatingFactory deviceLookupBinding;
    public final ItemSectionBinding purchaseSectionBinding;
    public final ValueProvider<core.FileRepository> fileRepositoryProvider;
    public final IndexedLookupFactory deviceInfoBinding;
    /**
     * Created empty in the constructor and completed by setDelegate after apiBundleProvider
     * exists. The folder repository and the macro importer are built over it before that point.
     * Nothing may resolve it until the delegate is set.
     */
    public final DelegatingFactory syncClientBinding;
    public final ValueProvider<repository.FolderRepository> folderRepositoryProvider;
    public final ValueProvider<data.FolderDao> folderDaoProvider;
    public final ValueProvider<data.MacroImporter> macroImporterProvider;
    public final ValueProvider<cloud.CloudConfig> cloudConfigProvider;
    public final ValueProvider<auth.TokenStore> tokenStoreProvider;
    /**
     * One of five WindowController2 bindings over appModule. They differ only in their number:
     * contextProvider 3, activityManagerProvider 0, this one 1, applicationBinding 4,
     * clipboardServiceProvider 2.
     */
    public final WindowController2 contextBinding;
    public final LicenseFactory contextWrapperBinding;
    public final ValueProvider<cloud.CloudClient> cloudClientProvider;
    public final ValueProvider<api.AccountApi> accountApiProvider;
    public final ValueProvider<api.MacroApi> macroApiProvider;
    public final ValueProvider<api.FolderApi> folderApiProvider;
    public final ValueProvider<api.CommentApi> commentApiProvider;
    public final ValueProvider<api.FeedApi> feedApiProvider;
    public final ValueProvider<api.ProfileApi> profileApiProvider;
    public final ValueProvider<api.ReportApi> reportApiProvider;
    public final ValueProvider<api.ShareApi> shareApiProvider;
    public final ValueProvider<api.StoreApi> storeApiProvider;
    public final ValueProvider<api.SearchApi> searchApiProvider;
    public final ValueProvider<api.TagApi> tagApiProvider;
    public final ValueProvider<api.RatingApi> ratingApiProvider;
    public final ValueProvider<api.NotificationApi> notificationApiProvider;
    public final ValueProvider<sync.ApiBundle> apiBundleProvider;
    public final ValueProvider<repository.MacroRepository> macroRepositoryProvider;
    public final ValueProvider<app.macro.data.MacroDao> macroDaoProvider;
    public final IndexedLookupFactory schedulerStoreBinding;
    /**
     * The macros' database provider, an ApplicationProvider over appModule with the number 1. It
     * is the root of the chain from macroStoreProvider to fileManagerProvider.
     */
    public final ValueProvider<MacroDatabase> macroDatabaseProvider;
    public final ValueProvider<database.MacroStore> macroStoreProvider;
    public final ValueProvider<files.FileManager> fileManagerProvider;
    public final ValueProvider<data.DatabaseCleaner> databaseCleanerProvider;
    public final WindowController2 applicationBinding;
    public final FileStorageFactory macroStorageBinding;
    public final ValueProvider<repository.TriggerRepository> triggerRepositoryProvider;
    public final IndexedFactory cloudBinding;
    public final MacroRuntimeFactory macroRuntimeBinding;
    public final IndexedLookupFactory licenseCheckBinding;
    public final RuntimeFactory runtimeBinding;
    public final IndexedLookupFactory captureLookupBinding;
    public final ApplicationTaskFactory applicationTaskBinding;
    public final ValueProvider<download.DownloadManager> downloadManagerProvider;
    public final ValueProvider<data.RemoteSource> remoteSourceProvider;
    public final SyncFactory syncBinding;
    public final ValueProvider<ads.AdController> adControllerProvider;
    public final ValueProvider<system.ScreenRecorderState> recorderStateProvider;
    public final TaskFactory recorderBinding;
    /**
     * The run repository's late-bound binding. It is created empty, wrapped by a LookupFactory for
     * runRepositoryProvider, and given its delegate afterwards. Fields built from it (the licensed
     * runtime, the menu, the sync executor, the service components) all read through this same
     * object.
     */
    public final DelegatingFactory runRepositoryBinding;
    public final ValueProvider<repository.RunRepository> runRepositoryProvider;
    public final IndexedFactory licenseIndexBinding;
    public final ItemSectionBinding licenseSectionBinding;
    public final LicensedRuntimeFactory licensedRuntimeBinding;
    public final DelegatingFactory deviceLicenseBinding;
    public final DefaultsFactory licenseDefaultsLookup;
    public final LicenseDefaultsFactory licenseFallbackBinding;
    public final LookupFactory sectionLookupBinding;
    public final MenuFactory menuBinding;
    public final LookupFactory menuLookupBinding;
    public final PermissionFactory resourcePermissionBinding;
    public final LicensedFactory statusSchedulerBinding;
    public final ExecutorFactory syncExecutorBinding;
    public final FeatureProvider featureBinding;
    public final TaskFactory appTaskBinding;
    public final ItemSectionBinding statusSectionBinding;
    public final ValueProvider<repository.ScheduleRepository> scheduleRepositoryProvider;
    public final EditorFactory editorBinding;
    public final EditorHostFactory editorHostBinding;
    public final ValueProvider<capturesetup.RecordingOptions> recordingOptionsProvider;
    public final RuntimeFactory resourceRuntimeBinding;
    public final ValueProvider<images.ImageLoader> imageLoaderProvider;
    public final TrackerFactory imageBinding;
    public final ValueProvider<core.MacroRunner> macroRunnerProvider;
    public final ValueProvider<macro.ActionRecorder> actionRecorderProvider;
    public final IndexedFactory fileManagerBinding;
    public final ApplicationTaskFactory trackerTaskBinding;
    public final ValueProvider<repository.TagRepository> tagRepositoryProvider;
    public final ValueProvider<market.MarketClient> marketClientProvider;
    public final ValueProvider<repository.AccountRepository> accountRepositoryProvider;
    public final LicensedRuntimeFactory accountBinding;
    public final ValueProvider<core.ImportService> importServiceProvider;
    public final IndexedLookupFactory importBinding;
    public final IndexedFactory resourceIndexBinding;
    public final ValueProvider<macro.ActionDefaults> actionDefaultsProvider;
    public final RunLookupFactory runLookupBinding;
    public final ValueProvider<repository.ShareRepository> shareRepositoryProvider;
    public final ActionFactory editorRuntimeBinding;
    public final ExecutorFactory scheduleExecutorBinding;
    public final ScheduleFactory scheduleBinding;
    public final ValueProvider<repository.HistoryRepository> historyRepositoryProvider;
    public final IndexedLookupFactory resourceLookupBinding;
    public final LookupFactory lookupWrapperBinding;
    public final HostFactory hostBinding;
    public final ValueProvider<SensorManager> sensorManagerProvider;
    public final ValueProvider<repository.SensorRepository> sensorRepositoryProvider;
    public final IndexedFactory deviceIndexBinding;
    public final LicensedFactory resourceDeviceBinding;
    public final DelegatingFactory deviceWrapperBinding;
    public final ValueProvider<input.GestureInjector> gestureInjectorProvider;
    public final ValueProvider<repository.CloudRepository> cloudRepositoryProvider;
    public final ValueProvider<billing.BillingClientWrapper> billingClientProvider;
    public final ValueProvider<core.SyncService> syncServiceProvider;
    public final FileStorageFactory resourceEnvironmentBinding;
    public final DelegatingFactory resourceWrapperBinding;
    public final LicensedFactory wrapperDeviceBinding;
    public final ValueProvider<timing.RetryPolicy> retryPolicyProvider;
    public final DelegatingFactory resourceSingleBinding;
    public final DelegatingFactory captureWrapperBinding;
    public final ValueProvider<core.ClipboardService> clipboardServiceProvider;
    public final ValueProvider<core.ShareService> shareServiceProvider;
    public final ItemSectionBinding resourceSectionBinding;
    public final ValueProvider<repository.StoreRepository> storeRepositoryProvider;
    public final ValueProvider<repository.CommentRepository> commentRepositoryProvider;
    public final RemoteFactory remoteBinding;
    public final CommentListFactory commentListBinding;
    public final IconFactory iconBinding;
    public final StoreListFactory storeListBinding;
    public final DelegatingFactory deviceSingleBinding;
    public final ValueProvider<capture.CaptureRepository> captureRepositoryProvider;
    public final IndexedLookupFactory deviceIndexLookupBinding;
    public final ValueProvider<repository.ProfileRepository> profileRepositoryProvider;
    public final ValueProvider<helpers.VibrationHelper> vibrationHelperProvider;
    public final DelegatingFactory trackerSingleBinding;
    public final IndexedFactory trackerIndexBinding;
    public final ValueProvider<repository.ReportRepository> reportRepositoryProvider;
    public final ApplicationProvider applicationServiceBinding;
    public final ResolverFactory tickerClockBinding;
    public final CaptureFactory tickerBinding;
    public final MenuFactory remoteMenuBinding;
    public final DefaultsFactory emptyDefaultsBinding;
    public final LicensedFactory lookupScheduleBinding;
    public final ValueProvider<repository.FeedRepository> feedRepositoryProvider;
    public final RemoteFactory remoteTickerBinding;

    /**
     * Every field is final and assigned here exactly once, in dependency order. Moving a line
     * above a field it reads passes that field's default null into a factory. The only exceptions
     * are the two DelegatingFactory bindings that are filled in later.
     */
    public AppComponent(EMMApplication app) {
        application = app;
        // Must be first: contextProvider, preferencesProvider and the other app-level bindings
        // below take it.
        appModule = new ItemSectionBinding(4, app);
        // The display information provider. Its only input is appModule, and httpClientProvider
        // and resourceResolverProvider take it.
        contextProvider = Memo.wrap(new WindowController2(appModule, 3));
        ItemSectionBinding sharedApp = appModule;
        // sharedApp is another name for appModule, so this provider and the HTTP client see the
        // same root binding.
        preferencesProvider = new ApplicationProvider(sharedApp, 5);
        // Provider4 with the number 4 over the app, the display information and the preferences.
        // Provider4 with the number 1 over the app, the display information and this client gives
        // resourceResolverProvider.
        httpClientProvider = Memo.wrap(new Provider4(sharedApp, contextProvider, preferencesProvider, 4));
        powerManagerProvider = Memo.wrap(new ApplicationProvider(appModule, 2));
        activityManagerProvider = Memo.wrap(new WindowController2(appModule, 0));
        // The clock comes from a factory instance held by ClockFactory's holder class rather than
        // one built here. CloudConfig, TokenStore, EventHub and the other InstanceHolder providers
        // follow the same pattern.
        clockProvider = Memo.wrap(ClockFactory.InstanceHolder.INSTANCE);
        ItemSectionBinding clockApp = appModule;
        // A local binding used only to build the device state. The number 1 sets it apart from
        // fileRepositoryProvider, the CacheClock over appModule and file storage with the number
        // 0.
        CacheClock clockBinding = new CacheClock(clockApp, clockProvider, 1);
        // Takes the HTTP client, the power and activity managers and the local clock binding.
        // Those four must already be assigned.
        deviceStateProvider = Memo.wrap(new DeviceStateFactory(clockApp, httpClientProvider, powerManagerProvider, activityManagerProvider, clockBinding));
        databaseProvider = Memo.wrap(new FeatureProvider(appModule, 0));
        // The event tracker depends on the device state and databaseProvider, so it comes after
        // both. The notification helper, the action executor and many bindings below take it.
        eventTrackerProvider = Memo.wrap(new TrackerFactory(deviceStateProvider, databaseProvider, 0));
        resourceResolverProvider = Memo.wrap(new Provider4(appModule, contextProvider, httpClientProvider, 1));
        // The memoized notification helper. It takes appModule, the device state and the event
        // tracker in that order; notificationBinding below takes the same three in reverse order.
        notificationHelperProvider = Memo.wrap(new NotificationFactory(appModule, deviceStateProvider, eventTrackerProvider));
        tickerProvider = Memo.wrap(TickerFactory.InstanceHolder.INSTANCE);
        ValueProvider<system.DeviceState> sharedDeviceState = deviceStateProvider;
        notificationBinding = new NotificationFactory(eventTrackerProvider, sharedDeviceState, appModule);
        // File storage over databaseProvider and the device state, with the number 2. The same
        // FileStorageFactory class with other inputs and numbers builds captureResourceBinding,
        // folderDaoProvider and several screen bindings.
        fileStorageProvider = Memo.wrap(new FileStorageFactory(databaseProvider, sharedDeviceState, 2));
        // The task scheduler needs the device state, ticker, clock, notificationBinding and file
        // storage. This is why notificationBinding is created first, on the line above it.
        taskSchedulerProvider = Memo.wrap(new SchedulerFactory(deviceStateProvider, tickerProvider, clockProvider, notificationBinding, fileStorageProvider));
        eventHubProvider = Memo.wrap(EventHubFactory.InstanceHolder.INSTANCE);
        // The permission helper reads the event hub, which is assigned just above from its holder
        // instance.
        permissionHelperProvider = Memo.wrap(new PermissionFactory(eventHubProvider, deviceStateProvider, 1));
        // The status binding depends on the resolver, the tracker, the notification helper and the
        // permission helper. The action executor, the task bindings, statusSectionBinding and the
        // settings screen's about binding take it.
        statusBinding = new StatusFactory(resourceResolverProvider, eventTrackerProvider, notificationHelperProvider, permissionHelperProvider, 1);
        overlayStyleProvider = Memo.wrap(OverlayStyleFactory.InstanceHolder.INSTANCE);
        ValueProvider<core.ResourceResolver> sharedResolver = resourceResolverProvider;
        // resolverBinding and environmentBinding share the local sharedResolver, which is
        // resourceResolverProvider under another name. Both use the number 8 but belong to
        // different factory classes.
        resolverBinding = new ResolverFactory(sharedResolver, eventTrackerProvider, overlayStyleProvider, 8);
        environmentBinding = new TrackerFactory(sharedResolver, httpClientProvider, 8);
        compositeBinding = new CompositeFactory(resourceResolverProvider, httpClientProvider, deviceStateProvider, 3);
        // deviceBinding is IndexedFactory over the device state with 16. deviceIndexBinding,
        // further down, is the same class and source with 18. It is passed to the action binding,
        // the capture binding, the licensed runtime, twice to the editor binding, and to the
        // import and backup helpers.
        this.deviceBinding = new IndexedFactory(deviceStateProvider, 16);
        // Uses compositeBinding and deviceBinding, so both must be assigned on the lines above.
        actionBinding = new ActionFactory(resourceResolverProvider, httpClientProvider, deviceStateProvider, eventTrackerProvider, compositeBinding, this.deviceBinding, 6);
        // The action executor combines the status, resolver, environment and action bindings built
        // above. actionDispatcherProvider in the service component takes it.
        actionExecutorProvider = Memo.wrap(new ExecutorFactory(deviceStateProvider, statusBinding, resourceResolverProvider, eventTrackerProvider, resolverBinding, environmentBinding, actionBinding));
        captureManagerProvider = Memo.wrap(new ResolverFactory(eventTrackerProvider, tickerProvider, deviceStateProvider, 0));
        permissionBinding = new PermissionFactory(resourceResolverProvider, httpClientProvider, 7);
        captureBinding = new CaptureFactory(captureManagerProvider, this.deviceBinding, 7);
        // The purchase store is an IndexedLookupFactory over the device state (4). purchaseBinding
        // wraps it with IndexedFactory (14), and purchaseSectionBinding, the runtime, the editor
        // host and the host binding build on that.
        purchaseStoreProvider = Memo.wrap(new IndexedLookupFactory(deviceStateProvider, 4));
        purchaseBinding = new IndexedFactory(purchaseStoreProvider, 14);
        defaultsBinding = new DefaultsFactory(2);
        licenseDefaultsBinding = new LicenseDefaultsFactory();
        // licenseBinding combines defaultsBinding (DefaultsFactory with 2) and
        // licenseDefaultsBinding. The memoized license state on the next line is built from it
        // alone.
        licenseBinding = new CaptureFactory(defaultsBinding, licenseDefaultsBinding, 5);
        licenseStateProvider = Memo.wrap(new LicenseFactory(licenseBinding, 0));
        actionCatalogProvider = Memo.wrap(ActionCatalogFactory.InstanceHolder.INSTANCE);
        catalogBinding = new IndexedLookupFactory(deviceStateProvider, 12);
        // The validator takes the event hub, catalogBinding (IndexedLookupFactory over the device
        // state with 12) and the device state. validationBinding and actionDescriptionsProvider
        // then depend on it.
        actionValidatorProvider = Memo.wrap(new Provider4(eventHubProvider, catalogBinding, deviceStateProvider));
        validationBinding = new ValidationFactory(actionCatalogProvider, actionValidatorProvider, eventTrackerProvider, licenseStateProvider, 1);
        // The fourth argument, false, appears only in some LicensedFactory constructions; others
        // use a three-argument form without it. Keep the form each call site uses.
        licensedAppBinding = new LicensedFactory(appModule, licenseStateProvider, 4, false);
        licenseClockBinding = new ResolverFactory(licenseStateProvider, clockProvider, deviceStateProvider, 6);
        licenseSchedulerBinding = new ResolverFactory(licenseStateProvider, taskSchedulerProvider, fileStorageProvider, 7);
        // Two DelegatingFactory bindings built with a source and number. Unlike syncClientBinding
        // and runRepositoryBinding, they are complete at once and need no setDelegate call.
        licenseLookupBinding = new DelegatingFactory(licenseStateProvider, 14);
        schedulerBinding = new DelegatingFactory(taskSchedulerProvider, 15);
        // taskBinding, scheduledBinding and scheduledStatusBinding all go through
        // schedulerBinding, not the task scheduler directly, so they share that one wrapper.
        taskBinding = new TaskFactory(schedulerBinding, deviceStateProvider, statusBinding, 2);
        scheduledBinding = new LicenseFactory(schedulerBinding, 3);
        scheduledStatusBinding = new CaptureFactory(scheduledBinding, statusBinding, 6);
        captureResourceBinding = new FileStorageFactory(captureManagerProvider, resourceResolverProvider, 10);
        // The action icons provider has no inputs besides its number 1. IconFactory with 2 gives
        // iconBinding, and with 0 gives vibrationHelperProvider.
        actionIconsProvider = Memo.wrap(new IconFactory(1));
        actionDescriptionsProvider = Memo.wrap(new TrackerFactory(eventHubProvider, actionValidatorProvider, 1));
        // The action info binding takes the tracker, icons and descriptions. It reaches the editor
        // binding twice and the resource runtime once; the settings screen's backup info is a
        // separate ActionInfoFactory.
        actionInfoBinding = new ActionInfoFactory(eventTrackerProvider, actionIconsProvider, actionDescriptionsProvider, 3);
        resourceBinding = new IndexedLookupFactory(resourceResolverProvider, 16);
        scriptStorageProvider = Memo.wrap(new DelegatingFactory(resourceResolverProvider, 7));
        // The script binding takes the resolver, resourceBinding, script storage, device state and
        // clock. macroRuntimeBinding and the editor binding take it.
        scriptBinding = new DeviceStateFactory(resourceResolverProvider, resourceBinding, scriptStorageProvider, deviceStateProvider, clockProvider);
        deviceLookupBinding = new DelegatingFactory(deviceStateProvider, 18);
        // Made with 1 over purchaseBinding. The five ItemSectionBinding objects each use a
        // different number from 0 to 4.
        purchaseSectionBinding = new ItemSectionBinding(1, purchaseBinding);
        fileRepositoryProvider = Memo.wrap(new CacheClock(appModule, fileStorageProvider, 0));
        deviceInfoBinding = new IndexedLookupFactory(deviceStateProvider, 15);
        // Created with no source so the folder repository, folder DAO and macro importer can be
        // built over it before the API bundle exists. The API bundle depends on the cloud client,
        // and the cloud client depends on the importer.
        syncClientBinding = new DelegatingFactory();
        // The first consumer of the still-empty sync client binding. Construction must not resolve
        // it here, since the delegate is set only after apiBundleProvider.
        folderRepositoryProvider = Memo.wrap(new FolderFactory(syncClientBinding, databaseProvider, 0));
        folderDaoProvider = Memo.wrap(new FileStorageFactory(folderRepositoryProvider, deviceStateProvider, 0));
        // The importer is built from the sync client binding, file storage, the folder DAO, the
        // device state, deviceInfoBinding and the file repository. The cloud client below takes
        // the importer, which closes the cycle that the late delegate breaks.
        macroImporterProvider = Memo.wrap(new ImporterFactory(syncClientBinding, fileStorageProvider, folderDaoProvider, deviceStateProvider, deviceInfoBinding, fileRepositoryProvider, 0));
        cloudConfigProvider = Memo.wrap(CloudConfigFactory.InstanceHolder.INSTANCE);
        tokenStoreProvider = Memo.wrap(TokenStoreFactory.InstanceHolder.INSTANCE);
        contextBinding = new WindowController2(appModule, 1);
        contextWrapperBinding = new LicenseFactory(contextBinding, 1);
        // The cloud client takes eight inputs, including the importer and contextWrapperBinding.
        // The thirteen API providers below are all views over this client.
        cloudClientProvider = Memo.wrap(new ClientFactory(fileStorageProvider, fileRepositoryProvider, deviceStateProvider, deviceInfoBinding, macroImporterProvider, cloudConfigProvider, tokenStoreProvider, contextWrapperBinding));
        // The API providers below alternate between DelegatingFactory, IndexedFactory and
        // IndexedLookupFactory over the cloud client. Each pairs a class with a number, and no
        // pair repeats. Changing a number changes which API a field gets.
        accountApiProvider = Memo.wrap(new DelegatingFactory(cloudClientProvider, 1));
        macroApiProvider = Memo.wrap(new IndexedFactory(cloudClientProvider, 1));
        folderApiProvider = Memo.wrap(new DelegatingFactory(cloudClientProvider, 2));
        commentApiProvider = Memo.wrap(new IndexedLookupFactory(cloudClientProvider, 1));
        feedApiProvider = Memo.wrap(new IndexedFactory(cloudClientProvider, 2));
        profileApiProvider = Memo.wrap(new IndexedLookupFactory(cloudClientProvider, 2));
        reportApiProvider = Memo.wrap(new IndexedLookupFactory(cloudClientProvider, 3));
        shareApiProvider = Memo.wrap(new DelegatingFactory(cloudClientProvider, 4));
        storeApiProvider = Memo.wrap(new IndexedFactory(cloudClientProvider, 4));
        searchApiProvider = Memo.wrap(new IndexedFactory(cloudClientProvider, 6));
        tagApiProvider = Memo.wrap(new IndexedLookupFactory(cloudClientProvider, 6));
        ratingApiProvider = Memo.wrap(new IndexedFactory(cloudClientProvider, 7));
        notificationApiProvider = Memo.wrap(new DelegatingFactory(cloudClientProvider, 8));
        // The bundle takes the thirteen API providers in the order listed here. The sync client's
        // delegate, set next, is IndexedFactory over this bundle with the number 5.
        apiBundleProvider = Memo.wrap(new ApiBundleFactory(accountApiProvider, macroApiProvider, folderApiProvider, commentApiProvider, feedApiProvider, profileApiProvider, reportApiProvider, shareApiProvider, storeApiProvider, searchApiProvider, tagApiProvider, ratingApiProvider, notificationApiProvider));
        // the sync client binding is created before its dependencies and completed here
        DelegatingFactory.setDelegate(syncClientBinding, Memo.wrap(new IndexedFactory(apiBundleProvider, 5)));
        // From here on the sync client binding has its delegate. The macro repository and the
        // later repositories built over it (tag, account, share, sensor, cloud, store, comment,
        // profile, report, feed, history, schedule) resolve through it.
        macroRepositoryProvider = Memo.wrap(new RepositoryFactory(syncClientBinding, fileStorageProvider, 1));
        // The macro DAO is built from folderRepositoryProvider and the device state, not from
        // macroDatabaseProvider. The macro runtime, the schedule and sensor repositories and the
        // recorder service take it.
        macroDaoProvider = Memo.wrap(new PermissionFactory(folderRepositoryProvider, deviceStateProvider, 0));
        schedulerStoreBinding = new IndexedLookupFactory(taskSchedulerProvider, 10);
        // macroStoreProvider and fileManagerProvider form a chain over this database provider, so
        // these three lines must keep their order.
        macroDatabaseProvider = Memo.wrap(new ApplicationProvider(appModule, 1));
        macroStoreProvider = Memo.wrap(new DelegatingFactory(macroDatabaseProvider, 3));
        fileManagerProvider = Memo.wrap(new IndexedLookupFactory(macroStoreProvider, 5));
        // The same ApplicationProvider class over appModule as macroDatabaseProvider, with 0
        // instead of 1.
        databaseCleanerProvider = Memo.wrap(new ApplicationProvider(appModule, 0));
        applicationBinding = new WindowController2(appModule, 4);
        // Macro storage depends on the macro repository and file storage. It is passed to the
        // macro runtime and the recorder engine.
        macroStorageBinding = new FileStorageFactory(macroRepositoryProvider, fileStorageProvider, 11);
        triggerRepositoryProvider = Memo.wrap(TriggerFactory.InstanceHolder.INSTANCE);
        cloudBinding = new IndexedFactory(cloudClientProvider, 3);
        // Takes twenty-one positional arguments, and every one is assigned above.
        // schedulerStoreBinding, macroStorageBinding and cloudBinding are made on the lines just
        // before for this reason.
        macroRuntimeBinding = new MacroRuntimeFactory(scriptBinding, appModule, deviceStateProvider, taskSchedulerProvider, macroRepositoryProvider, fileStorageProvider, folderDaoProvider, macroDaoProvider, licenseStateProvider, eventTrackerProvider, clockProvider, schedulerStoreBinding, tickerProvider, fileManagerProvider, purchaseSectionBinding, databaseCleanerProvider, applicationBinding, macroStorageBinding, tokenStoreProvider, triggerRepositoryProvider, cloudBinding);
        licenseCheckBinding = new IndexedLookupFactory(licenseStateProvider, 8);
        // The runtime combines purchaseBinding, the macro runtime and the license check binding.
        // The run repository's delegate takes it.
        runtimeBinding = new RuntimeFactory(purchaseBinding, macroRuntimeBinding, licenseCheckBinding, 0);
        captureLookupBinding = new IndexedLookupFactory(captureManagerProvider, 11);
        applicationTaskBinding = new ApplicationTaskFactory(appModule, taskSchedulerProvider, 1);
        // The download manager is a ClientFactory with eight inputs. The same class also builds
        // the cloud client and several activity and service bindings with other inputs.
        downloadManagerProvider = Memo.wrap(new ClientFactory(deviceStateProvider, deviceInfoBinding, databaseCleanerProvider, fileStorageProvider, folderDaoProvider, notificationBinding, appModule, triggerRepositoryProvider));
        remoteSourceProvider = Memo.wrap(RemoteSourceFactory.InstanceHolder.INSTANCE);
        // The sync binding takes the completed sync client binding, the download manager and the
        // remote source. The run repository's delegate takes it.
        syncBinding = new SyncFactory(syncClientBinding, downloadManagerProvider, remoteSourceProvider, 0);
        adControllerProvider = Memo.wrap(AdControllerFactory.InstanceHolder.INSTANCE);
        recorderStateProvider = Memo.wrap(RecorderStateFactory.InstanceHolder.INSTANCE);
        // A local binding over the recorder state, used only for recorderBinding on the next line.
        IndexedFactory recorderStateBinding = new IndexedFactory(recorderStateProvider, 11);
        recorderBinding = new TaskFactory(resourceResolverProvider, recorderStateBinding, recorderStateProvider);
        // The second late-bound binding. The run repository provider is built from a lookup over
        // this binding, and the binding's delegate is built from that provider.
        this.runRepositoryBinding = new DelegatingFactory();
        LookupFactory runRepositoryLookup = new LookupFactory(this.runRepositoryBinding, 0);
        // Built over runRepositoryLookup, which reads the still-empty binding. The provider must
        // not be resolved during construction before setDelegate below.
        runRepositoryProvider = Memo.wrap(new Provider4(fileManagerProvider, taskSchedulerProvider, runRepositoryLookup));
        // Completes the cycle. The delegate gets runRepositoryProvider, which reads back through
        // runRepositoryLookup, so both names reach the same run repository chain.
        DelegatingFactory.setDelegate(this.runRepositoryBinding, Memo.wrap(new RunRepositoryFactory(runtimeBinding, taskSchedulerProvider, captureLookupBinding, applicationTaskBinding, syncBinding, adControllerProvider, recorderBinding, deviceStateProvider, recorderStateProvider, runRepositoryProvider, fileStorageProvider, macroRepositoryProvider)));
        // licenseSource, runtimeDeviceState and menuDeviceState are only local names for existing
        // providers. They add no new instances.
        ValueProvider<license.LicenseState> licenseSource = licenseStateProvider;
        licenseIndexBinding = new IndexedFactory(licenseSource, 10);
        licenseSectionBinding = new ItemSectionBinding(2, licenseIndexBinding);
        ValueProvider<system.DeviceState> runtimeDeviceState = deviceStateProvider;
        // The licensed runtime reads runRepositoryBinding, which is complete by now, together with
        // the license section and purchaseSectionBinding.
        licensedRuntimeBinding = new LicensedRuntimeFactory(runtimeDeviceState, licenseSource, this.deviceBinding, deviceLookupBinding, purchaseSectionBinding, this.runRepositoryBinding, licenseSectionBinding, 2);
        deviceLicenseBinding = new DelegatingFactory(runtimeDeviceState, licenseSectionBinding);
        licenseDefaultsLookup = new DefaultsFactory(licenseSectionBinding);
        licenseFallbackBinding = new LicenseDefaultsFactory(licenseSectionBinding);
        sectionLookupBinding = new LookupFactory(licenseSectionBinding, 2);
        ValueProvider<system.DeviceState> menuDeviceState = deviceStateProvider;
        IndexedFactory menuIndexBinding = new IndexedFactory(menuDeviceState, 12);
        // The menu binding takes ten bindings, six of them built on the lines just above.
        // menuLookupBinding wraps it for the editor and editor runtime.
        menuBinding = new MenuFactory(menuDeviceState, licenseStateProvider, this.runRepositoryBinding, licenseSectionBinding, deviceLicenseBinding, licenseDefaultsLookup, licenseFallbackBinding, sectionLookupBinding, menuIndexBinding, purchaseSectionBinding);
        menuLookupBinding = new LookupFactory(menuBinding, 1);
        resourcePermissionBinding = new PermissionFactory(resourceResolverProvider, httpClientProvider, 6);
        statusSchedulerBinding = new LicensedFactory(statusBinding, schedulerBinding, 5);
        // The sync executor reads both the sync client binding and the run repository binding.
        // Both have their delegates by this point.
        syncExecutorBinding = new ExecutorFactory(syncClientBinding, appModule, deviceStateProvider, fileStorageProvider, folderDaoProvider, fileManagerProvider, this.runRepositoryBinding);
        featureBinding = new FeatureProvider(appModule, 1);
        appTaskBinding = new TaskFactory(appModule, deviceStateProvider, statusBinding, 1);
        statusSectionBinding = new ItemSectionBinding(0, statusBinding);
        scheduleRepositoryProvider = Memo.wrap(new ActionFactory(syncClientBinding, deviceStateProvider, fileStorageProvider, folderDaoProvider, macroDaoProvider, remoteSourceProvider));
        IndexedFactory deviceFactory = this.deviceBinding;
        // Declared without a value and assigned inside the editor's argument list. Java evaluates
        // arguments left to right, so the fifteenth argument assigns it before the seventeenth
        // reads it.
        ActionInfoFactory actionInfo;
        // The editor binding takes thirty-five positional arguments. deviceBinding fills slots 10
        // and 11, and actionInfoBinding fills slots 15 and 17. Inserting or removing an argument
        // shifts every slot after it.
        editorBinding = new EditorFactory(appModule, licenseStateProvider, validationBinding, licensedAppBinding, licenseClockBinding, licenseSchedulerBinding, licenseLookupBinding, taskBinding, scheduledStatusBinding, deviceFactory, deviceFactory, captureManagerProvider, captureResourceBinding, deviceStateProvider, actionInfo = actionInfoBinding, scriptBinding, actionInfo, taskSchedulerProvider, licensedRuntimeBinding, menuLookupBinding, resourcePermissionBinding, statusSchedulerBinding, syncExecutorBinding, fileStorageProvider, folderDaoProvider, eventTrackerProvider, statusBinding,
                featureBinding, applicationBinding, resourceResolverProvider, appTaskBinding, schedulerBinding, statusSectionBinding, scheduleRepositoryProvider, runRepositoryProvider);
        // The editor host takes the same four inputs as hostBinding further down, each in the same
        // order. The macro runner, the editor runtime, the template engine and the recorder
        // controller take this one; the service and recorder pointer bindings take hostBinding.
        editorHostBinding = new EditorHostFactory(purchaseBinding, deviceStateProvider, editorBinding, licenseIndexBinding);
        recordingOptionsProvider = Memo.wrap(RecordingOptionsFactory.InstanceHolder.INSTANCE);
        resourceRuntimeBinding = new RuntimeFactory(deviceStateProvider, resourceResolverProvider, actionInfoBinding, 1);
        imageLoaderProvider = Memo.wrap(ImageLoaderFactory.InstanceHolder.INSTANCE);
        imageBinding = new TrackerFactory(imageLoaderProvider, resourceResolverProvider, 7);
        // The macro runner takes ten bindings. The service component's registry reads it through
        // the memoized provider.
        macroRunnerProvider = Memo.wrap(new RunnerFactory(resourceResolverProvider, permissionBinding, environmentBinding, captureBinding, editorHostBinding, recordingOptionsProvider, deviceStateProvider, resourceRuntimeBinding, resolverBinding, imageBinding));
        actionRecorderProvider = Memo.wrap(new DelegatingFactory(eventTrackerProvider, 5));
        fileManagerBinding = new IndexedFactory(fileManagerProvider, 15);
        trackerTaskBinding = new ApplicationTaskFactory(appModule, eventTrackerProvider, 0);
        tagRepositoryProvider = Memo.wrap(new ImporterFactory(syncClientBinding, fileStorageProvider, folderDaoProvider, deviceStateProvider, deviceInfoBinding, remoteSourceProvider, 1));
        marketClientProvider = Memo.wrap(new MarketFactory(deviceStateProvider, deviceInfoBinding, databaseCleanerProvider, fileStorageProvider, folderDaoProvider, notificationBinding, appModule));
        accountRepositoryProvider = Memo.wrap(new Provider4(syncClientBinding, remoteSourceProvider, marketClientProvider, 0));
        // The account binding takes seven inputs, including the bare preferencesProvider. Import
        // service, the activity's sign-in and store bindings, folder and search screens and the
        // recorder service all share it.
        accountBinding = new LicensedRuntimeFactory(fileRepositoryProvider, fileStorageProvider, folderDaoProvider, tagRepositoryProvider, accountRepositoryProvider, deviceStateProvider, preferencesProvider, 3);
        importServiceProvider = Memo.wrap(new LicensedFactory(accountBinding, fileStorageProvider, 2, false));
        importBinding = new IndexedLookupFactory(importServiceProvider, 14);
        resourceIndexBinding = new IndexedFactory(resourceResolverProvider, 13);
        actionDefaultsProvider = Memo.wrap(ActionDefaultsFactory.InstanceHolder.INSTANCE);
        // A lookup over the run repository binding and the device state, with 3. The service
        // toolbar, the component registry and the recorder engine take it.
        runLookupBinding = new RunLookupFactory(this.runRepositoryBinding, deviceStateProvider, 3);
        shareRepositoryProvider = Memo.wrap(new ShareFactory(syncClientBinding, deviceStateProvider, folderDaoProvider, tickerProvider, remoteSourceProvider, 1));
        editorRuntimeBinding = new ActionFactory(editorHostBinding, licensedRuntimeBinding, menuLookupBinding, deviceStateProvider, taskSchedulerProvider, this.runRepositoryBinding);
        // The schedule executor sits between the run repository and the account repository. The
        // comment repository below takes it, so the executor must be built first.
        scheduleExecutorBinding = new ExecutorFactory(taskSchedulerProvider, notificationBinding, this.runRepositoryBinding, editorRuntimeBinding, deviceStateProvider, accountRepositoryProvider, preferencesProvider);
        scheduleBinding = new ScheduleFactory(taskSchedulerProvider, notificationBinding, scheduleRepositoryProvider, shareRepositoryProvider, fileManagerProvider, scheduleExecutorBinding);
        historyRepositoryProvider = Memo.wrap(new RunLookupFactory(syncClientBinding, fileStorageProvider, 1));
        resourceLookupBinding = new IndexedLookupFactory(resourceResolverProvider, 13);
        lookupWrapperBinding = new LookupFactory(resourceLookupBinding, 3);
        hostBinding = new HostFactory(purchaseBinding, deviceStateProvider, editorBinding, licenseIndexBinding);
        sensorManagerProvider = Memo.wrap(new ApplicationProvider(appModule, 3));
        // The sensor repository uses ShareFactory like shareRepositoryProvider, with different
        // inputs and 0 instead of 1.
        sensorRepositoryProvider = Memo.wrap(new ShareFactory(syncClientBinding, deviceStateProvider, fileStorageProvider, macroDaoProvider, remoteSourceProvider, 0));
        deviceIndexBinding = new IndexedFactory(deviceStateProvider, 18);
        resourceDeviceBinding = new LicensedFactory(resourceResolverProvider, deviceIndexBinding, 6);
        deviceWrapperBinding = new DelegatingFactory(deviceStateProvider, 19);
        gestureInjectorProvider = Memo.wrap(new FileStorageFactory(deviceStateProvider, eventTrackerProvider, 1));
        cloudRepositoryProvider = Memo.wrap(new CloudRepositoryFactory(syncClientBinding, remoteSourceProvider, marketClientProvider, fileStorageProvider, fileManagerProvider));
        // The billing client provider is a DelegatingFactory over the task scheduler with 6. The
        // sync service, the activity's inject and several screen states read it.
        billingClientProvider = Memo.wrap(new DelegatingFactory(taskSchedulerProvider, 6));
        // The sync service takes eight inputs, among them the cloud repository and
        // runRepositoryProvider. The settings screen's view model reads it.
        this.syncServiceProvider = Memo.wrap(new ClientFactory(taskSchedulerProvider, fileStorageProvider, eventTrackerProvider, cloudRepositoryProvider, fileManagerProvider, billingClientProvider, runRepositoryProvider, deviceStateProvider));
        resourceEnvironmentBinding = new FileStorageFactory(resourceResolverProvider, httpClientProvider, 9);
        resourceWrapperBinding = new DelegatingFactory(resourceResolverProvider, 16);
        wrapperDeviceBinding = new LicensedFactory(resourceWrapperBinding, deviceStateProvider, 3, false);
        retryPolicyProvider = Memo.wrap(RetryPolicyFactory.InstanceHolder.INSTANCE);
        resourceSingleBinding = new DelegatingFactory(resourceResolverProvider, 13);
        captureWrapperBinding = new DelegatingFactory(captureManagerProvider, 20);
        // The fifth WindowController2 over appModule, with 2.
        this.clipboardServiceProvider = Memo.wrap(new WindowController2(appModule, 2));
        shareServiceProvider = Memo.wrap(new LicensedFactory(appModule, schedulerBinding, 1));
        // The last of five ItemSectionBinding objects. Their numbers run 4 for appModule, 1 for
        // purchase, 2 for license, 0 for status and 3 for this one over the resource wrapper.
        resourceSectionBinding = new ItemSectionBinding(3, resourceWrapperBinding);
        this.storeRepositoryProvider = Memo.wrap(new FolderFactory(syncClientBinding, remoteSourceProvider, 1));
        // The comment repository reads scheduleExecutorBinding, so it is built only after that
        // binding exists.
        commentRepositoryProvider = Memo.wrap(new CommentFactory(syncClientBinding, taskSchedulerProvider, tickerProvider, deviceStateProvider, fileStorageProvider, folderDaoProvider, deviceInfoBinding, scheduleExecutorBinding, remoteSourceProvider));
        remoteBinding = new RemoteFactory(syncClientBinding, downloadManagerProvider, remoteSourceProvider, 1);
        // The comment list binding takes nine inputs, including remoteBinding and
        // captureLookupBinding. The activity's sign-in and sign-up bindings take it.
        commentListBinding = new CommentListFactory(taskSchedulerProvider, deviceStateProvider, remoteBinding, fileManagerProvider, accountBinding, fileStorageProvider, folderDaoProvider, this.runRepositoryBinding, captureLookupBinding);
        iconBinding = new IconFactory(2);
        storeListBinding = new StoreListFactory(1, accountBinding, fileStorageProvider, this.storeRepositoryProvider);
        deviceSingleBinding = new DelegatingFactory(deviceStateProvider, 11);
        // The capture repository is built right after deviceSingleBinding, which it takes. The
        // detail, feed, schedule, recorder, search and settings screens read it.
        captureRepositoryProvider = Memo.wrap(new TaskFactory(taskSchedulerProvider, deviceStateProvider, deviceSingleBinding));
        deviceIndexLookupBinding = new IndexedLookupFactory(deviceStateProvider, 9);
        profileRepositoryProvider = Memo.wrap(new ProfileFactory(syncClientBinding, deviceStateProvider, fileStorageProvider, folderDaoProvider, remoteSourceProvider));
        vibrationHelperProvider = Memo.wrap(new IconFactory(0));
        trackerSingleBinding = new DelegatingFactory(eventTrackerProvider, 17);
        trackerIndexBinding = new IndexedFactory(eventTrackerProvider, 17);
        reportRepositoryProvider = Memo.wrap(new RepositoryFactory(syncClientBinding, remoteSourceProvider, 0));
        // The sixth ApplicationProvider over appModule. Their numbers run 5 for preferences, 2 for
        // the power manager, 1 for the macro database, 0 for the database cleaner, 3 for the
        // sensor manager and 4 for this one.
        applicationServiceBinding = new ApplicationProvider(appModule, 4);
        tickerClockBinding = new ResolverFactory(tickerProvider, clockProvider, deviceStateProvider, 5);
        // The ticker binding wraps tickerClockBinding and the device state. The activity's report
        // binding and the detail screen's comment and review bindings take it.
        tickerBinding = new CaptureFactory(tickerClockBinding, deviceStateProvider, 4);
        // The remote menu binding takes ten inputs. The schedule screen's view model and the
        // recorder screen's playback binding take it.
        remoteMenuBinding = new MenuFactory(taskSchedulerProvider, remoteBinding, fileManagerProvider, deviceStateProvider, accountBinding, fileStorageProvider, folderDaoProvider, eventTrackerProvider, this.runRepositoryBinding, captureLookupBinding);
        emptyDefaultsBinding = new DefaultsFactory(0);
        lookupScheduleBinding = new LicensedFactory(resourceLookupBinding, scheduleRepositoryProvider, 7, false);
        feedRepositoryProvider = Memo.wrap(new RunLookupFactory(syncClientBinding, remoteSourceProvider, 0));
        // The last field assigned. From here on every app-level field is set, and the nested
        // components may be created.
        remoteTickerBinding = new RemoteFactory(syncClientBinding, tickerProvider, remoteSourceProvider, 0);
    }

    /**
     * Static, so a caller needs only a component reference. Each call builds a new DialogHelper
     * and ActionFormatter; the resolver, file manager and scheduler come from the shared
     * providers.
     */
    public static helpers.ExportHelper exportHelper(AppComponent component) {
        core.ResourceResolver resolver = component.resourceResolverProvider.get();
        helpers.DialogHelper dialog = component.dialogHelper();
        files.FileManager fileManager = component.fileManagerProvider.get();
        timing.TaskScheduler scheduler = component.taskSchedulerProvider.get();
        macro.ActionFormatter formatter = component.actionFormatter();
        return new helpers.ExportHelper(resolver, dialog, fileManager, scheduler, formatter);
    }

    /**
     * Each call makes a new LinkHelper over the image loader and resolver. actionEditorController
     * calls it once per controller it builds.
     */
    public static helpers.LinkHelper linkHelper(AppComponent component) {
        images.ImageLoader imageLoader = component.imageLoaderProvider.get();
        core.ResourceResolver resolver = component.resourceResolverProvider.get();
        return new helpers.LinkHelper(imageLoader, resolver);
    }

    /**
     * Builds a new DialogHelper on each call. colorAction and pixelAction call it, so each action
     * gets its own confirm helper.
     */
    public static helpers.ConfirmHelper confirmHelper(AppComponent component) {
        helpers.DialogHelper dialog = component.dialogHelper();
        system.DeviceState deviceState = component.deviceStateProvider.get();
        return new helpers.ConfirmHelper(dialog, deviceState);
    }

    /**
     * Takes the same inputs as confirmHelper but builds an editor.PickerHelper.
     */
    public static editor.PickerHelper pickerHelper(AppComponent component) {
        helpers.DialogHelper dialog = component.dialogHelper();
        system.DeviceState deviceState = component.deviceStateProvider.get();
        return new editor.PickerHelper(dialog, deviceState);
    }

    /**
     * The constructor's arguments run client, device state, resolver, config, not the order the
     * locals are read in. The arguments are positional, so keep this order.
     */
    public static helpers.ImportHelper importHelper(AppComponent component) {
        core.ResourceResolver resolver = component.resourceResolverProvider.get();
        core.HttpClient httpClient = component.httpClientProvider.get();
        system.DeviceState deviceState = component.deviceStateProvider.get();
        analytics.EventTracker tracker = component.eventTrackerProvider.get();
        runtime.RuntimeConfig config = component.runtimeConfig();
        IndexedFactory deviceFactory = component.deviceBinding;
        // Hands over the deviceBinding factory itself, wrapped with 8, rather than a value read
        // from it now.
        return new helpers.ImportHelper(httpClient, deviceState, resolver, config, new util.LazyHandle(8, deviceFactory), tracker);
    }

    /**
     * Built exactly as importHelper, argument for argument. A change to one helper's inputs
     * usually applies to the other.
     */
    public static helpers.BackupHelper backupHelper(AppComponent component) {
        core.ResourceResolver resolver = component.resourceResolverProvider.get();
        core.HttpClient httpClient = component.httpClientProvider.get();
        system.DeviceState deviceState = component.deviceStateProvider.get();
        analytics.EventTracker tracker = component.eventTrackerProvider.get();
        runtime.RuntimeConfig config = component.runtimeConfig();
        IndexedFactory deviceFactory = component.deviceBinding;
        return new helpers.BackupHelper(httpClient, deviceState, resolver, config, new util.LazyHandle(8, deviceFactory), tracker);
    }

    /**
     * A new RuntimeConfig on each call. importHelper and backupHelper therefore each get their own
     * instance over the same resolver, client and device state.
     */
    public final runtime.RuntimeConfig runtimeConfig() {
        core.ResourceResolver resolver = resourceResolverProvider.get();
        core.HttpClient httpClient = httpClientProvider.get();
        system.DeviceState deviceState = deviceStateProvider.get();
        return new runtime.RuntimeConfig(resolver, httpClient, deviceState);
    }

    /**
     * A new formatter over the task scheduler on each call. actionEditorController calls this
     * twice, once for itself and once for its dialog builder, so they get two separate formatters.
     */
    public final macro.ActionFormatter actionFormatter() {
        timing.TaskScheduler scheduler = taskSchedulerProvider.get();
        return new macro.ActionFormatter(scheduler);
    }

    public final helpers.DialogHelper dialogHelper() {
        core.ResourceResolver resolver = resourceResolverProvider.get();
        helpers.DialogHelper dialog = new helpers.DialogHelper(resolver);
        // The layout field is set after construction. Only DialogHelpers made through this method
        // have it, and every helper in this file gets its dialog here.
        dialog.layoutResId = 2131493024;
        return dialog;
    }

    /**
     * Each call builds a new MacroInstaller through macroInstaller. The activity's inject calls
     * this for its launch handler.
     */
    public final macro.MacroLauncher macroLauncher() {
        storage.FileStorage fileStorage = fileStorageProvider.get();
        repository.StoreRepository storeRepository = storeRepositoryProvider.get();
        macro.MacroInstaller installer = macroInstaller();
        return new macro.MacroLauncher(fileStorage, storeRepository, installer);
    }

    public final macro.MacroInstaller macroInstaller() {
        core.FileRepository fileRepository = fileRepositoryProvider.get();
        storage.FileStorage fileStorage = fileStorageProvider.get();
        data.FolderDao folderDao = folderDaoProvider.get();
        repository.TagRepository tagRepository = tagRepositoryProvider.get();
        repository.AccountRepository accountRepository = accountRepositoryProvider.get();
        system.DeviceState deviceState = deviceStateProvider.get();
        // The toast helper is given the application context taken from the application, not the
        // application object itself.
        Context context = application;
        helpers.ToastHelper toastHelper = new helpers.ToastHelper(context.getApplicationContext());
        return new macro.MacroInstaller(fileRepository, fileStorage, folderDao, tagRepository, accountRepository, deviceState, toastHelper);
    }

    /**
     * Each call makes a new ServiceHelper over four shared providers: resolver, tracker,
     * notification helper and permission helper.
     */
    public final helpers.ServiceHelper serviceHelper() {
        core.ResourceResolver resolver = resourceResolverProvider.get();
        analytics.EventTracker tracker = eventTrackerProvider.get();
        helpers.NotificationHelper notificationHelper = notificationHelperProvider.get();
        helpers.PermissionHelper permissionHelper = permissionHelperProvider.get();
        return new helpers.ServiceHelper(resolver, tracker, notificationHelper, permissionHelper);
    }

    public final data.MacroExporter macroExporter() {
        // The sync client binding's get is untyped, hence the cast. It works only after the
        // constructor has given the binding its delegate.
        sync.SyncClient syncClient = (sync.SyncClient) syncClientBinding.get();
        system.DeviceState deviceState = deviceStateProvider.get();
        storage.FileStorage fileStorage = fileStorageProvider.get();
        data.FolderDao folderDao = folderDaoProvider.get();
        files.FileManager fileManager = fileManagerProvider.get();
        DelegatingFactory runRepository = this.runRepositoryBinding;
        EMMApplication app = application;
        // The run repository binding is passed wrapped in a DeferredFactory with 0, not resolved
        // here.
        return new data.MacroExporter(syncClient, app, deviceState, fileStorage, folderDao, fileManager, new DeferredFactory(0, runRepository));
    }

    /**
     * Each call builds a new OverlayHelper from the resolver, tracker and overlay style.
     */
    public final overlay.OverlayHelper overlayHelper() {
        core.ResourceResolver resolver = resourceResolverProvider.get();
        analytics.EventTracker tracker = eventTrackerProvider.get();
        overlay.OverlayStyle style = overlayStyleProvider.get();
        return new overlay.OverlayHelper(resolver, tracker, style);
    }

    /**
     * Each call builds a new ClipboardHelper over the resolver.
     */
    public final helpers.ClipboardHelper clipboardHelper() {
        core.ResourceResolver resolver = resourceResolverProvider.get();
        return new helpers.ClipboardHelper(resolver);
    }

    /**
     * The main activity's graph. Its scope and main bindings are field initializers, so they exist
     * before the constructor body runs and can be passed to every binding the constructor makes.
     * The constructor also reads AppComponent.this fields, so an instance must be made from a
     * fully built AppComponent.
     */
    public final class ActivityComponent implements ActivityComponentBase {
        /**
         * The activity scope provider. Every activity binding and every nested screen component
         * takes it as its first or near-first input.
         */
        public final ValueProvider<scope.ActivityScope> scopeProvider = Memo.wrap(ActivityScopeFactory.InstanceHolder.INSTANCE);
        /**
         * The binding behind the main screen's view model, keyed to mainscreen.MainViewModel in
         * every viewModelFactory of this component and its screens.
         */
        public final IndexedLookupFactory mainBinding = new IndexedLookupFactory(scopeProvider, 0);
        public final ScheduleFactory libraryBinding;
        public final ClientFactory signInBinding;
        public final ActionFactory signUpBinding;
        public final DelegatingFactory accountScreenBinding;
        public final EditorHostFactory storeBinding;
        public final LicensedFactory purchaseScreenBinding;
        public final FolderListFactory libraryFilterBinding;
        public final ValueProvider<core.EditorSession> editorSessionProvider;
        public final ValueProvider<core.EditorHistory> editorHistoryProvider;
        public final ReportFactory reportBinding;
        public final IndexedFactory scopeIndexBinding;

        /**
         * Copies the outer fields it needs into locals and builds the activity's eight view-model
         * bindings, plus the editor session, editor history, report and scope index bindings.
         */
        public ActivityComponent() {
            ValueProvider<timing.Clock> clock = AppComponent.this.clockProvider;
            ValueProvider<files.FileManager> fileManager = AppComponent.this.fileManagerProvider;
            ValueProvider<timing.TaskScheduler> scheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<analytics.EventTracker> tracker = AppComponent.this.eventTrackerProvider;
            NotificationFactory notification = AppComponent.this.notificationBinding;
            libraryBinding = new ScheduleFactory(scopeProvider, clock, fileManager, scheduler, tracker, notification);
            ValueProvider<repository.CommentRepository> commentRepository = AppComponent.this.commentRepositoryProvider;
            CommentListFactory commentList = AppComponent.this.commentListBinding;
            ValueProvider<repository.RunRepository> runs = AppComponent.this.runRepositoryProvider;
            LicensedRuntimeFactory account = AppComponent.this.accountBinding;
            ValueProvider<system.ScreenRecorderState> recorderState = AppComponent.this.recorderStateProvider;
            ValueProvider<storage.FileStorage> fileStorage = AppComponent.this.fileStorageProvider;
            ValueProvider<storage.FileStorage> storageSource;
            ClientFactory signIn;
            // Assigns storageSource inside the argument list. The sign-up, library filter and
            // editor session bindings reuse it, and all three get the app's file storage provider.
            signInBinding = signIn = new ClientFactory(scopeProvider, commentRepository, commentList, scheduler, runs, account, recorderState, storageSource = fileStorage);
            signUpBinding = new ActionFactory(scopeProvider, commentRepository, commentList, scheduler, runs, storageSource);
            accountScreenBinding = new DelegatingFactory(scopeProvider, 0);
            ValueProvider<repository.StoreRepository> stores = AppComponent.this.storeRepositoryProvider;
            IconFactory icons = AppComponent.this.iconBinding;
            // The store binding takes the account binding, the store repository and iconBinding.
            storeBinding = new EditorHostFactory(scopeProvider, account, stores, icons);
            StoreListFactory storeList = AppComponent.this.storeListBinding;
            purchaseScreenBinding = new LicensedFactory(scopeProvider, storeList, 0);
            ValueProvider<repository.AccountRepository> accounts = AppComponent.this.accountRepositoryProvider;
            ValueProvider<data.FolderDao> folderDao = AppComponent.this.folderDaoProvider;
            // The library filter binding is a FolderListFactory with 0. The recorder service's
            // sensor capture uses the same class with 1.
            libraryFilterBinding = new FolderListFactory(scopeProvider, accounts, storageSource, folderDao, scheduler, 0);
            ItemSectionBinding app = AppComponent.this.appModule;
            IndexedLookupFactory deviceInfo = AppComponent.this.deviceInfoBinding;
            ValueProvider<system.DeviceState> deviceState = AppComponent.this.deviceStateProvider;
            // The editor session is wrapped in Memo.wrap. The settings screen's view model takes
            // this provider.
            editorSessionProvider = Memo.wrap(new ClientFactory(scopeProvider, runs, app, scheduler, storageSource, folderDao, deviceInfo, deviceState));
            DelegatingFactory trackerSingle = AppComponent.this.trackerSingleBinding;
            IndexedFactory trackerIndex = AppComponent.this.trackerIndexBinding;
            // The editor history is built only from the tracker's single and indexed bindings.
            editorHistoryProvider = Memo.wrap(new CaptureFactory(trackerSingle, trackerIndex, 0));
            ValueProvider<scope.ActivityScope> scopeSource = scopeProvider;
            ValueProvider<capture.CaptureRepository> captures = AppComponent.this.captureRepositoryProvider;
            ValueProvider<repository.ReportRepository> reportRepository = AppComponent.this.reportRepositoryProvider;
            ApplicationProvider appService = AppComponent.this.applicationServiceBinding;
            CaptureFactory ticker = AppComponent.this.tickerBinding;
            // The report binding takes the captures, the report repository,
            // applicationServiceBinding and the ticker. The recorder screen's recording binding
            // takes it.
            reportBinding = new ReportFactory(scopeSource, captures, reportRepository, appService, ticker, 0);
            // The scope index binding, IndexedFactory over the scope with 0. The search screen's
            // profile binding and the schedule screen's list binding take it.
            scopeIndexBinding = new IndexedFactory(scopeSource, 0);
        }

        /**
         * A static method has no enclosing instance, so it reaches the app graph through the
         * component's outer method rather than AppComponent.this.
         */
        public static helpers.NavigationHelper navigationHelper(ActivityComponent component) {
            scope.ActivityScope activityScope = component.scopeProvider.get();
            repository.ProfileRepository profileRepository = component.outer().profileRepositoryProvider.get();
            return new helpers.NavigationHelper(activityScope, profileRepository);
        }

        /**
         * Puts the activity's eight view-model bindings into an ordered map keyed by class. Every
         * screen component below repeats these eight entries before its own, so a new
         * activity-wide view model has to be added to each copy.
         */
        public final app.viewmodel.ViewModelFactory viewModelFactory() {
            // The assembler's size, 8, matches the number of entries put below. The screen
            // components use 8 plus their own count: 11, 10, 13, 10, 10, 11 and 15.
            collect.MapAssembler assembler = new collect.MapAssembler(8);
            IndexedLookupFactory main = mainBinding;
            // The assembler's entries are used as a raw map. Nothing checks that a binding builds
            // the class it is keyed to.
            Map entries = (LinkedHashMap) assembler.entries;
            entries.put(mainscreen.MainViewModel.class, main);
            entries.put(library.LibraryViewModel.class, libraryBinding);
            entries.put(signin.SignInViewModel.class, signInBinding);
            entries.put(signin.SignUpViewModel.class, signUpBinding);
            entries.put(signin.AccountViewModel.class, accountScreenBinding);
            entries.put(shop.StoreViewModel.class, storeBinding);
            entries.put(app.domain.PurchaseViewModel.class, purchaseScreenBinding);
            entries.put(library.LibraryFilterViewModel.class, libraryFilterBinding);
            // The factory gets the map the assembler builds from the entries put above.
            Map map = assembler.build();
            return new app.viewmodel.ViewModelFactory(map);
        }

        /**
         * Sets the activity's fields in a fixed order. The scope, navigator, tracker, file storage
         * and billing client come first, then the consent manager, update helper and launch
         * handler, which are built from them.
         */
        public final void inject(ActivityMain main) {
            main.activityScope = scopeProvider.get();
            // Each inject gives the activity a new navigator.
            main.navigator = new nav.FragmentNavigator();
            AppComponent component = AppComponent.this;
            main.eventTracker = component.eventTrackerProvider.get();
            main.fileStorage = component.fileStorageProvider.get();
            main.billingClient = component.billingClientProvider.get();
            analytics.EventTracker tracker = component.eventTrackerProvider.get();
            main.consentManager = new consent.ConsentManager(tracker);
            analytics.EventTracker updateTracker = component.eventTrackerProvider.get();
            // The update helper reads the accessibility status through ApplicationProvider's
            // static method on the application.
            helpers.AccessibilityStatus status = ApplicationProvider.accessibilityStatus(component.application);
            main.updateHelper = new helpers.UpdateHelper(updateTracker, status);
            launch.LaunchOptions options = new launch.LaunchOptions();
            // Each inject builds a new launcher, and with it a new installer, through
            // macroLauncher.
            macro.MacroLauncher launcher = component.macroLauncher();
            main.launchHandler = new launch.MacroLaunchHandler(options, launcher);
        }

        /**
         * Exposes the outer graph to navigationHelper, which as a static method cannot write
         * AppComponent.this itself.
         */
        private AppComponent outer() {
            return AppComponent.this;
        }

        /**
         * The workspace screen's graph, with no viewModelFactory of its own. Its eight providers
         * are all built over the activity's scope provider, so they belong to the activity
         * component that made this one.
         */
        public final class WorkspaceComponent implements WorkspaceComponentBase {
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final ValueProvider<workspace.WorkspaceState> stateProvider;
            public final ValueProvider<workspace.WorkspaceHistory> historyProvider;
            public final ValueProvider<workspace.WorkspaceLayout> layoutProvider;
            public final ValueProvider<workspace.WorkspaceClipboard> clipboardProvider;
            public final ValueProvider<workspace.WorkspaceNotifier> notifierProvider;
            public final ValueProvider<workspace.WorkspaceTimer> timerProvider;
            public final ValueProvider<workspace.WorkspaceSelection> selectionProvider;

            public WorkspaceComponent() {
                ValueProvider<scope.ActivityScope> viewModelScope = ActivityComponent.this.scopeProvider;
                AppComponent component = AppComponent.this;
                ValueProvider<analytics.EventTracker> viewModelTracker = component.eventTrackerProvider;
                // The workspace view model is a PermissionFactory (8) over the scope and the
                // tracker.
                viewModelProvider = Memo.wrap(new PermissionFactory(viewModelScope, viewModelTracker, 8));
                ValueProvider<scope.ActivityScope> stateScope = ActivityComponent.this.scopeProvider;
                ValueProvider<analytics.EventTracker> stateTracker = component.eventTrackerProvider;
                // Workspace state is a TrackerFactory with 10 over the same two inputs. The timer
                // provider uses 11 and the clipboard provider uses 9.
                stateProvider = Memo.wrap(new TrackerFactory(stateScope, stateTracker, 10));
                ValueProvider<scope.ActivityScope> historyScope = ActivityComponent.this.scopeProvider;
                // History depends on the scope alone, through DelegatingFactory with 21.
                historyProvider = Memo.wrap(new DelegatingFactory(historyScope, 21));
                ValueProvider<scope.ActivityScope> layoutScope = ActivityComponent.this.scopeProvider;
                ValueProvider<analytics.EventTracker> layoutTracker = component.eventTrackerProvider;
                // Layout and notifier are both FileStorageFactory bindings over the scope, with 13
                // and 12. The notifier reads the app's notification helper instead of the tracker.
                layoutProvider = Memo.wrap(new FileStorageFactory(layoutScope, layoutTracker, 13));
                ValueProvider<scope.ActivityScope> clipboardScope = ActivityComponent.this.scopeProvider;
                ValueProvider<macro.ActionIcons> actionIcons = component.actionIconsProvider;
                // The workspace clipboard reads the app's action icons provider rather than the
                // tracker.
                clipboardProvider = Memo.wrap(new TrackerFactory(clipboardScope, actionIcons, 9));
                ValueProvider<scope.ActivityScope> notifierScope = ActivityComponent.this.scopeProvider;
                ValueProvider<helpers.NotificationHelper> notificationHelpers = component.notificationHelperProvider;
                notifierProvider = Memo.wrap(new FileStorageFactory(notifierScope, notificationHelpers, 12));
                ValueProvider<scope.ActivityScope> timerScope = ActivityComponent.this.scopeProvider;
                ValueProvider<analytics.EventTracker> timerTracker = component.eventTrackerProvider;
                // The timer is built like the state provider but with 11.
                timerProvider = Memo.wrap(new TrackerFactory(timerScope, timerTracker, 11));
                ValueProvider<scope.ActivityScope> selectionScope = ActivityComponent.this.scopeProvider;
                ValueProvider<macro.ActionDescriptions> actionDescriptions = component.actionDescriptionsProvider;
                ValueProvider<core.EventHub> eventHub = component.eventHubProvider;
                ValueProvider<analytics.EventTracker> selectionTracker = component.eventTrackerProvider;
                // The selection provider takes the scope, action descriptions, event hub and
                // tracker, through ValidationFactory with 2.
                selectionProvider = Memo.wrap(new ValidationFactory(selectionScope, actionDescriptions, eventHub, selectionTracker, 2));
            }
        }

        /**
         * The detail screen's graph. Its state is built from its own loader, and its comments and
         * reviews bindings share its events provider, so all three screens of this component see
         * one event source.
         */
        public final class DetailComponent implements DetailComponentBase {
            public final ValueProvider<detail.DetailLoader> loaderProvider;
            public final ValueProvider<detail.DetailState> stateProvider;
            public final ValueProvider<detail.DetailEvents> eventsProvider;
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final HostFactory commentsBinding;
            public final ScheduleFactory reviewsBinding;

            public DetailComponent() {
                AppComponent component = AppComponent.this;
                ValueProvider<timing.TaskScheduler> scheduler = component.taskSchedulerProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                // The detail loader is a FileStorageFactory (6) over the task scheduler and the
                // capture repository.
                loaderProvider = Memo.wrap(new FileStorageFactory(scheduler, captures, 6));
                ValueProvider<repository.ProfileRepository> profiles = component.profileRepositoryProvider;
                ValueProvider<capture.CaptureRepository> stateCaptures = component.captureRepositoryProvider;
                ValueProvider<storage.FileStorage> fileStorage = component.fileStorageProvider;
                ValueProvider<billing.BillingClientWrapper> billingClient = component.billingClientProvider;
                // Detail state takes the loader above, the profile and capture repositories, file
                // storage and billing, through FeedFactory with 2.
                stateProvider = Memo.wrap(new FeedFactory(loaderProvider, profiles, stateCaptures, fileStorage, billingClient, 2));
                eventsProvider = Memo.wrap(DetailEventsFactory.InstanceHolder.INSTANCE);
                ValueProvider<scope.ActivityScope> viewModelScope = ActivityComponent.this.scopeProvider;
                // The detail view model combines the scope, the state and the events, through
                // CompositeFactory with 2. The feed screen uses the same class with 0.
                viewModelProvider = Memo.wrap(new CompositeFactory(viewModelScope, stateProvider, eventsProvider, 2));
                ValueProvider<scope.ActivityScope> screenScope = ActivityComponent.this.scopeProvider;
                ValueProvider<repository.ProfileRepository> screenProfiles = component.profileRepositoryProvider;
                ValueProvider<detail.DetailEvents> events = eventsProvider;
                CaptureFactory ticker = component.tickerBinding;
                // The comments binding shares eventsProvider with the view model and the reviews
                // binding.
                commentsBinding = new HostFactory(screenScope, screenProfiles, events, ticker, 0);
                ValueProvider<capture.CaptureRepository> reviewCaptures = component.captureRepositoryProvider;
                ApplicationProvider appService = component.applicationServiceBinding;
                // A local scheduler binding used only for the reviews binding.
                SchedulerFactory reviewsScheduler = new SchedulerFactory(screenScope, reviewCaptures, screenProfiles, appService, ticker, 1);
                LicensedRuntimeFactory account = component.accountBinding;
                ValueProvider<billing.BillingClientWrapper> reviewBilling = component.billingClientProvider;
                // The reviews binding takes the scope, profiles, the local scheduler binding, the
                // account binding, billing and the shared events.
                reviewsBinding = new ScheduleFactory(screenScope, screenProfiles, reviewsScheduler, account, reviewBilling, events);
            }

            /**
             * Puts the activity's eight entries and then this screen's three, for eleven in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(11);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(detail.DetailViewModel.class, viewModelProvider);
                entries.put(comments.CommentsViewModel.class, commentsBinding);
                entries.put(reviews.ReviewsViewModel.class, reviewsBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The folder screens' graph. It builds two bindings over the activity scope, the account
         * binding and file storage. The picker also reads the macro importer.
         */
        public final class FolderComponent {
            public final FolderPickerFactory folderBinding;
            public final WorkspaceFactory pickerBinding;

            public FolderComponent() {
                ValueProvider<scope.ActivityScope> scopeSource = ActivityComponent.this.scopeProvider;
                AppComponent component = AppComponent.this;
                LicensedRuntimeFactory account = component.accountBinding;
                ValueProvider<storage.FileStorage> fileStorage = component.fileStorageProvider;
                // FolderPickerFactory with 1 over file storage. The search screen's view model
                // uses the same class with 0 over the store repository.
                folderBinding = new FolderPickerFactory(1, account, scopeSource, fileStorage);
                ValueProvider<data.MacroImporter> importer = component.macroImporterProvider;
                pickerBinding = new WorkspaceFactory(scopeSource, account, fileStorage, importer);
            }

            /**
             * Eight shared entries plus the folder and picker bindings, ten in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(10);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(folders.FolderViewModel.class, folderBinding);
                entries.put(folders.FolderPickerViewModel.class, pickerBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The search, profile, follow and report screens' graph. All of its bindings use the
         * activity scope.
         */
        public final class SearchComponent implements SearchComponentBase {
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final WorkspaceFactory profileBinding;
            public final SearchFactory followBinding;
            public final SearchFactory reportListBinding;
            public final CaptureFactory reportScreenBinding;

            public SearchComponent() {
                ValueProvider<scope.ActivityScope> scopeSource = ActivityComponent.this.scopeProvider;
                AppComponent component = AppComponent.this;
                LicensedRuntimeFactory account = component.accountBinding;
                ValueProvider<repository.StoreRepository> stores = component.storeRepositoryProvider;
                viewModelProvider = Memo.wrap(new FolderPickerFactory(0, account, scopeSource, stores));
                ValueProvider<scope.ActivityScope> screenScope = ActivityComponent.this.scopeProvider;
                IndexedFactory scopeIndex = ActivityComponent.this.scopeIndexBinding;
                RemoteFactory remoteTicker = component.remoteTickerBinding;
                ValueProvider<system.DeviceState> deviceState = component.deviceStateProvider;
                // The profile binding reads the activity's scope index binding and the app's
                // remote ticker binding.
                profileBinding = new WorkspaceFactory(screenScope, scopeIndex, remoteTicker, deviceState, 1);
                LicensedRuntimeFactory followAccount = component.accountBinding;
                followBinding = new SearchFactory(screenScope, followAccount, 1);
                ValueProvider<repository.ProfileRepository> profiles = component.profileRepositoryProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                // reportSource and reportTracker are both built over the profile and capture
                // repositories, with 7 and 5. The report list and the report screen each get one.
                FileStorageFactory reportSource = new FileStorageFactory(profiles, captures, 7);
                reportListBinding = new SearchFactory(screenScope, reportSource, 2);
                TrackerFactory reportTracker = new TrackerFactory(profiles, captures, 5);
                reportScreenBinding = new CaptureFactory(screenScope, reportTracker, 2);
            }

            /**
             * Eight shared entries plus five of its own, thirteen in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(13);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(search.SearchViewModel.class, viewModelProvider);
                entries.put(profile.ProfileViewModel.class, profileBinding);
                entries.put(follow.FollowViewModel.class, followBinding);
                entries.put(reports.ReportListViewModel.class, reportListBinding);
                entries.put(reports.ReportViewModel.class, reportScreenBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The feed screens' graph. The feed view model and the filter share one loader and one
         * events provider, so the filter acts on the loader the feed state reads.
         */
        public final class FeedComponent {
            public final ValueProvider<feed.FeedLoader> loaderProvider;
            public final ValueProvider<feed.FeedState> stateProvider;
            public final ValueProvider<feed.FeedEvents> eventsProvider;
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final FeedFactory filterBinding;

            public FeedComponent() {
                AppComponent component = AppComponent.this;
                ValueProvider<timing.TaskScheduler> scheduler = component.taskSchedulerProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                // The feed loader is a FileStorageFactory with 3. The detail screen's loader uses
                // the same class with 6.
                loaderProvider = Memo.wrap(new FileStorageFactory(scheduler, captures, 3));
                ValueProvider<repository.FeedRepository> feeds = component.feedRepositoryProvider;
                ValueProvider<capture.CaptureRepository> stateCaptures = component.captureRepositoryProvider;
                ValueProvider<storage.FileStorage> fileStorage = component.fileStorageProvider;
                ValueProvider<billing.BillingClientWrapper> billingClient = component.billingClientProvider;
                // Feed state is FeedFactory with 1 over the feed repository. The filter binding
                // below uses FeedFactory with 0 and six inputs.
                stateProvider = Memo.wrap(new FeedFactory(loaderProvider, feeds, stateCaptures, fileStorage, billingClient, 1));
                eventsProvider = Memo.wrap(FeedEventsFactory.InstanceHolder.INSTANCE);
                ValueProvider<scope.ActivityScope> viewModelScope = ActivityComponent.this.scopeProvider;
                viewModelProvider = Memo.wrap(new CompositeFactory(viewModelScope, stateProvider, eventsProvider, 0));
                ValueProvider<scope.ActivityScope> screenScope = ActivityComponent.this.scopeProvider;
                ValueProvider<repository.FeedRepository> filterFeeds = component.feedRepositoryProvider;
                ValueProvider<capture.CaptureRepository> filterCaptures = component.captureRepositoryProvider;
                // The filter takes the screen scope, the shared loader, the feed and capture
                // repositories and the shared events.
                filterBinding = new FeedFactory(screenScope, loaderProvider, filterFeeds, filterCaptures, eventsProvider, 0);
            }

            /**
             * Eight shared entries plus the feed and filter bindings, ten in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(10);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(feed.FeedViewModel.class, viewModelProvider);
                entries.put(feedfilter.FeedFilterViewModel.class, filterBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The schedule screens' graph. The view model reads state built from the schedule loader,
         * and the list binding reads the app's schedule bindings directly.
         */
        public final class ScheduleComponent {
            public final ValueProvider<schedule.ScheduleLoader> loaderProvider;
            public final ValueProvider<schedule.ScheduleState> stateProvider;
            public final ValueProvider<schedule.ScheduleEvents> eventsProvider;
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final ScheduleListFactory listBinding;

            public ScheduleComponent() {
                AppComponent component = AppComponent.this;
                ValueProvider<timing.TaskScheduler> scheduler = component.taskSchedulerProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                LicensedRuntimeFactory account = component.accountBinding;
                // The schedule loader is StoreListFactory with 0 over the account binding,
                // scheduler and captures. The app's storeListBinding uses the same class with 1.
                loaderProvider = Memo.wrap(new StoreListFactory(0, account, scheduler, captures));
                ValueProvider<repository.ScheduleRepository> schedules = component.scheduleRepositoryProvider;
                ValueProvider<capture.CaptureRepository> stateCaptures = component.captureRepositoryProvider;
                LicensedRuntimeFactory stateAccount = component.accountBinding;
                // Schedule state takes the loader, the schedule repository, captures and the
                // account binding.
                stateProvider = Memo.wrap(new HostFactory(loaderProvider, schedules, stateCaptures, stateAccount, 1));
                eventsProvider = Memo.wrap(ScheduleEventsFactory.InstanceHolder.INSTANCE);
                ValueProvider<scope.ActivityScope> viewModelScope = ActivityComponent.this.scopeProvider;
                MenuFactory remoteMenu = component.remoteMenuBinding;
                // The view model combines the scope, state, the remote menu binding and events.
                viewModelProvider = Memo.wrap(new EditorHostFactory(viewModelScope, stateProvider, remoteMenu, eventsProvider));
                ValueProvider<scope.ActivityScope> listScope = ActivityComponent.this.scopeProvider;
                ValueProvider<repository.ScheduleRepository> listSchedules = component.scheduleRepositoryProvider;
                ScheduleFactory scheduleFactory = component.scheduleBinding;
                ValueProvider<system.DeviceState> deviceState = component.deviceStateProvider;
                ValueProvider<timing.TaskScheduler> listScheduler = component.taskSchedulerProvider;
                IndexedFactory scopeIndex = ActivityComponent.this.scopeIndexBinding;
                LookupFactory lookupWrapper = component.lookupWrapperBinding;
                LicensedFactory lookupSchedule = component.lookupScheduleBinding;
                // The list binding takes nine inputs. Among them are the app's scheduleBinding,
                // the activity's scope index and two lookup bindings over the resource lookup.
                listBinding = new ScheduleListFactory(listScope, listSchedules, scheduleFactory, eventsProvider, deviceState, listScheduler, scopeIndex, lookupWrapper, lookupSchedule);
            }

            /**
             * Eight shared entries plus the schedule and list bindings, ten in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(10);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(schedule.ScheduleViewModel.class, viewModelProvider);
                entries.put(schedulelist.ScheduleListViewModel.class, listBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The recorder screens' graph. The recorder view model reads state built from the recorder
         * loader and shares one events provider with the recording binding.
         */
        public final class RecorderComponent implements RecorderComponentBase {
            public final ValueProvider<recorder.RecorderLoader> loaderProvider;
            public final ValueProvider<recorder.RecorderState> stateProvider;
            public final ValueProvider<recorder.RecorderEvents> eventsProvider;
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final RunnerFactory recordingBinding;
            public final PlaybackFactory playbackBinding;

            public RecorderComponent() {
                AppComponent component = AppComponent.this;
                ValueProvider<timing.TaskScheduler> scheduler = component.taskSchedulerProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                // The recorder loader is a TrackerFactory with 6 over the scheduler and captures.
                loaderProvider = Memo.wrap(new TrackerFactory(scheduler, captures, 6));
                ValueProvider<repository.ShareRepository> shares = component.shareRepositoryProvider;
                ValueProvider<capture.CaptureRepository> stateCaptures = component.captureRepositoryProvider;
                ValueProvider<storage.FileStorage> fileStorage = component.fileStorageProvider;
                ValueProvider<analytics.EventTracker> tracker = component.eventTrackerProvider;
                ValueProvider<billing.BillingClientWrapper> billingClient = component.billingClientProvider;
                // Recorder state takes the loader, the share repository, captures, file storage,
                // the tracker and billing.
                stateProvider = Memo.wrap(new RecorderFactory(loaderProvider, shares, stateCaptures, fileStorage, tracker, billingClient, 1));
                eventsProvider = Memo.wrap(RecorderEventsFactory.InstanceHolder.INSTANCE);
                ValueProvider<scope.ActivityScope> viewModelScope = ActivityComponent.this.scopeProvider;
                ValueProvider<analytics.EventTracker> viewModelTracker = component.eventTrackerProvider;
                // The view model combines the scope, state, the tracker and the events.
                viewModelProvider = Memo.wrap(new RecorderViewFactory(viewModelScope, stateProvider, viewModelTracker, eventsProvider, 1));
                ValueProvider<scope.ActivityScope> screenScope = ActivityComponent.this.scopeProvider;
                ValueProvider<system.DeviceState> deviceState = component.deviceStateProvider;
                ValueProvider<repository.ScheduleRepository> schedules = component.scheduleRepositoryProvider;
                ValueProvider<files.FileManager> fileManager = component.fileManagerProvider;
                ReportFactory report = ActivityComponent.this.reportBinding;
                LicensedRuntimeFactory account = component.accountBinding;
                ValueProvider<billing.BillingClientWrapper> screenBilling = component.billingClientProvider;
                ValueProvider<analytics.EventTracker> screenTracker = component.eventTrackerProvider;
                IndexedLookupFactory resourceLookup = component.resourceLookupBinding;
                RunnerFactory recording;
                // The recording binding takes ten inputs, among them the activity's report binding
                // and the shared events.
                recordingBinding = recording = new RunnerFactory(screenScope, deviceState, schedules, fileManager, report, account, screenBilling, eventsProvider, screenTracker, resourceLookup);
                MenuFactory remoteMenu = component.remoteMenuBinding;
                ValueProvider<repository.StoreRepository> stores = component.storeRepositoryProvider;
                DefaultsFactory emptyDefaults = component.emptyDefaultsBinding;
                // Playback reads the schedule repository, the remote menu, stores and the empty
                // defaults binding, but none of this component's own providers.
                playbackBinding = new PlaybackFactory(screenScope, schedules, remoteMenu, stores, emptyDefaults, deviceState);
            }

            /**
             * Eight shared entries plus three, eleven in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(11);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(recorder.RecorderViewModel.class, viewModelProvider);
                entries.put(recordingscreen.RecordingViewModel.class, recordingBinding);
                entries.put(playback.PlaybackViewModel.class, playbackBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }

        /**
         * The settings screens' graph. It builds seven bindings, the largest set of any screen
         * component.
         */
        public final class SettingsComponent implements SettingsComponentBase {
            public final ValueProvider<androidx.lifecycle.ViewModel> viewModelProvider;
            public final PlaybackFactory backupBinding;
            public final CommentListFactory aboutBinding;
            public final ResolverFactory restoreBinding;
            public final ReportFactory diagnosticsBinding;
            public final ResolverFactory notificationsBinding;
            public final FileStorageFactory libraryImportBinding;

            public SettingsComponent() {
                AppComponent component = AppComponent.this;
                ValueProvider<files.FileManager> fileManager = component.fileManagerProvider;
                ValueProvider<capture.CaptureRepository> captures = component.captureRepositoryProvider;
                ValueProvider<timing.TaskScheduler> scheduler = component.taskSchedulerProvider;
                ValueProvider<scope.ActivityScope> scopeSource = ActivityComponent.this.scopeProvider;
                ValueProvider<core.SyncService> syncService = component.syncServiceProvider;
                ValueProvider<repository.RunRepository> runs = component.runRepositoryProvider;
                ValueProvider<core.EditorSession> editorSession = ActivityComponent.this.editorSessionProvider;
                ValueProvider<system.DeviceState> deviceState = component.deviceStateProvider;
                // The settings view model takes eight inputs, including the sync service and the
                // activity's editor session provider.
                viewModelProvider = Memo.wrap(new SettingsFactory(fileManager, captures, scheduler, scopeSource, syncService, runs, editorSession, deviceState, 2));
                ValueProvider<system.DeviceState> screenDeviceState = component.deviceStateProvider;
                ValueProvider<capture.CaptureRepository> screenCaptures = component.captureRepositoryProvider;
                ValueProvider<timing.TaskScheduler> screenScheduler = component.taskSchedulerProvider;
                // A local ActionInfoFactory (1) over the device state, captures and scheduler,
                // used only by the backup binding. It is separate from the app's
                // actionInfoBinding.
                ActionInfoFactory backupInfo = new ActionInfoFactory(screenDeviceState, screenCaptures, screenScheduler, 1);
                ValueProvider<files.FileManager> screenFileManager = component.fileManagerProvider;
                ValueProvider<scope.ActivityScope> screenScope = ActivityComponent.this.scopeProvider;
                ValueProvider<repository.RunRepository> screenRuns = component.runRepositoryProvider;
                // The backup binding takes the file manager, the local backup info, the scheduler,
                // the scope, the device state and the runs.
                backupBinding = new PlaybackFactory(screenFileManager, backupInfo, screenScheduler, screenScope, screenDeviceState, screenRuns);
                StatusFactory status = component.statusBinding;
                ValueProvider<analytics.EventTracker> tracker = component.eventTrackerProvider;
                ActionInfoFactory actionInfo = component.actionInfoBinding;
                ValueProvider<core.EventHub> eventHub = component.eventHubProvider;
                IndexedLookupFactory deviceIndexLookup = component.deviceIndexLookupBinding;
                LicenseFactory scheduled = component.scheduledBinding;
                CommentListFactory about;
                // The about binding takes nine inputs, including the app's status, action info and
                // scheduled bindings.
                about = new CommentListFactory(screenScope, screenDeviceState, status, tracker, actionInfo, eventHub, deviceIndexLookup, screenScheduler, scheduled);
                aboutBinding = about;
                // restoreBinding and notificationsBinding both use ResolverFactory over the scope
                // and device state, with 4 and 3 and a third input of runs or profiles.
                restoreBinding = new ResolverFactory(screenScope, screenDeviceState, screenRuns, 4);
                ValueProvider<capture.CaptureManager> captureManager = component.captureManagerProvider;
                DelegatingFactory schedulerWrapper = component.schedulerBinding;
                diagnosticsBinding = new ReportFactory(screenScope, screenScheduler, captureManager, screenDeviceState, schedulerWrapper, 3);
                ValueProvider<repository.ProfileRepository> profiles = component.profileRepositoryProvider;
                notificationsBinding = new ResolverFactory(screenScope, screenDeviceState, profiles, 3);
                // The library import binding takes only the scope and the device state.
                libraryImportBinding = new FileStorageFactory(screenScope, screenDeviceState, 8);
            }

            /**
             * Eight shared entries plus seven, fifteen in all.
             */
            public final app.viewmodel.ViewModelFactory viewModelFactory() {
                collect.MapAssembler assembler = new collect.MapAssembler(15);
                ActivityComponent activity = ActivityComponent.this;
                IndexedLookupFactory main = activity.mainBinding;
                Map entries = (LinkedHashMap) assembler.entries;
                entries.put(mainscreen.MainViewModel.class, main);
                entries.put(library.LibraryViewModel.class, activity.libraryBinding);
                entries.put(signin.SignInViewModel.class, activity.signInBinding);
                entries.put(signin.SignUpViewModel.class, activity.signUpBinding);
                entries.put(signin.AccountViewModel.class, activity.accountScreenBinding);
                entries.put(shop.StoreViewModel.class, activity.storeBinding);
                entries.put(app.domain.PurchaseViewModel.class, activity.purchaseScreenBinding);
                entries.put(library.LibraryFilterViewModel.class, activity.libraryFilterBinding);
                entries.put(app.detail.SettingsViewModel.class, viewModelProvider);
                entries.put(backup.BackupViewModel.class, backupBinding);
                entries.put(about.AboutViewModel.class, aboutBinding);
                entries.put(backup.RestoreViewModel.class, restoreBinding);
                entries.put(diagnostics.DiagnosticsViewModel.class, diagnosticsBinding);
                entries.put(notifications.NotificationsViewModel.class, notificationsBinding);
                entries.put(library.LibraryImportViewModel.class, libraryImportBinding);
                Map map = assembler.build();
                return new app.viewmodel.ViewModelFactory(map);
            }
        }
    }

    /**
     * The service's graph. Its scope and lifecycle providers are field initializers, so they exist
     * before the constructor body builds the accessibility context and everything over it.
     */
    public final class ServiceComponent implements ServiceComponentBase {
        /**
         * The service scope. Actions, the registry, the template engine and the dispatchers take
         * it.
         */
        public final ValueProvider<scope.ServiceScope> scopeProvider = Memo.wrap(ServiceScopeFactory.InstanceHolder.INSTANCE);
        public final ValueProvider<servicecore.ServiceLifecycle> lifecycleProvider = Memo.wrap(ServiceLifecycleFactory.InstanceHolder.INSTANCE);
        public final ValueProvider<accessibility.AccessibilityContext> accessibilityProvider;
        public final ValueProvider<capturesetup.RecordingState> recordingStateProvider;
        public final ValueProvider<floating.FloatingWindowManager> floatingWindowProvider;
        public final IndexedLookupFactory accessibilityLookupBinding;
        public final IndexedFactory accessibilityIndexBinding;
        public final ValueProvider<input.GesturePlayer> gesturePlayerProvider;
        public final ValueProvider<core.ToolbarController> toolbarControllerProvider;
        public final ValueProvider<core.ComponentRegistry> componentRegistryProvider;
        public final ValueProvider<widgets.WidgetFactory> widgetFactoryProvider;
        public final ValueProvider<widgets.WidgetTheme> widgetThemeProvider;
        public final ValueProvider<widgets.WidgetController> widgetControllerProvider;
        public final ValueProvider<panel.PanelController> panelControllerProvider;
        public final ValueProvider<toolbar.ToolbarPresenter> toolbarPresenterProvider;
        public final ValueProvider<core.CaptureBuffer> captureBufferProvider;
        public final ValueProvider<core.TemplateEngine> templateEngineProvider;
        public final ActionDispatchFactory actionDispatchBinding;
        public final CompositeFactory retryBinding;
        public final ValueProvider<core.ThumbnailCache> thumbnailCacheProvider;
        public final ValueProvider<runner.ImageMatcher> imageMatcherProvider;
        public final CaptureFactory imageCaptureBinding;
        public final SearchFactory imageSearchBinding;
        public final ValueProvider<app.factory.ActionDispatcher> actionDispatcherProvider;
        public final PermissionFactory scopedPermissionBinding;
        public final TrackerFactory scopedTrackerBinding;
        public final ValueProvider<scripting.ScriptEvaluator> scriptEvaluatorProvider;
        public final PermissionFactory resolverPermissionBinding;
        public final ValueProvider<timers.TimerScheduler> timerSchedulerProvider;
        public final ValueProvider<screen.ScreenStateMonitor> screenStateProvider;
        public final ValueProvider<vars.VariableResolver> variableResolverProvider;
        public final ValueProvider<runner.SwipeAction> swipeActionProvider;
        public final ValueProvider<runner.TapAction> tapActionProvider;
        public final ValueProvider<runner.WaitAction> waitActionProvider;
        public final ValueProvider<runner.LoopAction> loopActionProvider;
        public final ValueProvider<runner.KeyAction> keyActionProvider;
        public final ValueProvider<core.VariableStore> variableStoreProvider;
        public final TrackerFactory variableBinding;
        public final FileStorageFactory conditionDeviceBinding;
        public final ValueProvider<core.ConditionEvaluator> conditionEvaluatorProvider;
        public final ActionInfoFactory scriptInfoBinding;
        public final ResolverFactory widgetBinding;
        public final MenuFactory serviceMenuBinding;
        public final SettingsFactory serviceSettingsBinding;

        /**
         * Every provider here is built after the ones it takes. The locals are renames of outer
         * fields, and each one points to the same shared provider.
         */
        public ServiceComponent() {
            ValueProvider<system.DeviceState> deviceState = AppComponent.this.deviceStateProvider;
            // The accessibility context is built from the lifecycle and the device state. Almost
            // every service provider below takes it.
            accessibilityProvider = Memo.wrap(new FileStorageFactory(lifecycleProvider, deviceState, 5));
            recordingStateProvider = Memo.wrap(RecordingStateFactory.InstanceHolder.INSTANCE);
            ValueProvider<accessibility.AccessibilityContext> accessibilitySource = accessibilityProvider;
            // A local wrapper over the accessibility context (9), used only by the floating window
            // provider.
            DelegatingFactory accessibilityWrapper = new DelegatingFactory(accessibilitySource, 9);
            HostFactory host = AppComponent.this.hostBinding;
            ValueProvider<storage.FileStorage> fileStorage = AppComponent.this.fileStorageProvider;
            ValueProvider<analytics.EventTracker> tracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<system.DeviceState> floatingDeviceState = AppComponent.this.deviceStateProvider;
            IndexedFactory fileManagerIndex = AppComponent.this.fileManagerBinding;
            // The floating window takes seven inputs, including the app's hostBinding and the file
            // manager binding.
            floatingWindowProvider = Memo.wrap(new MarketFactory(host, accessibilitySource, fileStorage, tracker, floatingDeviceState, accessibilityWrapper, fileManagerIndex));
            ValueProvider<accessibility.AccessibilityContext> lookupSource = accessibilityProvider;
            // A lookup (7) and an indexed binding (8) over the accessibility context. The toolbar
            // controller takes both.
            accessibilityLookupBinding = new IndexedLookupFactory(lookupSource, 7);
            accessibilityIndexBinding = new IndexedFactory(lookupSource, 8);
            ValueProvider<input.GestureInjector> injector = AppComponent.this.gestureInjectorProvider;
            ValueProvider<macro.ActionRecorder> actionRecorder = AppComponent.this.actionRecorderProvider;
            // The gesture player reads the app's gesture injector, the action recorder, the
            // floating window and the accessibility context.
            gesturePlayerProvider = Memo.wrap(new RecorderViewFactory(injector, actionRecorder, floatingWindowProvider, lookupSource, 0));
            ValueProvider<analytics.EventTracker> toolbarTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<core.HttpClient> httpClient = AppComponent.this.httpClientProvider;
            // A local tracker binding over the tracker and the HTTP client (3), used only by the
            // toolbar controller.
            TrackerFactory trackerBinding = new TrackerFactory(toolbarTracker, httpClient, 3);
            FileStorageFactory resourceEnvironment = AppComponent.this.resourceEnvironmentBinding;
            RuntimeFactory resourceRuntime = AppComponent.this.resourceRuntimeBinding;
            ApplicationTaskFactory trackerTask = AppComponent.this.trackerTaskBinding;
            DelegatingFactory runRepository = AppComponent.this.runRepositoryBinding;
            ValueProvider<system.DeviceState> toolbarDeviceState = AppComponent.this.deviceStateProvider;
            RunLookupFactory runLookup = AppComponent.this.runLookupBinding;
            // The toolbar controller takes fourteen inputs and must come before the component
            // registry, which takes it.
            toolbarControllerProvider = Memo.wrap(new ToolbarFactory(scopeProvider, accessibilityProvider, floatingWindowProvider, resourceEnvironment, accessibilityLookupBinding, resourceRuntime, toolbarTracker, trackerTask, runRepository, toolbarDeviceState, accessibilityIndexBinding, gesturePlayerProvider, runLookup, trackerBinding));
            ValueProvider<scope.ServiceScope> registryScope = scopeProvider;
            ValueProvider<accessibility.AccessibilityContext> registryAccessibility = accessibilityProvider;
            ValueProvider<timing.TaskScheduler> scheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<capture.CaptureManager> captureManager = AppComponent.this.captureManagerProvider;
            ValueProvider<core.MacroRunner> macroRunner = AppComponent.this.macroRunnerProvider;
            ResolverFactory resolverFactory = AppComponent.this.resolverBinding;
            ValueProvider<storage.FileStorage> registryFileStorage = AppComponent.this.fileStorageProvider;
            ValueProvider<data.FolderDao> folderDao = AppComponent.this.folderDaoProvider;
            ValueProvider<files.FileManager> fileManager = AppComponent.this.fileManagerProvider;
            ValueProvider<analytics.EventTracker> registryTracker = AppComponent.this.eventTrackerProvider;
            DelegatingFactory registryRuns = AppComponent.this.runRepositoryBinding;
            ValueProvider<system.DeviceState> registryDeviceState = AppComponent.this.deviceStateProvider;
            IndexedFactory resourceIndex = AppComponent.this.resourceIndexBinding;
            ValueProvider<macro.ActionDefaults> actionDefaults = AppComponent.this.actionDefaultsProvider;
            // The component registry takes sixteen inputs, including the macro runner and the
            // toolbar controller. The panel controller takes it.
            componentRegistryProvider = Memo.wrap(new DispatcherFactory(registryScope, registryAccessibility, scheduler, recordingStateProvider, captureManager, macroRunner, toolbarControllerProvider, resolverFactory, registryFileStorage, folderDao, fileManager, registryTracker, registryRuns, registryDeviceState, resourceIndex, actionDefaults));
            ValueProvider<core.ResourceResolver> resolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<images.ImageLoader> imageLoader = AppComponent.this.imageLoaderProvider;
            IndexedLookupFactory importLookup = AppComponent.this.importBinding;
            // The widget factory must come before the widget controller and the panel controller,
            // which both take it.
            widgetFactoryProvider = Memo.wrap(new ReportFactory(resolver, imageLoader, accessibilityProvider, floatingWindowProvider, importLookup, 1));
            widgetThemeProvider = Memo.wrap(WidgetThemeFactory.InstanceHolder.INSTANCE);
            ValueProvider<images.ImageLoader> widgetImageLoader = AppComponent.this.imageLoaderProvider;
            ValueProvider<core.ResourceResolver> widgetResolver = AppComponent.this.resourceResolverProvider;
            ExecutorFactory syncExecutor = AppComponent.this.syncExecutorBinding;
            ValueProvider<repository.RunRepository> runs = AppComponent.this.runRepositoryProvider;
            ValueProvider<system.DeviceState> widgetDeviceState = AppComponent.this.deviceStateProvider;
            // The widget controller is shared by the panel, the toolbar presenter, the screen
            // state, the service menu and settings, and by several of the methods below.
            widgetControllerProvider = Memo.wrap(new MarketFactory(widgetImageLoader, widgetFactoryProvider, accessibilityProvider, widgetResolver, syncExecutor, runs, widgetDeviceState));
            ValueProvider<core.ResourceResolver> panelResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<core.HttpClient> panelHttpClient = AppComponent.this.httpClientProvider;
            ExecutorFactory panelSyncExecutor = AppComponent.this.syncExecutorBinding;
            ValueProvider<system.DeviceState> panelDeviceState = AppComponent.this.deviceStateProvider;
            // The panel controller takes nine inputs: the widget factory, theme and controller,
            // the registry and others.
            panelControllerProvider = Memo.wrap(new ScheduleListFactory(panelResolver, panelHttpClient, accessibilityProvider, widgetFactoryProvider, widgetThemeProvider, widgetControllerProvider, panelSyncExecutor, componentRegistryProvider, panelDeviceState));
            ValueProvider<core.ResourceResolver> presenterResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<core.HttpClient> presenterHttpClient = AppComponent.this.httpClientProvider;
            ValueProvider<system.DeviceState> presenterDeviceState = AppComponent.this.deviceStateProvider;
            // The toolbar presenter reads the widget controller and the gesture player.
            toolbarPresenterProvider = Memo.wrap(new PlaybackFactory(presenterResolver, presenterHttpClient, presenterDeviceState, widgetControllerProvider, accessibilityProvider, gesturePlayerProvider));
            ValueProvider<capture.CaptureManager> bufferCaptureManager = AppComponent.this.captureManagerProvider;
            // The capture buffer is built from the capture manager and the lifecycle. The image
            // matcher, the dispatcher, the gesture actions and the color and pixel actions take
            // it.
            this.captureBufferProvider = Memo.wrap(new PermissionFactory(bufferCaptureManager, lifecycleProvider, 4));
            ValueProvider<core.ResourceResolver> engineResolver = AppComponent.this.resourceResolverProvider;
            PermissionFactory permission = AppComponent.this.permissionBinding;
            TrackerFactory environment = AppComponent.this.environmentBinding;
            CaptureFactory capturing = AppComponent.this.captureBinding;
            EditorHostFactory editorHost = AppComponent.this.editorHostBinding;
            ValueProvider<system.DeviceState> engineDeviceState = AppComponent.this.deviceStateProvider;
            RuntimeFactory engineRuntime = AppComponent.this.resourceRuntimeBinding;
            ResolverFactory engineResolverBinding = AppComponent.this.resolverBinding;
            StatusFactory status = AppComponent.this.statusBinding;
            ValueProvider<analytics.EventTracker> engineTracker = AppComponent.this.eventTrackerProvider;
            TrackerFactory imageFactory = AppComponent.this.imageBinding;
            // The template engine takes twelve inputs, mostly app bindings, plus the service
            // scope.
            this.templateEngineProvider = Memo.wrap(new RunRepositoryFactory(engineResolver, permission, environment, capturing, editorHost, engineDeviceState, engineRuntime, engineResolverBinding, scopeProvider, status, engineTracker, imageFactory));
            ValueProvider<system.DeviceState> dispatchDeviceState = AppComponent.this.deviceStateProvider;
            ValueProvider<capture.CaptureManager> dispatchCaptureManager = AppComponent.this.captureManagerProvider;
            DelegatingFactory schedulerWrapper = AppComponent.this.schedulerBinding;
            IndexedFactory deviceFactory = AppComponent.this.deviceBinding;
            ValueProvider<analytics.EventTracker> dispatchTracker = AppComponent.this.eventTrackerProvider;
            // A bare binding over the template engine. It is given to the image matcher, the
            // dispatcher, and wrapped lazily to colorAction and pixelAction.
            actionDispatchBinding = new ActionDispatchFactory(scopeProvider, dispatchDeviceState, accessibilityProvider, this.templateEngineProvider, dispatchCaptureManager, schedulerWrapper, deviceFactory, dispatchTracker);
            ValueProvider<system.DeviceState> retryDeviceState = AppComponent.this.deviceStateProvider;
            ValueProvider<analytics.EventTracker> retryTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<timing.RetryPolicy> retryPolicy = AppComponent.this.retryPolicyProvider;
            // The retry binding combines the device state, tracker and retry policy. The thumbnail
            // cache, the service menu and settings take it.
            retryBinding = new CompositeFactory(retryDeviceState, retryTracker, retryPolicy, 1);
            this.thumbnailCacheProvider = Memo.wrap(new LicenseFactory(retryBinding, 2));
            ValueProvider<capture.CaptureManager> matcherCaptureManager = AppComponent.this.captureManagerProvider;
            LicensedFactory wrapperDevice = AppComponent.this.wrapperDeviceBinding;
            // The image matcher takes nine inputs, including the capture buffer, the dispatch
            // binding and the thumbnail cache.
            imageMatcherProvider = Memo.wrap(new SettingsFactory(scopeProvider, accessibilityProvider, matcherCaptureManager, recordingStateProvider, this.captureBufferProvider, wrapperDevice, actionDispatchBinding, this.thumbnailCacheProvider, 1));
            TrackerFactory imageSource = AppComponent.this.imageBinding;
            // imageCaptureBinding and imageSearchBinding are both over the app's image binding and
            // the recording state. Only the dispatcher takes them.
            imageCaptureBinding = new CaptureFactory(imageSource, recordingStateProvider, 1);
            TrackerFactory searchImageSource = AppComponent.this.imageBinding;
            imageSearchBinding = new SearchFactory(searchImageSource, recordingStateProvider);
            ValueProvider<capture.CaptureManager> dispatcherCaptureManager = AppComponent.this.captureManagerProvider;
            ValueProvider<core.ActionExecutor> actionExecutor = AppComponent.this.actionExecutorProvider;
            StatusFactory dispatcherStatus = AppComponent.this.statusBinding;
            ValueProvider<timing.TaskScheduler> dispatcherScheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<system.DeviceState> dispatcherDeviceState = AppComponent.this.deviceStateProvider;
            DelegatingFactory dispatcherSchedulerWrapper = AppComponent.this.schedulerBinding;
            LicensedFactory dispatcherWrapperDevice = AppComponent.this.wrapperDeviceBinding;
            IndexedLookupFactory resourceLookup = AppComponent.this.resourceLookupBinding;
            // The dispatcher takes fifteen inputs, among them the action executor, the dispatch
            // binding and both image bindings.
            actionDispatcherProvider = Memo.wrap(new ImageMatchFactory(scopeProvider, accessibilityProvider, dispatcherCaptureManager, recordingStateProvider, actionExecutor, dispatcherStatus, dispatcherScheduler, dispatcherDeviceState, dispatcherSchedulerWrapper, this.captureBufferProvider, dispatcherWrapperDevice, actionDispatchBinding, resourceLookup, imageCaptureBinding, imageSearchBinding));
            this.scopedPermissionBinding = new PermissionFactory(scopeProvider, accessibilityProvider, 3);
            scopedTrackerBinding = new TrackerFactory(accessibilityProvider, toolbarControllerProvider, 4);
            ValueProvider<system.DeviceState> evaluatorDeviceState = AppComponent.this.deviceStateProvider;
            IndexedFactory evaluatorDeviceFactory = AppComponent.this.deviceBinding;
            ValueProvider<analytics.EventTracker> evaluatorTracker = AppComponent.this.eventTrackerProvider;
            // The script evaluator reads the scoped permission and tracker bindings just above.
            // The timer scheduler, script info, the service menu, actionEditor and actionPreview
            // take it.
            scriptEvaluatorProvider = Memo.wrap(new ActionFactory(evaluatorDeviceState, accessibilityProvider, evaluatorDeviceFactory, evaluatorTracker, this.scopedPermissionBinding, scopedTrackerBinding));
            ValueProvider<core.ResourceResolver> permissionResolver = AppComponent.this.resourceResolverProvider;
            resolverPermissionBinding = new PermissionFactory(permissionResolver, accessibilityProvider, 2);
            ValueProvider<analytics.EventTracker> timerTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<system.DeviceState> timerDeviceState = AppComponent.this.deviceStateProvider;
            ItemSectionBinding app = AppComponent.this.appModule;
            // The timer scheduler is the only service provider built over appModule directly.
            timerSchedulerProvider = Memo.wrap(new LicensedRuntimeFactory(recordingStateProvider, accessibilityProvider, scriptEvaluatorProvider, timerTracker, timerDeviceState, resolverPermissionBinding, app, 0));
            ValueProvider<core.HttpClient> screenHttpClient = AppComponent.this.httpClientProvider;
            ValueProvider<core.ResourceResolver> screenResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<images.ImageLoader> screenImageLoader = AppComponent.this.imageLoaderProvider;
            // The screen state monitor takes the timer scheduler and the widget controller, so
            // both come first.
            screenStateProvider = Memo.wrap(new RecorderFactory(accessibilityProvider, screenHttpClient, screenResolver, screenImageLoader, timerSchedulerProvider, widgetControllerProvider, 0));
            ValueProvider<system.DeviceState> variableDeviceState = AppComponent.this.deviceStateProvider;
            DelegatingFactory resourceSingle = AppComponent.this.resourceSingleBinding;
            IndexedLookupFactory variableResourceLookup = AppComponent.this.resourceLookupBinding;
            ValueProvider<license.LicenseState> licenseState = AppComponent.this.licenseStateProvider;
            // The variable resolver reads the license state and two resource bindings.
            variableResolverProvider = Memo.wrap(new ReportFactory(variableDeviceState, resourceSingle, variableResourceLookup, licenseState, accessibilityProvider));
            ValueProvider<capture.CaptureManager> swipeCaptureManager = AppComponent.this.captureManagerProvider;
            LicensedFactory swipeWrapperDevice = AppComponent.this.wrapperDeviceBinding;
            // Swipe and tap are built from identical inputs, differing only in the trailing 0 or
            // 1.
            swipeActionProvider = Memo.wrap(new GestureActionFactory(scopeProvider, accessibilityProvider, swipeCaptureManager, recordingStateProvider, this.captureBufferProvider, swipeWrapperDevice, 0));
            ValueProvider<capture.CaptureManager> tapCaptureManager = AppComponent.this.captureManagerProvider;
            LicensedFactory tapWrapperDevice = AppComponent.this.wrapperDeviceBinding;
            tapActionProvider = Memo.wrap(new GestureActionFactory(scopeProvider, accessibilityProvider, tapCaptureManager, recordingStateProvider, this.captureBufferProvider, tapWrapperDevice, 1));
            ValueProvider<timing.TaskScheduler> waitScheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<capture.CaptureManager> waitCaptureManager = AppComponent.this.captureManagerProvider;
            DelegatingFactory captureWrapper = AppComponent.this.captureWrapperBinding;
            ValueProvider<system.DeviceState> waitDeviceState = AppComponent.this.deviceStateProvider;
            DelegatingFactory waitSchedulerWrapper = AppComponent.this.schedulerBinding;
            // The wait action takes the scheduler, the capture manager and its wrapper, and the
            // scheduler binding.
            waitActionProvider = Memo.wrap(new LicensedRuntimeFactory(scopeProvider, waitScheduler, waitCaptureManager, captureWrapper, waitDeviceState, waitSchedulerWrapper, accessibilityProvider));
            ValueProvider<capture.CaptureManager> loopCaptureManager = AppComponent.this.captureManagerProvider;
            FileStorageFactory captureResource = AppComponent.this.captureResourceBinding;
            ValueProvider<system.DeviceState> loopDeviceState = AppComponent.this.deviceStateProvider;
            IndexedLookupFactory loopResourceLookup = AppComponent.this.resourceLookupBinding;
            LicensedFactory loopWrapperDevice = AppComponent.this.wrapperDeviceBinding;
            // The loop action takes nine inputs, including captureResourceBinding and the capture
            // buffer.
            loopActionProvider = Memo.wrap(new CommentListFactory(scopeProvider, accessibilityProvider, loopCaptureManager, recordingStateProvider, captureResource, loopDeviceState, this.captureBufferProvider, loopResourceLookup, loopWrapperDevice));
            ValueProvider<analytics.EventTracker> keyTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<timing.TaskScheduler> keyScheduler = AppComponent.this.taskSchedulerProvider;
            DelegatingFactory keyRuns = AppComponent.this.runRepositoryBinding;
            // The key action reads the run repository binding, not runRepositoryProvider.
            keyActionProvider = Memo.wrap(new ProfileFactory(scopeProvider, keyTracker, accessibilityProvider, keyScheduler, keyRuns));
            ValueProvider<core.ShareService> shareService = AppComponent.this.shareServiceProvider;
            ValueProvider<timing.TaskScheduler> variableScheduler = AppComponent.this.taskSchedulerProvider;
            // The variable store reads the app's share service. variableBinding, the condition
            // evaluator and the service menu build on it.
            variableStoreProvider = Memo.wrap(new ResolverFactory(accessibilityProvider, shareService, variableScheduler, 2));
            variableBinding = new TrackerFactory(variableStoreProvider, accessibilityProvider, 2);
            ValueProvider<system.DeviceState> conditionDeviceState = AppComponent.this.deviceStateProvider;
            conditionDeviceBinding = new FileStorageFactory(conditionDeviceState, accessibilityProvider, 4);
            ValueProvider<system.DeviceState> evaluatorState = AppComponent.this.deviceStateProvider;
            // The condition evaluator takes the lifecycle, the variable binding, the device
            // condition binding and the device state.
            conditionEvaluatorProvider = Memo.wrap(new WorkspaceFactory(lifecycleProvider, variableBinding, conditionDeviceBinding, evaluatorState, 0));
            ValueProvider<system.DeviceState> infoDeviceState = AppComponent.this.deviceStateProvider;
            scriptInfoBinding = new ActionInfoFactory(accessibilityProvider, scriptEvaluatorProvider, infoDeviceState, 0);
            widgetBinding = new ResolverFactory(widgetControllerProvider, recordingStateProvider, accessibilityProvider, 1);
            ValueProvider<system.DeviceState> menuDeviceState = AppComponent.this.deviceStateProvider;
            ValueProvider<core.ResourceResolver> menuResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<timing.TaskScheduler> menuScheduler = AppComponent.this.taskSchedulerProvider;
            ItemSectionBinding menuApp = AppComponent.this.appModule;
            IndexedFactory menuDeviceFactory = AppComponent.this.deviceBinding;
            DelegatingFactory menuSchedulerWrapper = AppComponent.this.schedulerBinding;
            // The service menu takes eleven inputs, including the retry binding and the variable
            // store.
            serviceMenuBinding = new MenuFactory(accessibilityProvider, menuDeviceState, menuResolver, menuScheduler, scriptEvaluatorProvider, menuApp, retryBinding, widgetControllerProvider, menuDeviceFactory, variableStoreProvider, menuSchedulerWrapper);
            ValueProvider<system.DeviceState> settingsDeviceState = AppComponent.this.deviceStateProvider;
            ItemSectionBinding resourceSection = AppComponent.this.resourceSectionBinding;
            // Settings must come after the service menu, script info and widget bindings it takes.
            serviceSettingsBinding = new SettingsFactory(retryBinding, accessibilityProvider, settingsDeviceState, widgetControllerProvider, scriptInfoBinding, widgetBinding, serviceMenuBinding, resourceSection);
        }

        /**
         * Each call builds a new ColorAction with its own confirm helper, and through it a new
         * DialogHelper.
         */
        public final runner.ColorAction colorAction() {
            scope.ServiceScope serviceScope = scopeProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            AppComponent component = AppComponent.this;
            capture.CaptureManager captureManager = component.captureManagerProvider.get();
            capturesetup.RecordingState recordingState = recordingStateProvider.get();
            core.CaptureBuffer captureBuffer = captureBufferProvider.get();
            helpers.ConfirmHelper confirmHelper = AppComponent.confirmHelper(component);
            ActionDispatchFactory dispatch = this.actionDispatchBinding;
            // The dispatch binding is passed wrapped in a LazyReference with 8, not resolved here.
            return new runner.ColorAction(serviceScope, accessibilityContext, captureManager, recordingState, captureBuffer, confirmHelper, new runtime.LazyReference<>(8, dispatch));
        }

        /**
         * Each call builds a new editor, including a new value formatter and a new action
         * formatter.
         */
        public final macro.ActionEditor actionEditor() {
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            AppComponent component = AppComponent.this;
            system.DeviceState deviceState = component.deviceStateProvider.get();
            core.ResourceResolver resolver = component.resourceResolverProvider.get();
            timing.TaskScheduler scheduler = component.taskSchedulerProvider.get();
            scripting.ScriptEvaluator scriptEvaluator = scriptEvaluatorProvider.get();
            EMMApplication app = component.application;
            macro.ActionValueFormatter valueFormatter = actionValueFormatter();
            widgets.WidgetController widgetController = widgetControllerProvider.get();
            core.VariableStore variableStore = variableStoreProvider.get();
            macro.ActionFormatter formatter = component.actionFormatter();
            // The editor defaults come from their holder's instance, wrapped in a LazyHandle with
            // 8.
            EditorDefaultsFactory defaults = EditorDefaultsFactory.InstanceHolder.INSTANCE;
            return new macro.ActionEditor(accessibilityContext, resolver, deviceState, scheduler, scriptEvaluator, app, new util.LazyHandle(8, defaults), variableStore, formatter, valueFormatter, widgetController);
        }

        /**
         * Builds a new editor, preview and capture drawer on each call. actionValueFormatter runs
         * twice, once here and once inside actionEditor, so the session and its editor hold two
         * separate formatters.
         */
        public final macro.ActionEditorSession actionEditorSession() {
            macro.ActionValueFormatter valueFormatter = actionValueFormatter();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            AppComponent component = AppComponent.this;
            system.DeviceState deviceState = component.deviceStateProvider.get();
            widgets.WidgetController widgetController = widgetControllerProvider.get();
            macro.ActionPreview preview = actionPreview();
            capture.CaptureDrawer drawer = captureDrawer();
            macro.ActionEditor editor = actionEditor();
            ItemSectionBinding resourceSection = component.resourceSectionBinding;
            return new macro.ActionEditorSession(accessibilityContext, deviceState, valueFormatter, preview, editor, drawer, widgetController, new util.LazyHandle(8, resourceSection));
        }

        /**
         * The retry policy provider is handed over wrapped in a LazyHandle rather than resolved.
         */
        public final macro.ActionValueFormatter actionValueFormatter() {
            AppComponent component = AppComponent.this;
            system.DeviceState deviceState = component.deviceStateProvider.get();
            analytics.EventTracker tracker = component.eventTrackerProvider.get();
            ValueProvider<timing.RetryPolicy> retryPolicy = component.retryPolicyProvider;
            return new macro.ActionValueFormatter(deviceState, tracker, new util.LazyHandle(8, retryPolicy));
        }

        /**
         * A new preview on each call, over the accessibility context, the script evaluator and the
         * device state.
         */
        public final macro.ActionPreview actionPreview() {
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            scripting.ScriptEvaluator scriptEvaluator = scriptEvaluatorProvider.get();
            system.DeviceState deviceState = AppComponent.this.deviceStateProvider.get();
            return new macro.ActionPreview(accessibilityContext, scriptEvaluator, deviceState);
        }

        /**
         * A new drawer on each call, over the widget controller, the recording state and the
         * accessibility context.
         */
        public final capture.CaptureDrawer captureDrawer() {
            widgets.WidgetController widgetController = widgetControllerProvider.get();
            capturesetup.RecordingState recordingState = recordingStateProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            return new capture.CaptureDrawer(widgetController, recordingState, accessibilityContext);
        }

        /**
         * A new mapper on each call, over the device state and the accessibility context.
         */
        public final coords.CoordinateMapper coordinateMapper() {
            system.DeviceState deviceState = AppComponent.this.deviceStateProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            return new coords.CoordinateMapper(deviceState, accessibilityContext);
        }

        /**
         * The controller and its dialog builder each get their own formatter, since
         * actionFormatter runs twice. The builder also gets a new DialogHelper.
         */
        public final editor.ActionEditorController actionEditorController() {
            scope.ServiceScope serviceScope = scopeProvider.get();
            AppComponent component = AppComponent.this;
            system.DeviceState deviceState = component.deviceStateProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            macro.ActionFormatter formatter = component.actionFormatter();
            capture.CaptureManager captureManager = component.captureManagerProvider.get();
            helpers.DialogHelper dialog = component.dialogHelper();
            macro.ActionFormatter builderFormatter = component.actionFormatter();
            editor.DialogBuilder dialogBuilder = new editor.DialogBuilder(dialog, builderFormatter);
            helpers.LinkHelper linkHelper = AppComponent.linkHelper(component);
            return new editor.ActionEditorController(serviceScope, deviceState, accessibilityContext, formatter, captureManager, dialogBuilder, linkHelper);
        }

        /**
         * A new helper on each call, over the accessibility context, the condition evaluator and
         * the widget controller.
         */
        public final helpers.ConditionHelper conditionHelper() {
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            core.ConditionEvaluator conditionEvaluator = conditionEvaluatorProvider.get();
            widgets.WidgetController widgetController = widgetControllerProvider.get();
            return new helpers.ConditionHelper(accessibilityContext, conditionEvaluator, widgetController);
        }

        /**
         * A new picker on each call, over the scheduler, the device state and the accessibility
         * context.
         */
        public final editor.VariablePicker variablePicker() {
            AppComponent component = AppComponent.this;
            timing.TaskScheduler scheduler = component.taskSchedulerProvider.get();
            system.DeviceState deviceState = component.deviceStateProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            return new editor.VariablePicker(scheduler, deviceState, accessibilityContext);
        }

        /**
         * A new text action on each call, over the scope, the accessibility context and the
         * capture manager.
         */
        public final runner.TextAction textAction() {
            scope.ServiceScope serviceScope = scopeProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            capture.CaptureManager captureManager = AppComponent.this.captureManagerProvider.get();
            return new runner.TextAction(serviceScope, accessibilityContext, captureManager);
        }

        /**
         * Built exactly as colorAction, input for input, but as a PixelAction.
         */
        public final runner.PixelAction pixelAction() {
            scope.ServiceScope serviceScope = scopeProvider.get();
            accessibility.AccessibilityContext accessibilityContext = accessibilityProvider.get();
            AppComponent component = AppComponent.this;
            capture.CaptureManager captureManager = component.captureManagerProvider.get();
            capturesetup.RecordingState recordingState = recordingStateProvider.get();
            core.CaptureBuffer captureBuffer = captureBufferProvider.get();
            helpers.ConfirmHelper confirmHelper = AppComponent.confirmHelper(component);
            ActionDispatchFactory dispatch = this.actionDispatchBinding;
            return new runner.PixelAction(serviceScope, accessibilityContext, captureManager, recordingState, captureBuffer, confirmHelper, new runtime.LazyReference(8, dispatch));
        }
    }

    /**
     * The recorder service's graph. Its controller binding is late-bound like the app's sync
     * client, because the sync binding it needs is built over it.
     */
    public final class RecorderServiceComponent implements RecorderServiceComponentBase {
        public final ValueProvider<scope.RecorderScope> scopeProvider = Memo.wrap(RecorderScopeFactory.InstanceHolder.INSTANCE);
        public final ValueProvider<accessibility.RecorderContext> recorderContextProvider;
        public final PermissionFactory schedulerPermissionBinding;
        public final DelegatingFactory recorderControllerBinding;
        public final ValueProvider<core.RecorderSession> recorderSessionProvider;
        public final ValueProvider<core.RecorderEngine> recorderEngineProvider;
        public final ValueProvider<widgets.RecorderWidgetController> widgetControllerProvider;
        public final ValueProvider<core.PlaybackSession> playbackSessionProvider;
        public final ValueProvider<widgets.RecorderWidgetHost> widgetHostProvider;
        public final ValueProvider<capturing.TouchCapture> touchCaptureProvider;
        public final ValueProvider<pointer.PointerOverlay> pointerOverlayProvider;
        public final ValueProvider<capturing.SensorCapture> sensorCaptureProvider;
        public final ValueProvider<shake.ShakeDetector> shakeDetectorProvider;
        public final ValueProvider<power.ScreenWakeMonitor> wakeMonitorProvider;
        public final ValueProvider<keys.KeyCapture> keyCaptureProvider;
        public final ValueProvider<capturing.CaptureSession> captureSessionProvider;
        public final SchedulerFactory sensorBinding;
        public final ValueProvider<core.PlaybackService> playbackServiceProvider;
        public final ValueProvider<toolbar.RecorderToolbarPresenter> toolbarPresenterProvider;
        public final ValueProvider<preview.RecordingPreview> previewProvider;
        public final ValueProvider<input.GestureRecorder> gestureRecorderProvider;

        public RecorderServiceComponent() {
            ValueProvider<system.DeviceState> deviceState = AppComponent.this.deviceStateProvider;
            // The recorder context comes from the device state (IndexedFactory with 9). Nearly
            // every provider here takes it.
            recorderContextProvider = Memo.wrap(new IndexedFactory(deviceState, 9));
            ValueProvider<timing.TaskScheduler> scheduler = AppComponent.this.taskSchedulerProvider;
            schedulerPermissionBinding = new PermissionFactory(recorderContextProvider, scheduler, 5);
            // Created empty, then passed to recorderSync before setDelegate fills it with a
            // CommentFactory that takes recorderSync. It must not be resolved before that call.
            recorderControllerBinding = new DelegatingFactory();
            ValueProvider<accessibility.RecorderContext> recorderContext = recorderContextProvider;
            ValueProvider<repository.MacroRepository> macros = AppComponent.this.macroRepositoryProvider;
            // recorderSync is built over the still-empty controller binding, the recorder context
            // and the macro repository.
            SyncFactory recorderSync = new SyncFactory(recorderControllerBinding, recorderContext, macros, 1);
            EditorHostFactory editorHost = AppComponent.this.editorHostBinding;
            ValueProvider<storage.FileStorage> fileStorage = AppComponent.this.fileStorageProvider;
            ValueProvider<system.DeviceState> controllerDeviceState = AppComponent.this.deviceStateProvider;
            DelegatingFactory runRepository = AppComponent.this.runRepositoryBinding;
            IndexedFactory fileManagerIndex = AppComponent.this.fileManagerBinding;
            // the controller binding is created before its dependencies and completed here
            DelegatingFactory.setDelegate(recorderControllerBinding, Memo.wrap(new CommentFactory(editorHost, recorderContext, fileStorage, macros, controllerDeviceState, schedulerPermissionBinding, runRepository, fileManagerIndex, recorderSync)));
            ValueProvider<analytics.EventTracker> tracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<core.HttpClient> httpClient = AppComponent.this.httpClientProvider;
            IndexedLookupFactory importLookup = AppComponent.this.importBinding;
            // The recorder session reads the controller binding, which has its delegate by now.
            recorderSessionProvider = Memo.wrap(new SchedulerFactory(tracker, recorderContextProvider, httpClient, importLookup, recorderControllerBinding, 3));
            DelegatingFactory controller = recorderControllerBinding;
            ValueProvider<timing.TaskScheduler> engineScheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<accessibility.RecorderContext> engineContext = recorderContextProvider;
            ValueProvider<scope.RecorderScope> scopeSource = scopeProvider;
            RuntimeFactory resourceRuntime = AppComponent.this.resourceRuntimeBinding;
            ValueProvider<analytics.EventTracker> engineTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<storage.FileStorage> engineFileStorage = AppComponent.this.fileStorageProvider;
            ValueProvider<data.FolderDao> folderDao = AppComponent.this.folderDaoProvider;
            ValueProvider<app.macro.data.MacroDao> macroDao = AppComponent.this.macroDaoProvider;
            ValueProvider<capture.CaptureManager> captureManager = AppComponent.this.captureManagerProvider;
            ApplicationTaskFactory trackerTask = AppComponent.this.trackerTaskBinding;
            ValueProvider<files.FileManager> fileManager = AppComponent.this.fileManagerProvider;
            DelegatingFactory engineRuns = AppComponent.this.runRepositoryBinding;
            IndexedFactory resourceIndex = AppComponent.this.resourceIndexBinding;
            ValueProvider<macro.ActionDefaults> actionDefaults = AppComponent.this.actionDefaultsProvider;
            RunLookupFactory runLookup = AppComponent.this.runLookupBinding;
            ValueProvider<repository.MacroRepository> macroRepository = AppComponent.this.macroRepositoryProvider;
            FileStorageFactory macroStorage = AppComponent.this.macroStorageBinding;
            // The recorder engine takes nineteen inputs, among them the controller binding and the
            // recorder session.
            recorderEngineProvider = Memo.wrap(new RecorderControllerFactory(controller, engineScheduler, engineContext, scopeSource, resourceRuntime, engineTracker, engineFileStorage, folderDao, macroDao, captureManager, trackerTask, fileManager, engineRuns, recorderSessionProvider, resourceIndex, actionDefaults, runLookup, macroRepository, macroStorage));
            ValueProvider<core.ResourceResolver> resolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<images.ImageLoader> imageLoader = AppComponent.this.imageLoaderProvider;
            ExecutorFactory syncExecutor = AppComponent.this.syncExecutorBinding;
            ScheduleFactory scheduleFactory = AppComponent.this.scheduleBinding;
            ValueProvider<repository.RunRepository> runs = AppComponent.this.runRepositoryProvider;
            ValueProvider<system.DeviceState> widgetDeviceState = AppComponent.this.deviceStateProvider;
            // The recorder's own widget controller takes seven inputs, including the app's
            // scheduleBinding.
            widgetControllerProvider = Memo.wrap(new MarketFactory(resolver, imageLoader, recorderContextProvider, syncExecutor, scheduleFactory, runs, widgetDeviceState));
            DelegatingFactory playbackRuns = AppComponent.this.runRepositoryBinding;
            ValueProvider<accessibility.RecorderContext> playbackContext = recorderContextProvider;
            // A local lookup over the run repository binding and the recorder context (2), used
            // only by the playback session.
            RunLookupFactory playbackLookup = new RunLookupFactory(playbackRuns, playbackContext, 2);
            ValueProvider<analytics.EventTracker> playbackTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<app.macro.data.MacroDao> playbackMacroDao = AppComponent.this.macroDaoProvider;
            ValueProvider<repository.HistoryRepository> history = AppComponent.this.historyRepositoryProvider;
            LicensedRuntimeFactory account = AppComponent.this.accountBinding;
            ValueProvider<timing.TaskScheduler> playbackScheduler = AppComponent.this.taskSchedulerProvider;
            ValueProvider<repository.ScheduleRepository> schedules = AppComponent.this.scheduleRepositoryProvider;
            ValueProvider<repository.RunRepository> playbackRunRepository = AppComponent.this.runRepositoryProvider;
            // The playback session takes nine inputs, including the history and schedule
            // repositories.
            playbackSessionProvider = Memo.wrap(new CommentListFactory(playbackTracker, playbackMacroDao, history, playbackContext, account, playbackScheduler, schedules, playbackRunRepository, playbackLookup));
            ValueProvider<images.ImageLoader> hostImageLoader = AppComponent.this.imageLoaderProvider;
            // The widget host needs the widget controller and the playback session, so it comes
            // after both.
            widgetHostProvider = Memo.wrap(new StatusFactory(hostImageLoader, widgetControllerProvider, recorderContextProvider, playbackSessionProvider, 0));
            ValueProvider<timing.TaskScheduler> touchScheduler = AppComponent.this.taskSchedulerProvider;
            LookupFactory lookupWrapper = AppComponent.this.lookupWrapperBinding;
            ValueProvider<system.DeviceState> touchDeviceState = AppComponent.this.deviceStateProvider;
            // Touch capture reads the controller binding and the app's lookup wrapper.
            touchCaptureProvider = Memo.wrap(new ScheduleFactory(scopeProvider, recorderContextProvider, touchScheduler, recorderControllerBinding, lookupWrapper, touchDeviceState));
            HostFactory host = AppComponent.this.hostBinding;
            ValueProvider<storage.FileStorage> pointerFileStorage = AppComponent.this.fileStorageProvider;
            // The pointer overlay takes only the app's host binding and file storage. Sensor and
            // key capture both take it.
            pointerOverlayProvider = Memo.wrap(new CaptureFactory(host, pointerFileStorage, 3));
            ValueProvider<system.DeviceState> sensorDeviceState = AppComponent.this.deviceStateProvider;
            sensorCaptureProvider = Memo.wrap(new FolderListFactory(scopeProvider, pointerOverlayProvider, recorderContextProvider, recorderSessionProvider, sensorDeviceState, 1));
            // The shake detector reads the controller binding and the recorder context. The wake
            // monitor on the next line takes it.
            shakeDetectorProvider = Memo.wrap(new FolderFactory(recorderControllerBinding, recorderContextProvider));
            ValueProvider<SensorManager> sensorManager = AppComponent.this.sensorManagerProvider;
            ValueProvider<PowerManager> powerManager = AppComponent.this.powerManagerProvider;
            // The wake monitor combines the sensor and power managers with the shake detector.
            wakeMonitorProvider = Memo.wrap(new ActionInfoFactory(sensorManager, powerManager, shakeDetectorProvider, 2));
            ValueProvider<system.DeviceState> keyDeviceState = AppComponent.this.deviceStateProvider;
            keyCaptureProvider = Memo.wrap(new ValidationFactory(pointerOverlayProvider, recorderContextProvider, recorderSessionProvider, keyDeviceState, 0));
            ValueProvider<analytics.EventTracker> sessionTracker = AppComponent.this.eventTrackerProvider;
            ValueProvider<system.DeviceState> sessionDeviceState = AppComponent.this.deviceStateProvider;
            // The capture session takes the wake monitor and key capture, so both are built first.
            this.captureSessionProvider = Memo.wrap(new ActionFactory(scopeProvider, recorderContextProvider, wakeMonitorProvider, sessionTracker, sessionDeviceState, keyCaptureProvider, 4));
            ValueProvider<core.ResourceResolver> sensorResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<repository.SensorRepository> sensorRepository = AppComponent.this.sensorRepositoryProvider;
            ValueProvider<repository.MacroRepository> sensorMacroRepository = AppComponent.this.macroRepositoryProvider;
            LicensedFactory resourceDevice = AppComponent.this.resourceDeviceBinding;
            this.sensorBinding = new SchedulerFactory(sensorResolver, recorderContextProvider, sensorRepository, sensorMacroRepository, resourceDevice, 2);
            // The playback service takes the engine, widget host, touch capture, sensor capture,
            // capture session and sensor binding. Each of them is assigned above.
            playbackServiceProvider = Memo.wrap(new ActionFactory(recorderEngineProvider, widgetHostProvider, touchCaptureProvider, sensorCaptureProvider, this.captureSessionProvider, this.sensorBinding, 3));
            ValueProvider<core.ResourceResolver> toolbarResolver = AppComponent.this.resourceResolverProvider;
            ValueProvider<core.HttpClient> toolbarHttpClient = AppComponent.this.httpClientProvider;
            ValueProvider<analytics.EventTracker> toolbarTracker = AppComponent.this.eventTrackerProvider;
            DelegatingFactory deviceWrapper = AppComponent.this.deviceWrapperBinding;
            ValueProvider<system.DeviceState> toolbarDeviceState = AppComponent.this.deviceStateProvider;
            // The toolbar presenter reads the widget controller and the widget host.
            toolbarPresenterProvider = Memo.wrap(new SettingsFactory(toolbarResolver, toolbarHttpClient, recorderContextProvider, widgetControllerProvider, widgetHostProvider, toolbarTracker, deviceWrapper, toolbarDeviceState, 3));
            previewProvider = Memo.wrap(new DelegatingFactory(recorderContextProvider, 10));
            ValueProvider<macro.ActionRecorder> actionRecorder = AppComponent.this.actionRecorderProvider;
            ValueProvider<input.GestureInjector> gestureInjector = AppComponent.this.gestureInjectorProvider;
            // The gesture recorder is the last provider built. It reads the preview provider
            // assigned just before it and the controller binding.
            gestureRecorderProvider = Memo.wrap(new CloudRepositoryFactory(actionRecorder, gestureInjector, recorderControllerBinding, recorderContextProvider, previewProvider));
        }
    }
}
