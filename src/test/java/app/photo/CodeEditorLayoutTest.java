package app.photo;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.CardDetailBinding2;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ActionSheetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The script dialog's code editor: new lines keep the indent, and its buttons comment and indent lines. */
@RunWith(RobolectricTestRunner.class)
public class CodeEditorLayoutTest {
    private CodeEditorLayout editor;

    @Before
    public void inflateTheScriptDialog() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CardDetailBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131493030, null, false);
        ActionSheetView panel = binding.selectorView;
        editor = panel;
    }

    private void type(String text) {
        Editable editable = editor.editText.getText();
        editable.insert(editor.editText.getSelectionEnd(), text);
    }

    @Test
    public void aNewLineTakesThePreviousLinesTabsAndAPasteDoesNot() {
        editor.editText.setText("\t\tif (a) {");
        editor.editText.setSelection(editor.editText.length());
        type("\n");
        assertEquals("\t\tif (a) {\n\t\t", editor.editText.getText().toString());
        type("x = 1\n\n");
        assertEquals("\t\tif (a) {\n\t\tx = 1\n\n", editor.editText.getText().toString());
    }

    @Test
    public void selectedLinesAreCommentedAfterTheirTabsUncommentedAndIndented() {
        editor.editText.setText("ab\n\tcd\nef");
        editor.editText.setSelection(0, 6);
        editor.commentButton.performClick();
        assertEquals("//ab\n\t//cd\nef", editor.editText.getText().toString());

        editor.editText.setSelection(0, 10);
        editor.uncommentButton.performClick();
        assertEquals("ab\n\tcd\nef", editor.editText.getText().toString());

        // A one-letter first line is a line too.
        editor.editText.setText("a\n\tb");
        editor.editText.setSelection(0, 4);
        editor.commentButton.performClick();
        assertEquals("//a\n\t//b", editor.editText.getText().toString());
        editor.editText.setSelection(0, 7);
        editor.uncommentButton.performClick();
        assertEquals("a\n\tb", editor.editText.getText().toString());

        editor.editText.setText("ab\n\tcd\nef");
        editor.editText.setSelection(4, 8);
        editor.indentButton.performClick();
        assertEquals("ab\n\t\tcd\n\tef", editor.editText.getText().toString());
    }
}
