/*
 * Declares the persistence operations for macro records. It adds upsertMacro, which finds or
 * creates a record, runs it through a caller's Mapper and writes the result back with updateRow.
 */
package app.macro.data;

import app.model4.MacroRecord;

import app.data.Mapper;

import app.util2.Utils2;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

public abstract class MacroDao
{
    public abstract void deleteAll();

    public abstract MacroRecord findByName(String macroName);

    public abstract int updateRow(MacroRecord macro);

    public abstract MacroRecord findById(int id);

    public abstract long insertAndGetId(MacroRecord macro);

    public abstract Flowable getObserver();

    public abstract ArrayList getAllWithDetails();

    public abstract ArrayList getAll();

    public abstract Single getDetectionResult(int category);

    public abstract MacroRecord findByMacroId(int macroId);

    public abstract void insertRecord(MacroRecord macro);

    public void upsertMacro(int macroId, Mapper action)
    {
        MacroRecord macro;

        // A positive macroId is looked up by id. Otherwise the name check decides between a lookup
        // by name and no record.
        if(macroId > 0) macro = findById(macroId);
        else if(!Utils2.isBlank("")) macro = (findByName(""));
        else macro = null;

        // When no record exists, a default for macroId is inserted and given the returned row id,
        // so the later updateRow targets that row.
        if (macro == null)
        {
            macro = MacroRecord.createDefault(macroId);
            long id = insertAndGetId(macro);
            macro.setId(((int)id));
        }

        // The mapper must return a MacroRecord or the cast throws. The mapped record is written
        // back by its id.
        macro = (MacroRecord)(action.map(macro));
        updateRow(macro);
    }
}
