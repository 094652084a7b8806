/*
 * Implements the item repository by forwarding each call to a MacroDao, one DAO method per
 * repository method, with no caching or threading of its own. The only added logic is in contains,
 * which turns a count from the DAO into a boolean.
 */
package data.repository;

import io.reactivex.rxjava3.core.Single;

import app.data.Mapper;

import app.macro.data.MacroDao;

import app.model4.MacroRecord;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public final class ItemRepositoryImpl implements ItemRepository {
    public final MacroDao repository;

    public ItemRepositoryImpl(MacroDao repository) {
        this.repository = repository;
    }

    @Override
    public void save(MacroRecord item) {
        this.repository.insertRecord(item);
    }

    @Override
    public Single<MacroRecord> removeById(int id) {
        // Returns the DAO's Single for getDetectionResult unchanged; nothing else happens here.
        return this.repository.getDetectionResult(id);
    }

    @Override
    public MacroRecord getById(int id) {
        return this.repository.findByMacroId(id);
    }

    @Override
    public List<MacroRecord> getItems() {
        return this.repository.getAllWithDetails();
    }

    @Override
    public Flowable<List<MacroRecord>> observeItems() {
        return repository.getObserver();
    }

    @Override
    public void clear() {
        this.repository.deleteAll();
    }

    @Override
    public boolean contains(MacroRecord item) {
        // True only when updateRow returns a positive value, so a result of 1 gives true and 0
        // gives false.
        return this.repository.updateRow(item)>0;
    }

    @Override
    public MacroRecord findByName(final String name){
        return repository.findByName(name);
    }

    @Override
    public MacroRecord getAt(final int id) {
        return repository.findById(id);
    }

    @Override
    public List<MacroRecord> getPending() {
        // Returns the DAO's getAll list as is; no filtering is done at this level.
        return repository.getAll();
    }

    @Override
    public void updateState(final int id, final Mapper state) {
        repository.upsertMacro(id,state);
    }


    @Override
    public long getRowId(final MacroRecord item) {
        // Returns whatever id the DAO's insertAndGetId yields for the item.
        return repository.insertAndGetId(item);
    }
}
