package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.insertion.SnippetContext;
import app.photo.LineNumberEditText;
import app.snippets.ForLoopSnippet;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Snippets picked in the script editor go into its text field through the editor target. */
@RunWith(RobolectricTestRunner.class)
public class EditorTargetTest {

    private static LineNumberEditText field(String text, int start, int end) {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        LineNumberEditText editText = new LineNumberEditText(context, null);
        editText.setText(text);
        editText.setSelection(start, end);
        return editText;
    }

    /** The script editor asks with kind 68; the field id it names (24) does not place the text. */
    private static SnippetContext scriptEditor(LineNumberEditText editText) {
        return new SnippetContext(new EditorTarget(editText), 24, 68, null, new HashSet<>());
    }

    @Test
    public void forLoopSnippetGoesInAtTheCursor() {
        LineNumberEditText editText = field("a\nb", 2, 2);
        SnippetContext context = scriptEditor(editText);
        ForLoopSnippet loop = new ForLoopSnippet(null, 0);
        assertTrue(loop.isApplicable(context));
        loop.insert(context);
        assertEquals("a\nfor (var i = 0; i < 1; i = i + 1) {\n\t\n}b", editText.getText().toString());
    }

    @Test
    public void selectedTextIsReplaced() {
        LineNumberEditText editText = field("x = 7;", 4, 5);
        new EditorTarget(editText).appendSnippet(24, "0.5");
        assertEquals("x = 0.5;", editText.getText().toString());
    }

    @Test
    public void snippetsForOtherEditorsAreNotOffered() {
        LineNumberEditText editText = field("", 0, 0);
        // A numeric field (id 20) takes the digits snippet; the script editor's field id does not.
        assertFalse(new ForLoopSnippet(null, 1).isApplicable(scriptEditor(editText)));
        assertTrue(new ForLoopSnippet(null, 1).isApplicable(new SnippetContext(new EditorTarget(editText), 20, 68, null, new HashSet<>())));
    }
}
