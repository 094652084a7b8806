package app.scan;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

/** The task a text session runs: an image in, the text found out. */
public abstract class SessionBackend extends MLTask<Text, InputImage> {
}
