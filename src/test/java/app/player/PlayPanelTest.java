package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.fragment.ScreenPlacesTest;
import com.obrimex.mobile.service.PlayModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.api2.PlaybackSession;
import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.model4.MacroRecord;
import app.tracking.TrackerSettings;
import app.ui.MainViewModel;
import app.ui.binding.ItemPanelBinding;

/** Play mode with overlays allowed, as play needs them: its panel and the controls on it. */
@RunWith(RobolectricTestRunner.class)
public class PlayPanelTest {

    @Before
    public void allowOverlays() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Stores macro 9 ("farm") as a row of the list; returns the row's id. */
    private static long storeTheMacro(AppComponent graph) throws InterruptedException {
        MacroRecord farm = new MacroRecord(9, "Farm", 1080, 1920, "1.0", 3, "farm", "Game", "com.game", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L));
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        long[] row = new long[1];
        // Room refuses the main thread.
        Thread io = new Thread(() -> row[0] = graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(farm));
        io.start();
        io.join();
        return row[0];
    }

    /** A row's play: the panel shows, the load stops at the hidden names saying so, and the panel pauses, resumes and stops the play. */
    @Test
    public void aRowsPlayShowsThePanelWhoseControlsPauseResumeAndStopThePlay() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        long row = storeTheMacro(graph);
        File header = graph.tokenProvider.get().getFile("farm", ResourceStorage.headerTag);
        header.getParentFile().mkdirs();
        Files.write(header.toPath(), new byte[] {1});
        ProcessorFactory loaders = graph.macroLoaderProvider.get();
        List program = loaders.dataSource.compile("fun a() { return 1 }\nfun b() { return 2 }\nfun load(entry, at) { return entry }\n");
        loaders.taskMap.map.put(9, new TrackerSettings(program));

        Intent start = new Intent(EMMApplication.instance, PlayModeService.class).putExtra("EMI", (int) row);
        PlayModeService service = Robolectric.buildService(PlayModeService.class, start).create().startCommand(0, 1).get();
        MainViewModel presenter = (MainViewModel) service.positionedOverlay.overlayWindow;
        PlayMacroLoadTest.idleUntil(() -> presenter.currentTask != null && presenter.currentTask.finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The script's name table is hidden: name 254 cannot be written", ShadowToast.getTextOfLatestToast());

        // The panel is laid out with its controls out.
        ItemPanelBinding panel = (ItemPanelBinding) service.positionedOverlay.binding;
        assertEquals(View.VISIBLE, panel.controls.getVisibility());
        List<Integer> states = new java.util.ArrayList<>();
        ((PlaybackSession) service.playbackApi).stateSubject.subscribe(states::add);
        // Resume, pause and resume, tapped before the run resume starts ends at the hidden names.
        ScreenPlacesTest.touch(panel.resumeButton);
        ScreenPlacesTest.touch(panel.pauseButton);
        ScreenPlacesTest.touch(panel.resumeButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(PlaybackSession.PLAYING, PlaybackSession.PAUSED, PlaybackSession.PLAYING), states.subList(0, 3));
        // Stop ends the play, and the service with it.
        ScreenPlacesTest.tap(panel.stopButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void thePanelsHandleFoldsItsControlsInAndOut() {
        PlayModeService service = Robolectric.buildService(PlayModeService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        ItemPanelBinding panel = (ItemPanelBinding) service.positionedOverlay.binding;
        ScreenPlacesTest.tap(panel.handle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.controls.getVisibility());
        ScreenPlacesTest.tap(panel.handle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.controls.getVisibility());
    }

    /** A row whose macro has no header file: before the load, the play service asks what to do, saying why. */
    @Test
    public void aRowWithoutItsHeaderFileShowsTheMissingFileDialog() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        long row = storeTheMacro(graph);
        Intent start = new Intent(EMMApplication.instance, PlayModeService.class).putExtra("EMI", (int) row);
        Robolectric.buildService(PlayModeService.class, start).create().startCommand(0, 1);
        PlayMacroLoadTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Macro file missing", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("This macro's settings file was not found (it may have been moved or deleted)",
                ((TextView) dialog.findViewById(com.obrimex.mobile.R.id.summary_message)).getText().toString());
    }
}
