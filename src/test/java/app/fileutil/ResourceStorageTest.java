package app.fileutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.action.ResourceAction;
import app.data.DeviceInfo;
import app.data.Slot;
import app.model8.VersionRecord;
import app.model7.MediaType;
import app.capture.ContextHolder;

/** A resource removed from a macro loses the file the macro keeps for it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceStorageTest {

    private static ResourceStorage storage() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo device = new DeviceInfo(app, app.getPackageManager(),
                (WindowManager) app.getSystemService(Context.WINDOW_SERVICE),
                (PowerManager) app.getSystemService(Context.POWER_SERVICE),
                (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE),
                new ContextHolder(app), new byte[0]);
        return new ResourceStorage(device, new BaseConfig(), new FileStoreImpl(), null);
    }

    private static ResourceAction resource(MediaType type, String name) {
        ResourceAction resource = new ResourceAction(type);
        resource.setResourceName(name);
        return resource;
    }

    @Test
    public void imageAndRecordingFilesGoAndAColourHasNone() throws Exception {
        ResourceStorage storage = storage();
        File image = new File(storage.getImagePath("m1", "button"));
        File recording = new File(storage.getRecordPath("m1", "swipe"));
        File other = new File(storage.getImagePath("m1", "logo"));
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile() && recording.createNewFile() && other.createNewFile());

        assertTrue(storage.deleteResourceFile("m1", resource(MediaType.IMAGE, "button")));
        assertTrue(storage.deleteResourceFile("m1", resource(MediaType.RECORD, "swipe")));
        assertFalse(storage.deleteResourceFile("m1", resource(MediaType.COLOR, "logo")));

        assertFalse(image.exists());
        assertFalse(recording.exists());
        assertTrue(other.exists());
    }

    @Test
    public void aMacrosPreferencesReadBackAndABrokenOrMissingFileGivesNone() throws Exception {
        ResourceStorage storage = storage();
        VersionRecord record = VersionRecord.create(3);
        record.add(resource(MediaType.IMAGE, "button"));
        storage.savePreferences("m2", record);

        VersionRecord read = storage.readPreferencesIfValid(storage.getFile("m2", ResourceStorage.PREFS_EXTENSION));
        assertEquals(3, read.getVersion());
        assertEquals("button", ((ResourceAction) read.getActions().get(0)).getResourceName());

        File broken = storage.getFile("m3", ResourceStorage.PREFS_EXTENSION);
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        assertNull(storage.readPreferencesIfValid(broken));
        assertNull(storage.readPreferencesIfValid(storage.getFile("m4", ResourceStorage.PREFS_EXTENSION)));
        assertNull(storage.readPreferencesIfValid(null));
    }

    @Test
    public void aFetchedPayloadIsKeptWholeOrPartAndAFailedOneIsRefused() throws Exception {
        ResourceStorage storage = storage();
        byte[] whole = {1, 2, 3};
        byte[] part = {4};
        storage.saveResult("m5", new Slot<>(true, 0, null, 3, null, whole), true);
        storage.saveResult("m5", new Slot<>(true, 0, null, 1, null, part), false);
        assertArrayEquals(whole, Files.readAllBytes(storage.getFile("m5", ResourceStorage.CACHE_SUFFIX).toPath()));
        assertArrayEquals(part, Files.readAllBytes(storage.getFile("m5", ResourceStorage.TEMP_SUFFIX).toPath()));
        try {
            storage.saveResult("m6", new Slot<>(false, 404, "gone", 0, null, null), true);
            fail("a failed fetch was saved");
        } catch (IOException expected) {
            assertFalse(storage.getFile("m6", ResourceStorage.CACHE_SUFFIX).exists());
        }
    }

    @Test
    public void theStoredRawPayloadIsHandedOutOnlyWhenThere() throws Exception {
        ResourceStorage storage = storage();
        assertNull(storage.loadRawData());
        File payload = new File(new File(storage.deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER), ResourceStorage.PAYLOAD_FILE);
        payload.getParentFile().mkdirs();
        Files.write(payload.toPath(), new byte[] {9, 8});
        Slot<byte[]> slot = storage.loadRawData();
        assertTrue(slot.enabled);
        assertArrayEquals(new byte[] {9, 8}, slot.defaultValue);
    }

    @Test
    public void aSavedPageIsFoundByItsNameAndOnlyInItsMacro() throws Exception {
        ResourceStorage storage = storage();
        storage.saveGroup("m7", app.model8.GroupRecord.create(new java.util.ArrayList<>(), "login", 720, 1280));
        storage.saveGroup("m7", app.model8.GroupRecord.create(new java.util.ArrayList<>(), "shop", 720, 1280));
        assertEquals(1280, storage.findGroup("m7", "login").getHeight());
        assertEquals("shop", storage.findGroup("m7", "shop").getName());
        assertNull(storage.findGroup("m7", "missing"));
        assertNull(storage.findGroup("m8", "login"));
    }
}
