package app.macro.data;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import app.model4.MacroRecord;

import app.persistence.EntityStatementAdapter;

public final class MacroDeleteAdapter extends EntityStatementAdapter<MacroRecord> 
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
    public final String getSql()
    {
        // The single placeholder takes the row id, and no other column is matched.
        return "DELETE FROM `Macros` WHERE `id` = ?";
    }
}
