package app.scan;

import app.error2.CodedException;
import app.ocr.DecodeRequest;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import Z1.c7_2;

/**
 * The recognition task of one session options key: loading opens the decoder the factory chose,
 * each run decodes one image with it, and release frees it.
 */
public final class JsonCodecHolder extends SessionBackend {
    /** True until the first image of the process has been decoded (a cold call). */
    public static boolean instance = true;

    public final c7_2 logger;
    public final Decoder decoder;
    public final DecodeRequest request;

    public JsonCodecHolder(c7_2 logger, Decoder decoder, DecodeRequest request) {
        this.logger = logger;
        this.decoder = decoder;
        this.request = request;
    }

    @Override
    public void load() throws MlKitException {
        try {
            decoder.open();
        } catch (CodedException e) {
            throw new MlKitException(e.getMessage(), e.code, e);
        }
    }

    @Override
    protected void release() {
        instance = true;
        decoder.release();
    }

    @Override
    public Text run(InputImage image) {
        Text text = decoder.decode(image);
        logger.log();
        instance = false;
        return text;
    }
}
