package app.fileutil;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.action.ResourceAction;
import app.ads.MacroData;
import app.data.DeviceInfo;
import app.data.Slot;
import app.model7.MediaType;
import app.model8.GroupRecord;
import app.model8.VersionRecord;

/**
 * Where the app keeps its files. Each macro lives in a folder of its own under the macro root,
 * named by its relative path, and its files are named by the relative path plus a suffix (its
 * JSON, its data, its preferences, its preview image). Shared state files live under the data
 * folder of the app's files directory.
 */
public class ResourceStorage {
    public static final String DATA_EXTENSION = ".dat";
    public static final String JSON_EXTENSION = ".json";
    public static final String PREFS_EXTENSION = ".prefs";
    public static final String MARKER_SUFFIX = ".full";
    public static final String CACHE_SUFFIX = ".cache";
    public static final String TEMP_SUFFIX = ".tmp";
    public static final String headerTag = ".header";
    public static final String baseDirMarker = ".base";
    public static final String RECORD_EXTENSION = ".rec";
    public static final String imageDirName = "images";
    public static final String backupZipName = "backup.zip";
    public static final String MACRO_FOLDER = "macros";
    public static final String DATA_FOLDER = "data";
    public static final String STATUS_FILE = "status";
    public static final String PAYLOAD_FILE = "payload";
    public static final String FILTER_STATE_FILE = "filter_state.json";
    public static final String REVIEW_STATE_FILE = "review_state.json";
    public static final String FILTER_CACHE_NAME = "filter_cache.json";
    public static final String DEFAULT_PREFS = "default";

    public final DeviceInfo deviceInfo;
    public final BaseConfig config;
    public final FileStore fileStore;
    public final Object endpoints;
    /** The device key store the full payloads are opened with. */
    public final DeviceKeyStore crypto = new DeviceKeyStore();
    /** The same file store under the names its callers use. */
    public final FileStore fileIo, files, fileWriter, fileReader;
    /** The same converter holder under the names its callers use. */
    public final BaseConfig serializer, converter, store;

    public ResourceStorage(DeviceInfo deviceInfo, BaseConfig config, FileStore fileStore, Object endpoints) {
        this.deviceInfo = deviceInfo;
        this.config = config;
        this.fileStore = fileStore;
        this.endpoints = endpoints;
        this.fileIo = this.files = this.fileWriter = this.fileReader = fileStore;
        this.serializer = this.converter = this.store = config;
    }

    public String getRootPath() {
        return new File(deviceInfo.filesDirPath, MACRO_FOLDER).getAbsolutePath();
    }

    /** The folder of one macro. */
    public File getDirFor(String relativePath) {
        return new File(getRootPath(), relativePath);
    }

    public File directoryFor(String relativePath) {
        return getDirFor(relativePath);
    }

    public File getFolder(String relativePath) {
        return getDirFor(relativePath);
    }

    /** The macro's file with the given suffix, whether it exists or not. */
    public File getFile(String relativePath, String suffix) {
        return new File(getDirFor(relativePath), relativePath + suffix);
    }

    /** The macro's file with the given suffix, or null when there is none. */
    public File findFileBySuffix(String relativePath, String suffix) {
        File file = getFile(relativePath, suffix);
        return file.exists() ? file : null;
    }

    public File getPngFile(String relativePath) {
        return getFile(relativePath, ".png");
    }

    /** The state file a script keeps under its id. */
    public File getMetaFile(String stateId) {
        return new File(new File(deviceInfo.filesDirPath, DATA_FOLDER), stateId + JSON_EXTENSION);
    }

    /** The header file of one macro, which holds its playback settings. */
    public File getIndexFile(String relativePath) {
        return getFile(relativePath, headerTag);
    }

    /** The action list kept in a snapshot file (the macro's base copy). */
    public app.ads.ActionList readSnapshot(File file) throws IOException {
        return config.converter.fromJson(fileStore.readTextFile(file), app.ads.ActionList.class);
    }

    /** The preferences shared by all macros. */
    public File getDefaultPath() {
        return new File(getRootPath(), DEFAULT_PREFS + PREFS_EXTENSION);
    }

    /** The preferences record (the resources the macros share or one macro keeps) that file holds. */
    public VersionRecord readPreferences(File file) throws IOException {
        return config.converter.fromJson(fileStore.readTextFile(file), VersionRecord.class);
    }

