package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextRecognizerTest {

    private static Text.Element word(String text, int left) {
        return new Text.Element(text, new Rect(left, 0, left + 10, 10), Collections.emptyList(), "und",
                null, 0f, 1f, Collections.emptyList());
    }

    private static Text.Line line(Text.Element... words) {
        return new Text.Line("line", new Rect(0, 0, 100, 10), Collections.emptyList(), "und", null,
                Arrays.asList(words), 0f, 1f);
    }

    private static Text.TextBlock block(Text.Line... lines) {
        return new Text.TextBlock("block", new Rect(0, 0, 100, 50), Collections.emptyList(), "und", null,
                Arrays.asList(lines));
    }

    private static TextRecognizer.RecognizedResultCursor cursor(String notAllowed, String allowed, Text.TextBlock... blocks) {
        Text text = new Text("all", new ArrayList<>(Arrays.asList(blocks)));
        return new TextRecognizer.RecognizedResultCursor(text, new RegexCache().buildRemovalPattern(notAllowed, allowed));
    }

    @Test
    public void wordWalkCrossesLinesAndBlocksSkippingEmptyOnes() {
        TextRecognizer.RecognizedResultCursor page = cursor(null, null,
                block(line(word("a", 0)), line()),
                block(),
                block(line(word("b", 20), word("c", 40))));
        page.rewind();
        List<String> words = new ArrayList<>();
        List<Integer> lefts = new ArrayList<>();
        do {
            words.add(page.getText(3));
            lefts.add(page.getBounds(3).left);
        } while (page.advance(3));
        assertEquals(Arrays.asList("a", "b", "c"), words);
        assertEquals(Arrays.asList(0, 20, 40), lefts);
        assertNull(page.getBounds(3));
        assertFalse(page.advance(1));
        assertNull(page.getBounds(1));
    }

    @Test
    public void textIsStrippedAndUnknownLevelsGiveNothing() {
        TextRecognizer.RecognizedResultCursor page = cursor("ab", null, block(line(word("abc", 0))));
        page.rewind();
        assertEquals("ab", page.getText(3));
        assertNull(page.getText(4));
        assertFalse(page.advance(4));
        assertTrue(page.getBounds(2) != null);
    }
}
