// Stand-in for ML Kit's on-device text recognition model (an engine no served package runs on this host):
// it opens and closes like the model, and finds no text in any image, so the sessions run end to end.
package app.scan;

import android.content.Context;

import app.error2.CodedException;
import app.ocr.DecodeRequest;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import java.util.Collections;

import Z1.c7_2;

public final class ConfiguredDecoder implements Decoder {
    public final Context context;
    public final DecodeRequest request;
    public final c7_2 logger;
    private boolean open;

    public ConfiguredDecoder(Context context, DecodeRequest request, c7_2 logger) {
        this.context = context;
        this.request = request;
        this.logger = logger;
    }

    @Override
    public void open() throws CodedException {
        open = true;
    }

    @Override
    public Text decode(InputImage frame) {
        if (!open) {
            throw new IllegalStateException("The text recognizer is not open.");
        }
        return new Text("", Collections.emptyList());
    }

    @Override
    public void release() {
        open = false;
    }
}
