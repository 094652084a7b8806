package app.items;

import app.api.RangeProvider;
import app.data.model.ChangelogResponse;
import app.data.model.Note;
import app.nodes.NodeContext;
import app.screen.BasePresenter;
import app.task.DataLoader;

import java.util.ArrayList;

/** The changelog's notes from the server, a page at a time, as rows of the changelog list. */
public final class NotePageSource extends DataLoader {
    public final RangeProvider api;
    public final NodeContext context;

    public NotePageSource(NoteSource notes, RangeProvider api, NodeContext context) {
        super(notes);
        this.api = api;
        this.context = context;
    }

    @Override
    public final ArrayList buildList(int page) {
        ChangelogResponse response = api.getEndRange(page);
        if (response == null) return null;
        done = !response.isDone();
        ArrayList result = new ArrayList();
        for (Note note : response.getNotes()) {
            Item row = new Item(note, context.resolver);
            BasePresenter callback = this.secondaryCallback;
            if (callback != null) callback.handleResult(row);
            result.add(row);
        }
        return result;
    }
}
