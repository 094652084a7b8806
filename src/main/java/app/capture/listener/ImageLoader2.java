package app.capture.listener;

import android.graphics.Bitmap;

import java.io.File;

import androidx.lifecycle.MutableLiveData;

public interface ImageLoader2 {
    /**
     * The result arrives through the MutableLiveData callback, not a return value.
     */
    void load(File dir, String filename, MutableLiveData<Bitmap> callback);

}
