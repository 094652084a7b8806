package imagefilter2;

import cv.geometry.Point2;
import cv.geometry.Size;

/**
 * One template match: whether it reached the threshold, its result code (0 found, else the
 * matcher's error code), where and how big the match is on the screen, and its score.
 */
public final class MatchResult extends ErrorInfo {
    public final Point2 location;
    public final Size size;
    public final double score;

    public MatchResult(boolean success, int code, Point2 location, Size size, double score) {
        super(success, code);
        this.location = location;
        this.size = size;
        this.score = score;
    }

    public static MatchResult error(int code) {
        return new MatchResult(false, code, null, null, 0.0);
    }
}
