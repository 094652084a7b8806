package app.capture.listener;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api2.SessionApi;
import app.model4.MacroRecord;
import app.ui2.EncryptedImageCodec;

import java.util.HashMap;

/**
 * The images of the macro open in the session: the folder they are kept in, and each image as a
 * live bitmap that is read again when the image changes (a crop saved over it), so the views
 * showing it follow. Without an open macro there is no folder and no bitmap.
 */
public class BaseFunction {
    public final EncryptedImageCodec codec;
    public final SessionApi session;
    public final HashMap<String, MutableLiveData<Bitmap>> images = new HashMap<>();

    public BaseFunction(EncryptedImageCodec codec, SessionApi session) {
        this.codec = codec;
        this.session = session;
    }

    public String getPath() {
        MacroRecord macro = session.getSession();
        if (macro == null) {
            return null;
        }
        return codec.storage.getFolder(macro.getRelativePath()).getAbsolutePath();
    }

    public LiveData<Bitmap> load(String name) {
        return loadWithRef(name, null);
    }

    public LiveData<Bitmap> loadWithRef(String name, String perRef) {
        MutableLiveData<Bitmap> image = images.get(name);
        if (image == null) {
            image = new MutableLiveData<>();
            images.put(name, image);
            setSource(name, perRef);
        }
        return image;
    }

    /** The image under name was written again: its bitmap is read anew. */
    public void setSource(String name, String perRef) {
        MutableLiveData<Bitmap> image = images.get(name);
        MacroRecord macro = session.getSession();
        if (image != null && macro != null) {
            image.postValue(codec.loadBitmap(macro.getRelativePath(), name, perRef));
        }
    }
}
