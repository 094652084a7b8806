/*
 * Reads and writes rows of the Macros table through a Room database. Synchronous lookups turn each
 * cursor row into a MacroRecord with the same fifteen-column mapping and run on the caller's
 * thread. Writes use shared statements held in four adapter fields: each statement is acquired,
 * bound, run and released inside a transaction that commits only if setTransactionSuccessful is
 * reached. getDetectionResult and getObserver wait until subscription to run their query, and
 * getObserver runs it again each time the invalidation tracker reports a change to Macros.
 */
package app.macro.data;

import app.model4.MacroRecord;
import app.data.Mapper;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrimex.mobile.data.context.MacroDatabase_Impl;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends MacroDao, so upsertMacro can run the parent's logic through super inside this class's
 * transaction while the other overrides do the statement-level work themselves.
 */
public final class MacroDaoImpl extends MacroDao {
   /**
    * Every method runs its transactions and queries on this database, and getObserver also takes
    * its invalidation tracker and query executor from it.
    */
   public final MacroDatabase_Impl database;

   /**
    * Shared insert statement used by insertAndGetId; it binds a whole MacroRecord through its bind
    * method.
    */
   public final MacroInsertAdapter insertAdapter;

   /**
    * Shared statement used by insertRecord, which binds only the record's id to its first
    * parameter.
    */
   public final MacroDeleteAdapter deleteAdapter;

   /**
    * Shared statement used by updateRow, which binds a whole MacroRecord before running it.
    */
   public final MacroUpdateAdapter updateAdapter;

   /**
    * Shared statement run by deleteAll with no bound parameters; it is a second
    * MacroInsertAdapter, told apart from insertAdapter only by its constructor argument.
    */
   public final MacroInsertAdapter clearAdapter;

   /**
    * Builds each adapter once against the same database, so later calls reuse the adapters' shared
    * statements instead of building new ones.
    */
   public MacroDaoImpl(MacroDatabase_Impl __db) {
      this.database = __db;
      this.insertAdapter = new MacroInsertAdapter(__db, 0);
      this.deleteAdapter = new MacroDeleteAdapter(__db);
      this.updateAdapter = new MacroUpdateAdapter(__db);
      this.clearAdapter = new MacroInsertAdapter(__db, 1);
      new AtomicBoolean(false);
   }

   /**
    * Runs the inherited upsertMacro inside one transaction, so every write the parent makes
    * commits together or is rolled back together if any step throws.
    */
   @Override
   public final void upsertMacro(int macroId, Mapper createLibraryData) {
      RoomDatabase database = this.database;
      database.beginTransaction();

      try {
         super.upsertMacro(macroId, createLibraryData);
         database.setTransactionSuccessful();
      } finally {
         // Without setTransactionSuccessful having run, ending the transaction rolls back
         // everything the parent wrote.
         database.endTransaction();
      }

   }

   /**
    * Runs the statement held by deleteAdapter for one record, inside its own transaction; the
    * count of affected rows is not returned.
    */
   @Override
   public final void insertRecord(MacroRecord item) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         SharedSQLiteStatement adapter = deleteAdapter;
         // The statement is shared, so it must go back through release even when the execute call
         // throws, or later calls could not reuse it.
         SupportSQLiteStatement __stmt = adapter.acquire();

         try {
            // Only getId() of the record is bound; no other field of item reaches the statement.
            __stmt.bindLong(1, item.getId());
            __stmt.executeUpdateDelete();
         } finally {
            adapter.release(__stmt);
         }

         // Reached only when the statement ran without throwing; otherwise endTransaction rolls
         // back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   /**
    * Runs the clearAdapter statement as a single update/delete in its own transaction.
    */
   @Override
   public final void deleteAll() {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      SharedSQLiteStatement adapter = clearAdapter;
      // The statement is acquired before the transaction begins and released only after it ends,
      // so if acquire throws, no transaction is ever opened.
      SupportSQLiteStatement __stmt = adapter.acquire();
      database.beginTransaction();

      try {
         // No parameters are bound, so the statement runs exactly as the adapter built it.
         __stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         adapter.release(__stmt);
      }

   }

