package app.macro.data;

import app.model4.MacroRecord;

import app.ui2.LockedCall;

import app.util2.Utils2;

import app.query.QueryResult;
import app.stream.DataStream;

import java.util.ArrayList;

public abstract class MacroDao
{
    public abstract void deleteAll();

    public abstract MacroRecord findByName(String macroName);

    public abstract int updateRow(MacroRecord macro);

    public abstract MacroRecord findById(int id);

    public abstract long insertAndGetId(MacroRecord macro);

    public abstract DataStream getObserver();

    public abstract ArrayList getAllWithDetails();

    public abstract ArrayList getAll();

    public abstract QueryResult getDetectionResult(int category);

    public abstract MacroRecord findByMacroId(int macroId);

    public abstract void insertRecord(MacroRecord macro);

    /**
     * Inserts a default record first when no existing row is found, then applies the action and
     * writes the returned record back.
     */
    public void upsertMacro(int macroId, LockedCall action)
    {
        MacroRecord macro;

        if(macroId > 0) macro = findById(macroId);
        else if(!Utils2.isBlank("")) macro = (findByName(""));
        else macro = null;

        if (macro == null)
        {
            macro = MacroRecord.createDefault(macroId);
            // The generated row id is cast to int, so values above Integer.MAX_VALUE would wrap.
            long id = insertAndGetId(macro);
            macro.setId(((int)id));
        }

        // The action's return value is what gets written, and it must be a MacroRecord or the cast
        // throws.
        macro = (MacroRecord)(action.call(macro));
        updateRow(macro);
    }
}
