package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import app.persistence.EntityStatementAdapter;

import app.sqlite.BindableStatement;

public final class MacroUpdateAdapter extends EntityStatementAdapter<MacroRecord> 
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
    public final String getSql() 
    {
        // Every column, including id, is rewritten, and the row is matched by id. OR ABORT makes a
        // constraint conflict fail the statement.
        return "UPDATE OR ABORT `Macros` SET `macroId` = ?,`macroName` = ?,`originalX` = ?,`originalY` = ?,`macroVersion` = ?,`versionCode` = ?,`relativePath` = ?,`appName` = ?,`appId` = ?,`compareWidth` = ?,`hasImageDetection` = ?,`hasTextRegcognition` = ?,`lastUpdate` = ?,`createdDate` = ?,`id` = ? WHERE `id` = ?";
    }

    /**
     * Binds the entity information into the statement.
     *
     * @param statement the SQLite statement.
     * @param entity    the data to be mapped.
     */
    public final void bind(BindableStatement statement, MacroRecord entity) 
    {
        // putLong takes the value first and the position second, unlike putNull and putString.
        // Positions follow the SET order of the SQL.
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
        // Dates are bound as epoch milliseconds; a null date throws NullPointerException.
        statement.putLong(entity.getLastUpdate().getTime(), 13);
        statement.putLong(entity.getCreatedDate().getTime(), 14);
        // Positions 15 and 16 both take the entity id, one for SET and one for WHERE, so this
        // update never changes a row's id.
        statement.putLong(entity.getId(), 15);
        statement.putLong(entity.getId(), 16);
    }
}
