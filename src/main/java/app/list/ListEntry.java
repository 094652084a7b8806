package app.list;

import app.badge.CountState;
import app.data.model.ThreadSummary;
import app.player.AutoOffPresenter;

/**
 * One forum thread as a row of the forum list: the thread's summary, and the home counts whose
 * thread set marks the threads with news.
 */
public final class ListEntry extends AutoOffPresenter {
    public final ThreadSummary details;
    /** The home counts; a thread whose id is in its key set shows the mark. */
    public CountState markState;

    public ListEntry(ThreadSummary details) {
        this.details = details;
        // The loader removes a row by the thread's id.
        this.timestamp = details.getId();
    }
}
