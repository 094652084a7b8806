package app.capture.listener;

import java.io.File;

/**
 * Deletes files that an edit replaced; a blank path or a missing file is ignored.
 */
public class FileCleaner {
    public boolean delete(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
