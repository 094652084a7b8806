/*
 * A MatchStrategy that also reads text in a rectangle and exposes its AnalyticsLogger engine.
 */
package app.capture.listener;

import cv.geometry.Rect2;
import imagefilter2.ResultList;

public interface Matcher2 extends MatchStrategy {

    /** The text read in the rectangle. */
    ResultList matchRect(Rect2 cardinals);

    void setLanguage(String language);

    void setModelName(String modelName);

    AnalyticsLogger getEngine();

}
