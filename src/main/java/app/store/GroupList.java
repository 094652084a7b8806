/*
 * Gson-mapped list of Group2 groups under the key jbs, built the same way as EntryList: the
 * backing list is created lazily, null is refused, and bad indexes give null or false.
 */
package app.store;

import app.contract.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class GroupList implements ItemList<Group2> {

    public static GroupList create() {
        return new GroupList();
    }

    @com.google.gson.annotations.SerializedName("jbs")
    private List<Group2> items;

    @Override
    public final void add(Group2 item) {
        // tryAdd returns true for null, which here means skip the add.
        if (tryAdd(item)) return;
        getItems().add(item);
    }

    @Override
    public final List<Group2> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public final boolean contains(Object item) {
        return getItems().contains(item);
    }

    @Override
    public final Group2 getAt(int i) {
        List<Group2> list = getItems();

        if (i >=0 && i < list.size()) return list.get(i);

        return null;
    }

    @Override
    public final boolean tryInsertAt(int i, Group2 item) {
        if (tryAdd(item)) return false;
        // Inserting at size appends. With 2 groups, index 2 works, while index 3 or -1 is refused.
        if (i < 0 || i > size()) return false;
        getItems().add(i, item);
        return true;
    }

    @Override
    public final boolean tryAdd(Group2 item) {
        return item == null;
    }

    @Override
    public final boolean remove(Group2 item) {
        // Removes only the first equal element and reports whether one was found.
        return getItems().remove(item);
    }

    @Override
    public final int size() {
        return getItems().size();
    }
}
