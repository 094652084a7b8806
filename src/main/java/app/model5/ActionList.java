/*
 * An action that is itself an ordered, serialized list of child actions, backed by an ArrayList
 * created on demand in getItems. add and tryInsertAt call tryAdd first, which returns true only
 * for null. So nulls are dropped and anything else, duplicates included, is stored.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.RawItemList;
import java.util.ArrayList;
import java.util.List;

public abstract class ActionList extends Action implements RawItemList<Action> {
    @SerializedName("acts")
    private List<Action> actions;

    @Override
    public void add(Action Action) {
        // A true result here means the argument is null, so nothing is stored.
        if (tryAdd(Action) == true) {
            return;
        }
        getItems().add(Action);
    }

    @Override
    public Action getAt(int i) {
        List<Action> children = getItems();
        int size = children.size();
        // Out-of-range indexes, negatives included, return null instead of throwing.
        boolean notInRange = i < 0 || i >= size;
        if (notInRange) {
            return null;
        }
        return children.get(i);
    }

    @Override
    public boolean tryInsertAt(int location, Action object) {
        if (tryAdd(object) == true) {
            return false;
        }
        int size = this.size();
        // A location equal to size appends; with 3 children, 3 is accepted and 4 rejected.
        if (location < 0 || location > size) {
            return false;
        }
        List<Action> children = getItems();
        children.add(location, object);
        return true;
    }

    @Override
    public boolean tryAdd(Action Action) {
        // It never stores anything itself; true means skip.
        boolean canAdd = (Action == null);
        return canAdd;
    }

    @Override
    public boolean remove(Action object) {
        // Removes the first element equal to the argument and reports whether one was found.
        List<Action> children = getItems();
        return  children.remove(object);
    }

    /** The child actions under the name the tree walkers use. */
    public List<Action> getChildren() {
        return getItems();
    }

    public List<Action> getActions() {
        return getItems();
    }

    @Override
    public List<Action> getItems() {
        if (this.actions == null) {
            this.actions = new ArrayList<Action>();
        }
        return actions;
    }

    @Override
    public boolean contains(Object obj) {
        return getItems().contains(obj);
    }

    @Override
    public int size() {
        List<Action> children = getItems();
        return children.size();
    }
}
