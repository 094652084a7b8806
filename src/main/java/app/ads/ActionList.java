/*
 * Wraps the inherited flavor list with a factory, a way to empty it, and a check that it holds at
 * least one entry.
 */
package app.ads;

import app.match.FlavorList;

public final class ActionList extends FlavorList {

    public static ActionList create() {
        return new ActionList();
    }

    public void clearItems() {
        getFlavors().clear();
    }

    public boolean hasItems() {
        return getFlavors().size() > 0;
    }
}
