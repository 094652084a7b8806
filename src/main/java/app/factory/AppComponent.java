package app.factory;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.data.context.MacroDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import app.capture.FormViewBuilder;
import app.capture.FrameCache;
import app.capture.TokenFormatter;
import app.capture.listener.OverlayItemWindows;
import app.capture.listener.PermissionChecker;
import app.capture.listener.ResultResolver;
import app.codec.Bridge;
import app.codegen.ScriptGenerator;
import app.data.Scheduler;
import app.parse.core.Interpreter;
import app.query.builder.QueryBuilder;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import app.sync.SearchController;
import app.ui2.AppSignatureVerifier;
import app.ui2.CachingResultDispatcher;
import app.ui2.ControllerRouter;
import app.ui2.CutoutDetector;
import app.ui2.DelayedTaskScheduler;
import app.ui2.RegexCache;
import app.ui2.RetryingFrameSource;
import app.ui2.TemplateMatcher;
import app.ui2.TextMatcher;
import app.ui2.TextRecognizer;
import image.zoom.RandomPointProvider;
import imagefilter2.NameFactory;
import app.api.LoadLog;
import app.api.MacroSaver;
import app.api.StoreDownloads;
import app.capture.MessageOverlay;
import app.capture.RingtoneController;
import app.capture.listener.SoundPlayer;
import app.data.CacheState;
import app.loader2.ProcessorFactory;
import app.loader2.ResultCache;
import app.loader3.CachedSettings;
import app.network2.NetworkCall;
import app.parse.core.ErrorLog;
import app.registry.SecondaryRegistry;
import app.script.DefaultTypeRegistry;
import app.ui2.BackupDecryptor;
import app.ui2.ResolverChain;
import app.ui2.RingtoneResolver;
import app.api.HomeFeedRequest;
import app.badge.CountState;
import app.capture.CaptureController;
import app.capture.CaptureController2;
import app.capture.ReportDialogPresenter;
import app.capture.CaptureStateBase;
import app.capture.ChoiceDialogCallbacks;
import app.capture.ChoiceDialogController;
import app.capture.FrameDecoder;
import app.capture.OverlayStateController;
import app.capture.PointOverlayPresenter;
import app.capture.ScreenCapture;
import app.capture.SpinnerChoiceController;
import app.capture2.DefaultListLoader;
import app.capture2.ScanSession;
import app.check.IntegrityCheck;
import app.converters.ViewOverlayBase;
import app.capture.ContextHolder;
import app.capture.CropOverlayPresenter;
import app.capture.OverlayPermission;
import app.capture.listener.BitmapIo;
import app.capture.listener.DiffInstaller;
import app.capture.listener.LoadedPages;
import app.capture.listener.MessageBus;
import app.capture.listener.NetworkMonitor;
import app.capture.listener.ResourceHub;
import app.capture.listener.RowActionSheet;
import app.capture.listener.ScanEventBus;
import app.capture.listener.OverlayPanel;
import app.capture.listener.OverlayPanelContract;
import app.capture.listener.FilterController;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.clock.CacheClock;
import app.config.AppConfig;
import app.api2.UserSessionApi;
import app.api.AccountService;
import app.api.InstallationId;
import app.api.TextProvider;
import app.billing.BillingManager;
import app.capture.ConfirmDialogHelper;
import app.capture.listener.AuthProvider;
import app.ui2.AuthManager;
import app.ui2.GoogleAuthManager;
import api.ApiService;
import app.api2.PlaybackApi;
import app.api2.PlaybackSession;
import app.check.IntMap;
import app.check.IntegrityCheckVariant;
import app.check.IntegrityChecker;
import app.data.DeviceInfo;
import app.detail.DetailScreen;
import app.detail.ImageFormScreen;
import app.editor.EditorViewModel;
import app.editor.Resolver;
import app.nodes.DefaultNodeFactory;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.overlay.OverlayHost;
import app.overlay.OverlayScreens;
import app.overlay.CoordinateDialogListener;
import app.overlay.PopupController;
import app.exec.Executor;
import app.fileutil.BaseConfig;
import app.fileutil.FileStoreImpl;
import app.fileutil.ResourceStorage;
import app.loader3.AdsManager;
import app.loader3.ReportManager;
import app.logging.Logger2;
import app.overlay2.PlayModeOverlay;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.prefs.PrefStore;
import app.secrets.SecretStore;
import app.setup.CapturePage;
import app.setup.DevicePage;
import app.setup.PermissionPage;
import app.setup.ReadyPage;
import app.setup.SimplePage;
import app.setup.StartPage;
import app.setup.VersionPage;
import app.setup.WizardViewModel;
import app.tokens.Tokens;
import app.ui2.ColorBitmapCache;
import app.ui8.StateModel;
import app.ui2.TutorialState;
import app.tracking.PrimaryMetricsFactory;
import app.overlay2.OverlayVisibilityController;
import app.tracking.IntArrayPool;
import app.tracking.SecondaryMetricsFactory;
import app.ui.MainViewModel;
import app.ui2.ControllerRouter;
import app.ui2.EncryptedImageCodec;
import app.ui2.SocketClient;
import app.ui4.TutorialManager;
import app.ui4.TutorialMap;
import app.ui2.ItemClipboard;
import app.ui2.NullTouchController;
import app.ui2.TutorialState;
import app.ui7.ViewFactory;
import app.util3.ObjectHelper;
import app.viewmodel.ViewModelFactory;
import errors.ErrorPanel;
import panel.ExpandablePanel;
import stackops.ExecutionContext;
import stackops.ScriptRunner;
import data.repository.ItemRepository;
import data.repository.ItemRepositoryImpl;
import errors.ErrorPanelView;
import image.zoom.RoundingZoomState;
import image.zoom.ZoomState;
import imagefilter.FileBitmapIo;
import inject.ValueProvider;
import memo.Memo;
import app.api.CapabilityChecker;
import app.api.StoreCatalog;
import app.ui2.PurchaseSubmitter;
import app.viewmodel4.PreviewViewModel;
import app.api.FlagChecker;
import app.loader3.SignInManager;
import app.network.ApiClient;
import app.network.ResponseCache;
import app.ui.toggle.ToggleViewModel;
import app.ui2.SignatureHashProvider;
import app.billing.SubscriptionBillingController;
import app.filter.FilterLoader;
import app.filter.FilterPageSource;
import app.filter.FilterResults;
import app.filter.FilterScreen;
import app.presenter2.PlaybackPresenter;
import app.ui2.LocalizedTextParser;
import session2.ChatPresenter;
import app.capture3.CaptureViewModel;
import app.imageviewer.ImageViewModel;
import app.loader3.AccountAuth;
import app.loader3.ResponseChecker;
import app.nodes.NodeContext;
import app.picker.FolderViewModel;
import app.picker.ImagePresenter;
import app.viewmodel3.AuthViewModel;
import app.viewmodel3.HomeViewModel;
import sessionstate.SessionViewModelBase;
import task.actions.StreamViewModel;
import tracking.TrackedTask;
import app.api.CertificateProvider;
import app.util2.CryptoManager;
import sessionstate.FileMigrationViewModel;
import app.api.CommunityService;
import forumlist.DataRepository;
import forumlist.ThreadPageSource;

/**
 * The application's component graph. EMMApplication builds it once with itself; the activity,
 * screen, service and receiver components below are created from it on demand (through the
 * application's getters, or by the screen that needs one) and read the app-level bindings through
 * appComponent. Bindings are added here as the parts that provide them are built.
 * The graph of another version of the program, whose types this tree does not hold, is kept in
 * AppComponent.other.java and stays out of the build.
 */
public final class AppComponent {
    public final EMMApplication application;
    public final ItemSectionBinding appModule;
    /** The app's preference file. */
    public final ValueProvider<PrefStore> prefStoreProvider;
    /** The app's settings, account and terms state, read through the preference file. */
    public final ValueProvider<AppPrefs> appPrefsProvider;
    public final ValueProvider<AppPrefs> prefsProvider;
    public final ValueProvider<AppPrefs> userProvider;
    /** The device and the app as installed: services, folders, screen, package and version. */
    public final ValueProvider<DeviceInfo> databaseProvider;
    public final ValueProvider<DeviceInfo> deviceInfoProvider;
    /** The user's settings of the capture, overlays and playing, over the device facts. */
    public final ValueProvider<Settings2> sessionProvider;
    public final ValueProvider<Settings2> settings2Provider;
    public final ValueProvider<Settings2> storeProvider;
    /** The two routes a macro's touches can take (ControllerRouter picks one by the touch mode). */
    public final ValueProvider<ControllerRouter.Route> primaryRouteProvider;
    public final ValueProvider<ControllerRouter.Route> secondaryRouteProvider;
    /** The overlay windows the services show over other apps. */
    public final ValueProvider<WindowController> httpClientProvider;
    public final ValueProvider<WindowController> windowControllerProvider;
    /** An overlay's own window host: the overlay windows, a main-thread handler and an inflater. */
    public final ValueProvider<WindowHost> accountProvider;
    /** The macros' database (Room), one for the whole app, and the macro rows read through it. */
    public final ValueProvider<MacroDatabase> macroDatabaseProvider;
    public final ValueProvider<ItemRepository> itemRepositoryProvider;
    public final ValueProvider<ItemRepository> encryptionProvider;
    /** The macros' files (their folders, JSON and images) under the app's files folder. */
    public final ValueProvider<ResourceStorage> tokenProvider;
    /** The screen capture through the system's media projection, one for the app (its service and screens). */
    public final ValueProvider<CaptureStateBase> syncProvider;
    /** The capture of a device whose frames come over the app's socket ("CaptureMode" 1). */
    public final ValueProvider<FrameDecoder> socketCaptureProvider;
    /** The macro editing session the edit mode service and its overlay screens share. */
    public final ValueProvider<UserSessionApi> editSessionProvider;
    /** The macro actions' nodes: new actions, their defaults and their JSON. */
    public final ValueProvider<NodeFactory> nodeFactoryProvider;
    public final ValueProvider<NodeFactory> chatProvider;
    /** The Gson config the editor's clipboard copies an entity with, giving each copy new ids (a new one each time). */
    public final ValueProvider<app.fileutil.ClearableConfig> configProvider = app.fileutil.ClearableConfig::new;
    /** The device's own id and the installation's, which the server calls send. */
    public final ValueProvider<SecretStore> secretStoreProvider;
    public final ValueProvider<Tokens> tokensProvider;
    public final ValueProvider<AdsManager> adsManagerProvider;
    /** The permission to draw over other apps: the settings, status, wizard and macro list ask for it. */
    public final ValueProvider<OverlayPermission> overlayPermissionProvider;
    public final ValueProvider<OverlayPermission> consentProvider;
    /** The tutorial flags that the touch-tracking layouts mark as the user touches them, one for the app. */
    public final ValueProvider<TutorialState> searchProvider;
    /** The edit session's event router, shared by the edit mode service and the overlay screens. */
    public final ValueProvider<Logger2> eventRouterProvider;
    /** The Google sign-in: the served client, whose signing-certificate check stays in force. */
    public final ValueProvider<AuthProvider> ruleProvider;
    /** The server's calls: to the server the base-URL setting names, with the session's token. */
    public final ValueProvider<ApiService> licenseProvider;
    /**
     * The app's other client of the server (the contact and notice screens' messages), with the
     * session's token; a refused token is renewed through the sign-in's request program, which the
     * hidden request runtime runs.
     */
    public final ValueProvider<ApiClient> apiClientProvider;
    /** The installation's id, which a signed-out purchase is tied to. */
    public final ValueProvider<TextProvider> accountPrefsProvider;
    /** The home feed and the network state: the macro list's refresh, the terms screen and the mode services' retries ask it. */
    public final ValueProvider<NetworkMonitor> networkMonitorProvider;
    public final ValueProvider<NetworkMonitor> activityComponentProvider;
    /** The tagged messages between the recorder and the edit session ("RECE"), one bus for the app. */
    public final ValueProvider<MessageBus> messageBusProvider;
    /** The screen's zoom as the point pickers place their marks: a new one each time it is asked. */
    public final ValueProvider<ZoomState> sensorModule;
    /** The snips of the captured screen (a region or a point) the editors ask for, one for the app. */
    public final ValueProvider<FilterController> messageProvider;
    /** The macro loader: a macro's payload from memory, its cache file or the store, for the play and edit presenters. */
    public final ValueProvider<ProcessorFactory> macroLoaderProvider;
    /** The keys the macros' files are encrypted with, sealed by the device key store (one for the app). */
    public final ValueProvider<CertificateProvider> certificateProvider;

