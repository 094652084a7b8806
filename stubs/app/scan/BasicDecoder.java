// Stand-in for the text recognizer of an older Google Play services (a device service this host does not
// have): opening it fails as it does on a device without the module, so no image reaches it.
package app.scan;

import android.content.Context;

import app.error2.CodedException;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

public final class BasicDecoder implements Decoder {
    public final Context context;

    public BasicDecoder(Context context) {
        this.context = context;
    }

    @Override
    public void open() throws CodedException {
        throw new CodedException(14, "Waiting for the text recognition module to be downloaded. Please wait.");
    }

    @Override
    public Text decode(InputImage frame) {
        throw new IllegalStateException("The text recognizer is not open.");
    }

    @Override
    public void release() {
    }
}
