package app.scripting;

import android.graphics.Color;
import android.graphics.Point;

import app.bridge.ScriptValues;
import app.check.AppHelpers;
import app.core.CallbackHandler;
import app.core.ImageRegionTask;
import app.data.Callback;
import app.loader3.ImagePointTask;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.NativeSymbol;
import app.strings.StringLookup;
import app.ui2.RetryingFrameSource;
import app.util2.Utils2;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import gesture.GestureCommand;

import java.util.HashMap;
import java.util.List;

import org.opencv.core.Mat;

/**
 * Wraps one packed ARGB color in value and holds the script functions that read, compare and
 * capture colors; the nested function classes bind to a ColorValue instance.
 */
public final class ColorValue extends ScriptElement {

    public static final class PointsFunction extends GestureCommand {

        public PointsFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, token);
                // If the report returns normally, throw null still ends the call with a
                // NullPointerException, so no path continues without an argument.
                throw null;
            } else {
                AppRegistry registry = (AppRegistry) interpreter.getContext();
                RetryingFrameSource frameSource = registry.state;
                // Permission is checked before any frame is captured, so a call without it never
                // reaches the capture task.
                frameSource.ensurePermission(interpreter, token);
                return AppHelpers.applyToMatrix(frameSource, new ImageRegionTask(args, interpreter, token, registry));
            }
        }

        /** Writes the x and y of each accepted point into consecutive slots of the array. */
        public static final class PointCollector implements Callback<Object> {
            public int index;
            public final Interpreter context;
            public final Token scope;
            public final int[] points;

            public PointCollector(Interpreter interpreter, Token token, int[] points) {
                this.context = interpreter;
                this.scope = token;
                this.points = points;
            }

            @Override
            public final void accept(Object obj) {
                ScreenPoint shape = ScriptValues.toShape(this.context, this.scope, obj);
                if (shape != null) {
                    Point xyPair = shape.convertPoint();
                    int i = this.index;
                    this.points[i] = xyPair.x;
                    this.points[i + 1] = xyPair.y;
                    this.index = i + 2;
                }
            }
        }
    }

    public static final class NamedLazyFunction extends LazyFunction {
        public NamedLazyFunction(String str) {
            super(str);
        }
    }

    public static class LazyFunction extends GestureCommand {

        public LazyFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, token);
                throw null;
            } else {
                RetryingFrameSource frameSource = ((AppRegistry) interpreter.getContext()).state;
                frameSource.ensurePermission(interpreter, token);
                return AppHelpers.applyToMatrix(frameSource, new ImagePointTask(this, args, interpreter, token));
            }
        }
    }

    public final int value;

    public ColorValue(int i) {
        this.value = i;
    }

    public static final class PointFunction extends GestureCommand {

        public PointFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, token);
                throw null;
            } else {
                RetryingFrameSource frameSource = ((AppRegistry) interpreter.getContext()).state;
                frameSource.ensurePermission(interpreter, token);
                // A first argument that is not a shape gives null to the script instead of an
                // error.
                ScreenPoint shape = ScriptValues.toShape(interpreter, token, args[0]);
                if (shape == null) {
                    return null;
                }
                return AppHelpers.applyToMatrix(frameSource, new CallbackHandler(shape, 14, interpreter));
            }
        }
    }

    public static final class PixelFunction extends GestureCommand {

        public PixelFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            // Declared outside the try so the finally block can release a frame grabbed before an
            // early return.
            Mat mat = null;
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, token);
                throw null;
            } else {
                RetryingFrameSource frameSource = ((AppRegistry) interpreter.getContext()).state;
                frameSource.ensurePermission(interpreter, token);
                ScreenPoint shape = ScriptValues.toShape(interpreter, token, args[0]);
                if (shape == null) {
                    return null;
                }
                try {
                    mat = frameSource.grabFrame();
                    // A missing or empty frame yields null rather than reading pixel (x, y).
                    if (mat == null) {
                        return null;
                    }
                    if (mat.empty()) {
                        return null;
                    }
                    Point xyPair = shape.convertPoint();
                    // A fresh four-byte buffer per call keeps concurrent calls from sharing
                    // scratch space.
                    int pixelArgb = ScriptValues.pixelArgb(mat, xyPair.x, xyPair.y, new byte[4]);
                    return ((AppRegistry) interpreter.getContext()).toColorValue(pixelArgb);
                } finally {
                    // A shared frame is still owned by its source and must not be released here.
                    if (mat != null) {
                        if (!frameSource.source.isShared()) {
                            mat.release();
                        }
                    }
                }
            }
        }
    }

    public static final class DistanceFunction extends GestureCommand {

        public DistanceFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            // Both colors are required, so one argument fails here before any conversion.
            if (args.length < 2) {
                ScriptValues.throwSecondIndex(interpreter, token);
                throw null;
            }
            int color = ScriptValues.toColor(interpreter, token, args[0]);
            int otherColor = ScriptValues.toColor(interpreter, token, args[1]);
            int mode = 0;
            // The optional mode is rounded to the nearest integer, so 2.6 selects mode 3 and 0.4
            // selects mode 0.
            if (args.length > 2) {
                mode = (int) Math.round(MessageFormat.toNumber(args[2], token, 3, interpreter).doubleValue());
            }
            // Mode 0 compares red, green and blue only, and mode 3 also compares alpha. Every
            // other mode, including 1 and 2, is reported as error 21 and ends the call.
            if (mode == 0) {
                return ImageHelpers.rgbDistance(color, otherColor);
            }
            if (mode == 3) {
                return ImageHelpers.argbDistance(color, otherColor);
            }
            interpreter.errors.report(token, 21, ScriptValues.getResourceString(2131952868, interpreter));
            throw null;
        }
    }

    public static final class InverseDistanceFunction extends GestureCommand {

        public InverseDistanceFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length < 2) {
                ScriptValues.throwSecondIndex(interpreter, token);
                throw null;
            } else {
                // The result is 1 / (distance + 1), which takes alpha into account. Equal colors
                // give 1.0, a distance of 9 gives 0.1, and the added 1 keeps equal colors from
                // dividing by zero.
                return Double.valueOf(1.0d / (ImageHelpers.argbDistance(ScriptValues.toColor(interpreter, token, args[0]), ScriptValues.toColor(interpreter, token, args[1])) + 1.0d));
            }
        }
    }

    public static final class InverseDistanceAltFunction extends GestureCommand {

        public InverseDistanceAltFunction(String str) {
            super(str);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length < 2) {
                ScriptValues.throwSecondIndex(interpreter, token);
                throw null;
            } else {
                // Same formula as the alpha-aware version, but on the RGB distance, so colors that
                // differ only in alpha score 1.0.
                return Double.valueOf(1.0d / (ImageHelpers.rgbDistance(ScriptValues.toColor(interpreter, token, args[0]), ScriptValues.toColor(interpreter, token, args[1])) + 1.0d));
            }
        }
    }

    public static final class ColorEqualsFunction extends ColorMatchFunction {
        public ColorEqualsFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final boolean withinThreshold(int color, int other, int mode, Interpreter interpreter, Token token) {
            if (mode == 0) {
                return Color.red(color) == Color.red(other) && Color.green(color) == Color.green(other) && Color.blue(color) == Color.blue(other);
            }
            if (mode == 3) {
                return Color.red(color) == Color.red(other) && Color.green(color) == Color.green(other) && Color.blue(color) == Color.blue(other) && Color.alpha(color) == Color.alpha(other);
            }
            interpreter.errors.report(token, 21, ScriptValues.getResourceString(2131952868, interpreter));
            throw null;
        }

        @Override
        public final Bindable bind(Frame frame) {
            // Binding returns a new function for the given frame, which must be a ColorValue or a
            // ClassCastException is thrown.
            return new ColorEqualsFunction(this.name, (ColorValue) frame);
        }
    }

    public static class ColorMatchFunction extends ColorBaseFunction {

        public ColorMatchFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length < 1) {
                ScriptValues.throwFirstIndex(interpreter, token);
                throw null;
            }
            int color = ScriptValues.toColor(interpreter, token, args[0]);
            int mode = args.length > 1 ? (int) Math.round(MessageFormat.toNumber(args[1], token, 2, interpreter).doubleValue()) : 0;
            return withinThreshold(this.colorValue.value, color, mode, interpreter, token) ? Boolean.TRUE : Boolean.FALSE;
        }

        /**
         * A distance of at most 10, boundary included, counts as a match. Modes other than 0 and 3
         * are reported as error 21.
         */
        public boolean withinThreshold(int color, int other, int mode, Interpreter interpreter, Token token) {
            double sum;
            if (mode == 0) {
                sum = ImageHelpers.rgbDistance(color, other);
            } else {
                if (mode != 3) {
                    interpreter.errors.report(token, 21, ScriptValues.getResourceString(2131952868, interpreter));
                    throw null;
                }
                sum = ImageHelpers.argbDistance(color, other);
            }
            return sum <= 10.0d;
        }

        @Override
        public Bindable bind(Frame frame) {
            return new ColorMatchFunction(this.name, (ColorValue) frame);
        }
    }

    public static abstract class ColorBaseFunction extends NativeSymbol {
        /**
         * The color this function reads, fixed at construction and replaced only by binding a new
         * instance.
         */
        public final ColorValue colorValue;

        public ColorBaseFunction(String str, ColorValue colorValue) {
            super(str);
            this.colorValue = colorValue;
        }
    }

    public static final class ColorScope extends NamedFunctionBase {
        public PixelFunction pixelFunction;
        public PointFunction pointFunction;
        public NamedLazyFunction lazyFunction;
        public PointsFunction pointsFunction;

        public ColorScope(String str, StringLookup strings) {
            super(str, strings);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            // Without an argument the color defaults to opaque black.
            return args.length == 0 ? ((AppRegistry) interpreter.getContext()).toColorValue(-16777216) : ((AppRegistry) interpreter.getContext()).toColorValue(ScriptValues.toColor(interpreter, token, args[0]));
        }

        public final void install(Interpreter interpreter, List list) {
            // Each install replaces the whole member map, so members from an earlier install do
            // not carry over.
            this.statics = new HashMap();
            StringLookup strings = this.names;
            // Comparison mode constants
            this.statics.put(strings.lookup(19), Double.valueOf(0.0d));
            this.statics.put(strings.lookup(20), Double.valueOf(1.0d));
            this.statics.put(strings.lookup(21), Double.valueOf(2.0d));
            this.statics.put(strings.lookup(22), Double.valueOf(3.0d));
            this.statics.put(strings.lookup(33), new InverseDistanceAltFunction(strings.lookup(33)));
            this.statics.put(strings.lookup(34), new InverseDistanceFunction(strings.lookup(34)));
            // pointFunction and pointsFunction share the names of pixelFunction and lazyFunction
            // but are only kept in fields. The map registers pixelFunction and lazyFunction under
            // those names.
            this.pixelFunction = new PixelFunction(strings.lookup(23));
            this.pointFunction = new PointFunction(strings.lookup(23));
            this.lazyFunction = new NamedLazyFunction(strings.lookup(24));
            this.pointsFunction = new PointsFunction(strings.lookup(24));
            this.statics.put(strings.lookup(23), this.pixelFunction);
            this.statics.put(strings.lookup(24), this.lazyFunction);
            this.statics.put(strings.lookup(35), new DistanceFunction(strings.lookup(35)));
        }
    }

    public static final class RedFunction extends ColorBaseFunction {
        public RedFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            // Returns a channel in the range 0 to 255 as a Double; the same applies to the alpha,
            // green and blue functions.
            return Double.valueOf((double) Color.red(this.colorValue.value));
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new RedFunction(this.name, (ColorValue) frame);
        }
    }

    public static final class ColorNumberFunction extends ColorBaseFunction {
        public ColorNumberFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            // The packed int is signed, so opaque colors come out negative: opaque black gives
            // -16777216.0.
            return Double.valueOf(this.colorValue.value);
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new ColorNumberFunction(this.name, (ColorValue) frame);
        }
    }

    public static final class ColorInfoFunction extends ColorBaseFunction {
        public ColorInfoFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            return Utils2.toHexColor(this.colorValue.value);
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new ColorInfoFunction(this.name, (ColorValue) frame);
        }
    }

    public static final class AlphaFunction extends ColorBaseFunction {
        public AlphaFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            return Double.valueOf((double) Color.alpha(this.colorValue.value));
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new AlphaFunction(this.name, (ColorValue) frame);
        }
    }

    public static final class BlueFunction extends ColorBaseFunction {
        public BlueFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            return Double.valueOf((double) Color.blue(this.colorValue.value));
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new BlueFunction(this.name, (ColorValue) frame);
        }
    }

    public static final class GreenFunction extends ColorBaseFunction {
        public GreenFunction(String str, ColorValue colorValue) {
            super(str, colorValue);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token token) {
            return Double.valueOf((double) Color.green(this.colorValue.value));
        }

        @Override
        public final Bindable bind(Frame frame) {
            return new GreenFunction(this.name, (ColorValue) frame);
        }
    }

    @Override
    public final String toString() {
        // Signed decimal form of the packed color, so opaque white prints "-1".
        return String.valueOf(this.value);
    }
}
