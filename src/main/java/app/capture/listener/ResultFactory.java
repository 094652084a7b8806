package app.capture.listener;

import app.controller.Controller;
import app.model4.MacroRecord;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ResultFactory {
    Controller.Result create(MacroRecord macro);  // Creates a result object using macro data
}
