package app.prefs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrimex.mobile.EMMApplication;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings as the graph hands them out, read and written in its preference file. */
@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    private static Settings2 settings() {
        return EMMApplication.instance.getAppComponent().settings2Provider.get();
    }

    private static SharedPreferences file() {
        return EMMApplication.instance.getSharedPreferences("com.example.mobile.lite", Context.MODE_PRIVATE);
    }

    @Test
    public void aSearchBecomesTheFilterAndEntersTheHistoryOnce() {
        Settings2 settings = settings();
        settings.addFilterHistory("tap");
        settings.addFilterHistory("swipe");
        settings.addFilterHistory("tap");
        assertEquals("tap", settings.getFilterText());
        Set<String> history = file().getStringSet("FilterHistory", null);
        assertEquals(2, history.size());
        assertTrue(history.contains("swipe"));
    }

    @Test
    public void aBlankSearchClearsTheFilterButIsNotRemembered() {
        Settings2 settings = settings();
        settings.addFilterHistory("loop");
        settings.addFilterHistory("   ");
        assertEquals("   ", settings.getFilterText());
        settings.addFilterHistory(null);
        assertEquals("", settings.getFilterText());
        assertEquals(1, file().getStringSet("FilterHistory", null).size());
    }

    @Test
    public void theHistoryKeepsTenSearches() {
        Settings2 settings = settings();
        for (int i = 0; i < 12; i++) {
            settings.addFilterHistory("search " + i);
        }
        Set<String> history = file().getStringSet("FilterHistory", null);
        assertEquals(10, history.size());
        assertTrue(history.contains("search 11"));
    }

    @Test
    public void theInstallationIdIsMadeOnceAndKept() {
        Settings2 settings = settings();
        String id = settings.getOrCreateKokId();
        assertFalse(id.trim().isEmpty());
        assertEquals(id, settings.getOrCreateKokId());
        assertEquals(id, file().getString("kokId", null));
    }

    @Test
    public void thePointSizeFollowsTheStoredDpSize() {
        Settings2 settings = settings();
        float density = EMMApplication.instance.getResources().getDisplayMetrics().density;
        assertEquals((int) (48 * density), settings.getPointSizePx());
        file().edit().putFloat("PointSize", 30f).commit();
        assertEquals((int) (30 * density), settings.getPointSizePx());
    }

    @Test
    public void theBlackFrameFixFollowsTheDeviceAnswerUnlessSetOnItsOwn() {
        Settings2 settings = settings();
        assertFalse(settings.useCaptureBlkFix());
        file().edit().putBoolean("WizXiao", true).commit();
        assertTrue(settings.useCaptureBlkFix());
        // The older fix is for Android 12 only.
        assertFalse(settings.needsMiuiFix());
        file().edit().putBoolean("CapBlkFix", false).commit();
        assertFalse(settings.useCaptureBlkFix());
        file().edit().putBoolean("CapBlkFix", true).putInt("CaptureMode", 1).commit();
        assertFalse(settings.useCaptureBlkFix());
    }

    @Test
    public void theChosenThemeHoldsWhenTheAppStartsAgain() {
        file().edit().putInt("pref_theme", 2).commit();
        EMMApplication.instance.onCreate();
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }
}
