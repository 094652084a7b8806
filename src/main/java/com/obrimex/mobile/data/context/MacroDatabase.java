/*
 * Declares the base database type for macros. It exposes the macro DAO, a static instance field,
 * and the migration from schema 1 to 2.
 */
package com.obrimex.mobile.data.context;

import app.macro.data.MacroDao;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MacroDatabase extends RoomDatabase {
    public abstract MacroDao getMacroDao();

    public static volatile MacroDatabase instance;

    public static final Migration versionCodeMigration = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when there is a non-null default, so
            // existing rows get 0.
            database.execSQL("ALTER TABLE Macros " + " ADD COLUMN versionCode INTEGER DEFAULT 0 NOT NULL");
        }
    };
}
