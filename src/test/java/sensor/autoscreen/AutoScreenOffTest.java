package sensor.autoscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSettings;

import app.check.IntegrityCheck;
import app.ui.binding.AutoOffSettingsBinding;
import app.ui7.ScreenView;

/** The auto screen-off screen's switch: a covered proximity sensor turns the screen off, uncovered on again. */
@RunWith(RobolectricTestRunner.class)
public class AutoScreenOffTest {

    @Test
    public void theSwitchWatchesTheProximitySensorAndACoveredSensorTurnsTheScreenOff() {
        Context app = EMMApplication.instance;
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        ShadowSensorManager sensorShadow = shadowOf(sensors);
        sensorShadow.addSensor(proximity);
        ShadowPowerManager power = shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE));
        power.setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        stack.navigate(2, null);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenView screen = stack.backStack.peek();
        AutoOffSettingsBinding form = DataBindingUtil.getBinding(screen.view);

        form.switchView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sensorShadow.getListeners().size() > 0);
        sensorShadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0f}).build(), proximity);
        PowerManager.WakeLock screenOff = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOff.isHeld());

        form.switchView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screenOff.isHeld());
    }
}
