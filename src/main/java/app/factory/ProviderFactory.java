/*
 * Injection provider that assembles a new ScanSession on each get call from eight dependency
 * providers. Whether those dependencies are shared or fresh depends on each injected provider, not
 * on this class.
 */
package app.factory;

import config.ConfigStore;
import app.data.DeviceInfo;
import inject.ValueProvider;
import app.nodes.NodeFactory;
import app.ui2.EncryptedImageCodec;
import app.overlay2.OverlayWindow;
import app.capture2.ScanSession;
import app.api2.UserSessionApi;
import app.prefs2.Settings2;
import image.zoom.ZoomState;

public final class ProviderFactory implements ValueProvider {

    public final ValueProvider<ConfigStore> appConfigProvider;
    public final ValueProvider<DeviceInfo> deviceInfoProvider;
    public final ValueProvider<UserSessionApi> userSessionProvider;
    public final ValueProvider<OverlayWindow> windowProvider;
    public final ValueProvider<NodeFactory> nodeFactoryProvider;
    /**
     * Typed only as FileIo, but get casts its result to EncryptedImageCodec, so it must yield that
     * type here.
     */
    public final FileIo fileIo;
    /**
     * Its result is cast to ZoomState.
     */
    public final ScopedProvider zoomStateProvider;
    public final ValueProvider<Settings2> settingsProvider;

    public ProviderFactory(ValueProvider appConfigProvider,
                           ValueProvider deviceInfoProvider,
                           ValueProvider userSessionProvider,
                           ValueProvider windowProvider,
                           ValueProvider nodeFactoryProvider,
                           FileIo fileIo,
                           ScopedProvider zoomStateProvider,
                           ValueProvider settingsProvider) {
        this.appConfigProvider = appConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userSessionProvider = userSessionProvider;
        this.windowProvider = windowProvider;
        this.nodeFactoryProvider = nodeFactoryProvider;
        this.fileIo = fileIo;
        this.zoomStateProvider = zoomStateProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched one by one in field order. Any side effects of those providers
        // happen in that order, and the first provider that throws stops the session from being
        // built.
        ConfigStore appConfig = appConfigProvider.get();
        DeviceInfo deviceInfo = deviceInfoProvider.get();
        UserSessionApi userSessionApi = userSessionProvider.get();
        OverlayWindow window = windowProvider.get();
        NodeFactory nodeFactory = nodeFactoryProvider.get();
        EncryptedImageCodec bitmapIo = (EncryptedImageCodec) fileIo.get();
        ZoomState zoomState = (ZoomState) zoomStateProvider.get();
        Settings2 settings = settingsProvider.get();
        // The arguments go to ScanSession in the same order they were fetched.
        return new ScanSession(appConfig, deviceInfo, userSessionApi,
                window, nodeFactory, bitmapIo, zoomState, settings);
    }
}
