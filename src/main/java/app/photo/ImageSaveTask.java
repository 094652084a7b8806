/*
 * Saves a captured frame under the owner's folder and returns it as a Bitmap, releasing the frame
 * whatever the outcome.
 */
package app.photo;

import app.action.ResourceAction;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.opencv.core.Mat;

import java.util.concurrent.Callable;

public final class ImageSaveTask implements Callable {
    @NonNull
    public final ImagePickerLayout owner;
    public final String path;
    public final Mat mat;
    @NonNull
    public final ResourceAction item;

    public ImageSaveTask(@NonNull final ImagePickerLayout owner,
            final String path,
            final Mat mat,
            @NonNull final ResourceAction item) {
        this.owner = owner;
        this.path = path;
        this.mat = mat;
        this.item = item;
    }

    @Override
    public final Bitmap call() throws Exception {
        String path = this.path;
        Mat mat = this.mat;
        ResourceAction item = this.item;
        ImagePickerLayout controller = owner;

        try {
            // A false result from saveImage is turned into an exception, so the failure path runs
            // instead of returning an image that was not stored.
            if (!controller.imageProcessor.saveImage(controller.folderName, path, mat, item.getPerRef())) {
                throw new Exception();
            }
            // The bitmap is made before the finally block releases the Mat.
            return controller.imageProcessor.toBitmap(mat);
        } finally {
            // Releases the clone that onCaptured passed in, on success and on failure alike.
            mat.release();
        }
    }
}
