package com.obrimex.mobile.data.context;

import app.macro.data.MacroDao;
import app.macro.data.MacroDaoImpl;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import persistence.DatabaseConfiguration;
import persistence.InvalidationTracker;
import persistence.OpenHelperDelegate;

import openhelper.OpenHelper;

import sqlite.DatabaseConnection;
import sqlite.FrameworkOpenHelper;

import schema.TableInfo;

/**
 * Builds the open helper and checks that the Macros table on disk matches the expected columns,
 * foreign keys and indices before use.
 */
public final class MacroDatabase_Impl extends MacroDatabase {
    public volatile MacroDaoImpl macroDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so Macros is the only table tracked for changes.
        final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Macros");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final OpenHelperDelegate _openHelperDelegate = new OpenHelperDelegate(configuration, new OpenHelperDelegate.Callback() {
            @Override
            public final OpenHelperDelegate.ValidationResult onValidateSchema(DatabaseConnection connection) {
                // Expected shape of Macros. Names must match the table exactly, including the
                // spelling of hasTextRegcognition. Only id is a primary key (position 1).
                // versionCode is NOT NULL, which matches what the migration adds.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(15);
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
                final TableInfo _info = new TableInfo(columns, foreignKeys, indices);

                // Columns as the database currently has them
                final Cursor columnCursor = connection.query("PRAGMA table_info(`Macros`)");
                final HashMap<String, TableInfo.Column> existingColumns = new HashMap<>();
                try {
                    if (columnCursor.getColumnCount() > 0) {
                        final int nameIndex = columnCursor.getColumnIndex("name");
                        final int typeIndex = columnCursor.getColumnIndex("type");
                        final int notNullIndex = columnCursor.getColumnIndex("notnull");
                        final int pkIndex = columnCursor.getColumnIndex("pk");
                        final int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            final String name = columnCursor.getString(nameIndex);
                            final String type = columnCursor.getString(typeIndex);
                            final boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                            final int primaryKeyPosition = columnCursor.getInt(pkIndex);
                            final String defaultValue = columnCursor.getString(defaultValueIndex);
                            existingColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    columnCursor.close();
                }

                // Foreign keys, grouped by their id
                final HashSet<TableInfo.ForeignKey> existingForeignKeys = new HashSet<>();
                final Cursor foreignKeyCursor = connection.query("PRAGMA foreign_key_list(`Macros`)");
                try {
                    final int idIndex = foreignKeyCursor.getColumnIndex("id");
                    final int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    final int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    final int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    final int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // All column mappings are read once up front, then grouped per foreign key by
                    // id in the loop below.
                    final ArrayList<TableInfo.ForeignKeyWithSequence> fieldMappings = TableInfo.readForeignKeyFieldMappings(foreignKeyCursor);
                    final int count = foreignKeyCursor.getCount();
                    for (int position = 0; position < count; position++) {
                        foreignKeyCursor.moveToPosition(position);
                        // A key over several columns has one row per column. Only the row with seq
                        // 0 builds the ForeignKey, so each key is added once with all of its
                        // column pairs.
                        if (foreignKeyCursor.getInt(seqIndex) == 0) {
                            final int id = foreignKeyCursor.getInt(idIndex);
                            final ArrayList<String> fromColumns = new ArrayList<>();
                            final ArrayList<String> toColumns = new ArrayList<>();
                            for (TableInfo.ForeignKeyWithSequence mapping : fieldMappings) {
                                if (mapping.h == id) {
                                    fromColumns.add(mapping.j);
                                    toColumns.add(mapping.k);
                                }
                            }
                            existingForeignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex),
                                    foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex),
                                    fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }

                // Indices created by statements; null when they cannot be read
                final Cursor indexCursor = connection.query("PRAGMA index_list(`Macros`)");
                HashSet<TableInfo.Index> existingIndices;
                try {
                    final int nameIndex = indexCursor.getColumnIndex("name");
                    final int originIndex = indexCursor.getColumnIndex("origin");
                    final int uniqueIndex = indexCursor.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        existingIndices = new HashSet<>();
                        while (indexCursor.moveToNext()) {
                            // In SQLite, origin "c" marks indices made by CREATE INDEX. Those that
                            // come from UNIQUE or PRIMARY KEY constraints ("u", "pk") are skipped.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            final TableInfo.Index index = TableInfo.readIndex(connection, indexCursor.getString(nameIndex),
                                    indexCursor.getInt(uniqueIndex) == 1);
                            // One index that cannot be read turns the whole set to null instead of
                            // leaving an incomplete set.
                            if (index == null) {
                                existingIndices = null;
                                break;
                            }
                            existingIndices.add(index);
                        }
                    } else {
                        existingIndices = null;
                    }
                } finally {
                    indexCursor.close();
                }

                final TableInfo _existing = new TableInfo(existingColumns, existingForeignKeys, existingIndices);
                // On mismatch, the message lists both the expected and the found table so the
                // difference can be traced.
                if (!_info.equals(_existing)) {
                    return new OpenHelperDelegate.ValidationResult(false, "Macros(com.obrimex.mobile.data.entity.Macro).\n"
                        + " Expected:\n" + _info + "\n"
                        + " Found:\n" + _existing);
                }
                return new OpenHelperDelegate.ValidationResult(true, null);
            }
        }
        );
        // This check runs after the delegate is built. A configuration without a context fails
        // here with IllegalArgumentException.
        final Application context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkOpenHelper(context, _openHelperDelegate);
    }

    @Override
    public final MacroDao getMacroDao() {
        // Double-checked locking. The volatile field lets the unlocked path see a fully built DAO.
        // The lock ensures only one MacroDaoImpl is ever created.
        if (macroDao != null) {
            return macroDao;
        } else {
            synchronized (this) {
                if (macroDao == null) {
                    macroDao = new MacroDaoImpl(this);
                }
                return macroDao;
            }
        }
    }
}
