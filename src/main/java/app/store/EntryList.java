/*
 * Gson-mapped list of ValueAction entries stored under the key uds. Its backing list is created on
 * first access, so every method works even when the field was never set or was absent from the
 * JSON. Null items are refused.
 */
package app.store;

import app.model5.ValueAction;

import app.contract.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class EntryList implements ItemList<ValueAction> {

    public static EntryList create() {
        return new EntryList();
    }

    @com.google.gson.annotations.SerializedName("uds")
    private List<ValueAction> items;

    @Override
    public final void add(ValueAction item) {
        // A null item is dropped without any signal to the caller.
        if (tryAdd(item)) return;
        getItems().add(item);
    }

    @Override
    public final List<ValueAction> getItems() {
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
    public final ValueAction getAt(int i) {
        List<ValueAction> list = getItems();

        // Out-of-range indexes, negative ones included, give null instead of throwing.
        if (i >=0 && i < list.size()) return list.get(i);

        return null;
    }

    @Override
    public final boolean tryInsertAt(int i, ValueAction item) {
        if (tryAdd(item)) return false;
        // The index may equal size to append. With 3 items, index 3 appends, and index 4 or -1 is
        // refused with false.
        if (i < 0 || i > size()) return false;
        getItems().add(i, item);
        return true;
    }

    @Override
    public final boolean tryAdd(ValueAction item) {
        return item == null;
    }

    @Override
    public final boolean remove(ValueAction item) {
        return getItems().remove(item);
    }

    @Override
    public final int size() {
        return getItems().size();
    }
}