   /**
    * Returns the first Macros row whose relativePath equals path, or null when none matches.
    */
   @Override
   public final MacroRecord findByName(String path) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros WHERE relativePath = ?", 1);
      // binding type 1 binds NULL, 4 binds the string value
      if (path == null) {
         // In SQL, comparing with NULL using = is never true, so a null path matches no row and
         // the method returns null.
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, path);
      }

      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);

      MacroRecord found;
      try {
         // Indexes are looked up by column name, so the mapping stays right whatever column order
         // SELECT * yields; a missing column throws instead of reading the wrong data.
         int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
         int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
         int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
         int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
         int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
         int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
         int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
         int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
         int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
         int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         MacroRecord _result;
         // Only the first matching row is read; any further matches are ignored, and an empty
         // result gives null.
         if (_cursor.moveToFirst()) {
            int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
            String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
            int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
            int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
            String _tmpVersion = _cursor.getString(_cursorIndexOfMacroVersion);
            int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
            // Booleans are stored as integers: 0 maps to false and any other value, such as 1 or
            // 2, maps to true.
            boolean _tmpHasImageDetection = _cursor.getInt(_cursorIndexOfHasImageDetection) != 0;
            boolean _tmpHasTextRegcognition = _cursor.getInt(_cursorIndexOfHasTextRegcognition) != 0;
            long _tmp = _cursor.getLong(_cursorIndexOfLastUpdate);
            // The stored long is taken as milliseconds since the epoch, so 86400000 becomes a Date
            // one day after it.
            Date _tmpLastUpdate = new Date(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            Date _tmpCreatedDate = new Date(_tmp_1);
            _result = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
            // The id column is not a constructor argument, so it is set after construction.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
         } else {
            _result = null;
         }

         found = _result;
      } finally {
         // The cursor is closed and the query released in finally, so both are freed even if a
         // column lookup or read throws.
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   /**
    * Matches on the macroId column and maps the first row the same way findByName does, or returns
    * null when no row matches.
    */
   @Override
   public final MacroRecord findById(int macroId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros WHERE macroId = ?", 1);
      _statement.bindLong(1, macroId);

      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);

      MacroRecord found;
      try {
         int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
         int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
         int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
         int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
         int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
         int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
         int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
         int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
         int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
         int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         MacroRecord _result;
         if (_cursor.moveToFirst()) {
            int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
            String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
            int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
            int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
            String _tmpVersion = _cursor.getString(_cursorIndexOfMacroVersion);
            int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
            boolean _tmpHasImageDetection = _cursor.getInt(_cursorIndexOfHasImageDetection) != 0;
            boolean _tmpHasTextRegcognition = _cursor.getInt(_cursorIndexOfHasTextRegcognition) != 0;
            long _tmp = _cursor.getLong(_cursorIndexOfLastUpdate);
            Date _tmpLastUpdate = new Date(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            Date _tmpCreatedDate = new Date(_tmp_1);
            _result = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
         } else {
            _result = null;
         }

         found = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   /**
    * Matches on the id column, not macroId, and returns the first such row or null.
    */
   @Override
   public final MacroRecord findByMacroId(int id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros WHERE id = ?", 1);
      _statement.bindLong(1, id);

      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);

      MacroRecord found;
      try {
         int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
         int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
         int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
         int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
         int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
         int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
         int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
         int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
         int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
         int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         MacroRecord _result;
         if (_cursor.moveToFirst()) {
            int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
            String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
            int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
            int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
            String _tmpVersion = _cursor.getString(_cursorIndexOfMacroVersion);
            int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
            boolean _tmpHasImageDetection = _cursor.getInt(_cursorIndexOfHasImageDetection) != 0;
            boolean _tmpHasTextRegcognition = _cursor.getInt(_cursorIndexOfHasTextRegcognition) != 0;
            long _tmp = _cursor.getLong(_cursorIndexOfLastUpdate);
            Date _tmpLastUpdate = new Date(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            Date _tmpCreatedDate = new Date(_tmp_1);
            _result = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
         } else {
            _result = null;
         }

         found = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   /**
    * Nothing is queried here; Single.fromCallable calls the MacroSingleQuery only when the Single
    * is subscribed to, once for each subscription, on the subscriber's thread.
    */
   @Override
   public final Single getDetectionResult(int id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros WHERE id = ?", 1);
      _statement.bindLong(1, id);
      MacroSingleQuery query = new MacroSingleQuery(this, _statement);
      return Single.fromCallable(query);
   }

   /**
    * Reads every Macros row into a new list; an empty table gives an empty list, never null, and
    * with no ORDER BY the SQL leaves the row order undefined.
    */
   @Override
   public final ArrayList getAll() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros", 0);

      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);

      ArrayList records;
      try {
         int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
         int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
         int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
         int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
         int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
         int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
         int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
         int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
         int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
         int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // The capacity is set to the row count up front, so adding rows never has to grow the
         // list.
         ArrayList _result = new ArrayList<>(_cursor.getCount());

         // Each pass reads one row; when moveToNext returns false, the list built so far becomes
         // the result and the loop exits.
         while (true) {
            if (_cursor.moveToNext()) {
               int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
               String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
               int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
               int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
               String _tmpVersion = _cursor.getString(_cursorIndexOfMacroVersion);
               int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
               String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
               String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
               String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
               int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
               boolean _tmpHasImageDetection = _cursor.getInt(_cursorIndexOfHasImageDetection) != 0;
               boolean _tmpHasTextRegcognition = _cursor.getInt(_cursorIndexOfHasTextRegcognition) != 0;
               long _tmp = _cursor.getLong(_cursorIndexOfLastUpdate);
               Date _tmpLastUpdate = new Date(_tmp);
               long _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
               Date _tmpCreatedDate = new Date(_tmp_1);
               MacroRecord _item = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
               _item.setId(_cursor.getInt(_cursorIndexOfId));
               _result.add(_item);
               continue;
            }

            records = _result;
            break;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return records;
   }

   /**
    * Returns a stream that runs the MacroListQuery once on subscription and again after each
    * change to Macros; the callers see query results, not change signals.
    */
   @Override
   public final Flowable getObserver() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros", 0);
      String[] tables = {"Macros"};
      MacroListQuery query = new MacroListQuery(this, _statement);
      MacroDatabase_Impl database = this.database;
      Executor queryExecutor = database.getQueryExecutor();
      // Source, subscription and delivery all run on the database's query executor.
      Scheduler scheduler = Schedulers.from(queryExecutor);
      // Maybe.fromCallable calls the query again on each subscription, so each signal below gets a
      // fresh read; a null result completes the Maybe empty and emits nothing.
      Maybe maybe = Maybe.fromCallable(query);
      // Emits once on subscription and again each time the tracker reports a change to Macros.
      FlowableOnSubscribe<Object> source = emitter -> {
         InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
               // Signals after cancellation are dropped, because the tracker may still call back
               // before removeObserver takes effect.
               if (!emitter.isCancelled()) {
                  emitter.onNext(changedTables);
               }
            }
         };
         // The observer is registered only while the subscriber is still there, and the disposable
         // removes it again on cancel, so an ended subscription leaves no observer behind.
         if (!emitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
         }
         if (!emitter.isCancelled()) {
            // This first signal is sent after the observer is registered, so a change made right
            // after the first read still causes another read.
            emitter.onNext(tables);
         }
      };
      // LATEST keeps only the newest pending signal while the downstream is busy, so a burst of
      // changes leads to one more read instead of a queue of them.
      Flowable created = Flowable.create(source, BackpressureStrategy.LATEST);
      Flowable subscribed = created.subscribeOn(scheduler);
      // Cancellation also runs on the query executor, so removing the observer happens off the
      // caller's thread.
      Flowable unsubscribed = subscribed.unsubscribeOn(scheduler);
      int bufferSize = Flowable.bufferSize();
      // With delayError false, an error is passed on at once, ahead of any signals still buffered.
      Flowable observed = unsubscribed.observeOn(scheduler, false, bufferSize);
      // The signal value, either the changed table set or the initial tables array, is ignored;
      // each one only starts another run of the query.
      return observed.flatMapMaybe(ignored -> maybe);
   }

   /**
    * Same mapping as getAll, but the rows are sorted so the largest lastUpdate value comes first;
    * rows with equal lastUpdate have no set order.
    */
   @Override
   public final ArrayList getAllWithDetails() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Macros ORDER BY lastUpdate DESC", 0);

      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);

      ArrayList records;
      try {
         int _cursorIndexOfMacroId = CursorUtil.getColumnIndexOrThrow(_cursor, "macroId");
         int _cursorIndexOfMacroName = CursorUtil.getColumnIndexOrThrow(_cursor, "macroName");
         int _cursorIndexOfOriginalX = CursorUtil.getColumnIndexOrThrow(_cursor, "originalX");
         int _cursorIndexOfOriginalY = CursorUtil.getColumnIndexOrThrow(_cursor, "originalY");
         int _cursorIndexOfMacroVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "macroVersion");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
         int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
         int _cursorIndexOfCompareWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "compareWidth");
         int _cursorIndexOfHasImageDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImageDetection");
         int _cursorIndexOfHasTextRegcognition = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextRegcognition");
         int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         ArrayList _result = new ArrayList<>(_cursor.getCount());

         while (true) {
            if (_cursor.moveToNext()) {
               int _tmpMacroId = _cursor.getInt(_cursorIndexOfMacroId);
               String _tmpMacroName = _cursor.getString(_cursorIndexOfMacroName);
               int _tmpOriginalX = _cursor.getInt(_cursorIndexOfOriginalX);
               int _tmpOriginalY = _cursor.getInt(_cursorIndexOfOriginalY);
               String _tmpVersion = _cursor.getString(_cursorIndexOfMacroVersion);
               int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
               String _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
               String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
               String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
               int _tmpCompareWidth = _cursor.getInt(_cursorIndexOfCompareWidth);
               boolean _tmpHasImageDetection = _cursor.getInt(_cursorIndexOfHasImageDetection) != 0;
               boolean _tmpHasTextRegcognition = _cursor.getInt(_cursorIndexOfHasTextRegcognition) != 0;
               long _tmp = _cursor.getLong(_cursorIndexOfLastUpdate);
               Date _tmpLastUpdate = new Date(_tmp);
               long _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
               Date _tmpCreatedDate = new Date(_tmp_1);
               MacroRecord _item = new MacroRecord(_tmpMacroId, _tmpMacroName, _tmpOriginalX, _tmpOriginalY, _tmpVersion, _tmpVersionCode, _tmpRelativePath, _tmpAppName, _tmpAppId, _tmpCompareWidth, _tmpHasImageDetection, _tmpHasTextRegcognition, _tmpLastUpdate, _tmpCreatedDate);
               _item.setId(_cursor.getInt(_cursorIndexOfId));
               _result.add(_item);
               continue;
            }

            records = _result;
            break;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return records;
   }

   /**
    * Inserts one record in its own transaction and returns the row id that executeInsert reports.
    */
   @Override
   public final long insertAndGetId(MacroRecord item) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      long rowId;
      try {
         MacroInsertAdapter adapter = insertAdapter;
         SupportSQLiteStatement statement = adapter.acquire();

         try {
            adapter.bind(statement, item);
            // SupportSQLiteStatement.executeInsert gives the new row's id, or -1 when the insert
            // fails without throwing.
            rowId = statement.executeInsert();
         } finally {
            adapter.release(statement);
         }

         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return rowId;
   }

   /**
    * Updates one record in its own transaction and returns how many rows changed.
    */
   @Override
   public final int updateRow(MacroRecord item) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      int updatedRows;
      try {
         MacroUpdateAdapter adapter = updateAdapter;
         SupportSQLiteStatement statement = adapter.acquire();

         try {
            adapter.bind(statement, item);
            // The count is 0 when the bound values match no row, so a caller can tell a missing
            // record from an updated one.
            updatedRows = statement.executeUpdateDelete();
         } finally {
            adapter.release(statement);
         }

         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return updatedRows;
   }
}