    @SuppressWarnings("unchecked")
    public AppComponent(EMMApplication application) {
        this.application = application;
        appModule = new ItemSectionBinding(application);
        prefStoreProvider = Memo.wrap(new ApplicationPreferencesProvider(appModule, 0));
        ValueProvider<PrefStore> store = prefStoreProvider;
        appPrefsProvider = Memo.wrap(() -> new AppPrefs(store.get()));
        prefsProvider = appPrefsProvider;
        userProvider = appPrefsProvider;
        databaseProvider = Memo.wrap(() -> new DeviceInfo(application, application.getPackageManager(),
                (WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                (PowerManager) application.getSystemService(Context.POWER_SERVICE),
                (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE),
                new ContextHolder(application.getApplicationContext()), versionName(application)));
        deviceInfoProvider = databaseProvider;
        ValueProvider<DeviceInfo> device = databaseProvider;
        sessionProvider = Memo.wrap(() -> new Settings2(device.get(), store.get()));
        settings2Provider = sessionProvider;
        storeProvider = sessionProvider;
        // The default touch mode's route depends on the system (gestures from Android N on); the
        // other mode has no route of its own in this program.
        primaryRouteProvider = Memo.wrap(() -> (ControllerRouter.Route) SdkVersionProvider.SdkVersionProviderHolder.INSTANCE.get());
        secondaryRouteProvider = Memo.wrap(NullTouchController::new);
        httpClientProvider = Memo.wrap(() -> new OverlayWindowController(application));
        windowControllerProvider = httpClientProvider;
        ValueProvider<WindowController> windows = httpClientProvider;
        accountProvider = () -> new OverlayWindowHost(application, windows.get());
        macroDatabaseProvider = Memo.wrap(new ApplicationProvider(appModule, 1));
        ValueProvider<MacroDatabase> macros = macroDatabaseProvider;
        itemRepositoryProvider = Memo.wrap(() -> new ItemRepositoryImpl(macros.get().getMacroDao()));
        encryptionProvider = itemRepositoryProvider;
        // The storage keeps no server address of its own: the server calls carry theirs.
        tokenProvider = Memo.wrap(() -> new ResourceStorage(device.get(), new BaseConfig(), new FileStoreImpl(), null));
        ValueProvider<Settings2> settings = sessionProvider;
        syncProvider = Memo.wrap(() -> new ScreenCapture(application, device.get(), settings.get(),
                (MediaProjectionManager) application.getSystemService(Context.MEDIA_PROJECTION_SERVICE)));
        socketCaptureProvider = Memo.wrap(() -> new FrameDecoder(new SocketClient(), device.get()));
        editSessionProvider = Memo.wrap(() -> new EditorViewModel(new Resolver()));
        nodeFactoryProvider = Memo.wrap(() -> new DefaultNodeFactory(settings.get(), new BaseConfig(), device.get()));
        chatProvider = nodeFactoryProvider;
        secretStoreProvider = Memo.wrap(() -> new SecretStore(application));
        ValueProvider<AppPrefs> prefs = appPrefsProvider;
        tokensProvider = Memo.wrap(() -> new Tokens(prefs.get()));
        adsManagerProvider = Memo.wrap(() -> new AdsManager(prefs.get()));
        overlayPermissionProvider = Memo.wrap(OverlayPermission::new);
        consentProvider = overlayPermissionProvider;
        searchProvider = Memo.wrap(() -> new TutorialState(settings.get()));
        eventRouterProvider = Memo.wrap(Logger2::new);
        ruleProvider = Memo.wrap(() -> new GoogleAuthManager(application, prefs.get()));
        licenseProvider = Memo.wrap(() -> ApiService.connect(prefs.get()));
        apiClientProvider = Memo.wrap(() -> {
            SignatureHashProvider signature = new SignatureHashProvider(device.get());
            app.data.Provider<SignInManager> renewal = () -> new SignInManager(new ScriptRunner(new ExecutionContext(), null,
                    new ObjectHelper(15)), prefs.get(), adsManagerProvider.get(), device.get(), signature, null);
            return new ApiClient(prefs.get(), (FlagChecker) ruleProvider.get(), signature, new ResponseCache(), renewal,
                    tokensProvider.get(), secretStoreProvider.get());
        });
        accountPrefsProvider = Memo.wrap(() -> new InstallationId(prefs.get()));
        ValueProvider<ResourceStorage> storage = tokenProvider;
        networkMonitorProvider = Memo.wrap(() -> new OverlayStateController(storage.get(), prefs.get(), settings.get(),
                new HomeFeedRequest(), new CountState(storage.get()),
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)));
        activityComponentProvider = networkMonitorProvider;
        messageBusProvider = Memo.wrap(MessageBus::new);
        sensorModule = () -> new RoundingZoomState(device.get().getNormalizedSize());
        messageProvider = Memo.wrap(() -> new CaptureController(device.get(), createCaptureController(),
                accountProvider.get(), settings.get(), createStatsCollector(),
                new PopupController(accountProvider.get(), windows.get()), newContactStore(this)));
        macroLoaderProvider = Memo.wrap(this::createMacroLoader);
        certificateProvider = Memo.wrap(() -> new CryptoManager(application, settings.get()));
    }

    /**
     * The macro loader. Its request interpreter runs payload programs on the request registry,
     * whose modules are named only in the hidden table (so it has none); the entry info's requests
     * are programs for the hidden request runtime.
     */
    public final ProcessorFactory createMacroLoader() {
        ResourceStorage files = tokenProvider.get();
        NetworkCall requests = new NetworkCall(createScriptLog(), new SecondaryRegistry(createSoundPlayer()), new app.menu.SecondaryMenu(createNameTable()));
        ScriptRunner runner = new ScriptRunner(new ExecutionContext(), null, new ObjectHelper(15));
        return new ProcessorFactory(requests, files, createResolverChain(), new BackupDecryptor(application, files),
                new StoreDownloads(), new ResultCache(), databaseProvider.get(), new CacheState(), new LoadLog(),
                new CachedSettings(runner, appPrefsProvider.get()), new app.clock.CacheClock(1));
    }

    /** The script's name table: its names are the hidden table's, so asking it for one fails, saying so. */
    public final StringLookup createNameTable() {
        return index -> {
            throw new IllegalStateException("The script's name table is hidden: name " + index + " cannot be written");
        };
    }

    /** The upgrade stages a loaded macro's parts go through: callbacks become actions at 0 to 1, then one step a version up to 4. */
    public final ResolverChain createResolverChain() {
        ResolverChain chain = new ResolverChain();
        chain.addStage(new ResolverChain.ResolveStage(nodeFactoryProvider.get()));
        chain.addStage(new ResolverChain.NoopStage(1, 2));
        chain.addStage(new ResolverChain.NoopStage(2, 3));
        chain.addStage(new ResolverChain.NoopStage(3, 4));
        return chain;
    }

    /**
     * The registry of a played macro's script: the matchers, gestures, overlays, sounds and
     * settings its built-ins act through, on the given capture. The built-ins' modules are
     * registered under names that only the hidden table gives, as are the names the script
     * generator writes: this registry holds none, and making a script fails at its first name.
     */
    public final AppRegistry createScriptRegistry(CaptureController2 capture) {
        DeviceInfo device = databaseProvider.get();
        BitmapIo bitmaps = createTextSource();
        WindowHost host = accountProvider.get();
        ZoomState zoom = new ZoomState(device.getScreenSize());
        // The generator writes the built-ins' names from the hidden table: asking it for one fails, saying so.
        StringLookup hidden = index -> {
            throw new IllegalStateException("The script's name table is hidden: name " + index + " cannot be written");
        };
        ScriptGenerator generator = new ScriptGenerator(device, hidden, zoom, new TokenFormatter(device), new Bridge(),
                macroLoaderProvider.get(), new NameFactory());
        // The permission a script asks for is the overlays' (its regions and texts are overlay windows).
        PermissionChecker overlays = (context, open) -> {
            boolean granted = OverlayPermission.canDrawOverlays(context);
            if (!granted && open) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return granted;
        };
        return new AppRegistry(new TemplateMatcher(capture, bitmaps), new TextMatcher(new TextRecognizer(bitmaps, new RegexCache()), capture),
                zoom, new ZoomState(device.getScreenSize()), nodeFactoryProvider.get(), new FormViewBuilder(nodeFactoryProvider.get(), host),
                device, new ControllerRouter(sessionProvider.get(), primaryRouteProvider.get(), secondaryRouteProvider.get()),
                createSoundPlayer(), new clock.CacheClock(1), new RandomPointProvider(1), tokenProvider.get(), generator,
                new QueryBuilder(), new OverlayItemWindows(host), new DelayedTaskScheduler(), new FrameCache(capture),
                createSyncManager(), appPrefsProvider.get(), adsManagerProvider.get(), sessionProvider.get(), capture, overlays,
                new AppSignatureVerifier(application), host, new CutoutDetector(application, device, capture), bitmaps,
                new RetryingFrameSource(capture));
    }

