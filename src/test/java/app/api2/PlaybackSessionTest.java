package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.PlaybackSettings;
import app.factory.AppComponent;
import app.model8.AccountRecord;
import app.sync.SearchController;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSessionTest {

    /** The run is made on a thread of its own; its end comes back on the main looper. */
    private static void idleUntil(PlaybackSession session, int state) throws InterruptedException {
        for (int i = 0; i < 200 && session.state != state; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void playingWithNoMacroLoadedGoesBackToIdleAndStopAbortsTheRun() throws Exception {
        EMMApplication app = (EMMApplication) RuntimeEnvironment.getApplication();
        AppComponent.ReceiverComponent component = app.receiverComponentBuilder();
        PlaybackSession session = (PlaybackSession) component.playbackApiProvider.get();
        SearchController controller = component.runControllerProvider.get();
        // The play controls' touch metrics and the session play through the same run controller.
        assertSame(controller, session.runner);
        assertSame(controller, component.secondaryFactoryProvider.get().source);

        session.resume();
        assertEquals(PlaybackSession.PLAYING, session.state);
        // Nothing was loaded into the session: the controller makes no script and the play ends.
        idleUntil(session, PlaybackSession.IDLE);
        assertEquals(PlaybackSession.IDLE, session.state);

        session.stop();
        assertEquals(PlaybackSession.ENDED, session.state);
        assertTrue(controller.source.abortRequested);
    }

    @Test
    public void aSessionHoldingAScriptMacrosHeaderMakesItsScriptAndStopsAtTheHiddenNameTable() throws Exception {
        EMMApplication app = (EMMApplication) RuntimeEnvironment.getApplication();
        AppComponent.ReceiverComponent component = app.receiverComponentBuilder();
        PlaybackSession session = (PlaybackSession) component.playbackApiProvider.get();
        component.runControllerProvider.get();
        // What a loaded bundle hands the session: its play settings and its header (level 0: the
        // macro is made a script).
        session.setDisplayMode(PlaybackSettings.createDefault());
        session.applySettings(new AccountRecord());

        session.resume();
        idleUntil(session, PlaybackSession.IDLE);
        assertEquals(PlaybackSession.IDLE, session.state);
        assertTrue(session.runError, session.runError.startsWith("The script's name table is hidden"));
    }
}
