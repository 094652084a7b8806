/*
 * Builds and binds the statement that rewrites every column of one macro row. It matches the row
 * by its current id. Parameters 1 to 15 follow the SET order, and 16 is the WHERE key.
 */
package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MacroUpdateAdapter extends EntityDeletionOrUpdateAdapter<MacroRecord> 
{
    public MacroUpdateAdapter(MacroDatabase_Impl __db) 
    {
        super(__db);
    }

    /**
     * Returns the SQL statement string for UPDATE statements.
     *
     * @return An SQL statement string.
     */
    @Override
    public final String createQuery() 
    {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing or
        // skipping rows.
        return "UPDATE OR ABORT `Macros` SET `macroId` = ?,`macroName` = ?,`originalX` = ?,`originalY` = ?,`macroVersion` = ?,`versionCode` = ?,`relativePath` = ?,`appName` = ?,`appId` = ?,`compareWidth` = ?,`hasImageDetection` = ?,`hasTextRegcognition` = ?,`lastUpdate` = ?,`createdDate` = ?,`id` = ? WHERE `id` = ?";
    }

    /**
     * Binds the entity information into the statement.
     *
     * @param statement the SQLite statement.
     * @param entity    the data to be mapped.
     */
    public final void bind(SupportSQLiteStatement statement, MacroRecord entity) 
    {
        // Positions follow the SET order of the SQL.
        statement.bindLong(1, entity.getMacroId());
        // Nullable string columns bind NULL explicitly, so a null field clears the stored value.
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
        // Booleans are written as 1 or 0.
        int tmp = entity.isHasImageDetection() ? 1 : 0;
        statement.bindLong(11, tmp);
        int _tmp_1 = entity.isHasTextRegcognition() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // lastUpdate and createdDate must be non-null; they are written as epoch milliseconds.
        statement.bindLong(13, entity.getLastUpdate().getTime());
        statement.bindLong(14, entity.getCreatedDate().getTime());
        // The SET copy of id receives the same value as the WHERE key, so the id column keeps its
        // value.
        statement.bindLong(15, entity.getId());
        // The WHERE key: an id matching no row updates nothing.
        statement.bindLong(16, entity.getId());
    }
}
