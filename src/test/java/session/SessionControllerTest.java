package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.controller.Controller;
import app.factory.AppComponent;
import app.scripting.MapSnapshotFunction;
import app.scripting.Modules;
import app.scripting.StorageFunctions;
import app.ui8.StateModel;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A session controller over the script registry: a lookup compiles a source, a selection runs it
 * on its own thread and then clears the registry for the next run.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {

    private final AppComponent graph = EMMApplication.instance.getAppComponent();

    private Modules modules() {
        return new Modules()
                .put(MapSnapshotFunction.class, new MapSnapshotFunction(index -> "k" + index))
                .put(StorageFunctions.class, new StorageFunctions(index -> "k" + index, graph.tokenProvider.get(), graph.appPrefsProvider.get()))
                .name();
    }

    @Test
    public void aLookedUpSourceRunsOnSelectionAndTheRunIsClearedAfter() throws Exception {
        Modules m = modules();
        StateModel controller = new StateModel(m.harness.interpreter);
        m.registry.getHandler(MapSnapshotFunction.class).cache.put("seen", 1.0);

        Controller.Result result = controller.lookup("Con.out(\"ran\")");
        assertTrue(result.enabled);
        controller.setSelection(0);
        for (int i = 0; i < 100 && !m.registry.getHandler(MapSnapshotFunction.class).cache.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("ran\n", m.harness.out.toString());
        assertTrue(m.registry.getHandler(MapSnapshotFunction.class).cache.isEmpty());
    }

    @Test
    public void aSourceThatDoesNotCompileGivesItsErrorAndNothingToRun() throws Exception {
        Modules m = modules();
        StateModel controller = new StateModel(m.harness.interpreter);

        Controller.Result result = controller.lookup("var = 1");
        assertFalse(result.enabled);
        assertTrue(result.message, result.message.contains("Line 1"));
        assertNull(controller.connection);
        controller.setSelection(0);
        Thread.sleep(100);
        assertEquals("", m.harness.out.toString());
    }
}
