/*
 * Declares the file operations the app relies on: deleting, reading and writing text, lines and
 * raw bytes, renaming, copying trees, and resolving a file name inside a directory. Many
 * operations come in pairs, one taking a String path and one taking a File, and the path forms
 * usually wrap the path and call the File form. Only the byte readers and a few writers declare
 * checked exceptions.
 */
package app.fileutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public interface FileStore {
    boolean deleteByPath(String path);

    void deleteRecursively(File file);

    boolean delete(File file);

    byte[] readBytes(File file) throws IOException;

    String readText(String path);

    void writeTextMode(String path, String text, boolean append);

    boolean renameFile(File file, File dest);

    String readStream(InputStream stream);

    void writeLines(String path, ArrayList<String> lines);

    /**
     * In the implementation, offset 0 rewrites the whole file, and any other offset overwrites
     * bytes in place starting at that position.
     */
    void writeBytesAt(String path, byte[] bytes, int offset, boolean truncate) throws IOException;

    boolean isDirectory2(String path);

    boolean copyFile(String srcPath, String destPath);

    boolean copyRecursively(File src, File dest);

    ArrayList<String> readLines(String path);

    byte[] readBytesFromPath(String path) throws IOException;

    void writeLinesMode(String path, ArrayList<String> lines, boolean append);

    /**
     * In the implementation, this returns null when dir is null or when the resolved path falls
     * outside dir.
     */
    String resolvePath(String dir, String fileName);

    boolean exists2(String path);

    String readTextFile(File file) throws FileNotFoundException;

    void ensureDirectory(String path);

    void writeText(String path, String text);

    void writeBytes(String path, byte[] bytes) throws FileNotFoundException;
}
