package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.prefs.SharedPrefsStore;
import app.prefs2.Settings2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The setup wizard: stepping through its pages, leaving it, and the device choice it stores. */
@RunWith(RobolectricTestRunner.class)
public class WizardViewModelTest {
    private WizardViewModel wizard;
    private Settings2 settings;

    @Before
    public void setUp() {
        wizard = new WizardViewModel(new AppConfig());
        Context context = RuntimeEnvironment.getApplication();
        settings = new Settings2(null, new SharedPrefsStore(context.getSharedPreferences("wizard", Context.MODE_PRIVATE)));
    }

    @Test
    public void stepsForwardAndBackThenFinishesPastTheLastPage() {
        DevicePage device = new DevicePage(settings);
        wizard.pages.put(0, device);
        device.owner = wizard;
        assertSame(device, wizard.currentPage());

        wizard.proceed(true);
        assertEquals(Integer.valueOf(1), wizard.stepLive.getValue().getValue());
        assertNull(wizard.currentPage());
        wizard.proceed(false);
        wizard.proceed(false);
        assertEquals(0, wizard.step);

        // A page can send the wizard past its last page: it ends.
        assertNull(wizard.finishLive.getValue());
        device.selectPage(Integer.MAX_VALUE);
        assertNotNull(wizard.finishLive.getValue());
        assertEquals(0, wizard.step);
        wizard.moveTo(wizard.pageOrder.size() - 1);
        wizard.proceed(true);
        assertEquals(7, wizard.step);
    }

    @Test
    public void devicePageStoresTheChoiceTheAppReads() {
        DevicePage device = new DevicePage(settings);
        assertEquals(-1, device.getDeviceType());
        device.setDeviceType(0);
        device.setXiaomi(true);
        assertEquals(0, settings.getWizDevType());
        assertTrue(new CapturePage(settings).settings.prefs.getBoolean("WizXiao", false));
        // An emulator is no Xiaomi phone.
        device.setDeviceType(1);
        assertEquals(1, settings.getWizDevType());
        assertFalse(device.isXiaomi());
    }
}
