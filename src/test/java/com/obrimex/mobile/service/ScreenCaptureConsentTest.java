package com.obrimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.activity.ActivityScreenCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Screen capture without the user's consent asks for it first, then starts capture and the mode that waited for it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureConsentTest {

    @Test
    public void aCaptureStartedWithoutConsentAsksForItAndThenStartsTheWaitingMode() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(EMMApplication.instance.getAppComponent().syncProvider.get().hasNoPermission());

        // Play mode asks for capture for macro 7, without the explanation first.
        Intent ask = new Intent(app, ScreenCaptureService.class).putExtra("SerTy", 2).putExtra("EMI", 7).putExtra("ImeCap", true);
        Robolectric.buildService(ScreenCaptureService.class, ask).create().startCommand(0, 1);
        Intent consentScreen = shadowApp.getNextStartedActivity();
        assertEquals(ActivityScreenCapture.class.getName(), consentScreen.getComponent().getClassName());

        ActivityController<ActivityScreenCapture> screen = Robolectric.buildActivity(ActivityScreenCapture.class, consentScreen).setup();
        Intent systemDialog = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertNotNull(systemDialog);
        Intent granted = new Intent("granted");
        shadowOf(screen.get()).receiveResult(systemDialog, Activity.RESULT_OK, granted);

        Intent capture = shadowApp.getNextStartedService();
        assertEquals(ScreenCaptureService.class.getName(), capture.getComponent().getClassName());
        assertEquals("granted", ((Intent) capture.getParcelableExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA")).getAction());
        Intent mode = shadowApp.getNextStartedService();
        assertEquals(PlayModeService.class.getName(), mode.getComponent().getClassName());
        assertEquals(7, mode.getIntExtra("EMI", 0));
        assertTrue(screen.get().isFinishing());

        // The capture service keeps the consent for the capture.
        Robolectric.buildService(ScreenCaptureService.class, capture).create().startCommand(0, 2);
        assertFalse(EMMApplication.instance.getAppComponent().syncProvider.get().hasNoPermission());
    }
}
