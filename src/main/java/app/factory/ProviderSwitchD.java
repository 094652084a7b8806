/*
 * Injection provider that builds, by kind, an ImageCaptureBridge (0), a TrackedTask (1) or, for
 * any other kind, a PhotoPageAdapter, each from two providers. Kind 1 requires second to be an
 * AccountManagerProvider, and the default requires a PhotoListAdapterProvider, since get casts to
 * those types.
 */
package app.factory;

import app.api.AccountManager;
import app.config.AppConfig;
import gallery.PhotoListAdapter;
import gallery.PhotoPageAdapter;
import inject.ValueProvider;
import app.logging.Logger2;
import app.capture.listener.ClientConfig;
import app.capture2.ImageCaptureBridge;
import tracking.TrackedTask;

public final class ProviderSwitchD implements ValueProvider {

    public final int kind;
    public final ValueProvider second;
    public final ValueProvider first;

    public ProviderSwitchD(ValueProvider first, ValueProvider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 0 and stores the logger in first and the client config in second, the reverse of
     * the parameter order.
     */
    public ProviderSwitchD(ClientConfigProvider clientConfig, ValueProvider logger) {
        this.kind = 0;
        this.second = clientConfig;
        this.first = logger;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // With the general constructor and kind 0, second must likewise be a
                // ClientConfigProvider.
                ClientConfig clientConfig = (ClientConfig) ((ClientConfigProvider) this.second).get();
                Logger2 logger =  (Logger2) this.first.get();
                return new ImageCaptureBridge(clientConfig, logger);
            }
            case 1: {
                AppConfig appConfig = (AppConfig) this.first.get();
                AccountManager accountManager = (AccountManager) ((AccountManagerProvider) this.second).get();
                return new TrackedTask(appConfig, accountManager);
            }
            default:
                return new PhotoPageAdapter(
                        (AppConfig) first.get(),
                        (PhotoListAdapter) ((PhotoListAdapterProvider) this.second).get());
        }
    }
}
