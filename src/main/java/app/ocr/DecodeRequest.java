package app.ocr;

import app.scanconfig.SessionConfig;

/**
 * The session options as the recognizer factory reads them: the same object, keyed into the
 * factory's lazy map by ObjectHelper.newCallTask.
 */
public interface DecodeRequest extends SessionConfig {
    /** Whether the recognizer runs bundled with the app rather than through Play services. */
    boolean isLegacy();
}
