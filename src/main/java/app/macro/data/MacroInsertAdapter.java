package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import app.persistence.SharedStatement;

import app.sqlite.BindableStatement;

/**
 * One class covers two statements: kind 0 gives the insert SQL and any other value gives the
 * delete-all SQL. Only the insert has parameters to bind.
 */
public final class MacroInsertAdapter extends SharedStatement 
{
    public final int statementKind;

    public MacroInsertAdapter(MacroDatabase_Impl __db, int statementKind)
    {
        super(__db);
        this.statementKind = statementKind;
    }

    /**
     * Returns the SQL statement string.
     *
     * @return the SQL statement string.
     */
    @Override
    public final String getSql() 
    {
        switch (statementKind) 
        {
            case 0:
            {
                // nullif(?, 0) turns a bound id of 0 into NULL. OR ABORT makes a constraint
                // conflict fail the statement.
                return "INSERT OR ABORT INTO `Macros` (`macroId`,`macroName`,`originalX`,`originalY`,`macroVersion`,`versionCode`,`relativePath`,`appName`,`appId`,`compareWidth`,`hasImageDetection`,`hasTextRegcognition`,`lastUpdate`,`createdDate`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            default: return "DELETE FROM Macros";
        }
    }

    /**
     * Binds the entity information into the statement.
     *
     * @param statement the SQLite statement.
     * @param entity    the data to be inserted.
     */
    public void bind(BindableStatement statement, MacroRecord entity)
    {
        // putLong takes the value first and the position second, while putNull and putString take
        // the position first. Positions are 1-based and follow the column order in the SQL.
        statement.putLong(entity.getMacroId(), 1);
        if (entity.getMacroName() == null) 
        {
            statement.putNull(2);
        } 
        else 
        {
            statement.putString(2, entity.getMacroName());
        }
        statement.putLong(entity.getOriginalX(), 3);
        statement.putLong(entity.getOriginalY(), 4);
        if (entity.getMacroVersion() == null) 
        {
            statement.putNull(5);
        } 
        else 
        {
            statement.putString(5, entity.getMacroVersion());
        }
        statement.putLong(entity.getVersionCode(), 6);
        if (entity.getRelativePath() == null)
        {
            statement.putNull(7);
        } 
        else 
        {
            statement.putString(7, entity.getRelativePath());
        }
        if (entity.getAppName() == null) 
        {
            statement.putNull(8);
        } 
        else 
        {
            statement.putString(8, entity.getAppName());
        }
        if (entity.getAppId() == null) 
        {
            statement.putNull(9);
        } 
        else 
        {
            statement.putString(9, entity.getAppId());
        }
        statement.putLong(entity.getCompareWidth(), 10);
        // Booleans are bound as 1 or 0, matching the nonzero check used when reading.
        int tmp = entity.isHasImageDetection() ? 1 : 0;
        statement.putLong(tmp, 11);
        int _tmp_1 = entity.isHasTextRegcognition() ? 1 : 0;
        statement.putLong(_tmp_1, 12);
        // Dates are bound as epoch milliseconds; a null date throws NullPointerException here.
        statement.putLong(entity.getLastUpdate().getTime(), 13);
        statement.putLong(entity.getCreatedDate().getTime(), 14);
        // An id of 0 reaches nullif in the SQL and is inserted as NULL.
        statement.putLong(entity.getId(), 15);
    }
}
