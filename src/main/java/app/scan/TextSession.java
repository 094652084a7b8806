package app.scan;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import java.util.concurrent.Executor;

import app.scanconfig.SessionConfig;
import vision.base.DetectorTaskBase;
import Z1.c7_2;

/** A text recognition session: runs the recognizer task on a frame and gives the text found. */
public class TextSession extends DetectorTaskBase<Text> {

    public final Executor executor;
    public final c7_2 logger;
    public final SessionConfig config;

    public TextSession(MLTask<Text, InputImage> recognizer) {
        this(recognizer, Runnable::run, null, null);
    }

    /** A session on the recognizer task of config, its work run on executor, its events logged by logger. */
    public TextSession(MLTask<Text, InputImage> recognizer, Executor executor, c7_2 logger, SessionConfig config) {
        super(recognizer);
        this.executor = executor;
        this.logger = logger;
        this.config = config;
    }
}
