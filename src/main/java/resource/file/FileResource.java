/*
 * Lazy reference that hands out a File it already holds: null is rejected at construction, get
 * returns that same File, the size is fixed at 1 and recycle does nothing.
 */
package resource.file;

import engine.LazyReference;
import app.util3.ObjectHelper;

import java.io.File;

public final class FileResource implements LazyReference<File> {
    public final File file;

    public FileResource(File file) {
        ObjectHelper.checkNotNullWithMessage("Argument must not be null", file);
        this.file = file;
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public File get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    // Do nothing.
    @Override
    public void recycle() {
    }
}
