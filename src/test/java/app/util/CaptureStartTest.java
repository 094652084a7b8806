package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.service.PlayModeService;
import com.obrimex.mobile.service.ScreenCaptureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CaptureStartTest {

    @Test
    public void theCaptureStartAsksForTheScreenAndHandsTheGrantToTheCaptureService() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.startScreenCapture(app, true, true, false);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityScreenCapture.class.getName(), asked.getComponent().getClassName());
        assertTrue(asked.getBooleanExtra("ImeCap", false));
        assertTrue(asked.getBooleanExtra("NoTr", false));

        // A macro's play asks for the screen the same way, naming the play mode and the macro.
        asked.putExtra("SerTy", 2).putExtra("EMI", 5);
        ActivityScreenCapture activity = Robolectric.buildActivity(ActivityScreenCapture.class, asked).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        Intent grant = new Intent("granted");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, grant);

        Intent capture = shadowOf(app).getNextStartedService();
        assertEquals(ScreenCaptureService.class.getName(), capture.getComponent().getClassName());
        assertEquals("granted", ((Intent) capture.getParcelableExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA")).getAction());
        assertTrue(capture.getBooleanExtra("NoTr", false));
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(PlayModeService.class.getName(), play.getComponent().getClassName());
        assertEquals(5, play.getIntExtra("EMI", 0));
        assertTrue(activity.isFinishing());

        // Refused: nothing starts.
        ActivityScreenCapture refused = Robolectric.buildActivity(ActivityScreenCapture.class, asked).setup().get();
        shadowOf(refused).receiveResult(shadowOf(refused).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(refused.isFinishing());
    }
}
