package app.fileutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.action.ResourceAction;
import app.data.DeviceInfo;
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
        return new ResourceStorage(device, null, new FileStoreImpl(), null);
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
}
