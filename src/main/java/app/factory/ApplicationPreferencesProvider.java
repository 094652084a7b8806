/*
 * Injection provider whose kind field picks what each get call creates: kind 0 gives a new
 * SharedPrefsStore over a fixed preferences file, and any other kind gives a new BatteryStatus.
 */
package app.factory;

import android.app.Application;

import inject.ValueProvider;
import app.prefs.SharedPrefsStore;
import app.ui2.BatteryStatus;

public final class ApplicationPreferencesProvider implements ValueProvider {

    public final int kind;
    /**
     * Its application field must hold an Application, because get casts it to that type.
     */
    public final ItemSectionBinding appModule;

    public ApplicationPreferencesProvider(ItemSectionBinding appModule, int kind) {
        this.kind = kind;
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new SharedPrefsStore(((Application) appModule.application)
                        .getSharedPreferences("com.example.mobile.lite", /*  mode */ 0));
            }
            default:
                return new BatteryStatus(((Application) appModule.application).getApplicationContext());
        }

    }
}
