package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Date;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.action.ClickAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture2.ScanSession;
import app.check.IntegrityCheck;
import app.detail.FormPresenter;
import app.detail.ImageFormScreen;
import app.factory.AppComponent;
import app.model4.MacroRecord;
import app.model7.MediaType;
import app.model8.AccountRecord;
import app.model8.VersionRecord;
import app.ui.binding.ItemFormBinding2;
import app.ui.binding.ToolbarIconsBinding2;
import app.ui2.SocketClient;
import device.FrameServer;
import holder.Selection;

/** The macro's resource screen (53) and its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ResourceToolbarScreenTest {
    private UserSessionApi session;
    private VersionRecord resources;
    private ResourceAction red;
    private ServerSocket device;

    private void editAMacroWithOneColour() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create();
        EMMApplication app = EMMApplication.instance;
        session = app.currentService.userSessionApiProvider.get();
        session.setFormatter(new Selection(new MacroRecord(1, "Macro", 1080, 1920, "1", 1, "macro1", null, null, 0,
                false, false, new Date(0), new Date(0))));
        resources = new VersionRecord();
        red = app.getAppComponent().nodeFactoryProvider.get().createColorNode("#FF0000");
        resources.add(red);
        session.setState(resources);
    }

    @After
    public void stopDevice() throws Exception {
        System.clearProperty("obrimex.device.port");
        if (device != null) device.close();
    }

    private HomeFragment openResourceScreen() {
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        stack.navigate(53, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) stack.backStack.peek();
    }

    private static ToolbarIconsBinding2 toolbarOf(HomeFragment screen) {
        return (ToolbarIconsBinding2) ((ItemFormBinding2) DataBindingUtil.getBinding(screen.view)).header;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theToolbarIsBoundToTheScreenAndSharesTheChosenResourcesImages() throws Exception {
        editAMacroWithOneColour();
        HomeFragment screen = openResourceScreen();
        ImageFormScreen model = screen.viewModel;
        ToolbarIconsBinding2 toolbar = toolbarOf(screen);
        assertSame(model, toolbar.model);

        // Nothing chosen: the share button is dimmed; choosing the colour's row enables it.
        assertEquals(0.6f, toolbar.shareButton.getAlpha(), 0f);
        // The rows as the screen lists them (its search with no text), with their thumbnails.
        model.resetState(false, true);
        model.loadPending();
        model.setRows(new ArrayList<>(model.items));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, toolbar.shareButton.getAlpha(), 0f);

        toolbar.shareButton.performClick();
        FormPresenter presenter = model.presenter;
        assertTrue(presenter.busy);
        waitFor(() -> !presenter.busy);
        assertEquals(1, presenter.shared.size());
        File image = presenter.shared.get(0);
        assertEquals(new File(presenter.storage.getImagePath("#FF0000")), image);
        assertTrue(image.length() > 0);
        // The choice is dropped once the share has started.
        assertFalse(model.hasRows());
    }

    @Test
    public void confirmCutsTheImageAroundEachClickOfTheMacroIntoItsResources() throws Exception {
        // The device shows a 40 x 60 screen; the macro clicks at (20, 30).
        BufferedImage shown = new BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB);
        device = FrameServer.start(shown, 0);
        System.setProperty("obrimex.device.port", String.valueOf(device.getLocalPort()));
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.sessionProvider.get().prefs.putValue("CaptureMode", 1);
        ((SocketClient) graph.socketCaptureProvider.get().reader).localAddress = InetAddress.getLoopbackAddress();
        graph.createCaptureController().setRunning(false);
        waitFor(() -> graph.socketCaptureProvider.get().isStarted());
        editAMacroWithOneColour();
        ClickAction click = new ClickAction();
        click.getClickPoint().setPoint(new Point(20, 30));
        AccountRecord main = new AccountRecord();
        main.add(click);
        session.applySettings(main);

        HomeFragment screen = openResourceScreen();
        ScanSession scan = (ScanSession) screen.viewModel.imageService.getCached();
        toolbarOf(screen).confirmButton.performClick();
        // The screen's scans add resources only, no image checks.
        assertTrue(scan.processing);
        assertTrue(scan.eventBus.isRunning());
        waitFor(() -> resources.getChildren().size() == 2);
        assertFalse(scan.eventBus.isRunning());
        ResourceAction cut = (ResourceAction) resources.getChildren().get(1);
        assertEquals(MediaType.IMAGE, cut.getResourceType());
        assertEquals(1, main.getChildren().size());
    }
}
