package app.scan;

import app.error2.CodedException;
import app.frame.ImageFrame;
import app.ocr.OcrLayout;

/**
 * Common surface shared by the decoder implementations.
 */
public interface Decoder {

    /**
     * Opening can throw CodedException, while decode and release declare no checked exceptions.
     */
    void open() throws CodedException;

    OcrLayout decode(ImageFrame frame);

    void release();
}
