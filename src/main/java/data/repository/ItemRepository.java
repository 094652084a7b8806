package data.repository;

import loader.ListLoaderBase;

import app.ui2.LockedCall;

import app.model4.MacroRecord;

import java.util.List;

import v7.e_2;

/**
 * Storage operations on MacroRecord items; the implementation forwards each one to a MacroDao.
 */
public interface ItemRepository {
    void save(MacroRecord item);
    ListLoaderBase removeById(int id);
    MacroRecord getById(int id);
    MacroRecord findByName(String name);
    MacroRecord getAt(int id);

    List<MacroRecord> getItems();
    e_2<List<MacroRecord>> observeItems();

    void clear();

    boolean contains(MacroRecord item);

    List<MacroRecord> getPending();

    void updateState(int id, LockedCall state);

    long getRowId(MacroRecord item);

}
