package app.scan;

import app.error2.CodedException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

/**
 * Common surface shared by the decoder implementations.
 */
public interface Decoder {

    /**
     * Opening can throw CodedException, while decode and release declare no checked exceptions.
     */
    void open() throws CodedException;

    Text decode(InputImage frame);

    void release();
}
