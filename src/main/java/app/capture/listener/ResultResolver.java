package app.capture.listener;

import app.controller.Controller;
import app.model4.MacroRecord;

/** Gives the result already captured for a macro, so a search need not run it again. */
public interface ResultResolver {
    /** The result kept for the record, or null when there is none. */
    Controller.Result resolve(MacroRecord record);
}
