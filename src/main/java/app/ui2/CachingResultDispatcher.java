package app.ui2;

import android.util.SparseArray;

import app.capture.listener.ResultResolver;
import app.controller.Controller;
import app.model4.MacroRecord;

/**
 * Keeps the result each macro's search ended with, by macro id, and hands it back to the next
 * search of the same macro until it is cleared.
 */
public final class CachingResultDispatcher implements ResultResolver {
    private final SparseArray<Controller.Result> results = new SparseArray<>();

    /** Keeps the result for the record; a null result forgets it. */
    public synchronized void dispatch(MacroRecord record, Controller.Result result) {
        if (result == null) {
            results.remove(record.getMacroId());
        } else {
            results.put(record.getMacroId(), result);
        }
    }

    @Override
    public synchronized Controller.Result resolve(MacroRecord record) {
        return record == null ? null : results.get(record.getMacroId());
    }

    public synchronized void clear() {
        results.clear();
    }
}
