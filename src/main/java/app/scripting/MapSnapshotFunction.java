package app.scripting;

import android.graphics.Point;

import app.action.Action;
import app.action.ClickAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.WaitAction;
import app.bridge.ScriptValues;
import app.codegen.ScriptGenerator;
import app.match.GestureStep;
import app.model8.GroupRecord;
import app.nodes.NodeFactory;
import app.parse.core.CallStats;
import app.parse.core.Interpreter;
import app.parse.core.MainFunction;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.registry.BaseRegistry;
import app.script.DefaultTypeRegistry;
import app.strings.StringLookup;
import app.util2.Utils2;
import gesture.GestureCommand;
import image.zoom.ZoomState;
import imagefilter2.RepeatOptions;
import runtime.FrameStack;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Script object exposing one member function. The member regenerates a stored action group as
 * script text and runs it with scaled timing, a repeat count and delays. Calling the object itself
 * is an error.
 */
public final class MapSnapshotFunction extends BaseFunction {

    /**
     * Holds groups found by name for the life of this handler. The key is the name alone, so once
     * a name is cached the current label is not consulted again.
     */
    public final HashMap cache = new HashMap<>();
    /**
     * US symbols keep the decimal point a dot whatever the device locale. At most five decimals
     * are kept, e.g. 1000/3 becomes "333.33333".
     */
    public final DecimalFormat formatter = new DecimalFormat("0.#####", DecimalFormatSymbols.getInstance(Locale.US));

    public static final class MapSnapshotFunctionFactory extends GestureCommand {