    /**
     * The scripts' error log. Its four message tables are the app's message texts (a registry's
     * maps, as the other version's graph hands them in); those texts come with the hidden tables,
     * so the tables hold none and the log says a message is hidden.
     */
    public final ErrorLog createScriptLog() {
        ErrorLog log = new ErrorLog();
        log.entries = new ArrayList<>();
        log.syntaxMessages = new android.util.ArrayMap();
        log.warningMessages = new android.util.ArrayMap();
        log.errorMessages = new android.util.ArrayMap();
        log.runtimeMessages = new android.util.ArrayMap();
        return log;
    }

    /** The scripts' sound player (a macro's sound and vibrate steps); sound files lie under the macros' folder. */
    public final SoundPlayer createSoundPlayer() {
        WindowHost host = accountProvider.get();
        return new RingtoneController(host, new RingtoneResolver(host), new MessageOverlay(host),
                application.getPackageManager(), new FileStoreImpl(), tokenProvider.get().getRootPath());
    }

    /** The image files and their conversions to the matcher's pixels, as text recognition reads them. */
    public final BitmapIo createTextSource() {
        return new FileBitmapIo();
    }

    /** The macro images' store: a macro's image files and their conversions to the matcher's pixels. */
    public final EncryptedImageCodec createCryptoHelper() {
        return new EncryptedImageCodec(tokenProvider.get(), createTextSource());
    }

    /** A list dialog over the overlay windows (the choice of a setting's value). */
    public final ChoiceDialogController createStateRecorder() {
        return new ChoiceDialogController(accountProvider.get());
    }

    /** The dialog parts a tab row's element pickers use: the changelog's item badges and a new list dialog each call. */
    public final app.capture.listener.ControllerProvider createControllerProvider() {
        return new app.capture.listener.ControllerProvider() {
            @Override
            public ChoiceDialogController dialogController() {
                return createStateRecorder();
            }

            @Override
            public app.capture.ChangelogItemFactory itemFactory() {
                return new app.capture.ChangelogItemFactory(databaseProvider.get());
            }
        };
    }

    /** The capture as the "CaptureMode" setting picks it: the media projection or the socket's frames. */
    public final CaptureController2 createCaptureController() {
        return new CaptureController2(accountProvider.get(), sessionProvider.get(), syncProvider.get(), socketCaptureProvider.get());
    }

    public final CaptureController2 createUserSettings() {
        return createCaptureController();
    }

    /** The tutorials: which were shown (kept in the settings) and the screen each one opens. */
    public final TutorialManager createStatsCollector() {
        return new TutorialManager(accountProvider.get(), sessionProvider.get(),
                (TutorialMap) IconMapProvider.IconMapProviderHolder.INSTANCE.get());
    }

    public final TutorialManager getTutorialManager() {
        return createStatsCollector();
    }

    /**
     * The integrity report's sender (a report a day). Its request is a program for the hidden
     * request runtime, so the runner gets no registry of services: fetching the token fails.
     */
    public final ReportManager createSyncManager() {
        ScriptRunner runner = new ScriptRunner(new ExecutionContext(), null, new ObjectHelper(15));
        return new ReportManager(runner, application, databaseProvider.get(), appPrefsProvider.get(), adsManagerProvider.get(), null, null);
    }

    /** A spinner-like choice dialog over the overlay windows. */
    public final SpinnerChoiceController createSessionHolder() {
        SpinnerChoiceController holder = new SpinnerChoiceController(accountProvider.get());
        // Its row layout is set before anything hands it rows (the list loaders, ChoiceDialogCallbacks).
        holder.initLayout();
        return holder;
    }

    /** The apps a macro can be tied to, as the macro forms list them. */
    public static DefaultListLoader createListLoader(AppComponent component) {
        return new DefaultListLoader(component.createSessionHolder(), component.databaseProvider.get());
    }

    /** The dialogs of a macro's files: its images and its rows, as the backup and upload screens use them. */
    public static ChoiceDialogCallbacks createChoiceDialogCallbacks(AppComponent component) {
        return new ChoiceDialogCallbacks(component.accountProvider.get(), component.createSessionHolder(),
                component.itemRepositoryProvider.get(), component.tokenProvider.get(), component.createCryptoHelper());
    }

    /** What the screens ask about the account: signed in, its profile and session on the server, the Google sign-in. */
    public final AuthManager createSecureStore() {
        AppPrefs prefs = appPrefsProvider.get();
        return new AuthManager(prefs, new AccountService(prefs, licenseProvider.get(), ruleProvider.get(), adsManagerProvider.get()),
                (GoogleAuthManager) ruleProvider.get());
    }

    /** The screens' macro context: the device facts; no capture listener resolves its nodes. */
    public final NodeContext createNodeContext() {
        return new NodeContext(databaseProvider.get(), null);
    }

    /**
     * The purchase and subscription checks on the server. Their requests are programs for the
     * hidden request runtime, so a check fails and nothing counts as paid.
     */
    public final CapabilityChecker createCapabilityChecker() {
        return new AccountAuth(new ScriptRunner(new ExecutionContext(), null, new ObjectHelper(15)), new ResponseChecker());
    }

    /** The store's macros, read through the server's calls. */
    public final StoreCatalog createStoreCatalog() {
        return new StoreCatalog(licenseProvider.get(), new ResponseChecker());
    }

    /** The forum, the account's community lists (follows, blocks) and the changelog, read and posted through the server's calls. */
    public final CommunityService createCommunityService() {
        return new CommunityService(licenseProvider.get(), new ResponseChecker());
    }

    /** The account's cloud backups, read and written through the server's calls. */
    public final app.api.CloudBackups createCloudBackups() {
        return new app.api.CloudBackups(licenseProvider.get(), tokenProvider.get(), new ResponseChecker());
    }

    /** A billing manager of its own for one purchase flow; the billing stand-in answers unpaid. */
    public final BillingManager initBilling() {
        return new BillingManager();
    }

    /** The confirm dialogs of the profile's lists, on the main activity's event channel. */
    public static ConfirmDialogHelper createConfirmDialogHelper(AppComponent component) {
        return ActivityComponent.createMainActivityState(component.application.getActivityComponent());
    }

    /**
     * The rectangle placed over the screen, with its coordinates panel: a region the screen
     * editors and the screenshot picker take.
     */
    public static CropOverlayPresenter newContactStore(AppComponent component) {
        WindowController windows = component.httpClientProvider.get();
        WindowHost host = component.accountProvider.get();
        DeviceInfo device = component.databaseProvider.get();
        ValueProvider<ZoomState> zoom = () -> new RoundingZoomState(device.getNormalizedSize());
        return new CropOverlayPresenter(windows, device, host, new CoordinateDialogListener(host, windows, device),
                new CacheClock(12, zoom), component.sessionProvider.get());
    }

    /** The coordinates panel of a mark placed over the screen (a point or a rectangle). */
    public final CoordinateDialogListener createLocationHelper() {
        return new CoordinateDialogListener(accountProvider.get(), httpClientProvider.get(), databaseProvider.get());
    }

    /** The point placed over the screen, with its coordinates panel: the point picker's. */
    public static PointOverlayPresenter newPointPresenter(AppComponent component) {
        WindowController windows = component.httpClientProvider.get();
        WindowHost host = component.accountProvider.get();
        DeviceInfo device = component.databaseProvider.get();
        return new PointOverlayPresenter(windows, device, host, new CoordinateDialogListener(host, windows, device),
                new CacheClock(8, component.sensorModule), component.sessionProvider.get());
    }

    /** The installed version's name, as bytes: what the device facts report as the app version. */
    static byte[] versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? null : name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The components of the main activity and of the screens it hosts. */
    public final class ActivityComponent {
        public final AppComponent appComponent = AppComponent.this;
        /** The event channel the activity's screens share: messages, dialogs, refresh, pause. */
        public final ValueProvider<AppConfig> appConfigProvider = Memo.wrap(AppConfig::new);
        /** The ad step around a macro start, one per screen that asks (macro list, status). */
        public final ValueProvider<DiffInstaller> diffInstallerProvider = () -> new DiffInstaller(adsManagerProvider.get());
        public final ValueProvider<DiffInstaller> installerProvider = diffInstallerProvider;
        /** The store's results the activity's screens share: the store list hears what the macro detail changes. */
        public final ValueProvider<FilterResults> filterResultsProvider = Memo.wrap(FilterResults::new);
        /** The view models every screen of the activity can ask for, by class. */
        public final Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> viewModels = new LinkedHashMap<>();

        {
            // The subscription screen: its purchase goes through the billing stand-in (unpaid), its check through the server.
            viewModels.put(app.viewmodel4.EditorViewModel.class, () -> new app.viewmodel4.EditorViewModel(appConfigProvider.get(),
                    createSecureStore().accounts, createCapabilityChecker(), new SubscriptionBillingController(initBilling())));
            // The purchase's verification: the check stays in force (its request is the hidden runtime's).
            viewModels.put(PreviewViewModel.class, () -> new PreviewViewModel(appConfigProvider.get(),
                    new PurchaseSubmitter(appPrefsProvider.get(), createCapabilityChecker(), createSecureStore().accounts)));
            // The cloud backup screens: a backup of a stored macro, the slots and their backups, through the server's
            // calls; the backup screen's restore by code goes through its loader callbacks (a ThumbnailLoader), and its
            // load listener is read by none of its members.
            viewModels.put(app.screen.MainPresenter.class, () -> new app.screen.MainPresenter(appConfigProvider.get(), createCloudBackups(),
                    new app.ui2.ThumbnailLoader(tokenProvider.get(), new app.api.StoreFetches(), deviceInfoProvider.get(),
                            createSecureStore().accounts, appPrefsProvider.get(), adsManagerProvider.get(), macroLoaderProvider.get(),
                            itemRepositoryProvider.get(), createResolverChain()),
                    new LoadLog(), createSecureStore().accounts, new CacheState(), appPrefsProvider.get()));
            viewModels.put(app.screen.BackupScreen.class, () -> new app.screen.BackupScreen(appConfigProvider.get(), createCloudBackups(),
                    appPrefsProvider.get()));
            viewModels.put(backup.ItemViewModel.class, () -> new backup.ItemViewModel(appConfigProvider.get()));
            // The progress dialog while the macros' files move from the keys kept in plain text to the sealed ones.
            viewModels.put(FileMigrationViewModel.class, () -> new FileMigrationViewModel(appConfigProvider.get(), new FileStoreImpl(),
                    itemRepositoryProvider.get(), tokenProvider.get(), sessionProvider.get(), certificateProvider.get()));
            // The terms dialog: a new user's accept is the install's first contact with the server.
            viewModels.put(sessionstate.SessionSyncViewModel.class, (ValueProvider) new RequestFactory(appConfigProvider,
                    () -> new app.api.InstallCheck(appPrefsProvider.get(), licenseProvider.get()), appPrefsProvider, adsManagerProvider,
                    tokenProvider, 0));
        }

