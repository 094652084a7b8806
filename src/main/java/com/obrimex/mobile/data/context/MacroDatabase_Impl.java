/*
 * Implements the macro database over one Macros table. It creates, drops, opens and validates that
 * table through a RoomOpenHelper delegate, tracks it for invalidation, clears it, and hands out a
 * single lazily built DAO. createOpenHelper needs a configuration with a context. The delegate
 * stamps the identity hash when tables are created, so later opens can be checked against it.
 * CREATE_MACROS and the column map in onValidateSchema describe the same fifteen columns, and they
 * must change together with VERSION and a matching migration.
 */
package com.obrimex.mobile.data.context;

import app.macro.data.MacroDao;
import app.macro.data.MacroDaoImpl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MacroDatabase_Impl extends MacroDatabase {
    /** Schema version: 2 added versionCode (MacroDatabase.versionCodeMigration). */
    public static final int VERSION = 2;
    /**
     * Written into the master table on create and passed to RoomOpenHelper, which compares it with
     * the stored value when the database opens. Treat it as opaque.
     */
    public static final String IDENTITY_HASH = "4d61637265730200000000000000000f";
    /**
     * id is the autoincrement primary key. macroId is a separate NOT NULL column with no
     * uniqueness constraint.
     */
    public static final String CREATE_MACROS = "CREATE TABLE IF NOT EXISTS `Macros` (`macroId` INTEGER NOT NULL, `macroName` TEXT, `originalX` INTEGER NOT NULL, `originalY` INTEGER NOT NULL, `macroVersion` TEXT, `versionCode` INTEGER NOT NULL, `relativePath` TEXT, `appName` TEXT, `appId` TEXT, `compareWidth` INTEGER NOT NULL, `hasImageDetection` INTEGER NOT NULL, `hasTextRegcognition` INTEGER NOT NULL, `lastUpdate` INTEGER, `createdDate` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";

    /**
     * volatile, so a DAO built under the lock in getMacroDao is seen fully built by threads that
     * read it without the lock.
     */
    public volatile MacroDaoImpl macroDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only Macros is tracked, and there are no shadow tables or views, so observers are told
        // only of changes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Macros");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper.Delegate _openHelperDelegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_MACROS);
                // The master table is created and stamped in the same pass as Macros, so a new
                // file carries the identity hash from the start.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Macros is the only table to drop. Callbacks then learn of the destructive
                // migration with the emptied database.
                db.execSQL("DROP TABLE IF EXISTS `Macros`");
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the user onOpen callbacks
                // run, so queries made inside those callbacks find a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(15);
                // Column arguments are name, declared type, not-null flag, primary-key position (0
                // for none), default value and a final constant. Only id has primary-key position
                // 1.
                columns.put("macroId", new TableInfo.Column("macroId", "INTEGER", true, 0, null, 1));
                columns.put("macroName", new TableInfo.Column("macroName", "TEXT", false, 0, null, 1));
                columns.put("originalX", new TableInfo.Column("originalX", "INTEGER", true, 0, null, 1));
                columns.put("originalY", new TableInfo.Column("originalY", "INTEGER", true, 0, null, 1));
                columns.put("macroVersion", new TableInfo.Column("macroVersion", "TEXT", false, 0, null, 1));
                columns.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                columns.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                columns.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                columns.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, 1));
                columns.put("compareWidth", new TableInfo.Column("compareWidth", "INTEGER", true, 0, null, 1));
                columns.put("hasImageDetection", new TableInfo.Column("hasImageDetection", "INTEGER", true, 0, null, 1));
                columns.put("hasTextRegcognition", new TableInfo.Column("hasTextRegcognition", "INTEGER", true, 0, null, 1));
                columns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, 1));
                columns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                final TableInfo _info = new TableInfo("Macros", columns, foreignKeys, indices);

                // The table as the database currently has it: columns, foreign keys and the
                // indices made by CREATE INDEX.
                final TableInfo _existing = TableInfo.read(connection, "Macros");
                // Any mismatch gives a failed result whose message holds both descriptions. For
                // example, a Macros table without versionCode fails here.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "Macros(com.obrimex.mobile.data.entity.Macro).\n"
                        + " Expected:\n" + _info + "\n"
                        + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        final Context context = configuration.context;
        if (context == null) {
            // Checked before anything is built, because the SQLite configuration builder is given
            // this context.
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, _openHelperDelegate, IDENTITY_HASH))
                .build();
        // RoomOpenHelper wraps the delegate, so create, upgrade, open and validation all pass
        // through it. The configured factory builds the actual helper.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Macros`");
            super.setTransactionSuccessful();
        } finally {
            // Commits the delete if it was marked successful, or rolls it back if execSQL threw.
            super.endTransaction();
            // A full checkpoint first moves the write-ahead log into the main file, so VACUUM can
            // reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final MacroDao getMacroDao() {
        // Fast path without the lock once the DAO exists.
        if (macroDao != null) {
            return macroDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads that both saw null still build only
                // one MacroDaoImpl.
                if (macroDao == null) {
                    macroDao = new MacroDaoImpl(this);
                }
                return macroDao;
            }
        }
    }
}
