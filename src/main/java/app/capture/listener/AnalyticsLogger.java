package app.capture.listener;

import org.opencv.core.Mat;

import app.ui2.RegexCache;
import app.ui2.TextRecognizer;

/**
 * Interface for logging screen events and recording analytic data.
 */
public interface AnalyticsLogger {

    /**
     * Matcher2.getLogger returns this type.
     */
    RegexCache getRegexCache();

    String getScreen();

    void setScreen(String name);

    TextRecognizer.RecognizedResultCursor getCursor();

    void clear();

    void start();

    /**
     * record takes an OpenCV Mat; logEvent takes a String message.
     */
    void record(Mat src);

    void logEvent(String msg);

}
