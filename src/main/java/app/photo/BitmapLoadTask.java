/*
 * Loads the bitmap for one stored image off the main thread, for
 * ImagePickerLayout.onAttachedToWindow to restore its preview. call() reads the owner's session,
 * folder and image processor when it runs, not when the task is built.
 */
package app.photo;

import app.action.ResourceAction;
import app.api.ImageSource;
import app.ui2.ImageIndex;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {
    @NonNull
    public final ImagePickerLayout owner;
    public final String path;

    public BitmapLoadTask(@NonNull final ImagePickerLayout owner, final String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final Bitmap call() throws Exception {
        ImagePickerLayout controller = owner;
        ImageSource session = controller.session;

        // Fails at once when there is no session or the session has no current image, so the task
        // ends with an exception rather than a null result.
        if ((session != null ? session.getImage() : null) == null) {
            throw new Exception();
        }
        // The session must also be an ImageIndex; the resource found for the path supplies perRef,
        // which stays null when no resource matches.
        ResourceAction img = ((ImageIndex) controller.session).findImage(path);
        String perRef = img == null ? null : img.getPerRef();

        Bitmap result = null;
        String folderName = controller.folderName;
        if (folderName != null) {
            Bitmap loaded = controller.imageProcessor.loadBitmap(folderName, path, perRef);
            result = loaded;
        }

        // A null folder and a null bitmap from the loader are both reported as failures.
        if (result == null) {
            throw new Exception();
        } else {
            return result;
        }
    }
}
