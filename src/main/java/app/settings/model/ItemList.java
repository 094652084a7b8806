package app.settings.model;

import app.tree.CompositeNode;

/** A group of steps (type 100000), run in order when its conditions hold. */
public class ItemList extends ActionGroup {

    public static ItemList create() {
        ItemList group = new ItemList();
        group.initialize();
        return group;
    }

    @Override
    public int defaultActionType() {
        return 100000;
    }

    /** The conditions that gate the group. */
    public CompositeNode toComposite() {
        return getConditions();
    }
}
