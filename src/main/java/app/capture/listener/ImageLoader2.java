package app.capture.listener;

import android.graphics.Bitmap;

import java.io.File;

import androidx.lifecycle.v_2;

public interface ImageLoader2 {
    /**
     * The result arrives through the v_2 callback, not a return value.
     */
    void load(File dir, String filename, v_2<Bitmap> callback);

}
