/*
 * Builds one of eight objects from two dependency providers, chosen by kind, and creates a new
 * object on each get() call. Several cases cast a slot to a concrete provider class or read the
 * Application straight from a Provider's application field, so the providers passed in must match
 * the chosen kind. Case 2 differs from the rest: it resolves nothing and instead wraps both
 * providers in CacheClock objects.
 */
package app.factory;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import app.api.ApiClient;
import app.cache.CacheClock;
import app.capture.CaptureListModel;
import app.capture.ContextBoundModel;
import app.capture.DeviceAwareModel;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.CaptureEventSink;
import app.capture.listener.CaptureRepository;
import app.capture.listener.ConfigListener;
import app.capture.listener.DeviceListener;
import app.capture.listener.RouteListener;
import app.capture.listener.ShareListener;
import app.capture2.FrameRouteBridge;
import app.config.AppConfig;
import app.data.DeviceInfo;
import app.scripting.ClipboardFunctions;
import app.strings.StringLookup;
import app.ui2.LazyPairHolder;
import app.ui2.ShareController;
import app.usecase.ConfigSyncUseCase;
import inject.ValueProvider;

public final class PairProvider implements ValueProvider {
    /**
     * 0 builds ConfigSyncUseCase, 1 ContextBoundModel, 2 LazyPairHolder, 3 DeviceAwareModel, 4
     * ClipboardFunctions, 5 ShareController, 6 CaptureListModel, and any other value
     * FrameRouteBridge.
     */
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;

    public PairProvider(ValueProvider first, ValueProvider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                AppConfig config = (AppConfig) first.get();
                ConfigListener listener = (ConfigListener) ((ConfigListenerProvider) second).get();
                return new ConfigSyncUseCase(config, listener);
            }
            case 1:
            {
                // The Application is read from the field, and the model receives the result of
                // getApplicationContext() rather than the Application reference itself.
                Context context = (Application) ((Provider) first).application;
                ShareListener shareListener = (ShareListener) ((FileIo) second).get();
                return new ContextBoundModel(shareListener, context.getApplicationContext());
            }
            case 2:
            // Neither provider is called here; each goes into a CacheClock with 8, and second must
            // be an ApiUploaderProvider.
            return new LazyPairHolder(new CacheClock(8, (ApiUploaderProvider) second), new CacheClock(8, first));
            case 3:
            {
                // The second provider is resolved before the first in this case.
                DeviceListener deviceListener = (DeviceListener) ((FileIo) second).get();
                DeviceInfo deviceInfo = (DeviceInfo) first.get();
                return new DeviceAwareModel(deviceListener, deviceInfo);
            }
            case 4:
            {
                Context context = (Application) ((Provider) second).application;
                StringLookup stringLookup = (StringLookup) first.get();
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, which is why the service
                // returned is cast to ClipboardManager.
                return new ClipboardFunctions(stringLookup, (ClipboardManager) context.getSystemService("clipboard"));
            }
            case 5:
            {
                CaptureControllerContract controller = (CaptureControllerContract) ((Provider6) first).get();
                ShareListener shareListener = (ShareListener) ((FileIo) second).get();
                return new ShareController(controller, shareListener);
            }
            case 6:
            {
                CaptureRepository repository = (CaptureRepository) first.get();
                CaptureEventSink eventSink = (CaptureEventSink) ((Provider12) second).get();
                return new CaptureListModel(repository, eventSink);
            }
            default:
            {
                RouteListener routeListener = (RouteListener) ((Provider16) second).get();
                ApiClient apiClient = (ApiClient) first.get();
                return new FrameRouteBridge(routeListener, apiClient);
            }
        }
    }

    // same as above, with the two dependencies given in reverse order
    public PairProvider(ValueProvider second, ValueProvider first, int kind, boolean reversed) {
        // The boolean only selects this overload; its value is never stored or read.
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
