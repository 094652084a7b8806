/*
 * Gson-mapped list of AliasSetting values stored under the key uds, with a lazily created backing
 * list so that getItems never returns null.
 */
package app.store;

import app.settings.model.AliasSetting;

import app.contract.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class StyleList implements ItemList<AliasSetting> {

    public static StyleList create() {
        return new StyleList();
    }

    @com.google.gson.annotations.SerializedName("uds")
    private List<AliasSetting> items;

    @Override
    public final void add(AliasSetting item) {
        // Null settings are ignored rather than stored.
        if (tryAdd(item)) return;
        getItems().add(item);
    }

    @Override
    public final List<AliasSetting> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public final boolean contains(Object item) {
        // Matches by equals against the stored settings.
        return getItems().contains(item);
    }

    @Override
    public final AliasSetting getAt(int i) {
        List<AliasSetting> list = getItems();

        // Any index outside 0 to size-1 yields null.
        if (i >=0 && i < list.size()) return list.get(i);

        return null;
    }

    @Override
    public final boolean tryInsertAt(int i, AliasSetting item) {
        // The null check comes before the index check, so a null item at a valid index still
        // returns false.
        if (tryAdd(item)) return false;
        if (i < 0 || i > size()) return false;
        getItems().add(i, item);
        return true;
    }

    @Override
    public final boolean tryAdd(AliasSetting item) {
        return item == null;
    }

    @Override
    public final boolean remove(AliasSetting item) {
        // Only the first equal setting is removed, and the result tells whether one was.
        return getItems().remove(item);
    }

    @Override
    public final int size() {
        return getItems().size();
    }
}
