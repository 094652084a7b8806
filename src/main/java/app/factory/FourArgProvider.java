/*
 * Builds one of three objects from four dependency providers, with kind fixed by the constructor
 * used: 0 gives an UploadUseCase, 1 a SyncCoordinator, and 2 (or any other value) a
 * StandardInterpreter sized to the device screen. Each constructor's typed parameters mark the
 * slots that get() later casts to a concrete provider class. Every call to get() resolves the
 * providers again and returns a new object.
 */
package app.factory;

import android.graphics.Point;
import app.api.ApiAuth;
import app.api.ApiUploader;
import app.capture.listener.SyncStatusListener;
import app.config.AppConfig;
import app.data.DeviceInfo;
import app.media.MediaLibrary;
import app.modules.ModuleLoader;
import app.parse.core.Interpreter;
import app.parse.core.InterpreterContext;
import app.parse.core.ScreenSize;
import app.parse.core.StandardInterpreter;
import app.registry.RegistryView;
import app.sync.SyncCoordinator;
import app.sync.SyncScheduler;
import app.sync.SyncStore;
import app.usecase.UploadUseCase;
import inject.ValueProvider;

public final class FourArgProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider second;
    public final ValueProvider first;
    public final ValueProvider third;
    public final ValueProvider fourth;

    /**
     * Kind 2 constructor: second and fourth must be Provider12 instances, one yielding an
     * InterpreterContext and the other a ModuleLoader, and third must be a RegistryViewProvider.
     */
    public FourArgProvider(Provider12 second, ValueProvider first, RegistryViewProvider third, Provider12 fourth) {
        kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                AppConfig config = (AppConfig) first.get();
                ApiUploader uploader = (ApiUploader) ((ApiUploaderProvider) third).get();
                // In kind 0 the third provider is resolved before the second, so the uploader is
                // obtained ahead of the ApiAuth.
                ApiAuth auth = (ApiAuth) second.get();
                MediaLibrary mediaLibrary = (MediaLibrary) ((MediaLibraryProvider) fourth).get();
                return new UploadUseCase(config, uploader, auth, mediaLibrary);
            }
            case 1:
            {
                AppConfig config = (AppConfig) first.get();
                SyncScheduler scheduler = (SyncScheduler) second.get();
                SyncStatusListener statusListener = (SyncStatusListener) ((SyncStatusProvider) third).get();
                SyncStore store = (SyncStore) fourth.get();
                return new SyncCoordinator(config, scheduler, statusListener, store);
            }
            default:
            {
                InterpreterContext context = (InterpreterContext) ((Provider12) second).get();
                DeviceInfo deviceInfo = (DeviceInfo) first.get();
                RegistryView registryView = (RegistryView) ((RegistryViewProvider) third).get();
                ModuleLoader moduleLoader = (ModuleLoader) ((Provider12) fourth).get();
                // The size is copied into the interpreter's own screenSize object after
                // construction, so the constructor must already have set that field. A point of
                // 1080 by 2340 gives width 1080 and height 2340.
                Interpreter interpreter = new StandardInterpreter(context, registryView, moduleLoader);
                // the interpreter starts with the device's screen size
                Point point = deviceInfo.getScreenSize();
                ScreenSize screenSize = interpreter.screenSize;
                screenSize.height = point.y;
                screenSize.width = point.x;
                return interpreter;
            }
        }
    }

    /**
     * Kind 0 constructor; its second parameter is stored as third and must be an
     * ApiUploaderProvider, and its last must be a MediaLibraryProvider.
     */
    public FourArgProvider(ValueProvider first, ApiUploaderProvider third, ValueProvider second, MediaLibraryProvider fourth) {
        kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Kind 1 constructor; third must be a SyncStatusProvider.
     */
    public FourArgProvider(ValueProvider first, ValueProvider second, SyncStatusProvider third, ValueProvider fourth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
