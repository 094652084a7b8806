/*
 * Produces a solid-colour Mat of the spec's colour and size instead of reading a file. It then
 * runs the inherited filter chain and caches the result. The colour string is parsed once, and
 * sizes below 1 are raised to 1. The cache key, equality and hash are based on colour, size and
 * spec rather than on the key alone.
 */
package imagefilter2;

import android.graphics.Color;

import app.capture.listener.BitmapIo;
import app.capture.listener.Matrix2;
import app.task.FrameFilter;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import org.opencv.core.Mat;

// ==================== 纯色图像源 ====================
public final class SolidColorSource extends ImageSourceBase {

    public final int color;
    public final int width;
    public final int height;

    public SolidColorSource(Matrix2 loader, BitmapIo io, DrawState spec) {
        super(loader, io, null, spec);
        // Color.parseColor throws IllegalArgumentException for a colour string it can't parse, so
        // construction fails.
        this.color = Color.parseColor(spec.color);
        // For example, a width of 0 or -5 becomes 1.
        this.width = Math.max(1, spec.width);
        this.height = Math.max(1, spec.height);
    }

    @Override
    public final Mat load(String srcPath, boolean forceReload) {
        if (forceReload) invalidate();
        Object key = resolveKey();
        Mat cached = loader.get(key);
        // Unlike the base class, any non-null cached Mat is returned, even an empty one.
        if (cached != null) return cached;

        Mat solid = ImageHelpers.createSolidMat(color, width, height);
        Mat filtered = solid;
        FrameFilter frameFilter = getFilter();
        if (frameFilter != null) filtered = frameFilter.process(solid);
        if (filtered == null || filtered.empty()) return null;

        loader.put(resolveKey(), filtered);
        return filtered;
    }

    @Override
    public final Object resolveKey() {
        if (keyCache == null) {
            // The raw key is used only for a 1x1 identity source. A 10x10 identity source caches
            // under this object, so different sizes or colours don't share an entry.
            keyCache = (width == 1 && height == 1 && spec.isIdentity())
                    ? key
                    : this;
        }
        return keyCache;
    }

    @Override
    public final void applyDefaults(DrawState spec) {
        // Sets mode to 1 on the spec that is passed in.
        spec.mode = 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolidColorSource that = (SolidColorSource) o;
        // The key is not compared, so two sources with the same colour, size and spec are equal.
        return color == that.color &&
                width == that.width &&
                height == that.height &&
                spec.sameAs(that.spec);
    }

    @Override
    public final int hashCode() {
        if (hashCache == 0) {
            int base = spec.hashBase();
            base = 31 * base + width;
            base = 31 * base + height;
            base = 31 * base + color;
            hashCache = base;
        }
        return hashCache;
    }
}
