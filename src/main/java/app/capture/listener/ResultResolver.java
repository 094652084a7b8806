package app.capture.listener;

import android.util.SparseArray;

import app.controller.Controller;
import app.model4.MacroRecord;

/**
 * Keeps the result each macro's search ended with, by macro id, and gives it back to the next
 * search of the same macro, so that search need not run it again.
 */
public final class ResultResolver {
    private final SparseArray<Controller.Result> results = new SparseArray<>();

    /** Keeps the result for the record; a null result forgets it. */
    public synchronized void keep(MacroRecord record, Controller.Result result) {
        if (result == null) {
            results.remove(record.getMacroId());
        } else {
            results.put(record.getMacroId(), result);
        }
    }

    /** The result kept for the record, or null when there is none. */
    public synchronized Controller.Result resolve(MacroRecord record) {
        return record == null ? null : results.get(record.getMacroId());
    }
}
