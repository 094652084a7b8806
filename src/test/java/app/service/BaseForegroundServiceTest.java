package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.dialog.DialogInfo;
import app.screen.ErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseForegroundServiceTest {

    /** A mode service as the app's three describe themselves before super.onCreate(). */
    public static class ModeService extends BaseForegroundService {
        public final ErrorView errors = new ErrorView();

        @Override
        public Class<? extends BaseForegroundService> getServiceClass() {
            return ModeService.class;
        }

        @Override
        public int getNotificationId() {
            return 3995;
        }

        @Override
        public Object getStateHolder() {
            return errors;
        }

        @Override
        public Object getController() {
            return null;
        }

        @Override
        public void onCreate() {
            channelId = "emm_playmode_id_lite";
            channelName = "EMM - Play Mode";
            channelDescription = "Run a macro";
            notificationTitle = "Play mode";
            notificationText = "Tap to open";
            smallIcon = android.R.drawable.ic_media_play;
            super.onCreate();
        }
    }

    @Test
    public void aModeServiceRunsInTheForegroundOnItsOwnChannel() {
        ServiceController<ModeService> controller = Robolectric.buildService(ModeService.class).create();
        ModeService service = controller.get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(3995, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("emm_playmode_id_lite", shown.getChannelId());
        assertEquals("Play mode", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals("EMM - Play Mode", manager.getNotificationChannel("emm_playmode_id_lite").getName().toString());
        controller.startCommand(0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aServiceThatCouldNotShowItsOverlayEndsOnItsNextStart() {
        ServiceController<ModeService> controller = Robolectric.buildService(ModeService.class, new Intent()).create();
        controller.get().stopped = true;
        controller.startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }

    @Test
    public void whatTheServiceIsAskedToShowAppearsOverTheScreen() {
        ServiceController<ModeService> controller = Robolectric.buildService(ModeService.class).create().startCommand(0, 1);
        ModeService service = controller.get();
        service.observeViewModel();

        service.errors.report("Image not found");
        ShadowLooper.idleMainLooper();
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());

        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.title = "Play mode";
        builder.message = "The macro stopped";
        service.errors.show(new DialogInfo(builder));
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("The macro stopped", dialog.getMessage().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
