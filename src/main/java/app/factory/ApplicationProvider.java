/*
 * Injection provider that builds application-wide services, chosen by providerId: an APK reader,
 * the macro database, the system power and sensor managers, the markdown renderer, and a service
 * stopper for any other id. Each one takes its context from appModule's application field, cast to
 * Application.
 */
package app.factory;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.obrimex.mobile.data.context.MacroDatabase;


import app.capture.MarkupRenderer;
import io.noties.markwon.Markwon;
import app.capture.ServiceStopper;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import inject.ValueProvider;
import loader.ApkReader;
import java.util.Objects;

public final class ApplicationProvider implements ValueProvider {

    public final ItemSectionBinding appModule;
    public final int providerId;

    public ApplicationProvider(ItemSectionBinding appModule, int providerId) {
        this.providerId = providerId;
        this.appModule = appModule;
    }

    /**
     * Builds the markdown renderer: Markwon with its core plugin, whose theme takes its sizes from
     * the display density.
     */
    public static MarkupRenderer buildRenderer(Application application) {
        Context context = application.getApplicationContext();
        return new MarkupRenderer(Markwon.create(context));
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Each call makes a new reader over the path of the installed application package.
                return new ApkReader(((Application) appModule.application).getPackageResourcePath());
            case 1:
                // Builds the database at most once across all providers. The check outside the
                // lock skips locking once the shared instance is set, and the repeated check
                // inside stops two threads that both saw null from building it twice.
                if (MacroDatabase.instance == null) {
                    synchronized (MacroDatabase.class) {
                        if (MacroDatabase.instance == null) {
                            RoomDatabase.Builder<MacroDatabase> builder = Room.databaseBuilder(((Application) appModule.application), MacroDatabase.class, "macros");
                            // The Room builder uses the name macros and the single migration
                            // declared on MacroDatabase.
                            builder.addMigrations(MacroDatabase.versionCodeMigration);
                            // A version without a migration starts from an empty database.
                            builder.fallbackToDestructiveMigration();

                            MacroDatabase.instance = (MacroDatabase) builder.build();
                        }
                    }
                }
                MacroDatabase instance = MacroDatabase.instance;
                // This branch and the system-service branches fail fast with a
                // NullPointerException rather than hand out null.
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            case 2:
                PowerManager powerManager = (PowerManager) ((Application) appModule.application)
                        .getApplicationContext()
                        .getSystemService("power");
                Objects.requireNonNull(powerManager, "Cannot return null from a non-@Nullable @Provides method");
                return powerManager;
            case 3:
                SensorManager sensorManager = (SensorManager) ((Application) appModule.application)
                        .getApplicationContext()
                        .getSystemService("sensor");
                Objects.requireNonNull(sensorManager, "Cannot return null from a non-@Nullable @Provides method");
                return sensorManager;
            case 4:
                return buildRenderer(((Application) appModule.application));
            default:
                return new ServiceStopper(((Application) appModule.application).getApplicationContext());
        }
    }
}
