package model;

import app.action.Action;

import java.util.List;

/**
 * The actions of one container of the editor, under the container's id (null when the actions are
 * a selection that no one container holds). The list is the caller's own, not a copy.
 */
public class LabeledItems {
    public final String label;
    public final List<Action> entries;

    public LabeledItems(String label, List<Action> entries) {
        this.label = label;
        this.entries = entries;
    }
}
