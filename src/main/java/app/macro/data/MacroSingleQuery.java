/*
 * A Callable that runs one Room query expected to match at least one macro row. It maps only the
 * first row to a MacroRecord with its id set. It throws EmptyResultException when there are none,
 * naming the query's SQL. The query is released in finalize, so it stays usable for repeated call
 * invocations until collected.
 */
package app.macro.data;

import android.database.Cursor;

import app.model4.BaseEntity;
import app.model4.MacroRecord;
import app.persistence.EmptyResultException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.sql.Date;
import java.util.concurrent.Callable;

public final class MacroSingleQuery implements Callable 
{
    /**
     * The DAO whose database field executes the query.
     */
    public final MacroDaoImpl database;
    public final RoomSQLiteQuery statement;

    public MacroSingleQuery(MacroDaoImpl database, RoomSQLiteQuery statement)
    {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call()
    {
        // The query runs before the try block; the cursor is closed in finally whether mapping
        // succeeds or throws.
        Cursor _cursor = database.database.query (statement);

        BaseEntity result;

        try 
        {
            // Each lookup throws if the result lacks the column, and the cursor is still closed.
            final int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
            final int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
            final int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
            final int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
            final int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
            final int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
            final int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");

            final BaseEntity _result;
            // Only the first row is read; any further matching rows are ignored.
            if (_cursor.moveToFirst()) 
            {
                final int _tmpMacroId;
                _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
                final String _tmpMacroName;
                _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
                final int _tmpOriginalX;
                _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
                final int _tmpOriginalY;
                _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
                final String _tmpMacroVersion;
                _tmpMacroVersion = _cursor.getString(_cursorIndexOfMacroVersion);
                final int _tmpVersionCode;
                _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                final String _tmpAppName;
                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                final String _tmpAppId;
                _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                final int _tmpCompareWidth;
                _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
                final boolean _tmpHasImageDetection;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasImageDetection);
                // Any nonzero stored value reads as true.
                _tmpHasImageDetection = _tmp != 0;
                final boolean _tmpHasTextRegcognition;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasTextRegcognition);
                _tmpHasTextRegcognition = _tmp_1 != 0;
                final Date _tmpLastUpdate;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdate);

                // The stored epoch milliseconds are wrapped as a java.sql.Date.
                _tmpLastUpdate = new Date(_tmp_2);
                final Date _tmpCreatedDate;
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                _tmpCreatedDate = new Date(_tmp_3);
                // The constructor takes no id, so setId below fills the primary key.
                _result = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpMacroVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                
                _result.setId(_tmpId);
            } 
            else 
            {
                _result = null;
            }
            // An empty cursor gives null here, which becomes the exception below, so callers never
            // receive null.
            if (_result == null) 
            {
                // The message carries the query's SQL text to identify which lookup found nothing.
                throw new EmptyResultException("Query returned empty result set: " + this.statement.getSql());
            }
            result = _result;
        }
        finally
        {
            // This runs even when the exception above is thrown, so the cursor never leaks.
            _cursor.close();
        }
    
        return result;
    }
    
    @Override
    public final void finalize()
    {
        // Returns the query object to Room once the garbage collector finalizes this callable.
        this.statement.release();
    }
}
