package app.capture.listener;

import cv.geometry.Rect2;
import imagefilter2.MatchResult;
import imagefilter2.ResultList;
import imagefilter2.Template;

/**
 * Extends FrameSource. The four array-returning matchers take several templates, while matchOne
 * takes one and returns a ResultList.
 */
public interface MatchStrategy extends FrameSource {

    MatchResult[] matchAll(Rect2 searchArea, Template[] templates);

    MatchResult[] matchBest(Rect2 matchRegion, Template[] templates);

    MatchResult[] matchFirst(Rect2 matchRegion, Template[] templates);

    MatchResult[] matchMany(Rect2 matchRegion, Template[] templates);

    ResultList matchOne(Rect2 rect2, Template template);

    void reset();

    void setLanguage(String language);

    void setThreshold(double threshold);
}
