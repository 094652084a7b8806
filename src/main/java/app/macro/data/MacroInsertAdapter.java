/*
 * Shares one reusable SQLite statement per instance. Kind 0 inserts a full macro row, and any
 * other kind clears the whole table. The bind method fills the insert's fifteen placeholders from
 * a MacroRecord in column order.
 */
package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MacroInsertAdapter extends SharedSQLiteStatement 
{
    /**
     * Picks which SQL createQuery returns: 0 for the insert, any other value for the delete-all
     * statement.
     */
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
    public final String createQuery() 
    {
        switch (statementKind) 
        {
            case 0:
            {
                // OR ABORT makes a constraint conflict fail the statement. nullif turns a bound id
                // of 0 into NULL, so a record not yet given an id is not stored with key 0.
                return "INSERT OR ABORT INTO `Macros` (`macroId`,`macroName`,`originalX`,`originalY`,`macroVersion`,`versionCode`,`relativePath`,`appName`,`appId`,`compareWidth`,`hasImageDetection`,`hasTextRegcognition`,`lastUpdate`,`createdDate`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // This statement has no placeholders, so bind is not needed for it.
            default: return "DELETE FROM Macros";
        }
    }

    /**
     * Binds the entity information into the statement.
     *
     * @param statement the SQLite statement.
     * @param entity    the data to be inserted.
     */
    public void bind(SupportSQLiteStatement statement, MacroRecord entity)
    {
        // Positions are 1-based and follow the column order in the SQL.
        statement.bindLong(1, entity.getMacroId());
        // Nullable string columns bind NULL explicitly; the other columns are bound as numbers.
        if (entity.getMacroName() == null) 
        {
            statement.bindNull(2);
        } 
        else 
        {
            statement.bindString(2, entity.getMacroName());
        }
        statement.bindLong(3, entity.getOriginalX());
        statement.bindLong(4, entity.getOriginalY());
        if (entity.getMacroVersion() == null) 
        {
            statement.bindNull(5);
        } 
        else 
        {
            statement.bindString(5, entity.getMacroVersion());
        }
        statement.bindLong(6, entity.getVersionCode());
        if (entity.getRelativePath() == null)
        {
            statement.bindNull(7);
        } 
        else 
        {
            statement.bindString(7, entity.getRelativePath());
        }
        if (entity.getAppName() == null) 
        {
            statement.bindNull(8);
        } 
        else 
        {
            statement.bindString(8, entity.getAppName());
        }
        if (entity.getAppId() == null) 
        {
            statement.bindNull(9);
        } 
        else 
        {
            statement.bindString(9, entity.getAppId());
        }
        statement.bindLong(10, entity.getCompareWidth());
        // Booleans are stored as 1 or 0, matching the != 0 test used when rows are read back.
        int tmp = entity.isHasImageDetection() ? 1 : 0;
        statement.bindLong(11, tmp);
        int _tmp_1 = entity.isHasTextRegcognition() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // lastUpdate and createdDate must be non-null. They are stored as epoch milliseconds from
        // getTime.
        statement.bindLong(13, entity.getLastUpdate().getTime());
        statement.bindLong(14, entity.getCreatedDate().getTime());
        // Bound into nullif at position 15, so an id of 0 becomes NULL.
        statement.bindLong(15, entity.getId());
    }
}
