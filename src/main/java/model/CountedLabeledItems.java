package model;

import app.action.Action;

import java.util.List;

/**
 * The editor's current selection: the container's actions under its id, and the position that
 * the editor counts up and down as actions are added to and removed from it.
 */
public class CountedLabeledItems extends LabeledItems {
    public int count;

    public CountedLabeledItems(String label, List<Action> entries) {
        super(label, entries);
    }
}
