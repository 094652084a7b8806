/*
 * Injection provider that builds a new GoogleAuthManager for kind 0, or a new EmulatorDetector for
 * any other kind, on each call to get. Both read their second dependency from the same
 * prefsProvider. That provider must therefore return AppPrefs for kind 0 and FileStore otherwise,
 * or the cast throws ClassCastException.
 */
package app.factory;

import android.app.Application;

import inject.ValueProvider;
import app.prefs.AppPrefs;
import app.fileutil.FileStore;
import app.ui2.EmulatorDetector;
import app.ui2.GoogleAuthManager;

public final class ContextProvider implements ValueProvider {

    public final int kind;
    public final ItemSectionBinding appModule;
    public final ValueProvider prefsProvider;

    public ContextProvider(ItemSectionBinding appModule, ValueProvider prefsProvider, int kind) {
        this.kind = kind;
        this.appModule = appModule;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Application application = (Application) appModule.application;
                AppPrefs appPrefs = (AppPrefs) prefsProvider.get();
                return new GoogleAuthManager(application, appPrefs);
            }

            default: {
                Application app = ((Application) appModule.application);
                FileStore fileStore = (FileStore) prefsProvider.get();
                return new EmulatorDetector(app.getApplicationContext(), fileStore);
            }
        }

    }
}
