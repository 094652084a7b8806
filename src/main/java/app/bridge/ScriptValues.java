/*
 * Converts loosely typed script arguments into the option, image-source, color, file and list
 * types that native calls take, and raises localized runtime errors when a value does not fit. The
 * option converters accept null for defaults, a Double for one chosen field, or a wrapper object
 * whose fields are copied into a fresh options object. Message text comes from the interpreter's
 * context, which these helpers cast to AppRegistry, and goes to the interpreter's error log. The
 * capture helpers poll a camera controller until it reaches a wanted state or 12 seconds pass.
 * readSnapshot fills display metadata from a session API.
 */
package app.bridge;

import com.obrimex.mobile.R;
import app.attributes.FlowUtils;

import app.ads.PlaybackSettings;

import app.api2.PlaybackApi;
import app.api2.SessionApi;

import app.capture.listener.CameraSource;
import app.capture.listener.CaptureControllerContract;

import app.codec.ResultItem;

import app.controller.Formatter;

import app.data.Callback;
import app.data.Mapper;

import app.model7.TemplateMatchMethod;
import app.model7.TextSplitMode;

import app.model4.MacroRecord;

import app.parse.core.Callable2;
import app.parse.core.ErrorLog;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.scripting.NamedFunctionBase;
import app.parse.core.Scope2;
import app.parse.core.Token;

import app.registry.AppRegistry;
import app.registry.BaseRegistry;

import app.script.ArrayValue;

import app.scripting.ColorValue;
import app.scripting.ImageBindings;
import app.scripting.ImageHandle;
import app.scripting.RequestWrapper;
import app.scripting.ScreenPoint;
import app.scripting.Shape;
import app.scripting.StyleValue;
import app.scripting.ValueBag;

import app.util2.CryptoUtils;

import android.graphics.Color;
import android.os.SystemClock;

import cv.geometry.Rect2;

import imagefilter2.DisplayInfo;
import imagefilter2.DrawState;
import imagefilter2.GestureOptions;
import imagefilter2.ImageSourceBase;
import imagefilter2.MatchResult;
import imagefilter2.PendingIntentFlags;
import imagefilter2.ShapeOptions;
import imagefilter2.SizeOptions;
import imagefilter2.StrokeOptions;
import imagefilter2.Template;
import imagefilter2.WordCountSource;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;

import org.opencv.core.Mat;

/**
 * Conversion and error helpers for script values.
 */
public final class ScriptValues {