    /** The preferences record in file, or null when there is no such file or it holds none. */
    public VersionRecord readPreferencesIfValid(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return readPreferences(file);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes one macro's preferences record to its preferences file. */
    public void savePreferences(String relativePath, VersionRecord record) {
        createDirectory(getDirFor(relativePath).getAbsolutePath());
        fileStore.writeText(getFile(relativePath, PREFS_EXTENSION).getAbsolutePath(), config.converter.toJson(record));
    }

    /** Writes the preferences record the macros share. */
    public void savePreferencesDefault(VersionRecord record) {
        createDirectory(getRootPath());
        fileStore.writeText(getDefaultPath().getAbsolutePath(), config.converter.toJson(record));
    }

    /**
     * The raw payload the last status check stored (data/payload), as a successful slot holding
     * its bytes; null when none is stored.
     */
    public Slot<byte[]> loadRawData() throws IOException {
        File file = new File(new File(deviceInfo.filesDirPath, DATA_FOLDER), PAYLOAD_FILE);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = fileStore.readBytes(file);
        return new Slot<>(true, 0, null, bytes.length, null, bytes);
    }

    /**
     * Writes a fetched payload of one macro: a whole one to its cache file, a partial one to its
     * temp file. A failed fetch (a slot that is not enabled, or carries an error code) is refused.
     */
    public void saveResult(String relativePath, Slot<byte[]> slot, boolean fully) throws IOException {
        if (slot == null || !slot.enabled || slot.code > 0 || slot.defaultValue == null) {
            throw new IOException("No payload to save for " + relativePath);
        }
        createDirectory(getDirFor(relativePath).getAbsolutePath());
        fileStore.writeBytes(getFile(relativePath, fully ? CACHE_SUFFIX : TEMP_SUFFIX).getAbsolutePath(), slot.defaultValue);
    }

    public File getImageDir() {
        return new File(getRootPath(), imageDirName);
    }

    public String getImagePath(String name) {
        return new File(getImageDir(), name).getAbsolutePath();
    }

    /** An image of one macro, stored under the action's name. */
    public String getImagePath(String relativePath, String name) {
        return new File(getDirFor(relativePath), name + ".png").getAbsolutePath();
    }

    /** A recording of one macro, stored under the action's name. */
    public String getRecordPath(String relativePath, String name) {
        return new File(getDirFor(relativePath), name + RECORD_EXTENSION).getAbsolutePath();
    }

    /** Deletes the file one macro keeps for a resource: its image or its recording; a colour keeps none. */
    public boolean deleteResourceFile(String relativePath, ResourceAction resource) {
        if (resource.getResourceType() == MediaType.IMAGE) {
            return fileStore.deleteByPath(getImagePath(relativePath, resource.getResourceName()));
        }
        if (resource.getResourceType() == MediaType.RECORD) {
            return fileStore.deleteByPath(getRecordPath(relativePath, resource.getResourceName()));
        }
        return false;
    }

    public void createDirectory(String path) {
        fileStore.ensureDirectory(path);
    }

    /** Writes one page of the macro as a JSON file of its own, named by the page's key. */
    public void saveGroup(String relativePath, GroupRecord group) {
        createDirectory(getDirFor(relativePath).getAbsolutePath());
        fileStore.writeText(new File(getDirFor(relativePath), group.getKey() + JSON_EXTENSION).getAbsolutePath(), config.converter.toJson(group));
    }

    /** The path of one macro's folder, where a script run on it keeps its files. */
    public String getSubDirPath(String relativePath) {
        return getDirFor(relativePath).getAbsolutePath();
    }

    /**
     * The page of a macro with the given name (saveGroup writes each page as a JSON file of its
     * own); null when the macro has none of that name.
     */
    public GroupRecord findGroup(String relativePath, String name) {
        File[] files = getDirFor(relativePath).listFiles();
        if (files == null || name == null) {
            return null;
        }
        String macroFile = relativePath + JSON_EXTENSION;
        for (File file : files) {
            if (!file.isFile() || !file.getName().endsWith(JSON_EXTENSION) || file.getName().equals(macroFile)) {
                continue;
            }
            try {
                GroupRecord group = config.converter.fromJson(fileStore.readTextFile(file), GroupRecord.class);
                if (group != null && name.equals(group.getName())) {
                    return group;
                }
            } catch (Exception e) {
                // A file that holds no page is no match.
            }
        }
        return null;
    }

    /** An empty folder of the given name under the cache directory. */
    public File createTempDir(String name) {
        File dir = new File(deviceInfo.cacheDirPath, name);
        fileStore.delete(dir);
        dir.mkdirs();
        return dir;
    }

    /**
     * Zips the macro folder with its header (the macro's data as JSON) into the backup file in
     * tmpDir.
     */
    public File createBackupZip(File tmpDir, File macroDir, MacroData header) throws IOException {
        File zipFile = new File(tmpDir, backupZipName);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip.putNextEntry(new ZipEntry(macroDir.getName() + headerTag));
            zip.write(config.converter.toJson(header).getBytes("UTF-8"));
            zip.closeEntry();
            File[] children = macroDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isFile()) {
                        zip.putNextEntry(new ZipEntry(macroDir.getName() + "/" + child.getName()));
                        zip.write(fileStore.readBytes(child));
                        zip.closeEntry();
                    }
                }
            }
        }
        return zipFile;
    }

    public static boolean saveBitmap(File dir, String name, Bitmap bitmap, Bitmap.CompressFormat format) {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
