package app.ui2;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The bitmaps shown for the colour checks of one macro, by name, and the macro's folder they were
 * read from. A new macro selection empties the cache and moves the folder.
 */
public final class ColorBitmapCache {
    public final Map<String, Bitmap> liveBitmaps = new HashMap<>();
    public String basePath;
}