        /** Builds the activity's view models; a screen's component adds its own to these. */
        public final ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(new LinkedHashMap<>(viewModels));
        }

        /** The activity's view-model factory, as the backup and subscription screens ask for it. */
        public final ViewModelFactory createSecurityMap() {
            return getViewModelFactory();
        }

        /** The confirm dialogs of a screen, on the activity's event channel, running choices through the store's client. */
        public static ConfirmDialogHelper createMainActivityState(ActivityComponent component) {
            return new ConfirmDialogHelper(component.appConfigProvider.get(), component.appComponent.createCommunityService());
        }

        /** Hands the activity its collaborators; called from its onCreate before the views exist. */
        public final void inject(ActivityMain main) {
            main.activityComponent = this;
            main.preferences = appPrefsProvider.get();
            // Purchases the store still holds unfinished are acknowledged or consumed and sent for verification.
            new app.billing.PendingPurchaseTracker(initBilling(), new PurchaseSubmitter(appPrefsProvider.get(),
                    createCapabilityChecker(), createSecureStore().accounts)).manager.connect(main.getApplicationContext());
        }

        /** Base of the screen components: each belongs to this activity component. */
        public abstract class Child {
            public final ActivityComponent activityComponent = ActivityComponent.this;
            public final ActivityComponent parentComponent = ActivityComponent.this;
            /** The view models of this component's screens, by class. */
            public final Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> viewModels = new LinkedHashMap<>();

            /** Builds the activity's view models and this component's own; its own win on a clash. */
            public final ViewModelFactory getViewModelFactory() {
                Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> all = new LinkedHashMap<>(ActivityComponent.this.viewModels);
                all.putAll(viewModels);
                return new ViewModelFactory(all);
            }

            public final ViewModelFactory createViewModelFactory() {
                return getViewModelFactory();
            }

            /*
             * The setup wizard's pages: one of each per run of the wizard, shared by the wizard
             * and the page screens it shows, whichever component a screen asks.
             */
            public final ValueProvider<DevicePage> devicePageProvider = () -> wizard().devicePage.get();
            public final ValueProvider<SimplePage> simplePageProvider = () -> wizard().simplePage.get();
            public final ValueProvider<VersionPage> versionPageProvider = () -> wizard().versionPage.get();
            public final ValueProvider<StartPage> startPageProvider = () -> wizard().startPage.get();
            public final ValueProvider<ReadyPage> readyPageProvider = () -> wizard().readyPage.get();
            public final ValueProvider<CapturePage> capturePageProvider = () -> wizard().capturePage.get();
            public final ValueProvider<PermissionPage> permissionPageProvider = () -> wizard().permissionPage.get();

            private WizardComponent wizard() {
                return this instanceof WizardComponent ? (WizardComponent) this : application.getWizardComponent();
            }
        }

        public final class ListComponent extends Child {
            {
                // The macro list: the stored macros' rows and the refresh of the app's state.
                viewModels.put(app.presenter.MainPresenter.class, () -> new app.presenter.MainPresenter(itemRepositoryProvider.get(),
                        createNodeContext(), tokenProvider.get(), appConfigProvider.get(), networkMonitorProvider.get(), new LoadLog(),
                        null, databaseProvider.get()));
                viewModels.put(StreamViewModel.class, () -> new StreamViewModel(appConfigProvider.get(), createSecureStore().accounts,
                        createCapabilityChecker()));
            }
        }

        public final class ModelComponent extends Child {
            /** The note the changelog list opened, which its detail reads, and the list's rows as last loaded. */
            public final app.items.ServiceBuilder selection = new app.items.ServiceBuilder();
            public final app.items.NoteSource notes = new app.items.NoteSource();

            {
                // The changelog and a note of it, from the server.
                viewModels.put(app.service.ServiceImpl.class, () -> new app.service.ServiceImpl(appConfigProvider.get(),
                        new app.items.NotePageSource(notes, createCommunityService(), createNodeContext()), selection));
                viewModels.put(app.content.ExpiringContentViewModel.class, () -> new app.content.ExpiringContentViewModel(
                        appConfigProvider.get(), notes, createCommunityService(), createNodeContext(), selection));
            }
        }

        public final class ThemeComponent extends Child {
            {
                // The install status dialog: the install counts through the store's client, the install through the
                // billing stand-in (unpaid), the in-app products through a billing manager of its own.
                viewModels.put(app.domain.PurchaseViewModel.class, () -> new app.domain.PurchaseViewModel(appConfigProvider.get(),
                        createStoreCatalog(), new billingapi.StoreBillingService(), createCapabilityChecker(),
                        new app.billing.InAppProductController(initBilling()), databaseProvider.get()));
            }
        }

        public final class ViewModelComponent extends Child {
        }

        public final class FragmentComponent extends Child {
        }

        public final class ForumComponent extends Child {
            {
                // The forum thread form (new or edited): its post goes through the community service, the saved thread
                // out through the event router; nothing calls the url sender it keeps.
                viewModels.put(app.viewmodel2.PostViewModel.class, () -> new app.viewmodel2.PostViewModel(appConfigProvider.get(),
                        createCommunityService(), eventRouterProvider.get(), null));
                // The forum's threads, a page at a time, marked where the home counts hold news.
                viewModels.put(DataRepository.class, () -> new DataRepository(appConfigProvider.get(),
                        new ThreadPageSource(createCommunityService(), networkMonitorProvider.get().getCountState()), eventRouterProvider.get()));
                // A thread and its comments; the comment list reads no event handler or sender of its own.
                viewModels.put(app.session.SessionPresenter.class, () -> {
                    CommunityService forum = createCommunityService();
                    app.session.FlaggedController comments = new app.session.FlaggedController(appConfigProvider.get(),
                            createNodeContext(), forum, null, null);
                    return new app.session.SessionPresenter(appConfigProvider.get(), forum, comments, createSecureStore().accounts,
                            networkMonitorProvider.get().getCountState(), eventRouterProvider.get());
                });
            }
        }

        public final class DialogComponent extends Child {
            {
                // The contact form.
                viewModels.put(ToggleViewModel.class, () -> new ToggleViewModel(appConfigProvider.get(), databaseProvider.get(),
                        apiClientProvider.get()));
                // The image import dialog.
                viewModels.put(ImageViewModel.class, () -> new ImageViewModel(appConfigProvider.get(), tokenProvider.get(), createTextSource(),
                        nodeFactoryProvider.get(), databaseProvider.get()));
            }
        }

        public final class DetailComponent extends Child {
            {
                // The sign-in screens.
                viewModels.put(HomeViewModel.class, () -> new HomeViewModel(appConfigProvider.get(), createSecureStore().accounts,
                        appPrefsProvider.get()));
                viewModels.put(AuthViewModel.class, () -> new AuthViewModel(appConfigProvider.get(), createSecureStore().accounts,
                        appPrefsProvider.get()));
                // The macro detail: the store's page of the macro, its comments, its versions to pick from.
                viewModels.put(PlaybackPresenter.class, () -> {
                    StoreCatalog catalog = createStoreCatalog();
                    // The comment list reads neither an event handler nor a sender of its own.
                    ChatPresenter comments = new ChatPresenter(appConfigProvider.get(), createNodeContext(), catalog, null, null);
                    return new PlaybackPresenter(appConfigProvider.get(), databaseProvider.get(), catalog, itemRepositoryProvider.get(),
                            comments, createSecureStore().accounts, networkMonitorProvider.get().getCountState(), new LocalizedTextParser(),
                            filterResultsProvider.get(), sessionProvider.get(), createStateRecorder());
                });
            }
        }

        public final class TaskComponent extends Child {
            {
                // The low version notice, the new macro form and the macro's image picker.
                viewModels.put(SessionViewModelBase.class, () -> new SessionViewModelBase(appConfigProvider.get(), databaseProvider.get()));
                viewModels.put(ToggleViewModel.class, () -> new ToggleViewModel(appConfigProvider.get(), databaseProvider.get(),
                        apiClientProvider.get()));
                viewModels.put(app.picker.ImageItem.class, () -> new app.picker.ImageItem(appConfigProvider.get(), databaseProvider.get(),
                        new MacroSaver(itemRepositoryProvider.get(), tokenProvider.get())));
                viewModels.put(ImagePresenter.class, () -> new ImagePresenter(itemRepositoryProvider.get(),
                        new FolderViewModel(databaseProvider.get(), createNodeContext(), tokenProvider.get()), tokenProvider.get(),
                        appConfigProvider.get(), databaseProvider.get(), new MacroSaver(itemRepositoryProvider.get(), tokenProvider.get())));
            }
        }

        public final class WizardComponent extends Child {
            final ValueProvider<DevicePage> devicePage = Memo.wrap(() -> new DevicePage(sessionProvider.get()));
            final ValueProvider<SimplePage> simplePage = Memo.wrap(SimplePage::new);
            final ValueProvider<VersionPage> versionPage = Memo.wrap(VersionPage::new);
            final ValueProvider<StartPage> startPage = Memo.wrap(() -> new StartPage(application));
            final ValueProvider<ReadyPage> readyPage = Memo.wrap(ReadyPage::new);
            final ValueProvider<CapturePage> capturePage = Memo.wrap(() -> new CapturePage(sessionProvider.get()));
            final ValueProvider<PermissionPage> permissionPage = Memo.wrap(PermissionPage::new);
            /** The wizard's own view model, on the activity's event channel. */
            public final ValueProvider<ViewModel> wizardViewModelProvider = () -> new WizardViewModel(appConfigProvider.get());

            {
                viewModels.put(WizardViewModel.class, wizardViewModelProvider);
            }
        }

