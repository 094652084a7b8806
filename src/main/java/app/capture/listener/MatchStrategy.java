package app.capture.listener;

import cv.geometry.Rect2;
import imagefilter2.MatchResult;
import imagefilter2.ResultList;
import imagefilter2.Template;

/**
 * Extends FrameSource. The four array-returning matchers take several templates, while search
 * takes one and returns a ResultList.
 */
public interface MatchStrategy extends FrameSource {

    /** Each template's best match, where it reaches the threshold. */
    MatchResult[] matchAll(Rect2 searchArea, Template[] templates);

    /** Each template's best match; any template missing ends the search. */
    MatchResult[] matchBest(Rect2 matchRegion, Template[] templates);

    /** The best match of the first template. */
    MatchResult[] matchFirst(Rect2 matchRegion, Template[] templates);

    /** Every match of the first template. */
    MatchResult[] matchOne(Rect2 matchRegion, Template[] templates);

    ResultList search(Rect2 rect2, Template template);

    void reset();

    void setHint(String hint);

    void setScale(double scale);
}
