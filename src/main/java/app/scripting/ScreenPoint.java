package app.scripting;

import android.graphics.Point;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.NativeSymbol;
import app.strings.StringLookup;
import app.ui2.RetryingFrameSource;
import gesture.GestureCommand;
import imagefilter2.GestureOptions;
import imagefilter2.SearchOptions;

import java.util.HashMap;
import java.util.List;

import org.opencv.core.Mat;

/**
 * A script-visible point. The relative flag decides what convertPoint does: relative points are
 * only clamped, and other points are converted to image coordinates.
 */
public final class ScreenPoint extends BaseFunctions {

    public final Point point;
    public boolean relative;

    public ScreenPoint(int x, int y) {
        this.point = new Point(x, y);
    }

    /**
     * Returns a new Point, so callers can change the result without touching this.point.
     */
    public final Point copyPoint()
    {
        return new Point(this.point);
    }

    @Override
    public final String toString()
    {
        return String.valueOf(this.point);
    }

    public static class FindFunction extends PointFunctionBase
    {
        public FindFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] args, Token at)
        {
            // The first argument is the colour to look for. The optional second argument supplies
            // search options; without it, SearchOptions defaults apply.
            if (args.length == 0)
                ScriptValues.throwFirstIndex(interpreter, at);
            int argb = ScriptValues.toColor(interpreter, at, args[0]);
            SearchOptions options = args.length > 1 ? ScriptValues.toInsets(interpreter, at, args[1]) : new SearchOptions();

            return this.findWith(interpreter, at, argb, options);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new FindFunction(this.name, (ScreenPoint) frame);
        }

        /**
         * Subclasses override this to change what a hit produces. The threshold always comes from
         * the options.
         */
        public Object findWith(Interpreter interpreter, Token at, int argb, SearchOptions options)
        {
            double sim = options.threshold;

            return this.owner.findResult(interpreter, at, argb, sim, options);
        }

    }

    public static class FindResultFunction extends FindFunction
    {
        public FindResultFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] args, Token at)
        {
            // The cast holds because FindFunction.call returns findResult's OffsetOverlay. Null
            // means no match before the time budget ran out.
            OffsetOverlay resultParam = (OffsetOverlay) super.call(interpreter, args, at);

            if (resultParam == null) {
                return null;
            } else {
                // The optional third argument sets the border drawn around the hit.
                GestureOptions border = args.length > 2 ? ScriptValues.toBorderSpec(interpreter, at, args[2]) : GestureOptions.defaults();

                resultParam.draw(interpreter, border);
            }

            return resultParam;
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new FindResultFunction(this.name, (ScreenPoint) frame);
        }
    }

    public static final class ResultWrapFunction extends FindResultFunction
    {

        public ResultWrapFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            // A miss stays null rather than becoming an empty array. A hit becomes a one-element
            // array.
            Object maybeOverlay = super.call(interpreter, args, at);
            if (maybeOverlay == null) {
                return null;
            }
            return MessageFormat.newArray(interpreter, new Object[] { maybeOverlay }, 1);
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new ResultWrapFunction(this.name, (ScreenPoint) frame);
        }

    }

    public final OffsetOverlay findResult(Interpreter interpreter, Token at, int targetColorArgb, double sim, SearchOptions insets)
    {
        RetryingFrameSource util = ((AppRegistry) interpreter.getRegistry()).state;
        Point result = this.findImage(interpreter, at, targetColorArgb, sim, insets, util::searchImage);
        if (result == null) {
            return null;
        }

        AppRegistry registryParam = (AppRegistry) this.session;
        // The hit becomes a 1x1 rectangle at the matched point, marked as scaled.
        Shape fov = registryParam.newRectRequest(result.x, result.y, 1, 1);
        fov.scaled = true;
        OffsetOverlay resultParam = new OffsetOverlay(fov, null, 0.0);
        resultParam.registry = registryParam;
        resultParam.defaults = registryParam.defaults;
        resultParam.handler = registryParam.getHandler(OffsetOverlay.Factory.class);
        // The projection is a separate point at the same coordinates. It is marked relative, so
        // convertPoint only clamps it and does not map it to image coordinates a second time.
        ScreenPoint copyParam = registryParam.newDimensionRequest(result.x, result.y);
        copyParam.relative = true;
        resultParam.projection = copyParam;

        return resultParam;
    }

    // Polls captured frames until the pixel at this point matches or the timeout runs out; a negative timeout polls forever.
    public final Point findImage(Interpreter interpreter, Token at, int argb, double threshold, SearchOptions args, Matcher2 expectedColor)
    {
        // polls is the total time budget in ms, and a negative value keeps polling until a match.
        // The interval is 1000 / ratePerSec, so 4 per second gives 250 ms.
        int polls = args.timeoutMillis;
        int timeout = (int) (1000.0 / args.rate);

        int step = 0;
        long startTime = System.currentTimeMillis();
        RetryingFrameSource frameSource = ((AppRegistry) this.session).state;
        frameSource.ensurePermission(interpreter, at);

        // The point is converted once, outside the loop. Every frame is sampled at this pixel, and
        // this converted point is what a hit returns.
        Point replacement = this.convertPoint();

        byte[] out = new byte[4];

        // This is a do-while, so at least one frame is checked even when the budget is 0.
        do {
            interpreter.waitIfPaused();
            long time = System.currentTimeMillis();
            // The sleep targets step * interval after the start rather than a fixed delay, so slow
            // grabs do not add up. With interval 250, step 2 and 430 ms elapsed, it sleeps 70 ms.
            // If the loop is already late, it does not sleep.
            int timeParam = (int) (step * timeout - time + startTime);
            if (timeParam > 0) {
                interpreter.sleepUnlessStopped(timeParam);
            }

            // Checked again so that a pause requested during the sleep takes effect before the
            // next grab.
            interpreter.waitIfPaused();

            Mat image = null;
            Integer color = null;
            try {
                image = frameSource.grabFrame();
                // A null or empty frame leaves color null. That counts as a miss, and polling
                // continues.
                if (image != null && !image.empty()) {
                    color = ScriptValues.pixelArgb(image, replacement.x, replacement.y, out);
                }

            } finally {

                if (image != null) {

                    // Borrowed frames are left to the source. Frames that are not borrowed are
                    // released here, even when pixelArgb throws.
                    if (!frameSource.source.isBorrowed()) {
                        image.release();
                    }
                }
            }
            boolean matched = color != null;

            // Mode 3 passes 3 as the matcher's method argument; every other mode passes 0.
            int numEqualValue = args.mode == 3 ? 3 : 0;
            if (matched) {
                matched = expectedColor.matches((int) color, argb, numEqualValue, threshold);
            }

            if (!matched) {
                step++;
            } else {
                return replacement;
            }
        } while (polls < 0 || System.currentTimeMillis() - startTime < polls);

        return null;
    }

    @FunctionalInterface
    public interface Matcher2
    {

        boolean matches(int color, int expectColor, int method, double precision);

    }

    public static final class ExistsFunction extends FindFunction
    {
        public ExistsFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object findWith(Interpreter interpreter, Token at, int argb, SearchOptions options)
        {
            double threshold = options.threshold;
            RetryingFrameSource frameSource = ((AppRegistry) interpreter.getRegistry()).state;
            // Polls the same way as find, but uses existsImage as the matcher and returns only
            // whether a hit was found, as a Boolean.
            boolean exists = this.owner.findImage(interpreter, at, argb, threshold, options, frameSource::existsImage) != null;

            return exists;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new ExistsFunction(this.name, (ScreenPoint) frame);
        }
    }

    public final Point convertPoint()
    {
        // Works on a copy, so converting never changes this.point.
        Point point = this.copyPoint();
        if (!this.relative) {
            ((AppRegistry) this.session).ioExecutor.toImageCoords(point);
        } else {
            ((AppRegistry) this.session).ioExecutor.clampPoint(point);
        }

        return point;
    }

    public static final class RelativePointFunction extends PointFunctionBase
    {
        public RelativePointFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            // Changes this point in place and returns it, so every reference to the point sees the
            // new flag.
            this.owner.relative = true;
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new RelativePointFunction(this.name, (ScreenPoint) frame);
        }
    }

    public static final class OffsetFunction extends PointFunctionBase
    {

        public OffsetFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            double x;
            // A null x or y counts as 0, and y may also be omitted.
            Object arg = args[0];
            if (arg != null) {
                x = MessageFormat.toNumber(arg, at, 1, interpreter);
            } else {
                x = 0.0;
            }
            double y;
            if (args.length > 1 && (arg = args[1]) != null) {
                y = MessageFormat.toNumber(arg, at, 2, interpreter);
            } else {
                y = 0.0;
            }

            // For relative points, both offsets are multiplied by the display density unless the
            // third argument is true. With density 2.0, offset(10, 0) moves x by 20.
            boolean isEq = args.length > 2 ? MessageFormat.toBool(args[2], at, 3, interpreter) : false;
            double scale = interpreter.display.density;
            if (this.owner.relative && !isEq) {
                if (x != 0.0) {
                    x *= scale;
                }
                if (y != 0.0) {
                    y *= scale;
                }
            }
            int xParam = this.owner.point.x;
            int yParam = this.owner.point.y;
            if (x != 0.0) {
                // The sum is truncated toward zero: 5 + 1.7 gives 6, and 5 - 1.7 gives 3.
                xParam = (int) ((double) xParam + x);
            }
            if (y != 0.0) {
                yParam = (int) ((double) yParam + y);
            }
            Point nextPoint = new Point(xParam, yParam);

            // Returns a new point that keeps the owner's relative flag; the owner is left
            // unchanged.
            ScreenPoint resultParam = ((AppRegistry) interpreter.getRegistry()).newDimensionRequest(nextPoint.x, nextPoint.y);
            resultParam.relative = this.owner.relative;
            return resultParam;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new OffsetFunction(this.name, (ScreenPoint) frame);
        }
    }

    public static final class GetYFunction extends PointFunctionBase
    {
        public GetYFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            return (double) this.owner.point.y;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new GetYFunction(this.name, (ScreenPoint) frame);
        }
    }

    public static final class GetXFunction extends PointFunctionBase
    {
        public GetXFunction(String name, ScreenPoint owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            return (double) this.owner.point.x;
        }

        @Override
        public final Bindable bind(Frame frame)
        {

            return new GetXFunction(this.name, (ScreenPoint) frame);
        }
    }

    public static abstract class PointFunctionBase extends NativeSymbol
    {
        public final ScreenPoint owner;

        public PointFunctionBase(String name, ScreenPoint owner)
        {
            super(name);
            this.owner = owner;
        }
    }

    public static final class PointFromCoordsFunction extends GestureCommand
    {
        public PointFromCoordsFunction(String name)
        {
            super(name);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length < 2) {
                ScriptValues.throwSecondIndex(interpreter, at);
            }
            int x = MessageFormat.toInt(args[0], at, 1, interpreter);
            int y = MessageFormat.toInt(args[1], at, 2, interpreter);
            // The optional third argument is rounded to the nearest int and passed as the mapping
            // method.
            int method = args.length > 2 ? (int) Math.round(MessageFormat.toNumber(args[2], at, 3, interpreter)) : 0;
            Point point = new Point(x, y);

            AppRegistry registry = (AppRegistry) interpreter.getRegistry();
            // The point is mapped in place, so the result is built from the mapped coordinates and
            // marked relative.
            registry.ioExecutor.mapPointWithZoom(point, method, true);

            ScreenPoint resultParam = registry.newDimensionRequest(point.x, point.y);
            resultParam.relative = true;
            return resultParam;
        }
    }

    public static final class PointFactory extends BaseFunction
    {

        public PointFactory(String name, StringLookup strings)
        {
            super(name, strings);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {

            int x;
            int y;
            boolean isEq;
            if (args.length > 0) {
                Object arg = args[0];
                // A ScreenPoint argument copies its coordinates and its relative flag. Numbers
                // give a non-relative point, with y defaulting to 0. No arguments give (0, 0).
                if (arg instanceof ScreenPoint) {

                    ScreenPoint screenPoint = (ScreenPoint) arg;
                    x = screenPoint.point.x;
                    y = screenPoint.point.y;
                    isEq = screenPoint.relative;
                } else {
                    x = MessageFormat.toInt(arg, at, 1, interpreter);
                    if (args.length > 1) {
                        y = MessageFormat.toInt(args[1], at, 2, interpreter);
                    } else {
                        y = 0;
                    }

                    isEq = false;
                }
            } else {
                x = y = 0;
                isEq = false;
            }

            ScreenPoint resultParam = ((AppRegistry) interpreter.getRegistry()).newDimensionRequest(x, y);
            resultParam.relative = isEq;
            return resultParam;
        }

        public final void initFunctions(Interpreter exec, List args)
        {
            this.functions = new HashMap();
            this.functions.put(this.strings.lookup(289), 1.0);
            this.functions.put(this.strings.lookup(290), 2.0);
            this.functions.put(this.strings.lookup(291), 4.0);
            this.functions.put(this.strings.lookup(292), 8.0);
            this.functions.put(this.strings.lookup(91), new PointFromCoordsFunction(this.strings.lookup(91)));
        }
    }
}
