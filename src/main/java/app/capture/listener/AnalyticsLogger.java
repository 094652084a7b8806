package app.capture.listener;

import org.opencv.core.Mat;

import app.ui2.RegexCache;
import app.ui2.TextRecognizer;

/**
 * The text recognition engine that a TextMatcher reads the screen through.
 */
public interface AnalyticsLogger {

    /**
     * Matcher2.getEngine returns this type.
     */
    RegexCache getPatterns();

    String getText();

    void setLanguage(String language);

    TextRecognizer.RecognizedResultCursor getPage();

    void clear();

    void init();

    /**
     * setImage takes an OpenCV Mat; setModelName takes the recognizer's model name.
     */
    void setImage(Mat src);

    void setModelName(String modelName);

}
