package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import app.factory.AppComponent;
import app.overlay.CoordinateDialogListener;
import app.ui2.SocketClient;
import app.util.AppUtils;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import device.FrameServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Snipping a region of the screen through the crop overlay and its four coordinate fields. */
@RunWith(RobolectricTestRunner.class)
public class CropOverlayTest {
    private ServerSocket server;

    @After
    public void stopDevice() throws IOException {
        System.clearProperty("obrimex.device.port");
        if (server != null) server.close();
    }

    /** The dialog's field whose layout shows the hint. */
    private static EditText field(AlertDialog dialog, String hint) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) {
                return ((TextInputLayout) view).getEditText();
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no field " + hint);
    }

    @Test
    public void aRegionPlacedOnTheScreenIsSnippedAndRemembered() throws Exception {
        // The device shows black with a green block from (40, 60) to (240, 90).
        Rect block = new Rect(40, 60, 240, 90);
        BufferedImage screen = new BufferedImage(320, 470, BufferedImage.TYPE_INT_ARGB);
        for (int j = 0; j < 470; j++) {
            for (int i = 0; i < 320; i++) screen.setRGB(i, j, block.contains(i, j) ? 0xFF00FF00 : 0xFF000000);
        }
        server = FrameServer.start(screen, 0);
        System.setProperty("obrimex.device.port", String.valueOf(server.getLocalPort()));
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.sessionProvider.get().prefs.putValue("CaptureMode", 1);
        ((SocketClient) graph.socketCaptureProvider.get().reader).localAddress = InetAddress.getLoopbackAddress();
        CaptureController controller = (CaptureController) graph.messageProvider.get();
        controller.screenCapturer.setRunning(false);
        for (int i = 0; i < 100 && !controller.screenCapturer.currentState().isRunning(); i++) Thread.sleep(50);
        List<Object[]> told = new ArrayList<>();
        controller.addListener((id, frame, rect, size) -> {
            told.add(new Object[] { id, frame == null ? null : ImageHelpers.u(frame, 0, 0), rect == null ? null : new Rect(rect) });
            return true;
        });

        // Mode 0: a region; the crop overlay and its coordinates panel show.
        controller.onCaptureDone(1.0, 0, "shot-2");
        CropOverlayPresenter crop = (CropOverlayPresenter) controller.overlayWindow;
        CoordinateDialogListener panel = crop.controller;
        assertNotNull(panel.panel);
        // Coordinates typed into the fields' dialog move the region and show in the four fields.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        panel.panel.statusText.performClick();
        AlertDialog fields = (AlertDialog) ShadowDialog.getLatestDialog();
        field(fields, "X").setText("40");
        field(fields, "Y").setText("60");
        field(fields, graph.databaseProvider.get().getString(2131951804)).setText("200");
        field(fields, graph.databaseProvider.get().getString(2131951742)).setText("30");
        fields.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40", panel.panel.statusText.getText().toString());
        assertEquals("60", panel.panel.countText.getText().toString());
        assertEquals("200", panel.panel.priceText.getText().toString());
        assertEquals("30", panel.panel.titleText.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(block, AppUtils.getViewScreenRect(crop.getView()));
        // A tap on the region confirms it: the screen under it is snipped and the region remembered.
        crop.getView().performClick();
        for (int i = 0; i < 100 && told.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, told.size());
        assertEquals("shot-2", told.get(0)[0]);
        assertEquals(block, told.get(0)[2]);
        assertEquals(0xFF00FF00, told.get(0)[1]);
        assertEquals("40:60:240:90", graph.sessionProvider.get().prefs.getString("SSRect", ""));

        // The next snip starts from the remembered region; the panel's close button cancels it.
        controller.onCaptureDone(1.0, 0, "shot-3");
        assertEquals("40", crop.controller.panel.statusText.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        crop.controller.panel.imageBadge.performClick();
        assertEquals(2, told.size());
        assertEquals("shot-3", told.get(1)[0]);
        assertNull(told.get(1)[2]);
        assertNull(crop.getView());
    }
}