        public final class StoreComponent extends Child {
            {
                // The store list: pages of the server's macros, searched as the settings' filter says.
                viewModels.put(FilterScreen.class, () -> {
                    NodeContext context = createNodeContext();
                    FilterPageSource pages = new FilterPageSource(new FilterLoader(tokenProvider.get(), context), createStoreCatalog(),
                            context, appPrefsProvider.get(), sessionProvider.get(), networkMonitorProvider.get().getCountState());
                    return new FilterScreen(appConfigProvider.get(), pages, sessionProvider.get(), filterResultsProvider.get());
                });
                // My macros: the user's uploads, a page at a time, with their review status.
                viewModels.put(review.ListViewModel.class, () -> new review.ListViewModel(appConfigProvider.get(),
                        new review.UploadPageSource(createStoreCatalog(), createSecureStore().accounts, databaseProvider.get(),
                        appPrefsProvider.get())));
                // The macro upload form: the stored macro's archive goes to the store through the server's calls.
                viewModels.put(app.upload.FilterItem.class, () -> new app.upload.FilterItem(appConfigProvider.get(),
                        new app.ui2.ImageRepository(tokenProvider.get(), certificateProvider.get(), createStoreCatalog(), createStoreCatalog(),
                                itemRepositoryProvider.get(), new app.api.MacroArchives(tokenProvider.get())),
                        new app.scan.PreviewConfigProvider()));
            }
        }

        public final class StatusComponent extends Child {
            {
                // The status screen: the capture's state (the socket's, for a device's frames) and the touch route.
                viewModels.put(CaptureViewModel.class, () -> new CaptureViewModel(appConfigProvider.get(), databaseProvider.get(),
                        createCaptureController(), sessionProvider.get(), new ControllerRouter(sessionProvider.get(),
                        primaryRouteProvider.get(), secondaryRouteProvider.get()), socketCaptureProvider.get().reader,
                        new TextRecognizer(createTextSource(), new RegexCache())));
            }
        }

        public final class SettingsComponent extends Child {
            {
                viewModels.put(TrackedTask.class, () -> new TrackedTask(appConfigProvider.get(), createSecureStore().accounts));
            }
        }

