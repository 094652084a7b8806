/*
 * Declares the storage operations for MacroRecord items: saving, lookup by id or name, listing, a
 * Flowable of the full list, clearing, state updates and row-id retrieval. getAll is a default
 * that delegates to getItems.
 */
package data.repository;

import io.reactivex.rxjava3.core.Single;

import app.data.Mapper;

import app.model4.MacroRecord;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface ItemRepository {
    void save(MacroRecord item);
    Single<MacroRecord> removeById(int id);
    MacroRecord getById(int id);
    MacroRecord findByName(String name);
    MacroRecord getAt(int id);

    List<MacroRecord> getItems();

    /** Every stored macro, under the name the migration task asks by. */
    default List<MacroRecord> getAll() {
        return getItems();
    }
    Flowable<List<MacroRecord>> observeItems();

    void clear();

    boolean contains(MacroRecord item);

    List<MacroRecord> getPending();

    void updateState(int id, Mapper state);

    long getRowId(MacroRecord item);

}
