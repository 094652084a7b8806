package com.obrimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The edit and play overlays run as foreground services built from the graph, each on its own channel. */
@RunWith(RobolectricTestRunner.class)
public class ModeServicesTest {

    @Test
    public void theEditModeServiceRunsInTheForegroundWhenItMayDrawOverApps() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<EditModeService> controller = Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("emm_editmode_id_lite", shown.getChannelId());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        // Ending edit mode takes it out of the foreground and tears its overlay down.
        controller.destroy();
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }

    @Test
    public void thePlayModeServiceEndsWhenItMayNotDrawOverApps() {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<PlayModeService> controller = Robolectric.buildService(PlayModeService.class).create();
        assertEquals("emm_playmode_id_lite", shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        controller.startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