        /**
         * Needs at least the group name. The optional second argument is a repeat count or an
         * options object.
         */
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, token);
                // throw null only ends this path, since the raise call is expected to throw first.
                throw null;
            }
            AppRegistry registry = (AppRegistry) interpreter.getRegistry();
            MapSnapshotFunction mapSnapshotFn = (MapSnapshotFunction)registry.getHandler(MapSnapshotFunction.class);
            RepeatOptions info;
            if (args.length > 1) {
                Object arg = args[1];
                info = RepeatOptions.create();

                if (arg == null) {
                    // a null argument keeps the default options
                } else if (arg instanceof Double) {
                    // Truncates toward zero, so 2.9 repeats twice and 0 or less runs nothing.
                    info.repeatCount = ((Double)arg).intValue();
                } else if (arg instanceof Provider7) {
                    // Fields are copied into a fresh instance rather than sharing the caller's
                    // object.
                    RepeatOptions source = ((Provider7)arg).repeatOptions;
                    info.repeatCount = source.repeatCount;
                    info.speed = source.speed;
                    info.startDelay = source.startDelay;
                    info.endDelay = source.endDelay;
                    info.endLine = source.endLine;
                } else  {
                    interpreter.errors.raiseCodeMessage(token, 21, ScriptValues.getResourceString(2131952857, interpreter));
                    throw null;
                }
            } else {
                info = RepeatOptions.create();
            }

            String nameToGet = MessageFormat.toStringValue(args[0], token, 1, interpreter);
            GroupRecord group;

            if (mapSnapshotFn.cache.containsKey(nameToGet)) {
                group = (GroupRecord)mapSnapshotFn.cache.get(nameToGet);
            } else {
                String packageName = interpreter.stats.label;
                // With no label there is nothing to search under, which ends in the not-found
                // error below.
                group = packageName != null ? ((AppRegistry)interpreter.getRegistry()).prefs.findGroup(packageName, nameToGet) : null;
                if (group != null) {
                    mapSnapshotFn.cache.put(nameToGet, group);
                } else {
                    String message = ScriptValues.getResourceString(2131952877, interpreter);
                    interpreter.errors.raiseMessage(token, message);
                    throw null;
                }
            }

            if (group != null) {
                AppRegistry instance = (AppRegistry)interpreter.getRegistry();
                NodeFactory timer = instance.timer;
                ScriptGenerator generator = instance.analytics;
                PositionFunctions posFn = (PositionFunctions)instance.getHandler(PositionFunctions.class);
                // Without a PositionFunctions handler nothing runs and the call returns null.
                if (posFn != null) {
                    GroupRecord record = (GroupRecord)timer.resolveReference(group);
                    StringBuilder sb = new StringBuilder();

                    Point remapImageSize;
                    int originalImageWidth;
                    int originalImageHeight;
                    generator.reset();
                    generator.settings.useImageMap = true;
                    // The current image size is saved here and put back in the finally block. The
                    // group's own size is used while generating and running.
                    ZoomState originalState = generator.settings.zoomState;
                    originalImageWidth = originalState.imageWidth;
                    originalImageHeight = originalState.imageHeight;
                    remapImageSize = new Point (originalImageWidth, originalImageHeight);
                    generator.settings.zoomState.setImageSize(new Point (group.getWidth(), group.getHeight()));
                    generator.canvas.invalidate();

                    // A speed of zero or less leaves every time value as stored. Times are divided
                    // by speed, e.g. speed 2 turns a delay of "500" into "250". Swipe speed is
                    // multiplied instead, so "10" becomes "20".
                    if (!(info.speed <= 0.0)) {
                        for(Action target : record.getChildren()) {
                            if (target != null) {
                                if (target.getType() == 2) {
                                    WaitAction messageTmpAction = (WaitAction)target;
                                    messageTmpAction.setWaitTime(mapSnapshotFn.formatScaled(info.speed, 0, messageTmpAction.getWaitTime()));
                                } else {
                                    if (target.getType() == 0) {
                                        ClickAction tmpAction = (ClickAction)target;
                                        tmpAction.setHoldTime(mapSnapshotFn.formatScaled(info.speed, 0, tmpAction.getHoldTime()));
                                        // A factor of 1.0 leaves parseable text as it is and only
                                        // replaces unparseable text with the fallback, here "1".
                                        tmpAction.setRepeat(mapSnapshotFn.formatScaled(1.0, 1, tmpAction.getRepeat()));
                                        tmpAction.setDelay(mapSnapshotFn.formatScaled(info.speed, 0, tmpAction.getDelay()));
                                        tmpAction.setWaitBetween(mapSnapshotFn.formatScaled(info.speed, 100, tmpAction.getWaitBetween()));
                                        tmpAction.setRandom(mapSnapshotFn.formatScaled(1.0, 0, tmpAction.getRandom()));
                                    } else {
                                        // Only types 2, 0 and 11, plus type 12 inside gestures,
                                        // are adjusted; any other action is left untouched.
                                        if (target.getType() != 11) {
                                            continue;
                                        }

                                        GestureAction messageTmpAction = (GestureAction)target;
                                        messageTmpAction.setRepeat(mapSnapshotFn.formatScaled(1.0, 1, messageTmpAction.getRepeat()));
                                        messageTmpAction.setDelay(mapSnapshotFn.formatScaled(info.speed, 0, messageTmpAction.getDelay()));
                                        messageTmpAction.setWaitBetween(mapSnapshotFn.formatScaled(info.speed, 100, messageTmpAction.getWaitBetween()));
                                        messageTmpAction.setRandom(mapSnapshotFn.formatScaled(1.0, 0, messageTmpAction.getRandom()));

                                        for(Action command : messageTmpAction.getFingers()) {
                                            if (command != null && command.getType() == 12) {
                                                FingerAction stepTmpAction = (FingerAction)command;
                                                for(GestureStep step : stepTmpAction.getPoints()) {
                                                    if (step != null) {
                                                        step.setHoldTime(mapSnapshotFn.formatScaled(info.speed, 0, step.getHoldTime()));
                                                        step.setSwipeSpeed(mapSnapshotFn.formatScaled(1.0 / info.speed, 20, step.getSwipeSpeed()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Script text is built once, but each repeat tokenizes and compiles it again.
                    generator.generate(sb, record);

                    // These values are overwritten below. They must be read first so the finally
                    // block can restore them even if a run throws.
                    CallStats interpreterInfo = interpreter.stats;
                    int minDepth = interpreterInfo.minDepth;
                    int maxDepth = interpreterInfo.maxDepth;
                    int endLine = interpreterInfo.endLine;
                    double minAccuracy = interpreterInfo.minTime;
                    try {
                        String methodName = mapSnapshotFn.strings.lookup(80);
                        Object[] methodValue = {(double) group.getWidth()};
                        instance.invokeHandler(PositionFunctions.class, methodName, methodValue, interpreter, token);
                        methodName = mapSnapshotFn.strings.lookup(81);
                        methodValue = new Object[]{(double) group.getHeight()};
                        instance.invokeHandler(PositionFunctions.class, methodName, methodValue, interpreter, token);
                        methodName = mapSnapshotFn.strings.lookup(97);
                        methodValue = new Object[]{(double) Utils2.fallbackIfNonPositive(info.endLine, endLine)};
                        instance.invokeHandler(PositionFunctions.class, methodName, methodValue, interpreter, token);

                        MainFunction compiledScript;
                        for (int repeatIndex = 0; repeatIndex < info.repeatCount; repeatIndex++) {
                            // The stop check follows the start delay, so a stop during the wait
                            // skips the run.
                            if (info.startDelay > 0) {
                                interpreter.sleepUnlessStopped(info.startDelay);
                            }
                            if (interpreter.stopRequested) {
                                break;
                            }
                            String script = sb.toString();
                            BaseRegistry functionRegistry = interpreter.getRegistry();
                            DefaultTypeRegistry defaultRegistry = interpreter.symbolTable;
                            ArrayList scriptTokens = interpreter.compile(script);
                            compiledScript = scriptTokens == null ? null : interpreter.execute(scriptTokens, functionRegistry, defaultRegistry);
                            // If tokenizing or compiling yields null the run is skipped, but the
                            // end delay still applies.
                            if (compiledScript != null) {
                                FrameStack previousCallStack = interpreter.pool;
                                // Each run gets a fresh call stack, and the previous one is
                                // restored even when the script throws.
                                interpreter.pool = new FrameStack(interpreter.errors);

                                try {
                                    compiledScript.call(interpreter, new Object[0], null);
                                } finally {
                                    interpreter.pool = previousCallStack;
                                }
                            }

                            if (info.endDelay > 0) {
                                interpreter.sleepUnlessStopped(info.endDelay);
                            }

                            if (interpreter.stopRequested) {
                                break;
                            }
                        }
                    } finally {
                        // Restores the four values read before the loop, including the one under
                        // key 92 that this path never changes.
                        instance.invokeHandler(PositionFunctions.class, mapSnapshotFn.strings.lookup(80), new Object[]{(double) minDepth}, interpreter, token);
                        instance.invokeHandler(PositionFunctions.class, mapSnapshotFn.strings.lookup(81), new Object[]{(double) maxDepth}, interpreter, token);
                        instance.invokeHandler(PositionFunctions.class, mapSnapshotFn.strings.lookup(92), new Object[]{minAccuracy}, interpreter, token);
                        instance.invokeHandler(PositionFunctions.class, mapSnapshotFn.strings.lookup(97), new Object[]{(double) endLine}, interpreter, token);
                        ZoomState previousMap = generator.settings.zoomState;
                        // Only the image size is put back; useImageMap and the canvas are not
                        // reset here.
                        previousMap.setImageSize(remapImageSize);
                    }
                }
            }
            return null;
        }

        public MapSnapshotFunctionFactory(String name) {
            super(name);
        }
    }

    /**
     * Divides a numeric string by seconds and formats it. If rawValue is null or not a number,
     * fallback/seconds is used instead, e.g. fallback 100 at speed 2 gives "50". With seconds
     * exactly 1.0, a parseable rawValue comes back unchanged rather than reformatted.
     */
    public String formatScaled(double seconds, int fallback, String rawValue) {
        NumberFormat formatter = this.formatter;
        try {
            double value = Double.parseDouble(rawValue);
            return seconds == 1.0 ? rawValue : formatter.format(value / seconds);
        } catch (Exception e) {
            return formatter.format((double)fallback / seconds);
        }
    }

    /**
     * Registers the single member under string 248. The handler's own name is string 247.
     */
    public MapSnapshotFunction(StringLookup lookupPool) {
        super(lookupPool.lookup(247), lookupPool);
        HashMap entries = new HashMap<>();
        members = entries;
        StringLookup stringsPool = this.strings;
        entries.put(stringsPool.lookup(248), new MapSnapshotFunctionFactory(stringsPool.lookup(248)));
    }

    /**
     * The object itself is not callable, only its member is, so a direct call raises code 5.
     */
    @Override
    public Object call(Interpreter interpreter, Object[] args, Token token) {
        interpreter.errors.raiseCode(5, token);
        throw null;
    }
}