    /**
     * A Double such as 2500.0 gives timeoutMillis 2500, with all other fields left at the
     * constructor defaults. For an ImageBindings the fields are copied one by one into a new
     * object, so later edits to the result do not reach the bindings' own options.
     */
    public static SizeOptions toInsets(Interpreter interpreter, Token token, Object insetsValue) {
        SizeOptions insets = new SizeOptions();

        // null keeps every field at its default. A number sets only timeoutMillis.
        if (insetsValue == null) {
            return insets;
        }

        if (insetsValue instanceof Double) {
            // intValue drops the fraction, so 1500.9 becomes 1500.
            insets.timeoutMillis = ((Double) insetsValue).intValue();
            return insets;
        }

        if (insetsValue instanceof ImageBindings) {
            SizeOptions source = ((ImageBindings) insetsValue).options;
            insets.timeoutMillis = source.timeoutMillis;
            insets.rate = source.rate;
            insets.zoom = source.zoom;
            insets.size = source.size;
            return insets;
        }

        // Any other type, such as a String or a Boolean, ends here with the inset-conversion
        // message.
        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_inset, interpreter));
        // throw null lets the compiler treat this branch as never completing; if the recorder
        // returned instead of throwing, a NullPointerException would be raised here.
        throw null;
    }

    /**
     * Starts from GestureOptions.defaults() rather than a constructor, so null returns those
     * defaults unchanged, while a ValueBag overwrites style and all four edges.
     */
    public static GestureOptions toBorderSpec(Interpreter interpreter, Token token, Object spec) {
        GestureOptions borderSpec = GestureOptions.defaults();

        if (spec == null) {
            return borderSpec;
        }

        // A number sets only style; the edges keep the defaults from defaults().
        if (spec instanceof Double) {
            borderSpec.style = ((Double) spec).intValue();
            return borderSpec;
        }

        // Copying into borderSpec instead of returning source means the caller can change the
        // result without altering the bag's values.
        if (spec instanceof ValueBag) {
            GestureOptions source = ((ValueBag) spec).values;
            borderSpec.style = source.style;
            borderSpec.top = source.top;
            borderSpec.right = source.right;
            borderSpec.bottom = source.bottom;
            borderSpec.left = source.left;
            return borderSpec;
        }

        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_border, interpreter));
        throw null;
    }

    /**
     * Accepts four shapes: null for defaults, a Double for timeoutMillis, a String for modelName,
     * or a StyleValue whose eight parameters are copied into a new object.
     */
    public static ShapeOptions toStyleSpec(Interpreter interpreter, Token token, Object styleValue) {
        ShapeOptions style = new ShapeOptions();

        if (styleValue == null) {
            return style;
        }

        if (styleValue instanceof Double) {
            style.timeoutMillis = ((Double) styleValue).intValue();
            return style;
        }

        // A string sets only the model name; the other fields stay at their defaults.
        if (styleValue instanceof String) {
            style.modelName = String.valueOf(styleValue);
            return style;
        }

        if (styleValue instanceof StyleValue) {
            ShapeOptions source = ((StyleValue) styleValue).params;
            style.timeoutMillis = source.timeoutMillis;
            style.rate = source.rate;
            style.zoom = source.zoom;
            style.scale = source.scale;
            style.rotation = source.rotation;
            style.modelName = source.modelName;
            style.language = source.language;
            style.mirror = source.mirror;
            return style;
        }

        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_style, interpreter));
        throw null;
    }

    /**
     * A RequestWrapper's options are merged in through copyFrom, so which fields change depends on
     * that method.
     */
    public static StrokeOptions toLayout(Interpreter interpreter, Token token, Object layoutValue) {
        StrokeOptions layout = StrokeOptions.create();

        if (layoutValue == null) {
            return layout;
        }

        // A number sets only name; other fields keep create values.
        if (layoutValue instanceof Double) {
            // For example, 3.7 sets name to 3, because intValue truncates toward zero.
            layout.name = ((Double) layoutValue).intValue();
            return layout;
        }

        if (layoutValue instanceof RequestWrapper) {
            layout.copyFrom(((RequestWrapper) layoutValue).options);
            return layout;
        }

        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_layout, interpreter));
        throw null;
    }

    /**
     * A string is taken as a path and wrapped in a new kind-0 DrawState built from the
     * interpreter.stats values and starting line, with angle stored as threshold and scale as
     * mode. An accepted ImageHandle is returned as the same object, not a copy.
     */
    public static PendingIntentFlags toMatchSource(Object source, double angle, int scale,
            Interpreter interpreter, Token token) {
        if (source instanceof String) {
            String path = (String) source;
            DrawState request = new DrawState(0, path,
                interpreter.stats.maxTime, interpreter.stats.lastTime, interpreter.stats.startLine);
            request.threshold = angle;
            request.mode = scale;
            AppRegistry context = (AppRegistry) interpreter.getContext();
            return new ImageSourceBase(context.environment, context.events, context.cache, request);
        }

        if (source instanceof ImageHandle) {
            Template handle = ((ImageHandle) source).handle;
            // The kind check guards the cast: a kind-1 handle is the form toWordCountSource
            // accepts, and a null handle falls through to the error.
            if (handle != null && handle.getKind() == 0) {
                return (PendingIntentFlags) handle;
            }
        }

        // Anything else, including a handle of the wrong kind, gets the additional-information
        // message filled with the label from getLabel.
        throwFormatted(interpreter, token, getLabel(interpreter));
        throw null;
    }

    /**
     * Maps a match inside a search region to screen coordinates. With the region at (100, 200) and
     * the match at (15.6, 4.2), x is (int) 115.6 = 115 and y is 204. Width and height are rounded
     * instead, so 31.5 becomes 32.
     */
    public static Shape createSprite(Interpreter interpreter, Rect2 location, MatchResult match) {
        AppRegistry context = (AppRegistry) interpreter.getContext();
        int x = (int) (location.x + match.location.x);
        int y = (int) (location.y + match.location.y);
        Shape shape = context.newRectRequest(
            x,
            y,
            (int) Math.round(match.size.width),
            (int) Math.round(match.size.height));
        shape.scaled = true;
        return shape;
    }

    /**
     * Works like toMatchSource for kind 1. A path string builds a DrawState whose two middle
     * arguments are fixed at 1.0 instead of the interpreter stats, and angle, params and flipped
     * fill threshold, sourceLength and trimmed.
     */
    public static WordCountSource toWordCountSource(Object source, double angle, int params,
            boolean flipped, Interpreter interpreter, Token token) {
        if (source instanceof String) {
            String path = (String) source;
            DrawState request = new DrawState(1, path, 1.0, 1.0, interpreter.stats.startLine);
            request.threshold = angle;
            request.sourceLength = params;
            request.trimmed = flipped;
            return new WordCountSource(request);
        }

        if (source instanceof ImageHandle) {
            Template handle = ((ImageHandle) source).handle;
            if (handle != null && handle.getKind() == 1) {
                return (WordCountSource) handle;
            }
        }

        throwFormatted(interpreter, token, getLabel(interpreter));
        throw null;
    }

    /**
     * The argument must be a non-negative number, and its integer part picks the method through
     * fromVal; for example 1.9 is cast to 1 before the lookup. A value fromVal does not know
     * returns null and gets the out-of-range message formatted with 0 and 2.
     */
    public static TemplateMatchMethod toMode(int argIndex, Interpreter interpreter, Token token, Object value) {
        double raw = toNonNegative(argIndex, interpreter, token, value);
        TemplateMatchMethod mode = TemplateMatchMethod.fromVal((int) raw);

        if (mode == null) {
            throwOutOfRange(2, interpreter, token);
            throw null;
        }

        return mode;
    }

    /**
     * Uses MessageFormat.toInt rather than toNonNegative, so negative numbers reach fromVal.
     * Unknown values report the flags message through the plain recordAndThrow form.
     */
    public static TextSplitMode toFlags(int argIndex, Interpreter interpreter, Token token, Object value) {
        int raw = MessageFormat.toInt(value, token, argIndex, interpreter);
        TextSplitMode flags = TextSplitMode.fromVal(raw);

        if (flags == null) {
            throwFromResource(R.string.runtime_conversion_flags, interpreter, token);
            throw null;
        }

        return flags;
    }

    /**
     * A ColorValue gives its stored int, and a Double is truncated to an int and returned as is. A
     * String goes to Color.parseColor, which accepts forms such as #RRGGBB, #AARRGGBB or a color
     * name like red.
     */
    public static int toColor(Interpreter interpreter, Token token, Object value) {
        if (value instanceof ColorValue) {
            return ((ColorValue) value).value;
        }

        if (value instanceof Double) {
            return ((Double) value).intValue();
        }

        if (value instanceof String) {
            try {
                // parseColor throws IllegalArgumentException for text it cannot read, and catching
                // it sends a bad string to the same conversion error as a wrong type.
                return Color.parseColor((String) value);
            } catch (Exception ignored) {
                // Fallthrough to recorded error.
            }
        }

        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_color, interpreter));
        throw null;
    }

    /**
     * No conversion happens here: only an existing ScreenPoint is accepted, and it is returned as
     * is.
     */
    public static ScreenPoint toShape(Interpreter interpreter, Token token, Object pathObjectValue) {
        if (pathObjectValue instanceof ScreenPoint) {
            return (ScreenPoint) pathObjectValue;
        }

        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_conversion_path, interpreter));
        throw null;
    }

    /**
     * A File becomes its absolute path, and any other value is cast to String. So null returns
     * null, and a value of another type raises ClassCastException.
     */
    public static String toPath(Object value) {
        if (value instanceof File) {
            return ((File) value).getAbsolutePath();
        }
        return (String) value;
    }

    /**
     * Unlike toPath, this returns null instead of failing for values that are neither a File nor a
     * String.
     */
    public static File toFile(Object value) {
        if (value instanceof File) {
            return (File) value;
        }

        if (value instanceof String) {
            return new File((String) value);
        }

        return null;
    }

    /**
     * Reads an optional argument with a bounds check. An index past the end, such as 3 with two
     * arguments, returns null, the same as an explicit null argument, so callers cannot tell the
     * two apart.
     */
    public static Object getArg(int index, Object[] args) {
        if (index < 0 || index >= args.length) {
            return null;
        }
        return args[index];
    }

    /**
     * Takes either one prebuilt SecretKeys value at index, or two byte arrays at index and index +
     * 1 that go to CryptoUtils.createKeys. There is no bounds check as in getArg, so the caller
     * must make sure those slots exist.
     */
    public static CryptoUtils.SecretKeys readMatArg(int index, Object[] args) {
        Object value = args[index];
        if (value instanceof CryptoUtils.SecretKeys) {
            return (CryptoUtils.SecretKeys) value;
        }
        return CryptoUtils.createKeys(
            (byte[]) value,
            (byte[]) args[index + 1]);
    }

    public static long toLong(int argIndex, Interpreter interpreter, Token token, Object value) {
        // longValue drops any fraction of a floating value, so 2.9 becomes 2.
        return MessageFormat.toNumber(value, token, argIndex, interpreter).longValue();
    }

    /**
     * Zero passes and only values below zero are rejected. NaN also passes, because NaN < 0 is
     * false.
     */
    public static double toNonNegative(int argIndex, Interpreter interpreter, Token token, Object value) {
        double number = MessageFormat.toNumber(value, token, argIndex, interpreter);
        if (number < 0) {
            interpreter.errors.recordFormattedAndThrow(token, 21,
                getResourceString(R.string.runtime_conversion_nonnegative, interpreter));
            throw null;
        }

        return number;
    }

    /**
     * Returns false at once unless the controller uses its default mode. Otherwise it clears the
     * source's frame-update and active flags, then polls every 100 ms for up to 12000 ms. With
     * frameRequired it succeeds once the source reports inactive; without it, once the source
     * reports started.
     */
    public static boolean waitForReady(CaptureControllerContract controller, boolean frameRequired) {
        if (!controller.usesDefaultMode()) {
            return false;
        }

        CameraSource source = controller.currentState();
        source.postFrameUpdate(false);
        source.setActive(false);

        // elapsedRealtime is monotonic, so changes to the wall clock during the wait do not
        // shorten or stretch the 12-second limit.
        long startedAt = SystemClock.elapsedRealtime();
        while (SystemClock.elapsedRealtime() - startedAt < 12000) {
            // Permission is checked first on each pass, so a denied source stops the polling
            // instead of running out the full limit.
            if (source.hasNoPermission()) {
                return false;
            }

            if (frameRequired) {
                if (!source.isActive()) {
                    return true;
                }
            } else if (source.isStarted()) {
                return true;
            }

            try {
                // Sleeping blocks the calling thread for the whole wait, up to about 12 seconds.
                Thread.sleep(100);
            } catch (Exception ignored) {
                // Ignored; keep polling.
            }
        }

        // The controller is stopped only on this timeout path; the permission and default-mode
        // exits leave it as it was.
        controller.stop();
        return false;
    }

    /**
     * Returns true when preparation failed and false when the device is ready, the reverse of
     * waitForReady. When the source is active, it waits for the source to turn inactive if
     * FlowUtils.isAboveAndroid13 holds and the controller is in default mode. Otherwise it clears
     * the active flag directly, and in both cases it then calls FlowUtils.closeImage.
     */
    public static boolean prepareDevice(CaptureControllerContract controller) {
        // The && short-circuits, so waitForReady runs only for a source that has not started; a
        // source that has started skips the wait.
        if (!controller.currentState().isStarted() && !waitForReady(controller, false)) {
            return true;
        }

        if (controller.currentState().isActive()) {
            if (FlowUtils.isAboveAndroid13() && controller.usesDefaultMode()) {
                if (!waitForReady(controller, true)) {
                    return true;
                }
            } else {
                controller.currentState().setActive(false);
            }

            FlowUtils.closeImage(controller);
        }

        return false;
    }

    /**
     * Resolves currentT in scope and calls the value with args only if it is a Callable2. A null
     * scope or name, or a value that is not callable, yields null, which looks the same as a
     * handler that returned null.
     */
    public static Object callHandler(Interpreter interpreter, Object[] args, Token token, Scope2 scope, String currentT) {
        if (scope == null || currentT == null) {
            return null;
        }

        Object value = scope.getValue(interpreter, token, null, currentT);
        if (value instanceof Callable2) {
            return ((Callable2) value).call(interpreter, args, token);
        }

        return null;
    }

    /**
     * The context must be an AppRegistry, or the cast fails with ClassCastException before any
     * lookup.
     */
    public static String getResourceString(int resId, Interpreter interpreter) {
        return ((AppRegistry) interpreter.getContext()).network.resources.getString(resId);
    }

    /**
     * The label is the name of the handler registered for ImageHandle.ImageLibrary, or an empty
     * string when none is registered.
     */
    public static String getLabel(Interpreter interpreter) {
        NamedFunctionBase handler = ((BaseRegistry) interpreter.getContext())
            .getHandler(ImageHandle.ImageLibrary.class);
        return handler != null ? handler.name : "";
    }

    /**
     * Puts root into the additional-information message with String.format in the default locale,
     * unlike the index and range helpers below, which fix Locale.US.
     */
    public static void throwFormatted(Interpreter interpreter, Token token, String root) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            String.format(getResourceString(R.string.runtime_additional_information_error,
                interpreter), root));
        throw null;
    }

    /**
     * Uses the plain recordAndThrow form instead of the formatted form the other helpers pass.
     */
    public static void throwFromResource(int resId, Interpreter interpreter, Token token) {
        interpreter.errors.recordAndThrow(token, getResourceString(resId, interpreter));
        throw null;
    }

    public static void throwMissingValue(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_missing_value, interpreter));
        throw null;
    }

    /**
     * Formats the message with 0 and the given value; toMode, for example, passes 2. Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    public static void throwOutOfRange(int one, Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            String.format(java.util.Locale.US,
                getResourceString(R.string.runtime_conversion_outofrange, interpreter),
                0, one));
        throw null;
    }

    /**
     * This passes an int, while throwFirstIndex and throwSecondIndex pass the strings "1" and "2",
     * so the message's placeholder has to work for both.
     */
    public static void throwIndexError(int one, Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            String.format(java.util.Locale.US,
                getResourceString(R.string.runtime_value_index_error, interpreter), one));
        throw null;
    }

    public static void throwFirstIndex(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            String.format(java.util.Locale.US,
                getResourceString(R.string.runtime_value_index_error, interpreter), "1"));
        throw null;
    }

    public static void throwSecondIndex(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            String.format(java.util.Locale.US,
                getResourceString(R.string.runtime_value_index_error, interpreter), "2"));
        throw null;
    }

    /**
     * This helper, throwInvalidType and throwNotSupported differ only in the message resource they
     * use.
     */
    public static void throwUnexpected(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_method_unexpected, interpreter));
        throw null;
    }

    public static void throwInvalidType(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_method_invalid_type, interpreter));
        throw null;
    }

    public static void throwNotSupported(Interpreter interpreter, Token token) {
        interpreter.errors.recordFormattedAndThrow(token, 21,
            getResourceString(R.string.runtime_method_unavailable, interpreter));
        throw null;
    }

    /**
     * A value that is not an ArrayValue gets the type-mismatch entry naming the argument's ordinal
     * and ARRAY. After that, each element is checked with type.isInstance, and the first mismatch
     * reports its zero-based index and expectedType. A null element fails isInstance too, and
     * [1.0, "a"] with type Double fails at index 1.
     */
    public static <T> ArrayList<T> toTypedList(Object value, Class<T> type, String expectedType,
            Token token, int argIndex, Interpreter interpreter) {
        if (!(value instanceof ArrayValue)) {
            interpreter.errors.recordFormattedAndThrow(token, 16,
                MessageFormat.ordinal(argIndex), "ARRAY");
            throw null;
        }

        ArrayValue array = (ArrayValue) value;
        // Only the first array.length entries of items are read.
        int entryCount = array.length;
        ArrayList<T> list = new ArrayList<T>(entryCount);

        for (int i = 0; i < entryCount; i++) {
            Object value1 = array.items[i];
            if (!type.isInstance(value1)) {
                interpreter.errors.recordAndThrow(token,
                    String.format(java.util.Locale.US,
                        getResourceString(R.string.runtime_method_invalid_array, interpreter),
                        i, expectedType));
                throw null;
            }

            list.add(type.cast(value1));
        }

        return list;
    }

    /**
     * Builds an array of the runtime component type with Array.newInstance and fills it with the
     * mapper's results without checking them. A result that cannot be assigned to type raises
     * ArrayStoreException. A value that is not an array is reported against the first argument's
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static <T> Object[] toTypedArray(Object value, Class<T> type, Mapper<?, Object> mapper,
            Token token, Interpreter interpreter) {
        if (!(value instanceof ArrayValue)) {
            interpreter.errors.recordFormattedAndThrow(token, 16,
                MessageFormat.ordinal(1), "ARRAY");
            throw null;
        }

        ArrayValue array = (ArrayValue) value;
        int length = array.length;
        T[] converted = (T[]) Array.newInstance(type, length);

        for (int i = 0; i < length; i++) {
            converted[i] = (T) mapper.map(array.items[i]);
        }

        return converted;
    }

    /**
     * Passes each element to action in order, nulls included, and an empty array means no calls. A
     * value that is not an array fails before any callback runs.
     */
    public static void forEachItem(Object value, Callback<Object> action, Token token, int argIndex,
            Interpreter interpreter) {
        if (!(value instanceof ArrayValue)) {
            interpreter.errors.recordFormattedAndThrow(token, 16,
                MessageFormat.ordinal(argIndex), "ARRAY");
            throw null;
        }

        ArrayValue array = (ArrayValue) value;
        int length = array.length;

        for (int i = 0; i < length; i++) {
            action.accept(array.items[i]);
        }
    }

    /**
     * Reads the pixel at column x, row y into buffer, which needs at least four bytes, and reads
     * them as R, G, B, A. So bytes {10, 20, 30, 255} give opaque argb(255, 10, 20, 30). Only the
     * upper bounds are tested, and coordinates at or past the width or height give Color.BLACK.
     */
    public static int pixelArgb(Mat mat, int x, int y, byte[] buffer) {
        if (x >= mat.cols() || y >= mat.rows()) {
            return Color.BLACK;
        }

        // Mat.get takes the row before the column, hence y then x.
        mat.get(y, x, buffer);
        // & 0xff turns Java's signed bytes into 0 to 255, so (byte) -1 becomes 255.
        return Color.argb(
            buffer[3] & 0xff,
            buffer[0] & 0xff,
            buffer[1] & 0xff,
            buffer[2] & 0xff);
    }

    /**
     * A PlaybackApi with settings takes its name and geometry from the subscription, and takes the
     * session's macro id and version only when a subscription exists. Every other api takes all of
     * these from the session. The display mode supplies randomize and debug in both paths, but the
     * first path then sets debug to false.
     */
    public static DisplayInfo readSnapshot(SessionApi api) {
        if (api instanceof PlaybackApi && api.getSettings() != null) {
            MacroRecord event = api.getSession();
            ResultItem subscription = ((PlaybackApi) api).getSubscription();
            PlaybackSettings mode = api.getDisplayMode();
            DisplayInfo metaData = new DisplayInfo();

            if (subscription != null) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                metaData.name = new String(subscription.data);
                metaData.x = subscription.x;
                metaData.y = subscription.y;
                metaData.width = subscription.width;

                if (event != null) {
                    metaData.macroId = event.getMacroId();
                    metaData.versionCode = event.getVersionCode();
                }
            }

            if (mode != null) {
                metaData.randomize = mode.getRandomize();
                metaData.debug = mode.isDebug();
            }

            metaData.debug = false;
            return metaData;
        }

        MacroRecord event = api.getSession();
        PlaybackSettings mode = api.getDisplayMode();
        DisplayInfo metaData = new DisplayInfo();

        if (event != null) {
            metaData.name = event.getRelativePath();
            metaData.x = event.getOriginalX();
            metaData.y = event.getOriginalY();
            metaData.width = event.getCompareWidth();
            metaData.macroId = event.getMacroId();
            metaData.versionCode = event.getVersionCode();
        }

        if (mode != null) {
            metaData.randomize = mode.getRandomize();
            metaData.debug = mode.isDebug();
        }

        return metaData;
    }

    /**
     * Renders one script error through MessageFormat.appendEntry with the given formatter and
     * returns just that text.
     */
    public static String describe(ErrorLog.ScriptError root, Formatter formatter) {
        StringBuilder output = new StringBuilder();
        MessageFormat.appendEntry(output, formatter, root);
        return output.toString();
    }

    /**
     * Null returns null. Backslashes are escaped first so that the backslashes added for quotes,
     * tabs and newlines are not doubled again. For example, the text say "hi" becomes say \"hi\",
     * and a tab becomes the two characters \t. Carriage returns and other control characters pass
     * through unchanged.
     */
    public static String escapeString(String term) {
        if (term == null) {
            return null;
        }

        return term.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\t", "\\t")
            .replace("\n", "\\n");
    }

}