        public final class ProfileComponent extends Child {
            {
                // The developer profile: loaded and sent through the server's calls, with the picture the user picks.
                viewModels.put(app.session2.SessionViewModel.class, () -> new app.session2.SessionViewModel(appConfigProvider.get(),
                        new bitmapholder.BitmapElement(appConfigProvider.get()), createCommunityService(), databaseProvider.get()));
                // The users the account follows and the store macros it blocked, a page at a time.
                viewModels.put(pagination.PhotoPageAdapter.class, () -> new pagination.PhotoPageAdapter(appConfigProvider.get(),
                        new pagination.CommunityPageSource<>(createCommunityService()::loadChapters, pagination.ItemHolder::new)));
                viewModels.put(pagination.VideoPageAdapter.class, () -> new pagination.VideoPageAdapter(appConfigProvider.get(),
                        new pagination.CommunityPageSource<>(createCommunityService()::loadTags, pagination.ItemHolderB::new)));
            }
        }
    }

    /** The component of the overlay screens shown over the captured screen. */
    public final class ScreenComponent {
        public final AppComponent appComponent = AppComponent.this;
        /** The factory of each screen view model, by its class (app.factory2.ViewModelFactory reads it). */
        public final Map<Class<?>, ViewFactory> viewModelFactories = new HashMap<>();
        public final ValueProvider<Logger2> loggerProvider = eventRouterProvider;
        /** The event channel the overlay screens' presenters ask their screens through (dialogs, messages): the running edit mode's. */
        public final ValueProvider<Executor> executorProvider = () -> application.getServiceComponent().errorPanelProvider.get();
        /** The macro's resource list: the running edit mode's. */
        public final ValueProvider<ImageFormScreen> imageFormScreenProvider = () -> application.getServiceComponent().imageFormScreenProvider.get();
        public final ValueProvider<WindowHost> windowHostProvider = accountProvider;
        public final ValueProvider<UserSessionApi> sessionApiProvider = editSessionProvider;
        /** The channel of the edit menu's list presenters (app/core), one for the overlay screens. */
        public final ValueProvider<app.event.EventBus> eventBusProvider = Memo.wrap(app.event.EventBus::new);
        /** The editor's clipboard of one entity, which the option lists paste from; one for the overlay screens. */
        public final ValueProvider<app.ui2.StateStore> entityClipboardProvider = Memo.wrap(() -> new app.ui2.StateStore(
                new app.ui2.Provider12(AppComponent.this)));
        /** The edit overlay's screen stack: the running edit mode's. */
        public final ValueProvider<IntegrityCheck> integrityCheckProvider = () -> application.getServiceComponent().integrityCheckProvider.get();
        /*
         * The overlay screens' mapping between the captured screen, its zoomed view and the display. Its image is the
         * macro's original screen, which it follows from the session's selection stream; the macro loaded before the
         * mapper is made (the stream does not repeat it) is handed to it here.
         */
        public final ValueProvider<image.zoom.ViewMapper> viewMapperProvider = Memo.wrap(() -> {
            image.zoom.GestureMapper mapper = new image.zoom.GestureMapper(databaseProvider.get(), sessionApiProvider.get(),
                    new ZoomState(databaseProvider.get().getScreenSize()), sessionProvider.get());
            app.model4.MacroRecord loaded = mapper.controller.getSession();
            if (loaded != null) {
                mapper.zoom.setImageSize(new android.graphics.Point(loaded.getOriginalX(), loaded.getOriginalY()));
            }
            return mapper;
        });
        /** The rows of the edit menu's lists (their icons, labels and what a tap opens). */
        public final ValueProvider<app.format.ActionMenuFactory> menuFactoryProvider = Memo.wrap(() -> {
            UserSessionApi session = sessionApiProvider.get();
            return new app.format.ActionMenuFactory(new app.format.MediaIconLoader(
                    new app.capture.listener.BaseFunction(createCryptoHelper(), session), session),
                    new app.format.DebugTextFormatter(databaseProvider.get(), session), databaseProvider.get());
        });

        {
            viewModelFactories.put(app.core.SessionPresenter.class, context -> new app.core.SessionPresenter(eventBusProvider.get(),
                    loggerProvider.get(), getTutorialManager(), sessionApiProvider.get(), integrityCheckProvider.get(),
                    menuFactoryProvider.get(), new app.ui2.BaseListPresenter<>(), windowHostProvider.get(), databaseProvider.get()));
            viewModelFactories.put(app.core.ListController.class, context -> new app.core.ListController(eventBusProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), integrityCheckProvider.get(), menuFactoryProvider.get(),
                    new app.ui2.BaseListPresenter<>()));
            // The macro's resources (226), the settings list's first card.
            viewModelFactories.put(app.core.ItemListProvider.class, context -> new app.core.ItemListProvider(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), integrityCheckProvider.get(), menuFactoryProvider.get(),
                    new app.ui2.BaseListPresenter<>()));
            viewModelFactories.put(app.core.ToneAdjustOperation.class, context -> new app.core.ToneAdjustOperation(
                    executorProvider.get(), loggerProvider.get(), sessionApiProvider.get()));
            viewModelFactories.put(app.core.WhiteBalanceOperation.class, context -> new app.core.WhiteBalanceOperation(
                    executorProvider.get(), loggerProvider.get(), sessionApiProvider.get()));
            viewModelFactories.put(app.core.AutoGainOperation.class, context -> new app.core.AutoGainOperation(
                    executorProvider.get(), loggerProvider.get(), sessionProvider.get()));
            viewModelFactories.put(app.core.DetailPresenter.class, context -> new app.core.DetailPresenter(
                    executorProvider.get(), loggerProvider.get()));
            viewModelFactories.put(app.core.AppIconPresenter.class, context -> new app.core.AppIconPresenter(
                    executorProvider.get(), loggerProvider.get(), databaseProvider.get(), createListLoader(AppComponent.this)));
            // The macro's variables, or a job's (screen 214), built as the groups list is.
            viewModelFactories.put(app.core.FilterOperation.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                app.format.ActionMenuFactory menu = menuFactoryProvider.get();
                app.core.FilterOperation presenter = new app.core.FilterOperation(executorProvider.get(), loggerProvider.get(),
                        session, stack, menu, new app.ui2.BaseListPresenter<>(), databaseProvider.get(),
                        new app.ui2.MessageFactory(databaseProvider.get(), sessionProvider.get(), null),
                        new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()),
                        new app.ui2.RequestRouter(session, viewMapperProvider.get(), windowHostProvider.get(), databaseProvider.get()), new app.nodes.ActionRunner(stack, loggerProvider.get(), session));
                presenter.rowBuilder = (value, binding, index) -> {
                    app.listitem.BaseListItem row = menu.createAction(index, value);
                    row.rowListener = binding;
                    return row;
                };
                return presenter;
            });
            viewModelFactories.put(app.loader.CapturePresenter.class, context -> new app.loader.CapturePresenter(
                    executorProvider.get(), loggerProvider.get(), createCryptoHelper(), sessionApiProvider.get(),
                    messageProvider.get(), createUserSettings(), new app.ui2.ColorAdjustPipeline()));
            viewModelFactories.put(app.detail.TextPresenter.class, context -> new app.detail.TextPresenter(
                    executorProvider.get(), loggerProvider.get(), sessionApiProvider.get()));
            viewModelFactories.put(app.detail.CaptureTimeoutPresenter.class, context -> new app.detail.CaptureTimeoutPresenter(
                    executorProvider.get(), loggerProvider.get(), sessionProvider.get(), sessionApiProvider.get()));
            viewModelFactories.put(app.detail.ItemHolder.class, context -> new app.detail.ItemHolder(executorProvider.get(), loggerProvider.get()));
            viewModelFactories.put(app.detail.ValueLabelViewModel.class, context -> new app.detail.ValueLabelViewModel(executorProvider.get()));
            viewModelFactories.put(app.detail.TextItemHolder.class, context -> new app.detail.TextItemHolder(executorProvider.get()));
            viewModelFactories.put(app.detail.ObjectPresenter.class, context -> new app.detail.ObjectPresenter(executorProvider.get()));
            viewModelFactories.put(app.detail.BaseItemHolder.class, context -> new app.detail.BaseItemHolder(executorProvider.get()));
            viewModelFactories.put(app.detail.TagListHolder.class, context -> new app.detail.TagListHolder(executorProvider.get()));
            // A tab layout element's tabs: one row each, added and removed at the end.
            viewModelFactories.put(app.detail.SectionItemHolder.class, context -> {
                app.detail.SectionItemHolder holder = new app.detail.SectionItemHolder(executorProvider.get());
                holder.adapter = new app.adapter.TabAdapter(nodeFactoryProvider.get(), sessionApiProvider.get(), createControllerProvider());
                return holder;
            });
            viewModelFactories.put(app.detail.FormPresenter.class, context -> new app.detail.FormPresenter(executorProvider.get(),
                    tokenProvider.get()));
            viewModelFactories.put(app.detail.ImagePresenter2.class, context -> new app.detail.ImagePresenter2(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), createCryptoHelper(), nodeFactoryProvider.get()));
            viewModelFactories.put(app.detail.ColorPickerPresenter.class, context -> new app.detail.ColorPickerPresenter(
                    executorProvider.get(), loggerProvider.get(), createCryptoHelper(), messageProvider.get(), createUserSettings(),
                    sessionApiProvider.get()));
            viewModelFactories.put(app.detail.ParentPresenter.class, context -> new app.detail.ParentPresenter(executorProvider.get(),
                    loggerProvider.get(), nodeFactoryProvider.get(), sessionApiProvider.get(), new app.billing.ui.BitFlags(3, false)));
            viewModelFactories.put(app.core.ScanPresenter.class, context -> new app.core.ScanPresenter(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), messageProvider.get(), databaseProvider.get(),
                    new TextRecognizer(createTextSource(), new RegexCache()), createUserSettings()));
            viewModelFactories.put(app.detail.ImagePresenter.class, context -> new app.detail.ImagePresenter(executorProvider.get(),
                    createCryptoHelper(), sessionApiProvider.get(), databaseProvider.get(), messageProvider.get(), createUserSettings(),
                    new app.capture2.CaptureSettingsController(tokenProvider.get(), databaseProvider.get(), sessionApiProvider.get()),
                    new app.ui2.ColorAdjustPipeline()));
            viewModelFactories.put(app.detail.NodeListViewModel.class, context -> new app.detail.NodeListViewModel(executorProvider.get(),
                    new app.adapter.SectionAdapter(nodeFactoryProvider.get())));
            viewModelFactories.put(app.detail.WaitAppearBlock.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.WaitAppearBlock(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get(), service.scanSession());
            });
            // The action menu's pipeline keeps no node resolver, task runner or delegate: nothing reads them.
            viewModelFactories.put(app.core.ActionMenuController.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                return new app.core.ActionMenuController(executorProvider.get(), loggerProvider.get(), session, stack,
                        menuFactoryProvider.get(), new app.ui2.ActionPipeline(session, new app.nodes.ActionRunner(stack,
                        loggerProvider.get(), session), new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()),
                        null, stack, null, windowHostProvider.get(), null), new app.ui2.BaseListPresenter<>());
            });
            viewModelFactories.put(app.core.OverlayPresenter.class, context -> new app.core.OverlayPresenter(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), viewMapperProvider.get(), databaseProvider.get(),
                    newPointPresenter(AppComponent.this), newContactStore(AppComponent.this)));
            // The edit mode's own list screens: the macro's settings and its resources.
            viewModelFactories.put(DetailScreen.class, context -> application.getServiceComponent().detailScreenProvider.get());
            viewModelFactories.put(ImageFormScreen.class, context -> application.getServiceComponent().imageFormScreenProvider.get());
            viewModelFactories.put(app.detail.ReportScreen.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.ReportScreen(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get());
            });
            viewModelFactories.put(app.detail.ItemMenuController.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.ItemMenuController(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get(), service.scanSession());
            });
            viewModelFactories.put(app.detail.RecordDetailPresenter.class, context -> new app.detail.RecordDetailPresenter(
                    executorProvider.get(), sessionApiProvider.get(), new app.capture2.CaptureSettingsController(tokenProvider.get(),
                    databaseProvider.get(), sessionApiProvider.get())));
            viewModelFactories.put(app.detail.SizePresenter.class, context -> new app.detail.SizePresenter(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), databaseProvider.get(),
                    new image.zoom.AspectZoomState(databaseProvider.get().getScreenSize())));
            viewModelFactories.put(app.detail.SettingsViewModel.class, context -> new app.detail.SettingsViewModel(executorProvider.get(),
                    sessionProvider.get(), sessionApiProvider.get(), new app.billing.ui.BitFlags(3, false), macroLoaderProvider.get()));
            // The macro's play settings; the payload's flags are those of the session's display mode.
            viewModelFactories.put(app.ui.ScreenOffPresenter.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                return new app.ui.ScreenOffPresenter(executorProvider.get(), session, tokenProvider.get(),
                        new app.model.DetailsHolder(new app.loader.ListLoaderBase(6) {
                            @Override
                            public Object load() {
                                app.ads.PlaybackSettings mode = session.getDisplayMode();
                                return mode == null ? null : mode.getAdConfig();
                            }
                        }), createCaptureController().currentState());
            });
            viewModelFactories.put(app.action2.SwipeAction.class, context -> new app.action2.SwipeAction(executorProvider.get(),
                    viewMapperProvider.get(), sessionProvider.get(), loggerProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get()));
            viewModelFactories.put(app.action2.ImageAction.class, context -> new app.action2.ImageAction(executorProvider.get(),
                    viewMapperProvider.get(), sessionProvider.get(), sessionApiProvider.get(), createCryptoHelper()));
            viewModelFactories.put(app.ui.AutoOffController.class, context -> new app.ui.AutoOffController(executorProvider.get(),
                    sessionProvider.get(), new sensor.autoscreen.ProximityScreenController(
                    (android.hardware.SensorManager) application.getSystemService(Context.SENSOR_SERVICE),
                    (PowerManager) application.getSystemService(Context.POWER_SERVICE), new clock.CacheClock(1)), sessionApiProvider.get()));
            // The child lists of a step (a record's, a gesture's, a function's), over the shared clipboard and action sheet.
            viewModelFactories.put(app.detail.UploadPresenter.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                // The record page's fit button scales through the upload task's source, the screen's aspect.
                return new app.detail.UploadPresenter(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), new image.zoom.DecodedResource(new image.zoom.AspectZoomState(
                        databaseProvider.get().getScreenSize()), null), tokenProvider.get(), service.actionSheet.get());
            });
            viewModelFactories.put(app.detail.ItemPresenter.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.ItemPresenter(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get());
            });
            viewModelFactories.put(app.detail.ExpressionViewModel.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.ExpressionViewModel(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get(), service.scanSession());
            });
            // A form's fields; the document screen is the one field list there is.
            viewModelFactories.put(app.detail.DocumentScreen.class, context -> newDocumentScreen());
            viewModelFactories.put(app.detail.FieldListScreen.class, context -> newDocumentScreen());
            viewModelFactories.put(app.detail.ItemListViewModel.class, context -> new app.detail.ItemListViewModel(executorProvider.get(),
                    sessionApiProvider.get(), new app.capture.ChangelogItemFactory(databaseProvider.get()),
                    new app.capture2.FilterPickerList(createStateRecorder(), new app.codec.Bridge())));
            // A multi-detect step: its overlay list and the step-menu lists of what it runs on success and on failure.
            viewModelFactories.put(app.detail.SubEditorPresenter.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                UserSessionApi session = sessionApiProvider.get();
                return new app.detail.SubEditorPresenter(executorProvider.get(), session, nodeFactoryProvider.get(),
                        new app.capture2.CaptureModeHolder(), new app.capture2.MapSession(),
                        new app.detail.OverlayPresenter(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()),
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()),
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()));
            });
            // A find-image step (59): its crop, sample and paint tools, and the step-menu lists of what it runs on success and on failure.
            viewModelFactories.put(app.detail.EditorPresenter.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                UserSessionApi session = sessionApiProvider.get();
                return new app.detail.EditorPresenter(executorProvider.get(), session, createUserSettings(), messageProvider.get(),
                        createCryptoHelper(), nodeFactoryProvider.get(), databaseProvider.get(), createSessionHolder(), createStateRecorder(),
                        new app.capture2.FrameCaptureBridge(newViewInflater(), loggerProvider.get()),
                        new app.capture2.ImageCaptureBridge(newViewInflater(), loggerProvider.get()), newMapPresenter(), newMapPresenter(),
                        viewMapperProvider.get(), new app.capture2.CaptureModeHolder(), new app.capture2.MapSession(),
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()),
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()));
            });
            // A logical group of a multi-detect step on its own screen (77): its conditions as rows.
            viewModelFactories.put(app.detail.OverlayPresenter.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                return new app.detail.OverlayPresenter(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                        loggerProvider.get(), service.clipboard.get(), service.actionSheet.get(), service.scanSession());
            });
            // A read-text step: its region on the screen, its corrections and the choice of what it reads.
            viewModelFactories.put(app.detail.ListScreenPresenter.class, context -> new app.detail.ListScreenPresenter(
                    executorProvider.get(), sessionApiProvider.get(), newMapPresenter(), new app.adapter.EmptyItemAdapter(nodeFactoryProvider.get()),
                    new app.capture2.ListPresenter(new app.capture.ChoiceListRegistry(windowHostProvider.get())), databaseProvider.get(),
                    newContactStore(AppComponent.this), viewMapperProvider.get()));
            viewModelFactories.put(app.detail.NameEditor.class, context -> new app.detail.NameEditor(executorProvider.get(),
                    loggerProvider.get(), newMapPresenter(), sessionApiProvider.get()));
            // A system step: its value choices in a list dialog, its ringtones, and the launcher apps for an app start.
            viewModelFactories.put(app.detail.SystemViewModel.class, context -> new app.detail.SystemViewModel(executorProvider.get(),
                    createStateRecorder(), new RingtoneResolver(windowHostProvider.get()), createListLoader(AppComponent.this)));
            // A variable assignment step (64): its variable's name and value, and the host of its variable choice.
            viewModelFactories.put(app.detail.ValueEditor.class, context -> new app.detail.ValueEditor(executorProvider.get(),
                    sessionApiProvider.get(), databaseProvider.get(), createStateRecorder()));
            // A record click step (62): its record's name from the session, and the host of its record choice.
            viewModelFactories.put(app.detail.RecordChoicePresenter.class, context -> new app.detail.RecordChoicePresenter(
                    executorProvider.get(), sessionApiProvider.get(), createStateRecorder()));
            // A script step (68): its code, and the session host its test run is handed to.
            viewModelFactories.put(app.detail.ValueSlot.class, context -> new app.detail.ValueSlot(executorProvider.get(), sessionApiProvider.get()));
            // A gesture picked as a condition: its timing form edits it through a session of its own.
            viewModelFactories.put(app.detail.SelectionPresenter.class, context -> new app.detail.SelectionPresenter(
                    executorProvider.get(), loggerProvider.get(), new app.capture2.MapSession()));
            // A click step: its timing form edits it through a session of its own; a short click shows the tutorial once.
            viewModelFactories.put(app.detail.ConfirmDialogPresenter.class, context -> new app.detail.ConfirmDialogPresenter(
                    executorProvider.get(), loggerProvider.get(), getTutorialManager(), newMapPresenter(), new app.capture2.MapSession(),
                    sessionApiProvider.get()));
            viewModelFactories.put(app.core.ScreenMacroTask.class, context -> new app.core.ScreenMacroTask(executorProvider.get(),
                    loggerProvider.get(), sessionApiProvider.get(), messageProvider.get(), databaseProvider.get(), createCryptoHelper(),
                    nodeFactoryProvider.get(), new app.capture2.SearchResultsLoader(createSessionHolder(), createCryptoHelper()),
                    new app.capture2.ImageCaptureBridge(newViewInflater(), loggerProvider.get()), createUserSettings()));
            // The macro's groups; a row is the menu factory's, and tapping it opens the action menu on it.
            viewModelFactories.put(app.core.ItemListPresenter.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                app.format.ActionMenuFactory menu = menuFactoryProvider.get();
                // Nothing reads the message factory's pool.
                app.core.ItemListPresenter presenter = new app.core.ItemListPresenter(executorProvider.get(), loggerProvider.get(),
                        session, stack, menu, new app.ui2.BaseListPresenter<>(), databaseProvider.get(),
                        new app.ui2.MessageFactory(databaseProvider.get(), sessionProvider.get(), null),
                        new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()),
                        new app.ui2.RequestRouter(session, viewMapperProvider.get(), windowHostProvider.get(), databaseProvider.get()), new app.nodes.ActionRunner(stack, loggerProvider.get(), session));
                presenter.rowBuilder = (group, binding, index) -> {
                    app.listitem.BaseListItem row = menu.createAction(index, group);
                    row.rowListener = binding;
                    return row;
                };
                return presenter;
            });
            // The step picker: a picked entry goes to the request sender, which adds the step and opens its first screen.
            viewModelFactories.put(app.core.ImageRequestOperation.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                return new app.core.ImageRequestOperation(executorProvider.get(), loggerProvider.get(), new app.ui2.RequestSender(session,
                        databaseProvider.get(), new app.ui2.MessageFactory(databaseProvider.get(), sessionProvider.get(), null),
                        new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()), new app.ui2.RequestRouter(session, viewMapperProvider.get(), windowHostProvider.get(), databaseProvider.get()),
                        new app.nodes.ActionRunner(stack, loggerProvider.get(), session), stack,
                        new cache.CacheClock(8, (ValueProvider<Object>) () -> new app.capture2.ListPresenter(
                                new app.capture.ChoiceListRegistry(windowHostProvider.get())))));
            });
            // The condition picker (207) of a new step group: a picked entry becomes its condition and opens its first screen.
            viewModelFactories.put(app.core.ProcessRequestOperation.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                return new app.core.ProcessRequestOperation(executorProvider.get(), loggerProvider.get(), new app.ui2.RequestSender(session,
                        databaseProvider.get(), new app.ui2.MessageFactory(databaseProvider.get(), sessionProvider.get(), null),
                        new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()), new app.ui2.RequestRouter(session, viewMapperProvider.get(), windowHostProvider.get(), databaseProvider.get()),
                        new app.nodes.ActionRunner(stack, loggerProvider.get(), session), stack,
                        new cache.CacheClock(8, (ValueProvider<Object>) () -> new app.capture2.ListPresenter(
                                new app.capture.ChoiceListRegistry(windowHostProvider.get())))));
            });
            // The option lists of the macro's scripts (213) and of its jobs (210), over the editor's clipboard.
            viewModelFactories.put(app.core.OptionListPresenter.class, context -> new app.core.OptionListPresenter(eventBusProvider.get(),
                    loggerProvider.get(), getTutorialManager(), sessionApiProvider.get(), integrityCheckProvider.get(),
                    menuFactoryProvider.get(), new app.capture.NodeListBuilder(menuFactoryProvider.get(), sessionApiProvider.get()), databaseProvider.get(), createStateRecorder(),
                    entityClipboardProvider.get()));
            viewModelFactories.put(app.core.AlternateOptionListPresenter.class, context -> new app.core.AlternateOptionListPresenter(
                    eventBusProvider.get(), loggerProvider.get(), getTutorialManager(), sessionApiProvider.get(),
                    integrityCheckProvider.get(), menuFactoryProvider.get(), new app.capture.NodeListBuilder(menuFactoryProvider.get(), sessionApiProvider.get()), databaseProvider.get(),
                    createStateRecorder(), entityClipboardProvider.get()));
            // The macro's scripts (the config's update list), built as the groups list is.
            viewModelFactories.put(app.core.ResourceItemProvider.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                IntegrityCheck stack = integrityCheckProvider.get();
                app.format.ActionMenuFactory menu = menuFactoryProvider.get();
                app.core.ResourceItemProvider presenter = new app.core.ResourceItemProvider(executorProvider.get(), loggerProvider.get(),
                        session, stack, menu, new app.ui2.BaseListPresenter<>(), databaseProvider.get(),
                        new app.ui2.MessageFactory(databaseProvider.get(), sessionProvider.get(), null),
                        new app.ui2.StateFiller(session, viewMapperProvider.get(), databaseProvider.get()),
                        new app.ui2.RequestRouter(session, viewMapperProvider.get(), windowHostProvider.get(), databaseProvider.get()), new app.nodes.ActionRunner(stack, loggerProvider.get(), session));
                presenter.rowBuilder = (script, binding, index) -> {
                    app.listitem.BaseListItem row = menu.createAction(index, script);
                    row.rowListener = binding;
                    return row;
                };
                return presenter;
            });
            // The step forms of MultiPageFragment: a loop's count and advanced fields (66), a flavor's flavor (74),
            // a function call's function (60), a form text field (82).
            viewModelFactories.put(app.detail.ToggleController.class, context -> new app.detail.ToggleController(executorProvider.get(),
                    new app.capture2.BooleanSettingHolder()));
            viewModelFactories.put(app.detail.OptionPickerController.class, context -> new app.detail.OptionPickerController(
                    executorProvider.get(), sessionApiProvider.get(), new app.player.MenuPresenter(createStateRecorder())));
            viewModelFactories.put(app.detail.TypeSelectViewModel.class, context -> new app.detail.TypeSelectViewModel(executorProvider.get(),
                    sessionApiProvider.get(), createStateRecorder(), new app.adapter.ItemListAdapter(nodeFactoryProvider.get()),
                    databaseProvider.get(), new app.capture2.BooleanSettingHolder()));
            viewModelFactories.put(app.detail.ColorItemHolder.class, context -> new app.detail.ColorItemHolder(executorProvider.get()));
            // A condition step (70): its condition's controller, whose rows (the screen's render context) reach it, and the
            // step-menu lists of what it runs on success and on failure.
            viewModelFactories.put(app.detail.FunctionController.class, context -> {
                ServiceComponent service = application.getServiceComponent();
                UserSessionApi session = sessionApiProvider.get();
                app.detail.SettingsController settings = new app.detail.SettingsController(executorProvider.get(), session,
                        nodeFactoryProvider.get());
                app.ui.condition.ViewContext rows = new app.ui.condition.ViewContext(windowHostProvider.get(), databaseProvider.get(), session);
                rows.controller = settings;
                return new app.detail.FunctionController(executorProvider.get(), session, rows, databaseProvider.get(), settings,
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()),
                        new app.detail.ItemMenuController(executorProvider.get(), session, nodeFactoryProvider.get(), loggerProvider.get(),
                                service.clipboard.get(), service.actionSheet.get(), service.scanSession()));
            });
            // The condition form (72): one block a kind of condition, each naming what it refers to as the condition's row does.
            viewModelFactories.put(app.detail.ConditionRouter.class, context -> {
                UserSessionApi session = sessionApiProvider.get();
                app.data.DeviceInfo device = databaseProvider.get();
                app.nodes.NodeFactory nodes = nodeFactoryProvider.get();
                format.RichFormatter names = new app.format.TextFormatter(device, session.getSessionState());
                return new app.detail.ConditionRouter(executorProvider.get(),
                        new app.detail.VariableBlock(executorProvider.get(), session, device, createStateRecorder(), nodes, names),
                        new app.detail.ComparisonBlock(executorProvider.get(), session, device, createStateRecorder(), nodes, names),
                        new app.detail.FunctionCondition(executorProvider.get(), session, device, createStateRecorder(), nodes, names,
                                new app.adapter.ItemListAdapter(nodes)),
                        new app.detail.ParameterBlock(executorProvider.get(), session, device, createStateRecorder(), nodes, names),
                        new app.detail.CustomCondition(executorProvider.get(), names, nodes),
                        new app.detail.DetectionCondition(executorProvider.get(), session, device, nodes, names,
                                new app.capture2.SearchResultsLoader(createSessionHolder(), createCryptoHelper())));
            });
        }

        /** A form's field list, its elements shown through the form view builder. */
        private app.detail.DocumentScreen newDocumentScreen() {
            ServiceComponent service = application.getServiceComponent();
            return new app.detail.DocumentScreen(executorProvider.get(), sessionApiProvider.get(), nodeFactoryProvider.get(),
                    loggerProvider.get(), new FormViewBuilder(nodeFactoryProvider.get(), windowHostProvider.get()), databaseProvider.get(),
                    service.clipboard.get(), createStateRecorder(), service.actionSheet.get());
        }

        /** Builds the overlay screen a request names (by its screen id) into the edit overlay's screens. */
        private app.capture.ViewInflater newViewInflater() {
            return new app.capture.ViewInflater(integrityCheckProvider.get().host, windowHostProvider.get());
        }

        /** A gesture's steps on the captured screen, as their editors place and pick them. */
        private app.capture2.MapPresenter newMapPresenter() {
            return new app.capture2.MapPresenter(executorProvider.get(), databaseProvider.get(), sessionApiProvider.get(),
                    createCryptoHelper(), nodeFactoryProvider.get(),
                    new app.capture2.SearchResultsLoader(createSessionHolder(), createCryptoHelper()), newViewInflater());
        }
    }

    /** The component of the edit mode service. */
    public final class ServiceComponent {
        public final AppComponent appComponent = AppComponent.this;
        public final ValueProvider<Logger2> loggerProvider = eventRouterProvider;
        public final ValueProvider<UserSessionApi> userSessionApiProvider = editSessionProvider;
        public final ValueProvider<UserSessionApi> stateStoreProvider = editSessionProvider;
        /** The event router under the name the point pickers take it by. */
        public final ValueProvider<Logger2> navigatorProvider = eventRouterProvider;
        /** The service's event channel; the overlay screens it builds post their dialogs and messages to it too. */
        public final ValueProvider<ErrorPanel> errorPanelProvider = Memo.wrap(ErrorPanel::new);
        /** The edit panel's folded handle, in a window of its own. */
        public final ValueProvider<ExpandablePanel> expandablePanelProvider = Memo.wrap(() ->
                new ExpandablePanel(accountProvider.get(), httpClientProvider.get(), databaseProvider.get()));
        /** The edit overlay's screen stack over the overlay screens by id; its integrity report is createSyncManager's. */
        public final ValueProvider<IntegrityCheck> integrityCheckProvider = Memo.wrap(() -> {
            OverlayHost host = new OverlayHost(OverlayScreens.create());
            UserSessionApi session = userSessionApiProvider.get();
            IntegrityCheck stack = new IntegrityCheck(host, new ViewOverlayBase(accountProvider.get(), host, session), session,
                    createSyncManager(), new Handler(Looper.getMainLooper()));
            host.stack = stack;
            return stack;
        });
        /** The bitmaps of the edited macro's colour checks, dropped when the session ends. */
        public final ValueProvider<ResourceHub> clearableProvider = Memo.wrap(() -> new ColorBitmapCache(userSessionApiProvider.get()));
        /*
         * The touch metrics of the edit panel's buttons, registered with the session, over the edit
         * mode's script controller (a StateModel: the expressions the editor evaluates, on the edit
         * mode's capture).
         */
        public final ValueProvider<PrimaryMetricsFactory> colorsProvider = Memo.wrap(() -> {
            StateModel scripts = new StateModel(new Interpreter(createScriptLog(), createScriptRegistry(createCaptureController()),
                    new DefaultTypeRegistry()));
            PrimaryMetricsFactory metrics = new PrimaryMetricsFactory(new TutorialState(sessionProvider.get()),
                    new IntArrayPool(databaseProvider.get(), sessionProvider.get()), scripts);
            userSessionApiProvider.get().setAnalytics(metrics);
            return metrics;
        });
        /**
         * The script step's test run: the edit session's choices run on the edit mode's script
         * controller, through the launcher over the macro loader; what they write shows on the
         * service's channel.
         */
        public final ValueProvider<app.ui2.TimedSessionController> testRunProvider = Memo.wrap(() ->
                new app.ui2.TimedSessionController(userSessionApiProvider.get(),
                        new app.ui2.SessionLauncher(macroLoaderProvider.get(), databaseProvider.get()),
                        new app.ui2.TestRunHost(userSessionApiProvider.get(),
                                (session.SessionController) colorsProvider.get().source, errorPanelProvider.get())));
        /** The same metrics as the edit overlay's screens and list rows read them. */
        public final ValueProvider<PrimaryMetricsFactory> metricsProvider = colorsProvider;
        public final ValueProvider<PrimaryMetricsFactory> listDataProvider = colorsProvider;
        /** The menu button's window; it follows the overlay's screen stack and shows while the stack shows no screen. */
        public final ValueProvider<OverlayVisibilityController> visibilityControllerProvider = Memo.wrap(() -> {
            OverlayVisibilityController controller = new OverlayVisibilityController(httpClientProvider.get(),
                    databaseProvider.get(), accountProvider.get(), integrityCheckProvider.get(), userSessionApiProvider.get(),
                    colorsProvider.get());
            controller.setStack(integrityCheckProvider.get());
            return controller;
        });
        /*
         * The edit session's presenter, which the panel's tool bar binds to; its notices go to the
         * service's channel, and the macro loader makes the payload sent when a macro is saved.
         */
        public final ValueProvider<app.capture.listener.OverlayHost> overlayHostProvider = Memo.wrap(() -> {
            ErrorPanel channel = errorPanelProvider.get();
            return new app.editor.SessionPresenter(channel, userSessionApiProvider.get(), tokenProvider.get(), loggerProvider.get(),
                    nodeFactoryProvider.get(), messageBusProvider.get(), clearableProvider.get(), channel::report,
                    adsManagerProvider.get(), itemRepositoryProvider.get(), sessionProvider.get(), macroLoaderProvider.get(),
                    databaseProvider.get(), new ReportDialogPresenter(accountProvider.get()));
        });
        /** The list screens' clipboard of rows, shared so that rows cut in one list are pasted in another. */
        private final ValueProvider<ItemClipboard> clipboard = Memo.wrap(() ->
                new ItemClipboard(nodeFactoryProvider.get(), ((EditorViewModel) userSessionApiProvider.get()).store));
        private final ValueProvider<RowActionSheet> actionSheet = Memo.wrap(RowActionSheet::new);
        private final ValueProvider<ScanEventBus> scanEvents = Memo.wrap(() -> new ScanEventBus(createCaptureController(), sessionProvider.get()));
        /** The captured screen's view of the display. */
        private final ValueProvider<ZoomState> zoom = Memo.wrap(() -> new ZoomState(databaseProvider.get().getScreenSize()));
        /** The detail screen: the macro's settings as a list. */
        public final ValueProvider<DetailScreen> detailScreenProvider = Memo.wrap(() -> new DetailScreen(errorPanelProvider.get(),
                userSessionApiProvider.get(), nodeFactoryProvider.get(), loggerProvider.get(), clipboard.get(), actionSheet.get(),
                scanSession(), new LoadedPages()));
        /** The macro's resources (images and colours) as a list. */
        public final ValueProvider<ImageFormScreen> imageFormScreenProvider = Memo.wrap(() -> new ImageFormScreen(errorPanelProvider.get(),
                userSessionApiProvider.get(), nodeFactoryProvider.get(), loggerProvider.get(), clipboard.get(), actionSheet.get(),
                tokenProvider.get(), scanSession()));

        /*
         * The recorder of touches into actions, over a popup that covers the screen; it asks for the
         * recording's name in a screen on the overlay's stack, and the session stores what it posts.
         */
        public final ValueProvider<app.capture.RecordManager> recorderProvider = Memo.wrap(() -> new app.capture.RecordingController(
                accountProvider.get(), new app.overlay.ToolbarClickListener(accountProvider.get(), httpClientProvider.get()),
                new PopupController(accountProvider.get(), httpClientProvider.get()),
                new app.overlay.RouteItemBuilder(nodeFactoryProvider.get(), new geometry.ImageLoader(), zoom.get()),
                loggerProvider.get(), databaseProvider.get(), createStatsCollector(), messageBusProvider.get(),
                new app.capture.ViewInflater(integrityCheckProvider.get().host, accountProvider.get())));

        /** A list screen's scan session, made when the screen first asks for it. */
        private LazyValue<ScanSession> scanSession() {
            ValueProvider<ScanSession> sessions = () -> new ScanSession(errorPanelProvider.get(), databaseProvider.get(),
                    userSessionApiProvider.get(), scanEvents.get(), nodeFactoryProvider.get(), createCryptoHelper(), zoom.get(),
                    sessionProvider.get());
            return new LazyValue<>(8, sessions);
        }

        public final AppComponent getComponent() {
            return AppComponent.this;
        }
    }

    /** The component of the play mode service and of the broadcast receivers. */
    public final class ReceiverComponent {
        public final AppComponent appComponent = AppComponent.this;
        /** The play service's event channel: where its overlay asks for dialogs and messages. */
        public final ValueProvider<ErrorPanelView> errorPanelProvider = Memo.wrap(ErrorPanelView::new);
        /** The play mode's session, one for the service and every part of its overlay. */
        public final ValueProvider<PlaybackApi> playbackApiProvider = Memo.wrap(PlaybackSession::new);
        /** The capture the play mode plays on; the service stops it when it ends. */
        public final ValueProvider<CaptureController2> captureFlowProvider = Memo.wrap(AppComponent.this::createCaptureController);
        /** The play panel's presenter: it loads the macro the service was started for into the session. */
        public final ValueProvider<MainViewModel> screenListenerProvider = Memo.wrap(() -> new MainViewModel(
                errorPanelProvider.get(), playbackApiProvider.get(), tokenProvider.get(), adsManagerProvider.get(),
                nodeFactoryProvider.get(), itemRepositoryProvider.get(), sessionProvider.get(), macroLoaderProvider.get(),
                new ReportDialogPresenter(accountProvider.get())));
        /** The window of the play controls, under the integrity check; each gets its own state map. */
        public final ValueProvider<PlayModeOverlay> playModeOverlayProvider = () -> {
            IntMap states = new IntMap();
            states.put(1, 1);
            states.put(2, 2);
            states.put(3, 3);
            return new PlayModeOverlay(accountProvider.get(), httpClientProvider.get(), playbackApiProvider.get(),
                    new IntegrityChecker(), states, new IntegrityCheckVariant(), sessionProvider.get(), databaseProvider.get());
        };
        /** The panel the play session's results show on. */
        public final ValueProvider<OverlayPanelContract> overlayPanelContractProvider = Memo.wrap(() -> new OverlayPanel(accountProvider.get(), httpClientProvider.get()));
        /**
         * The play run's controller: it makes the session's macro a script for the interpreter
         * (or runs its entries as they are) and runs it. Its throttle is set when a run starts and
         * cleared when it ends: a run that goes on that long makes the macro's kept result be
         * forgotten, so that the next play makes the script again.
         */
        public final ValueProvider<SearchController> runControllerProvider = Memo.wrap(() -> {
            PlaybackApi session = playbackApiProvider.get();
            ResultResolver results = new ResultResolver();
            ValueProvider<Scheduler> forget = () -> () -> results.keep(session.getRecord(), null);
            Interpreter interpreter = new Interpreter(createScriptLog(), createScriptRegistry(captureFlowProvider.get()),
                    new app.menu.MainMenu(createNameTable()));
            ProcessorFactory loader = macroLoaderProvider.get();
            SearchController controller = new SearchController(interpreter, session, databaseProvider.get(),
                    new CachingResultDispatcher(), loader, loader.sink, results, new app.clock.CacheClock(2, forget));
            ((PlaybackSession) session).setRunner(controller, errorPanelProvider.get());
            return controller;
        });
        /** The touch metrics of the play controls, registered with the session, over the play run's controller. */
        public final ValueProvider<SecondaryMetricsFactory> secondaryFactoryProvider = Memo.wrap(() -> {
            SecondaryMetricsFactory metrics = new SecondaryMetricsFactory(new TutorialState(sessionProvider.get()),
                    new IntArrayPool(databaseProvider.get(), sessionProvider.get()), runControllerProvider.get());
            metrics.strategy = 3;
            playbackApiProvider.get().setAnalytics(metrics);
            return metrics;
        });
    }
}
