package com.obrimex.mobile.data.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import java.sql.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.macro.data.MacroDao;
import app.model4.MacroRecord;

/** The Macros table through the app's Room database and its DAO. */
@RunWith(RobolectricTestRunner.class)
public class MacroDatabaseTest {

    private MacroDatabase database;
    private MacroDao dao;

    @Before
    public void open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MacroDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = database.getMacroDao();
    }

    @After
    public void close() {
        database.close();
    }

    private static MacroRecord record(int macroId, String name, String path, long updated) {
        return new MacroRecord(macroId, name, 1080, 1920, "1.0", 3, path, "Game", "com.game", 720,
                true, false, new Date(updated), new Date(1000L));
    }

    @Test
    public void macrosAreKeptReadBackUpdatedAndCleared() {
        int first = (int) dao.insertAndGetId(record(7, "Farm", "macros/farm", 2000L));
        int second = (int) dao.insertAndGetId(record(8, "Fight", "macros/fight", 5000L));

        MacroRecord read = dao.findByMacroId(first);
        assertEquals("Farm", read.getMacroName());
        assertEquals(7, read.getMacroId());
        assertEquals(3, read.getVersionCode());
        assertEquals(2000L, read.getLastUpdate().getTime());
        assertEquals(second, dao.findByName("macros/fight").getId());
        assertEquals(first, dao.findById(7).getId());

        // Newest update first.
        List<MacroRecord> newest = dao.getAllWithDetails();
        assertEquals("Fight", newest.get(0).getMacroName());

        MacroRecord renamed = record(7, "Farm 2", "macros/farm", 9000L);
        renamed.setId(first);
        assertEquals(1, dao.updateRow(renamed));
        assertEquals("Farm 2", dao.findByMacroId(first).getMacroName());
        assertEquals("Farm 2", ((MacroRecord) dao.getAllWithDetails().get(0)).getMacroName());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        assertNull(dao.findByMacroId(first));
    }

    @Test
    public void upsertWritesTheMappedRecordAndCreatesAMissingOne() {
        dao.upsertMacro(42, macro -> {
            MacroRecord found = (MacroRecord) macro;
            MacroRecord named = record(found.getMacroId(), "New", "macros/new", 3000L);
            named.setId(found.getId());
            return named;
        });
        MacroRecord created = dao.findById(42);
        assertEquals("New", created.getMacroName());
        assertEquals(1, dao.getAll().size());

        dao.upsertMacro(42, macro -> {
            MacroRecord found = (MacroRecord) macro;
            MacroRecord named = record(42, "Again", found.getRelativePath(), 4000L);
            named.setId(found.getId());
            return named;
        });
        assertEquals(1, dao.getAll().size());
        assertEquals("Again", dao.findById(42).getMacroName());
    }
}
