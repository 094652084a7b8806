package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

/** The status popup's overlay check and the system screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {

    @Test
    public void aMissingPermissionOpensThisAppsOverlayScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(OverlayPermission.canDrawOverlays(activity));

        OverlayPermission.requestOverlayPermission(activity, true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(OverlayPermission.canDrawOverlays(activity));
    }
}
