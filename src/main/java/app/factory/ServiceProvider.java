/*
 * Builds one of four objects on demand, chosen by the kind code, from eight held providers whose
 * meaning changes with that code. Kind 0 assembles a RequestSender, kind 1 a
 * MainPresenterPlaceholder, kind 2 a MainPresenter, and any other kind a PlayModeOverlay. Each
 * branch calls get() on the providers it needs, casts the results, and passes them to the
 * constructor, sometimes alongside objects it creates itself. Its only state is the final provider
 * slots and kind, both set once in a constructor.
 */
package app.factory;

import cache.CacheClock;
import inject.ValueProvider;
import env.AppConfig;
import env.AppEnvironment;
import app.api2.PlaybackApi;
import app.api2.UserSessionApi;
import app.capture.IdPool;
import app.capture.listener.ActionBus;
import app.capture.listener.ActionSheet;
import app.capture.listener.NetworkMonitor;
import app.capture.listener.ScreenRegistry;
import app.capture.listener.ServiceLocator;
import app.capture.listener.Startable;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.check.IntMap;
import app.check.IntegrityCheck;
import app.check.IntegrityCheckVariant;
import app.check.IntegrityChecker;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.nodes.ActionRunner;
import app.nodes.NodeContext;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.overlay2.PlayModeOverlay;
import app.prefs2.Settings2;
import app.presenter.MainPresenter;
import app.api.LoadListener;
import app.ui2.MessageFactory;
import app.ui2.RequestRouter;
import app.ui2.RequestSender;
import app.ui2.StateFiller;
import data.repository.ItemRepository;
import home.MainPresenterPlaceholder;
import app.logging.Logger2;

public final class ServiceProvider implements ValueProvider {

    /**
     * Eight provider slots whose roles depend on kind; for example first supplies a UserSessionApi
     * when kind is 0 but an ItemRepository when kind is 2.
     */
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;
    public final ValueProvider sixth;
    public final ValueProvider seventh;
    public final ValueProvider eighth;
    /**
     * Selects the branch of get(): 0, 1 and 2 pick their own branches, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;

    /**
     * Accepts any providers without checking them, so a slot whose provider yields the wrong type
     * for the chosen kind fails only when get() casts the result, with a ClassCastException.
     */
    public ServiceProvider(final ValueProvider first, final ValueProvider second,
            final ValueProvider third, final ValueProvider fourth, final ValueProvider fifth,
            final ValueProvider sixth, final ValueProvider seventh, final ValueProvider eighth,
            final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Fixes kind at 0 and types the slots that case 0 casts to concrete provider classes, so those
     * provider casts cannot fail; fourth comes first in the parameter list but is still stored in
     * the fourth slot.
     */
    public ServiceProvider(final ComponentFactory fourth, final ValueProvider first, final ValueProvider second,
            final ValueProvider third, final SensorServiceProvider fifth, final FeatureProvider sixth,
            final GraphFactory seventh, final ItemSectionBinding eighth) {
        this.kind = 0;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public Object get() {
        // Every call queries its providers again and builds a new object; no result is cached
        // here.
        switch (this.kind) {
            case 0: {
                // The fourth slot is queried before the first, so providers are called in the
                // order written here rather than in constructor argument order.
                final MessageFactory messageFactory = (MessageFactory) ((ComponentFactory) this.fourth).get();
                final UserSessionApi sessionApi = (UserSessionApi) this.first.get();
                final DeviceInfo deviceInfo = (DeviceInfo) this.second.get();
                final IntegrityCheck integrityCheck = (IntegrityCheck) this.third.get();
                final StateFiller stateFiller = (StateFiller) ((SensorServiceProvider) this.fifth).get();
                final ActionRunner actionRunner = (ActionRunner) ((FeatureProvider) this.sixth).get();
                final RequestRouter requestRouter = (RequestRouter) ((GraphFactory) this.seventh).get();
                // The eighth provider itself, not a value obtained from it, is handed to the
                // CacheClock together with 8.
                return new RequestSender(
                        sessionApi,
                        deviceInfo,
                        messageFactory,
                        stateFiller,
                        requestRouter,
                        actionRunner,
                        integrityCheck,
                        new CacheClock(8, (ItemSectionBinding) this.eighth));
            }
            case 1: {
                final AppEnvironment environment = (AppEnvironment) this.first.get();
                final UserSessionApi sessionApi = (UserSessionApi) this.second.get();
                final NodeFactory nodeFactory = (NodeFactory) this.third.get();
                final Logger2 logger = (Logger2) this.fourth.get();
                final ServiceLocator serviceLocator = (ServiceLocator) this.fifth.get();
                // This branch needs sixth to be a SwitchProviderH, or the cast throws.
                final ActionSheet actionSheet = (ActionSheet) ((SwitchProviderH) this.sixth).get();
                final ActionBus actionBus = (ActionBus) this.eighth.get();
                // Seventh is not resolved here; it is wrapped in a LazyValue with 8 and passed on
                // unresolved, while every other slot this branch uses is resolved before
                // construction.
                return new MainPresenterPlaceholder(
                        environment,
                        sessionApi,
                        nodeFactory,
                        logger,
                        serviceLocator,
                        actionSheet,
                        new LazyValue<>(8, (ProviderFactory) this.seventh),
                        actionBus);
            }
            case 2:
                // All eight slots are resolved in slot order, first to eighth, directly as
                // constructor arguments, with no casts to concrete provider classes.
                return new MainPresenter(
                        (ItemRepository) this.first.get(),
                        (NodeContext) this.second.get(),
                        (ResourceStorage) this.third.get(),
                        (AppConfig) this.fourth.get(),
                        (NetworkMonitor) this.fifth.get(),
                        (LoadListener) this.sixth.get(),
                        (Startable) this.seventh.get(),
                        (DeviceInfo) this.eighth.get());
            default: {
                final WindowHost windowHost = (WindowHost) this.first.get();
                final WindowController windowController = (WindowController) this.second.get();
                final PlaybackApi playbackApi = (PlaybackApi) this.third.get();
                final IntegrityChecker integrityChecker = (IntegrityChecker) this.fourth.get();
                // A fresh map is built on each call, mapping each of the keys 1, 2 and 3 to that
                // same number.
                final IntMap intMap = new IntMap();
                intMap.put(1, 1);
                intMap.put(2, 2);
                intMap.put(3, 3);
                final IntegrityCheckVariant variant = (IntegrityCheckVariant) this.fifth.get();
                final Settings2 settings = (Settings2) this.sixth.get();
                // This branch needs seventh to be a FileIo, or the cast throws.
                final ScreenRegistry screenRegistry = (ScreenRegistry) ((FileIo) this.seventh).get();
                final DeviceInfo deviceInfo = (DeviceInfo) this.eighth.get();
                new IdPool(windowHost, playbackApi, screenRegistry);
                return new PlayModeOverlay(
                        windowHost,
                        windowController,
                        playbackApi,
                        integrityChecker,
                        intMap,
                        variant,
                        settings,
                        deviceInfo);
            }
        }
    }
}
