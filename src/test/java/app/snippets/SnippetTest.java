package app.snippets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.action.FindImageAction;
import app.attributes.ClassDescriptor;
import app.editor.TextEditor;
import app.insertion.SnippetContext;
import app.list.ListLoaderBase;
import app.model7.GestureType;
import app.model7.TargetType;
import app.parse.core.ScriptHarness;
import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnippetTest {

    /** Records what a snippet writes; a text editor when text is true. */
    static final class Recorder extends TextEditor {
        final List<String> calls = new ArrayList<>();
        Object entry;

        @Override public void appendSnippet(int line, String text) { calls.add("append " + line + " " + text); }
        @Override public void insertSnippet(int line, String text) { calls.add("insert " + line + " " + text); }
        @Override public Object getEntry(int key) { return key == 26 ? entry : null; }
    }

    static final class PlainEditor extends ListLoaderBase {
        final List<String> calls = new ArrayList<>();

        @Override public void appendSnippet(int line, String text) { calls.add("append " + line + " " + text); }
        @Override public void insertSnippet(int line, String text) { calls.add("insert " + line + " " + text); }
        @Override public Object getEntry(int key) { return null; }
    }

    static final StringLookup NAMES = index -> "n" + index;

    static SnippetContext at(ListLoaderBase editor, int line, int kind, ClassDescriptor descriptor, Integer... flags) {
        return new SnippetContext(editor, line, kind, descriptor, new HashSet<>(java.util.Arrays.asList(flags)));
    }

    static ClassDescriptor search(GestureType type, TargetType target, boolean flag) {
        FindImageAction action = new FindImageAction();
        action.setImageDetectionType(type);
        action.setTemplateType(target);
        LinkedHashMap<String, ClassDescriptor.MemberDescriptor> fields = new LinkedHashMap<>();
        fields.put("a", new ClassDescriptor.MemberDescriptor(action, flag, null));
        return new ClassDescriptor(false, false, "a", 0, fields, null, null);
    }

    @Test
    public void theLoopSnippetWritesALoopTheInterpreterRuns() {
        ForLoopSnippet loop = new ForLoopSnippet(null, 0);
        Recorder editor = new Recorder();
        SnippetContext block = at(editor, 3, 68, ClassDescriptor.empty());
        assertTrue(loop.isApplicable(block));
        assertFalse(loop.isApplicable(at(editor, 3, 64, ClassDescriptor.empty())));

        loop.insert(block);

        new ControlFlowSnippet(null, 0).insert(block);

        assertEquals(1, new ScriptHarness().run(editor.calls.get(0).substring("append 3 ".length())));
        assertNotNull(new ScriptHarness().compile(editor.calls.get(1).substring("append 3 ".length())));
    }

    @Test
    public void textEditorsGetTheTextAppendedOthersInserted() {
        ForLoopSnippet digits = new ForLoopSnippet(null, 1);
        Recorder text = new Recorder();
        PlainEditor plain = new PlainEditor();
        assertTrue(digits.isApplicable(at(plain, 20, 0, ClassDescriptor.empty())));
        assertFalse(digits.isApplicable(at(plain, 16, 0, ClassDescriptor.empty())));

        digits.insert(at(text, 20, 0, ClassDescriptor.empty()));
        digits.insert(at(plain, 21, 0, ClassDescriptor.empty()));

        assertEquals(Collections.singletonList("append 20 0123456789"), text.calls);
        assertEquals(Collections.singletonList("insert 21 0123456789"), plain.calls);
    }

    @Test
    public void resultBlocksFollowTheFirstSearchOfTheDescriptor() {
        ResultSnippet block = new ResultSnippet(null, NAMES, 1);
        Recorder editor = new Recorder();
        ClassDescriptor multi = search(GestureType.CLICK_MULTI, TargetType.COLOR, true);
        assertTrue(block.isApplicable(at(editor, 5, 68, multi)));
        assertFalse(block.isApplicable(at(editor, 5, 68, search(GestureType.CLICK_MULTI, TargetType.COLOR, false))));
        assertFalse(new ResultSnippet(null, NAMES, 0).isApplicable(at(editor, 5, 68, multi, 1)));

        block.insert(at(editor, 5, 68, multi));
        block.insert(at(editor, 6, 68, search(GestureType.CLICK, TargetType.IMAGE, true)));

        assertEquals("append 5 for (var i = 0; i < ::result::.size; i = i + 1) {\n\t::result::[i].n165().n268(-30).n309(\"green\", 10)\n} n242(1000)",
                editor.calls.get(0));
        assertEquals("append 6 ::result::.n165().n309(\"green\", 10) n242(1000)", editor.calls.get(1));
    }
}
