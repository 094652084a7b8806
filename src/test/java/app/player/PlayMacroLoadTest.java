package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.PlayModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.ui.MainViewModel;

@RunWith(RobolectricTestRunner.class)
public class PlayMacroLoadTest {

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thePlayServiceLoadsItsMacroIntoTheSessionAndReportsAnUnreadablePayload() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        MacroRecord farm = new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "farm", "Game", "com.game", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L));
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        long[] row = new long[1];
        // Room refuses the main thread. The service is started with the macro's row (list) id.
        Thread io = new Thread(() -> row[0] = graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(farm));
        io.start();
        io.join();
        ResourceStorage files = graph.tokenProvider.get();
        // The macro's header is on disk, and its kept payload is not one the decryptor can read.
        File header = files.getFile("farm", ResourceStorage.headerTag);
        header.getParentFile().mkdirs();
        Files.write(header.toPath(), new byte[] {1});
        Files.write(files.getFile("farm", ResourceStorage.CACHE_SUFFIX).toPath(), new byte[] {0, 0, 0});

        Intent start = new Intent(EMMApplication.instance, PlayModeService.class).putExtra("EMI", (int) row[0]);
        PlayModeService service = Robolectric.buildService(PlayModeService.class, start).create().startCommand(0, 1).get();
        MainViewModel presenter = (MainViewModel) service.positionedOverlay.overlayWindow;
        idleUntil(() -> presenter.currentTask != null && presenter.currentTask.finished
                && service.playbackApi.getAuthState().config != null);

        // The record the service was started for is the session's macro, and its payload load ran.
        assertEquals("Farm", service.playbackApi.getAuthState().config.getMacroName());
        assertEquals(7, presenter.currentTask.idGenerator.getMacroId());
        assertTrue(presenter.currentTask.allowStale);
        // The kept payload can't be read: the service shows the load error.
        assertEquals(Integer.valueOf(2131952154), presenter.host.liveData.getValue().content);
        assertEquals(service.getString(2131952154), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertSame(service.playbackApi, presenter.navigator());

        // The same macro handed in again while its load is kept starts no second load.
        app.loader2.ResponseLoader first = presenter.currentTask;
        service.playbackApi.setFormatter(new holder.Selection(first.idGenerator));
        assertSame(first, presenter.currentTask);
    }
}
