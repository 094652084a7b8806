package app.capture.listener;

import cv.geometry.Rect2;
import imagefilter2.ResultList;

/**
 * Extends MatchStrategy and, through it, FrameSource, so implementations must also supply frames.
 */
public interface Matcher2 extends MatchStrategy {

    ResultList getResults(Rect2 cardinals);

    void setLabel(String ev);

    void setPattern(String text);

    AnalyticsLogger getLogger();

}
