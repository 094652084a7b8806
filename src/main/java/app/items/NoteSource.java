package app.items;

import app.task.FrameFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The changelog's rows as last loaded, shared by the list and the note it opens: a list loaded
 * again with its cache asked for starts from them.
 */
public final class NoteSource extends FrameFilter implements ContentSource {
    private List rows = new ArrayList();

    @Override
    public synchronized List snapshot() {
        return new ArrayList(rows);
    }

    @Override
    public synchronized void loadResults(List results) {
        rows = new ArrayList(results);
    }
}
