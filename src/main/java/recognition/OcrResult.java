package recognition;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/** One block of text as the recognition engine gives it, before AppHelpers.convertToResult makes it ML Kit's text block. */
public final class OcrResult {
    public final String text;
    public final Rect bounds;
    /** The corner points of the block's outline. */
    public final List<Point> lines;

    public OcrResult(String text, Rect bounds, List<Point> lines) {
        this.text = text;
        this.bounds = bounds;
        this.lines = lines;
    }
}
