package imagefilter2;

import java.util.Objects;

/**
 * What a template is made from and how: its kind (0 image file, 1 text, 2 solid colour), its
 * path or text, the filters applied to it before matching (scale, interpolation, rotation in
 * radians, grey conversion, binary threshold), the match method and threshold, an optional mask,
 * and for solid colours the colour and size. Scripts change a state in place; sources take a copy.
 */
public final class DrawState {
    public int kind;
    public String path;
    public double scaleX = 1.0;
    public double scaleY = 1.0;
    /** Interpolation of the scale step. */
    public int kernelSize;
    public double angle;
    /** Grey conversion, back to four channels so that it can be matched against the screen. */
    public boolean doublePass;
    /** Binary threshold level, 0 for none. */
    public double gamma;
    /** OpenCV template match method. */
    public int mode;
    public double threshold;
    /** The mask of an image template, null for none. */
    public PendingIntentFlags fallback;
    public String color;
    public int width = 1;
    public int height = 1;
    /** For text: the page level the text is matched at. */
    public int sourceLength;
    /** For text: whether the match is case sensitive. */
    public boolean trimmed;
    /** Where a match is reported from, relative to the match, in screen pixels; null for none. */
    public android.graphics.Point offset;

    public DrawState(int kind, String path, double scaleX, double scaleY, int kernelSize) {
        this.kind = kind;
        this.path = path;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.kernelSize = kernelSize;
    }

    public DrawState(DrawState other) {
        this(other.kind, other.path, other.scaleX, other.scaleY, other.kernelSize);
        this.angle = other.angle;
        this.doublePass = other.doublePass;
        this.gamma = other.gamma;
        this.mode = other.mode;
        this.threshold = other.threshold;
        this.fallback = other.fallback;
        this.color = other.color;
        this.width = other.width;
        this.height = other.height;
        this.sourceLength = other.sourceLength;
        this.trimmed = other.trimmed;
        this.offset = other.offset == null ? null : new android.graphics.Point(other.offset);
    }

    /** True when no filter changes the image: scales of 1 (or not positive), no turn, no grey, no threshold. */
    public boolean isIdentity() {
        return (scaleX == 1.0 || scaleX <= 0.0) && (scaleY == 1.0 || scaleY <= 0.0)
                && Math.toDegrees(angle) % 360 == 0 && !doublePass && gamma == 0.0;
    }

    /** Whether both states give the same template. */
    public boolean sameAs(DrawState other) {
        return kind == other.kind && scaleX == other.scaleX && scaleY == other.scaleY
                && kernelSize == other.kernelSize && angle == other.angle
                && doublePass == other.doublePass && gamma == other.gamma && mode == other.mode
                && threshold == other.threshold && Objects.equals(fallback, other.fallback)
                && sourceLength == other.sourceLength && trimmed == other.trimmed;
    }

    /** A hash of what sameAs compares. */
    public int hashBase() {
        return Objects.hash(kind, scaleX, scaleY, kernelSize, angle, doublePass, gamma, mode,
                threshold, fallback, sourceLength, trimmed);
    }
}
