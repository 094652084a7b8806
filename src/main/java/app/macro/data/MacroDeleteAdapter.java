/*
 * Builds and binds the statement that deletes one macro row, matching the row by its id column.
 * Only that one parameter is bound.
 */
package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MacroDeleteAdapter extends EntityDeletionOrUpdateAdapter<MacroRecord> 
{
    public MacroDeleteAdapter(MacroDatabase_Impl __db)
    {
        super(__db);
    }

    /**
     * Returns the SQL statement string for DELETE statements.
     *
     * @return An SQL statement string.
     */
    @Override
    public final String createQuery()
    {
        return "DELETE FROM `Macros` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MacroRecord entity)
    {
        // Only the entity's id is read; no other field affects which row is deleted.
        statement.bindLong(1, entity.getId());
    }
}
