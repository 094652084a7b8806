package app.scan;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import vision.base.DetectorTaskBase;

/** A text recognition session: runs the recognizer task on a frame and gives the text found. */
public class TextSession extends DetectorTaskBase<Text> {

    public TextSession(MLTask<Text, InputImage> recognizer) {
        super(recognizer);
    }
}
