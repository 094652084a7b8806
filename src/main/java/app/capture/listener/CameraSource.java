package app.capture.listener;

import android.content.Intent;
import android.media.Image;

import org.opencv.core.Mat;

public interface CameraSource {

    void start();

    void stop();

    /**
     * Running, open, ready and busy are separate booleans and may differ at the same time.
     */
    boolean isRunning();

    /**
     * getFrame takes a rotation int, while getImage returns an android.media.Image.
     */
    Mat getFrame(int rotation);

    void setFlash(boolean enable);

    boolean hasFlash();

    void close();

    boolean isOpen();

    boolean isReady();
    
    boolean isBusy();

    void setPreview(boolean showPreview);

    Image getImage();

    void handleIntent(Intent data);
}
