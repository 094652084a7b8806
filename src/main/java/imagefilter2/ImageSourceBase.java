/*
 * Loads an image as an OpenCV Mat for a key and caches the results in the shared loader. load
 * first checks the cache under resolveKey. On a miss it takes the base image cached under the raw
 * key, cloned so that filtering works on a copy, or reads the image through io with an optional
 * per-image reference from index. It then runs the filter chain built from the DrawState and
 * stores the result. The cache key and the filter chain are worked out once and kept. Identity
 * specs cache under the raw key and others under this object, which is why equals and hashCode use
 * key and spec.
 */
package imagefilter2;

import app.action.ResourceAction;
import app.capture.listener.BitmapIo;
import app.capture.listener.Matrix2;
import app.task.FrameFilter;
import app.ui2.ImageIndex;

import imagefilter.BlurFilter;
import imagefilter.DenoiseFilter;
import imagefilter.GammaFilter;
import imagefilter.RotateFilter;

import org.opencv.core.Mat;

import app.controller.Provider;

public class ImageSourceBase extends PendingIntentFlags implements Provider {

    public final Matrix2 loader;
    public final BitmapIo io;
    public final ImageIndex index;
    public final PendingIntentFlags fallback;

    public ImageSourceBase(Matrix2 loader, BitmapIo io, ImageIndex index, DrawState spec) {
        super(spec);
        this.loader = loader;
        this.io = io;
        this.index = index;
        // getResult returns this fallback and hasFallback tests it.
        this.fallback = spec.fallback;
    }

    @Override
    public final Template getResult() {
        return fallback;
    }

    // ==================== 公共方法（标记为 final） ====================

    @Override
    public final void invalidate() {
        // Drops only the entry under resolveKey. For a non-identity spec, the base image under the
        // raw key stays cached and is reused on reload.
        loader.remove(resolveKey());
    }

    @Override
    public final boolean hasFallback() {
        return fallback != null;
    }

    /**
     * 核心加载：缓存 -> 基础图像 -> 滤镜 -> 缓存结果。
     */
    @Override
    public Mat load(String srcPath, boolean forceReload) {
        if (forceReload) invalidate();

        Object key = resolveKey();
        Mat cached = loader.get(key);
        // An empty cached Mat counts as a miss and is loaded again.
        if (cached != null && ! cached.empty()) return cached;

        // 加载基础图像
        String originalKey = this.key;
        Mat baseImage = loader.get(originalKey);
        if (baseImage == null) {
            // With no cached base image and no source path, there is nothing to read.
            if (srcPath == null) return null;
            String safUri = null;
            if (index != null) {
                ResourceAction meta = index.findImage(originalKey);
                if (meta != null) {
                    safUri = meta.getPerRef();
                }
            }
            baseImage = io.loadFromSource(srcPath, originalKey, safUri);
        } else {
            // The clone keeps the cached base Mat apart from the Mat that is filtered and cached
            // as the result.
            baseImage = baseImage.clone();
        }
        if (baseImage.empty()) return null;

        Mat filtered = baseImage;
        FrameFilter frameFilter = getFilter();
        if (frameFilter != null) filtered = frameFilter.process(baseImage);
        if (filtered == null || filtered.empty()) return null;

        // For an identity spec, resolveKey equals the raw key, so the unfiltered clone replaces
        // the cached base image under that same key.
        loader.put(resolveKey(), filtered);
        return filtered;
    }

    /**
     * 获取滤镜：复用已有滤镜，否则按规格构造新的；恒等规格返回 null。
     */
    protected FrameFilter getFilter() {
        FrameFilter f = filter;
        if (f != null) return f;

        DrawState spec = this.spec;
        if (spec.isIdentity()) {
            // Nothing is stored for an identity spec, so each call repeats the isIdentity check.
            return filter = null;
        }

        // Each filter wraps the previous one: blur, then rotate, then denoise, then gamma
        // outermost, which is the one returned. A scale is copied only when it differs from 1 and
        // is positive. A scaleX of 0 or -2 leaves the blur's own value in place.
        BlurFilter blur = new BlurFilter(null);
        double scaleX = spec.scaleX;
        if (1.0 != scaleX && !(scaleX <= 0.0)) blur.scaleX = scaleX;
        double scaleY = spec.scaleY;
        if (1.0 != scaleY && !(scaleY <= 0.0)) blur.scaleY = scaleY;
        blur.kernelSize = spec.kernelSize;
        RotateFilter rotate = new RotateFilter(blur);
        // The spec angle is converted from radians to degrees. For example, π/2 becomes 90.
        double angle = Math.toDegrees(spec.angle);
        if (rotate.angle != angle) rotate.angle = angle; // 只有不同时才赋值
        DenoiseFilter denoise = new DenoiseFilter(rotate);
        boolean doublePass = spec.doublePass;
        // enabled follows spec.doublePass, while the filter's own doublePass is set true in every
        // case.
        if (denoise.enabled != doublePass) denoise.enabled = doublePass;
        denoise.doublePass = true;
        GammaFilter gamma = new GammaFilter(denoise);
        gamma.setGamma(spec.gamma);
        return filter = gamma;
    }

    /**
     * 源标识：恒等滤镜返回 key，否则返回自身（用于缓存滤镜处理后的结果）。
     */
    @Override
    public Object resolveKey() {
        // Worked out on the first call only, and later calls return that first answer.
        if (keyCache == null) {
            if (spec.isIdentity()) {
                keyCache = key;
            } else {
                keyCache = this;
            }
        }
        return keyCache;
    }

    // ==================== equals / hashCode ====================

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageSourceBase that = (ImageSourceBase) o;
        return key.equals(that.key) && spec.sameAs(that.spec);
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that really is 0 is recomputed on each call, giving
        // the same value.
        if (hashCache == 0) {
            int result = spec.hashBase();
            result = 31 * result + key.hashCode();
            hashCache = result;
        }
        return hashCache;
    }
}
