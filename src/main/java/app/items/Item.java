package app.items;

import java.util.ArrayList;

import app.capture.listener.CaptureListener;
import app.data.model.Note;
import app.player.AutoOffPresenter;

/**
 * One changelog note as a row: the note, and its tags as chips, built once when first shown.
 */
public final class Item extends AutoOffPresenter {
    public final Note note;
    public final CaptureListener resolver;
    /** The tag chips, built from the note's tags the first time the row is bound. */
    public ArrayList tags;

    public Item(Note note, CaptureListener resolver) {
        this.note = note;
        this.resolver = resolver;
        // The loader removes a row by the note's id.
        this.timestamp = note.getId();
    }
}
