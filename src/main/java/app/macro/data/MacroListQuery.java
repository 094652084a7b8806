/*
 * A Callable that does one of two jobs, chosen by its constructor. Mode 0 runs a Room query and
 * maps every row to a MacroRecord, returning them in an ArrayList. Mode 1 runs the TextSession's
 * detector on an InputImage inside a trace section and returns the Text. The two general fields
 * hold the query and DAO in mode 0, and the session and image in mode 1. finalize releases the
 * query in mode 0 only.
 */
package app.macro.data;

import vision.trace.NoOpTraceSection;
import vision.trace.TraceSection;
import vision.trace.TraceSettings;
import vision.trace.TraceSetup;

import android.database.Cursor;

import com.google.mlkit.common.MlKitException;
import app.model4.MacroRecord;
import androidx.room.RoomSQLiteQuery;
import app.scan.TextSession;
import androidx.room.util.CursorUtil;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import vision.base.DetectorTaskBase;

import java.io.Closeable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Serves two jobs chosen by the constructor. Mode 0 runs a macro list query and maps each row to a
 * MacroRecord. Mode 1 runs the TextSession detector on an image frame and returns the Text it reads.
 */
public final class MacroListQuery implements Callable
{
    /**
     * 0 for the macro list query, 1 for text detection; finalize also branches on it.
     */
    public final int mode;
    /**
     * The RoomSQLiteQuery in mode 0 and the TextSession in mode 1; both fit Closeable.
     */
    public final Closeable statement;
    /**
     * The MacroDaoImpl in mode 0 and the InputImage in mode 1.
     */
    public final Object database;

    public MacroListQuery(MacroDaoImpl database, RoomSQLiteQuery statement)
    {
        this.mode = 0;
        this.database = database;
        this.statement = statement;
    }

    /**
     * In this mode the parameter named statement is the session and database is the image, each
     * stored in the matching field.
     */
    public MacroListQuery(TextSession statement, InputImage database)
    {
        this.mode = 1;
        this.statement = statement;
        this.database = database;
    }

    @Override
    public final Object call() throws MlKitException
    {
        Object result;

        switch (mode)
        {
            case 0:
            {
                MacroDaoImpl impl = (MacroDaoImpl) database;
                Closeable closeable = statement;

                // The query runs on the DAO's own database field; the cursor it returns is closed
                // in the finally block.
                Cursor _cursor = impl.database.query ((RoomSQLiteQuery) closeable);
                try
                {
                    // Each lookup throws if the column is missing, and the finally block still
                    // closes the cursor. Indexes are resolved once, outside the row loop.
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

                    // Sized from the row count, so a query with no rows returns an empty list, not
                    // null.
                    final ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext())
                    {
                        final int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
                        final String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
                        final int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
                        final int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
                        final String _tmpMacroVersion = _cursor.getString(_cursorIndexOfMacroVersion);
                        final int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                        final String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                        final String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        final int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
                        final boolean _tmpHasImageDetection;
                        final int _tmp = _cursor.getInt(_cursorIndexOfHasImageDetection);
                        // Any nonzero stored integer reads as true, so 1 and 2 both give true.
                        _tmpHasImageDetection = _tmp != 0;
                        final boolean _tmpHasTextRegcognition;
                        final int _tmp_1 = _cursor.getInt(_cursorIndexOfHasTextRegcognition);
                        _tmpHasTextRegcognition = _tmp_1 != 0;
                        final Date _tmpLastUpdate;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdate);
                        // Stored epoch milliseconds become a java.sql.Date; for example 0 maps to
                        // the epoch instant.
                        _tmpLastUpdate = new Date(_tmp_2);
                        final Date _tmpCreatedDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _tmpCreatedDate = new Date(_tmp_3);
                        final MacroRecord _item;
                        // The constructor takes no id, so the primary key is set separately just
                        // after it.
                        _item = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpMacroVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    result = _result;
                }
                finally
                {
                    _cursor.close();
                }
                break;
            }

            default:
                // Casts back from the general fields; the constructor for mode 1 guarantees these
                // types.
                InputImage frame = (InputImage) database;
                DetectorTaskBase<Text> visionBase = (TextSession) statement;

                HashMap map = TraceSection.sections;
                TraceSetup.ensureInitialized();
                int level = TraceSettings.level;
                TraceSetup.ensureInitialized();
                TraceSection trace;
                // The trace is either the shared no-op section or a named section created once in
                // TraceSection.sections and then reused.
                if (!Boolean.parseBoolean(""))
                {
                    trace = NoOpTraceSection.INSTANCE;
                }
                else
                {
                    HashMap sections = TraceSection.sections;
                    if (sections.get("detectorTaskWithResource#run") == null)
                    {
                        sections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    trace = (TraceSection) sections.get("detectorTaskWithResource#run");
                }
                // Started before the try block, so the try-with-resources close always pairs with
                // this start.
                trace.start();
                // the section is closed even when detection throws; a close failure is suppressed
                try (TraceSection running = trace)
                {
                    // Any MlKitException from the detector leaves call uncaught, after the section
                    // is closed.
                    Text layout = visionBase.detector.run(frame);
                    result = layout;
                }
                break;
        }
        return result;
    }

    @Override
    public void finalize() throws Throwable
    {
        // The query is released back to Room only when the garbage collector finalizes this
        // object, not when call finishes.
        switch(mode)
        {
            case 0:
                ((RoomSQLiteQuery) statement).release();
            break;

            default:
                // Mode 1 holds nothing to release here and defers to the default finalize.
                super.finalize();
            break;
        }
    }
}
