package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.CaptureController;
import app.capture.CropOverlayPresenter;
import app.capture.FormViewBuilder;
import app.factory.AppComponent;
import app.model8.VersionRecord;
import app.ui2.SessionImageIndex;
import app.ui2.SocketClient;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;
import device.FrameServer;
import formelement.ElementSpec;
import formelement.ImagePickerElement;
import formelement.ValueMap;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** A form's image field captures a region of the screen and saves it as one of the macro's images. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerLayoutTest {
    private ServerSocket server;

    @After
    public void stopDevice() throws IOException {
        System.clearProperty("obrimex.device.port");
        if (server != null) server.close();
    }

    @Test
    public void aCapturedRegionBecomesAnImageOfTheEditedMacro() throws Exception {
        BufferedImage screen = new BufferedImage(320, 470, BufferedImage.TYPE_INT_ARGB);
        for (int j = 0; j < 470; j++) {
            for (int i = 0; i < 320; i++) screen.setRGB(i, j, 0xFF0000FF);
        }
        server = FrameServer.start(screen, 0);
        System.setProperty("obrimex.device.port", String.valueOf(server.getLocalPort()));
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.sessionProvider.get().prefs.putValue("CaptureMode", 1);
        ((SocketClient) graph.socketCaptureProvider.get().reader).localAddress = InetAddress.getLoopbackAddress();
        CaptureController capture = (CaptureController) graph.messageProvider.get();
        capture.screenCapturer.setRunning(false);
        for (int i = 0; i < 100 && !capture.screenCapturer.currentState().isRunning(); i++) Thread.sleep(50);

        // The edited macro, and a form with one image field over it.
        UserSessionApi editor = EMMApplication.instance.currentService.stateStoreProvider.get();
        VersionRecord macro = new VersionRecord();
        editor.setState(macro);
        ImagePickerElement field = new ImagePickerElement();
        field.setLabel("Button");
        field.setKey("button");
        ValueMap values = new ValueMap();
        ElementSpec form = ElementSpec.ofLinked(Collections.singletonList(field), values, new SessionImageIndex(editor), "macro-1", 0, 0, 1.0, "Form", null, "image");
        FormViewBuilder forms = new FormViewBuilder(graph.nodeFactoryProvider.get(), graph.accountProvider.get());
        forms.bind(form);
        shadowOf(Looper.getMainLooper()).idle();
        FormViewBuilder.ImagePickerRenderer renderer = (FormViewBuilder.ImagePickerRenderer) ((FormViewBuilder.GroupRenderer) form.getExtra()).children.get(0);
        ImagePickerLayout picker = renderer.picker;

        picker.captureButton.performClick();
        CropOverlayPresenter crop = (CropOverlayPresenter) capture.overlayWindow;
        shadowOf(Looper.getMainLooper()).idle();
        crop.getView().performClick();
        for (int i = 0; i < 100 && picker.images.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The region under the crop overlay is saved as a new image of the macro and shown in the field.
        assertEquals(1, picker.images.size());
        String name = picker.currentId;
        assertEquals(1, macro.getChildren().size());
        ResourceAction image = (ResourceAction) macro.getChildren().get(0);
        assertEquals(name, image.getResourceName());
        assertSame(image, new SessionImageIndex(editor).findImage(name));
        Bitmap saved = picker.imageProcessor.loadBitmap("macro-1", name, image.getPerRef());
        assertNotNull(saved);
        assertEquals(0xFF0000FF, saved.getPixel(0, 0));

        // The form's OK hands the image's name on as the field's value.
        ((AlertDialog) form.getResult()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, String.valueOf(values.getValueOr("button", null)));
    }
}
