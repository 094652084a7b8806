package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.PlayModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.loader2.ResponseLoader;
import app.model4.MacroRecord;
import app.tracking.TrackerSettings;
import app.ui.MainViewModel;

@RunWith(RobolectricTestRunner.class)
public class PlayStoredProgramTest {

    /** A stored macro whose decrypted program the loader keeps is played through the play service. */
    @Test
    public void aStoredMacrosProgramRunsOnTheRequestInterpreterAndStopsAtItsHiddenNames() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        MacroRecord farm = new MacroRecord(9, "Farm", 1080, 1920, "1.0", 3, "farm", "Game", "com.game", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L));
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        long[] row = new long[1];
        Thread io = new Thread(() -> row[0] = graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(farm));
        io.start();
        io.join();
        ResourceStorage files = graph.tokenProvider.get();
        File header = files.getFile("farm", ResourceStorage.headerTag);
        header.getParentFile().mkdirs();
        Files.write(header.toPath(), new byte[] {1});
        ProcessorFactory loaders = graph.macroLoaderProvider.get();
        // The macro's decrypted program, as the loader keeps it once read.
        List program = loaders.dataSource.compile("fun a() { return 1 }\nfun b() { return 2 }\nfun load(entry, at) { return entry }\n");
        loaders.taskMap.map.put(9, new TrackerSettings(program));

        Intent start = new Intent(EMMApplication.instance, PlayModeService.class).putExtra("EMI", (int) row[0]);
        PlayModeService service = Robolectric.buildService(PlayModeService.class, start).create().startCommand(0, 1).get();
        MainViewModel presenter = (MainViewModel) service.positionedOverlay.overlayWindow;
        PlayMacroLoadTest.idleUntil(() -> presenter.currentTask != null && presenter.currentTask.finished);

        // The play bundle is what the program's third declaration gives back on the request
        // interpreter. Its global names (the request modules') are the hidden table's, so the run
        // stops at the first of them, and the player shows why.
        String hidden = "The script's name table is hidden: name 254 cannot be written";
        assertEquals(9, presenter.currentTask.idGenerator.getMacroId());
        assertEquals(hidden, presenter.host.messageEvents.getValue().content);
        assertEquals(hidden, ShadowToast.getTextOfLatestToast());
        try {
            loaders.createSession(farm).fetch();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(hidden, e.getMessage());
        }
    }

    @Test
    public void aKeptPayloadWithTheDefaultSettingsHoldsNoProgramAndGivesNoBundle() throws Exception {
        ProcessorFactory loaders = EMMApplication.instance.getAppComponent().macroLoaderProvider.get();
        MacroRecord farm = new MacroRecord(9, "Farm", 1080, 1920, "1.0", 3, "farm", "Game", "com.game", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L));
        ResponseLoader loader = loaders.createSession(farm);
        // Header: marker, mode 4 (the default settings), reserved, error; then an empty key section.
        File cache = loader.getCacheFile();
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), ByteBuffer.allocate(20).putInt(0).putInt(4).putInt(0).putInt(0).putInt(0).array());

        assertNull(loader.fetch());
        assertSame(TrackerSettings.DEFAULT, loaders.taskMap.map.get(9));
    }
}
