package com.obrimex.mobile.data.context;

import app.macro.data.MacroDao;

import persistence.DatabaseBase;

import migration.MigrationBase;

import sqlite.DatabaseConnection;

public abstract class MacroDatabase extends DatabaseBase {
    public abstract MacroDao getMacroDao();

    public static volatile MacroDatabase instance;

    /**
     * Adds versionCode to an existing Macros table; the default of 0 lets NOT NULL hold for rows
     * already stored.
     */
    public static final MigrationBase versionCodeMigration = new MigrationBase(0) {
        @Override
        public final void migrate(DatabaseConnection database) {
            database.execSQL("ALTER TABLE Macros " + " ADD COLUMN versionCode INTEGER DEFAULT 0 NOT NULL");
        }
    };
}
