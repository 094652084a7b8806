package app.ui6;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.action.ScriptAction;
import app.api2.UserSessionApi;
import app.check.IntegrityCheck;
import app.model4.MacroRecord;
import app.player.PlayMacroLoadTest;
import app.ui.binding.ScriptStepBinding;
import app.ui2.TimedSessionController;
import app.util2.CryptoUtils;
import holder.Selection;

/** The script step's test run: its editor's run button runs the step's code on the edit mode's interpreter. */
@RunWith(RobolectricTestRunner.class)
public class ScriptTestRunTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    /** Opens the step's editor from its row, and taps the editor's run button, until the run's result is back. */
    private void testRun(String code) throws Exception {
        ScriptAction script = new ScriptAction();
        script.setCode(code);
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, script);
        // The macro open in the editor, and the key its content is sealed with (the launcher runs
        // only a macro whose key the session holds).
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.setFormatter(new Selection(new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "farm", "Game", "com.game", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L))));
        session.getAuthState().key = CryptoUtils.CipherPayload.fromString("a2V5:aXY=:bWFj");
        ScriptStepBinding form = DataBindingUtil.getBinding(stack.backStack.peek().view);
        form.editor.unusedButton.performClick();
        // The test run the service built at its start (taken after the tap, so that the test builds none).
        TimedSessionController testRun = EMMApplication.instance.currentService.testRunProvider.get();
        PlayMacroLoadTest.idleUntil(() -> testRun.result != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRunButtonRunsTheStepsCodeAndShowsWhatItWrites() throws Exception {
        testRun("fun twice(n) { return n * 2 }\nvar t = 0\nfor (var x : [1, 2]) t = t + x\n"
                + "Con.out(\"\" + twice(t))\nvar s = \"a\" + \"b\"\nCon.out(s + 3)");
        assertTrue(ShadowToast.showedToast("6\nab3"));
    }

    @Test
    public void aSyntaxErrorShowsInTheErrorLogWithItsMessageHidden() throws Exception {
        testRun("var = )");
        // The step's code stands after the line the generator opens it with.
        assertTrue(ShadowToast.showedToast("> Message 6 (its text is hidden) ['=' at Line 2]"));
    }

    @Test
    public void aBuiltInNamedOnlyInTheHiddenTableStopsTheRunSayingItsMessageIsHidden() throws Exception {
        testRun("Con.out(\"before\")\nwaitFor(1)");
        assertTrue(ShadowToast.showedToast("> Message 8 (its text is hidden): waitFor ['waitFor' at Line 3]"));
    }
}
