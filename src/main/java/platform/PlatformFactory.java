package platform;

import app.random.RandomBitSource;
import app.random.ThreadLocalRandomSource;
import app.random2.ThreadLocalRandomProvider;
import base.BasePlatform;

import java.lang.reflect.Field;

/**
 * Chooses the random source from the Android API level, read once by reflection so the code also
 * runs off Android.
 */
public class PlatformFactory extends BasePlatform {

    /**
     * Holds the API level read reflectively from android.os.Build.VERSION, or null when it is unavailable.
     */
    public static final class SdkVersion {
        public static final Integer apiLevel;

        static {
            Integer value = null;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                value = (Integer) field.get(null);
            } catch (Throwable throwable) {
                // Not on Android, or the field could not be read as an Integer.
            }
            // Zero or negative levels count as a failed read, so apiLevel is either a positive
            // value or null.
            apiLevel = value != null && value > 0 ? value : null;
        }

    }

    @Override
    public final RandomBitSource createProvider() {
        // Only a known level below 34 gets ThreadLocalRandomSource; an unknown level (null) falls
        // through to ThreadLocalRandomProvider.
        return SdkVersion.apiLevel != null && SdkVersion.apiLevel < 34 /* UPSIDE_DOWN_CAKE */ ?
                new ThreadLocalRandomSource() : new ThreadLocalRandomProvider();
    }

}
