package app.capture;

import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.noties.markwon.Markwon;

/**
 * Renders markdown (changelog, forum posts, macro descriptions) into styled text and sets it on
 * the views that show it.
 */
public final class MarkupRenderer {
    public final Markwon markwon;

    public MarkupRenderer(Markwon markwon) {
        this.markwon = markwon;
    }

    public final Spanned render(String markdown) {
        return markwon.toMarkdown(markdown);
    }

    public final void bind(TextView view, String markdown) {
        markwon.setMarkdown(view, markdown);
    }

    public final void navigate(TextView view, String markdown) {
        bind(view, markdown);
    }

    /** Renders into the message of a dialog that is already shown. */
    public final void bindDialog(AlertDialog dialog, String markdown) {
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            bind(message, markdown);
        }
    }
}
