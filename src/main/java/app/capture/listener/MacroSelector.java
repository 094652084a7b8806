/*
 * Selects a MacroRecord together with its ImageItem, or clears the selection.
 */
package app.capture.listener;

import app.attributes.ImageItem;
import app.model4.MacroRecord;

public interface MacroSelector {
    void select(MacroRecord macro, ImageItem macroItem);
    void clearSelection();
}
