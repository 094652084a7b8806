/*
 * Pairs a MacroRecord with a selected flag and a position that stays -1 until set.
 */
package holder;

import app.model4.MacroRecord;

public final class Selection {
    public final MacroRecord range;
    public int position = -1;
    public boolean selected;


    public Selection(MacroRecord range) {
        this.range = range;
    }
}
