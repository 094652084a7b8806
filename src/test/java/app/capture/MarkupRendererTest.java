package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Markdown of the changelog, forum and macro detail screens becomes styled text. */
@RunWith(RobolectricTestRunner.class)
public class MarkupRendererTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MarkupRenderer renderer = new MarkupRenderer(Markwon.create(context));

    @Test
    public void markdownRendersToStyledText() {
        Spanned text = renderer.render("Fixed **crash** in *editor*, see [notes](https://example.org/n)");
        assertEquals("Fixed crash in editor, see notes", text.toString().trim());
        assertSpan(text, StrongEmphasisSpan.class, "crash");
        assertSpan(text, EmphasisSpan.class, "editor");
        assertSpan(text, LinkSpan.class, "notes");
    }

    @Test
    public void bindSetsTheStyledTextOnTheView() {
        TextView view = new TextView(context);
        renderer.bind(view, "# Title\n\nbody");
        assertTrue(view.getText() instanceof Spanned);
        assertSpan((Spanned) view.getText(), HeadingSpan.class, "Title");
    }

    private static void assertSpan(Spanned text, Class<?> type, String covered) {
        Object[] spans = text.getSpans(0, text.length(), type);
        assertEquals(1, spans.length);
        assertEquals(covered, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }
}
