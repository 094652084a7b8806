/*
 * A condition holding an ordered, serialized list of child conditions, created on demand by
 * getItems. add and tryInsertAt refuse null. addAllConditions copies every element of the
 * collection unchecked, so nulls and duplicates can enter that way.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.MutableItemList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ConditionList extends Condition implements MutableItemList<Condition> {
    @SerializedName("cns")
    private List<Condition> conditions;



    @Override
    public void add(Condition condition) {
        if (condition == null) {
            return;
        }
        getItems().add(condition);
    }

    /**
     * A null collection is ignored; elements keep their order and go after existing children.
     */
    public void addAllConditions(Collection<Condition> conditions) {
        if (conditions == null) {
            return;
        }
        for (Condition condition : conditions) {
            getItems().add(condition);
        }
    }

    @Override
    public Condition getAt(int i) {
        // size() goes through getItems, so the field is already created when read directly below.
        if (i < 0 || i >= size()) {
            return null;
        }
        return conditions.get(i);
    }

    @Override
    public boolean tryInsertAt(int location, Condition object) {
        if (object == null){
            return false;
        }
        int size = size();
        // A location equal to size appends; one past it is rejected.
        if (location < 0 || location > size) {
            return false;
        }
        getItems().add(location, object);
        return true;
    }

    @Override
    public boolean tryAdd(Condition object) {
        // A membership check by equals: true when the object is already present. Nothing is added.
        if (getItems().contains(object)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Condition object) {
        List<Condition> children = getItems();
        return  children.remove(object);
    }

    /** The child conditions under the name the tree walkers use. */
    public List<Condition> getChildren() {
        return getItems();
    }

    /**
     * Delegates to getAt, so out-of-range indexes give null.
     */
    public Condition getChild(int i) {
        return getAt(i);
    }

    @Override
    public List<Condition> getItems() {
        if (this.conditions == null) {
            this.conditions = new ArrayList<>();
        }
        return conditions;
    }

    @Override
    public boolean contains(Object obj) {
        return getItems().contains(obj);
    }

    @Override
    public int size() {
        return getItems().size();
    }
}
