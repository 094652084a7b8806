package app.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.action.Action;
import app.action.AssignVariableAction;
import app.action.DeclareVariableAction;
import app.action.ScriptAction;
import app.action.WaitAction;
import app.factory.AppComponent;
import app.nodes.DefaultNodeFactory;
import app.parse.core.ScriptHarness;
import app.util2.Utils2;
import callbacks.StateMapper;

import com.obrimex.mobile.EMMApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play run's generator, as the graph gives it to the script registry, writing a macro's steps. */
@RunWith(RobolectricTestRunner.class)
public class ScriptGeneratorTest {

    private final AppComponent graph = EMMApplication.instance.getAppComponent();
    private final ScriptGenerator generator = graph.createScriptRegistry(graph.createCaptureController()).analytics;
    private final DefaultNodeFactory factory = (DefaultNodeFactory) graph.nodeFactoryProvider.get();

    private String write(Action... actions) {
        generator.reset();
        StringBuilder text = new StringBuilder();
        generator.appendActions(text, Arrays.asList(actions));
        return text.toString();
    }

    @Test
    public void aMacrosVariablesAndCodeBecomeAScriptThatRuns() {
        DeclareVariableAction count = (DeclareVariableAction) factory.createAction(9, null, null);
        count.setVariableName("count");
        count.setValue("1");
        AssignVariableAction add = (AssignVariableAction) factory.createAction(10, null, null);
        add.setVariableId(count.getId());
        add.setValue("count + 2");
        WaitAction none = (WaitAction) factory.createAction(2, null, null);
        none.setWaitTime("0");
        ScriptAction code = (ScriptAction) factory.createAction(16, null, null);
        code.setCode("Con.out(\"n=\" + count)");

        String script = write(count, add, none, code);
        assertFalse(generator.getErrors(), generator.hasErrors());
        ScriptHarness h = new ScriptHarness();
        assertEquals(script + h.errors(), 1, h.run(script));
        assertEquals("n=3\n", h.out.toString());
    }

    @Test
    public void anAssignmentToAVariableNotYetDeclaredIsReportedAndWritesNothing() {
        DeclareVariableAction count = (DeclareVariableAction) factory.createAction(9, null, null);
        count.setVariableName("count");
        AssignVariableAction add = (AssignVariableAction) factory.createAction(10, null, null);
        add.setVariableId(count.getId());
        add.setValue("2");
        count.setDisabled(true);

        assertEquals("", write(add, count));
        assertTrue(generator.hasErrors());
        assertTrue(generator.getErrors(), generator.getErrors().contains("No variable selected"));
    }

    @Test
    public void aTextReadsLanguageIsWrittenAsAStringLiteralTheInterpreterReadsBackWhole() {
        // What the text read's emitter writes between its brackets, as it joins the languages.
        String literal = Utils2.joinMapped(Arrays.asList("a\"b\\c"), ",", new StateMapper(16, generator.state));
        ScriptHarness h = new ScriptHarness();
        assertEquals(literal + h.errors(), 1, h.run("Con.out(" + literal + ")"));
        assertEquals("a\"b\\c\n", h.out.toString());
    }
}
