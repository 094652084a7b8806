// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its internals under other names): one recognized item (block, line or word) as the
// engine gives it.
package Z1;

import android.graphics.Rect;

import java.util.ArrayList;

public final class x7_2 {
    /** The text. */
    public String h;
    /** The bounding box. */
    public Rect i;
    /** The corner points. */
    public ArrayList j;
    /** The recognized language. */
    public String k;
    /** The items inside this one (lines of a block, words of a line); may be null. */
    public ArrayList n;
}
