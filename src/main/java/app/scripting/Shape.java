package app.scripting;

import android.graphics.Point;
import android.os.Build;

import app.bridge.ScriptValues;
import app.capture.listener.Matcher2;
import app.capture.listener.MatchStrategy;
import app.capture.listener.OverlayItemStore;
import app.render.convert.ExpressionFactory;
import app.natives.NativeFunction;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.ArrayValue;
import app.strings.StringLookup;
import app.ui2.TextMatcher.MatchedText;
import app.util2.UiConstants;
import app.util2.Utils2;
import cv.geometry.Rect2;
import image.zoom.ZoomState;
import imagefilter2.DrawState;
import imagefilter2.ErrorInfo;
import imagefilter2.FeatureValue;
import imagefilter2.GestureOptions;
import imagefilter2.ImageSourceBase;
import imagefilter2.MatchResult;
import imagefilter2.OptionsBase;
import imagefilter2.ResultList;
import imagefilter2.ShapeOptions;
import imagefilter2.SizeOptions;
import imagefilter2.Template;
import imagefilter2.WordCountSource;
import app.model7.SearchTarget;
import view.TextFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * A script-accessible rectangle describing a screen region, with functions
 * to move, resize and scale it, to search inside it and to mark it on screen.
 */
public final class Shape extends ScriptElement {

    public interface ShapeTag {

    }

    public static final class NoTag implements ShapeTag {

    }

    public interface OptionsFactory {
        OptionsBase create(Interpreter context, Object[] args, Token paren);
    }

    /**
     * Options for source searches: parsed from args[1], or defaults when absent.
     */
    public static final class ShapeOptionsFactory implements OptionsFactory {
        @Override
        public final OptionsBase create(Interpreter context, Object[] args, Token paren) {
            return args.length > 1 ? ScriptValues.toStyleSpec(context, paren, args[1]) : new ShapeOptions();
        }
    }

    /**
     * Options for feature searches: parsed from args[1], or a fresh SizeOptions when absent.
     */
    public static final class InsetsOptionsFactory implements OptionsFactory {
        @Override
        public final OptionsBase create(Interpreter context, Object[] args, Token paren) {
            return args.length > 1 ? ScriptValues.toInsets(context, paren, args[1]) : new SizeOptions();
        }
    }

    public interface TemplateFactory {
        Template[] build(Interpreter context, Object[] args, Token paren, OptionsBase options);
    }

    /**
     * Builds one source template from args[0] with the options' zoom, rotation and mirror. Needs
     * ShapeOptions.
     */
    public static final class SourceFactory implements TemplateFactory {
        @Override
        public final Template[] build(Interpreter context, Object[] args, Token paren, OptionsBase opt) {
            // The template argument is required.
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(context, paren);
                throw null;
            }
            Object obj0 = args[0];
            double zoom = opt.zoom;
            ShapeOptions shapeOptions = (ShapeOptions) opt;
            return new WordCountSource[]{ScriptValues.toSpecZ(obj0, zoom, shapeOptions.rotation, shapeOptions.mirror, context, paren)};
        }
    }

    /**
     * Array form: every element of the array in args[0] becomes a template with the same zoom,
     * rotation and mirror. An empty array gives an empty template list.
     */
    public static final class SourceArrayFactory implements TemplateFactory {
        @Override
        public final Template[] build(Interpreter context, Object[] args, Token paren, OptionsBase opt) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(context, paren);
                throw null;
            }
            double zoom = opt.zoom;
            ShapeOptions shapeOptions = (ShapeOptions) opt;
            int rotation = shapeOptions.rotation;
            boolean mirror = shapeOptions.mirror;
            Object obj0 = args[0];
            // Anything but an array is reported against the first argument as needing an ARRAY.
            if (!(obj0 instanceof ArrayValue)) {
                context.errors.report(paren, 16, MessageFormat.ordinal(1), "ARRAY");
                throw null;
            }
            ArrayValue array = (ArrayValue) obj0;
            WordCountSource[] sources = new WordCountSource[array.length];
            for (int i = 0; i < sources.length; i++) {
                sources[i] = ScriptValues.toSpecZ(array.items[i], zoom, rotation, mirror, context, paren);
            }
            return sources;
        }
    }

    /**
     * Builds one feature template from args[0] with the options' zoom and size. Needs SizeOptions.
     */
    public static final class FeatureFactory implements TemplateFactory {
        @Override
        public final Template[] build(Interpreter context, Object[] args, Token paren, OptionsBase opt) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(context, paren);
                throw null;
            }
            return new FeatureValue[]{ScriptValues.toFeatureV(args[0], opt.zoom, ((SizeOptions) opt).size, context, paren)};
        }
    }

    /**
     * Array form of the feature template, sharing one zoom and size across all elements.
     */
    public static final class FeatureArrayFactory implements TemplateFactory {
        @Override
        public final Template[] build(Interpreter context, Object[] args, Token paren, OptionsBase opt) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(context, paren);
                throw null;
            }
            double zoom = opt.zoom;
            int size = ((SizeOptions) opt).size;
            Object obj0 = args[0];
            if (!(obj0 instanceof ArrayValue)) {
                context.errors.report(paren, 16, MessageFormat.ordinal(1), "ARRAY");
                throw null;
            }
            ArrayValue array = (ArrayValue) obj0;
            FeatureValue[] items = new FeatureValue[array.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = ScriptValues.toFeatureV(array.items[i], zoom, size, context, paren);
            }
            return items;
        }
    }

    public interface Finisher {
        void apply(Interpreter interp, Shape shape, OptionsBase opt);
    }

    /**
     * Selects the default tool for feature searches. Skips an unbound method whose shape is null.
     */
    public static final class ShapeFinish implements Finisher {
        @Override
        public final void apply(Interpreter interp, Shape shape, OptionsBase opts) {
            if (shape != null) {
                SizeOptions sizeOpt = (SizeOptions) opts;
                shape.useDefaultTool(interp);
            }
        }
    }

    /**
     * Selects the session tool with the call's scale, model and language. It casts the options to
     * ShapeOptions, so it only suits calls built with ShapeOptionsFactory.
     */
    public static final class Ok implements Finisher {
        @Override
        public final void apply(Interpreter interp, Shape shape, OptionsBase options) {
            if (shape != null) {
                shape.useGroupTool((ShapeOptions) options);
            }
        }
    }

    /**
     * Script method that searches the shape for one or more templates. args[0] is the template,
     * args[1] the options, and, when a tag is set, args[2] the border options for drawing the
     * hits. execute sets the mode and chooses the return value; this base version uses mode 0 and
     * returns lastHit.
     */
    public static class ShapeCall extends ShapeFunction {
        public final TemplateFactory templateFactory;
        public final OptionsFactory optionsFactory;
        public final ShapeTag tag;
        public final Finisher finisher;

        public ShapeCall(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(shape, name);
            this.templateFactory = templateFactory;
            this.optionsFactory = optionsFactory;
            this.tag = tag;
            this.finisher = finisher;
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            // Options are built first because the template factory reads zoom and other values
            // from them. Both factories cast the options, so source template factories must pair
            // with ShapeOptionsFactory and feature template factories with InsetsOptionsFactory.
            OptionsBase optionsBase = optionsFactory.create(interp, args, paren);
            Template[] specs = templateFactory.build(interp, args, paren, optionsBase);
            // Only tagged calls, the ones that draw their hits, read border options. For the rest,
            // border stays null.
            GestureOptions border = tag != null ? (args.length > 2 ? ScriptValues.toBorderSpec(interp, paren, args[2]) : GestureOptions.defaults()) : null;
            // The finisher picks the tool and clears the previous search's hits, so it must run
            // before execute.
            finisher.apply(interp, shape, optionsBase);

            return execute(interp, paren, specs, optionsBase, border);
        }

        public Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 0;
            shape.runLoop(interp, paren, specs, options);
            return shape.lastHit;
        }

        /**
         * Methods are registered with a null shape. bind makes a copy tied to the receiving shape
         * and keeps the same factories, tag and finisher.
         */
        @Override
        public Bindable bind(Frame holder) {
            return new ShapeCall(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 5 search; returns done instead of a hit.
     */
    public static final class ShapeCallMode5 extends ShapeCall {
        public ShapeCallMode5(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory, optionsFactory, tag, finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 5;
            shape.runLoop(interp, paren, specs, options);
            return shape.done;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode5(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 4 search; returns done instead of a hit.
     */
    public static final class ShapeCallMode4 extends ShapeCall {
        public ShapeCallMode4(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory, optionsFactory, tag, finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 4;
            shape.runLoop(interp, paren, specs, options);
            return shape.done;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode4(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 3 search; returns the hits array.
     */
    public static final class ShapeCallMode3 extends ShapeCall {
        public ShapeCallMode3(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory, optionsFactory, tag, finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 3;
            shape.runLoop(interp, paren, specs, options);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode3(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 2 search; returns the hits array.
     */
    public static final class ShapeCallMode2 extends ShapeCall {
        public ShapeCallMode2(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory, optionsFactory, tag, finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 2;
            shape.runLoop(interp, paren, specs, options);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode2(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 1 search; returns the hits array.
     */
    public static final class ShapeCallMode1 extends ShapeCall {
        public ShapeCallMode1(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory, optionsFactory, tag, finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 1;
            shape.runLoop(interp, paren, specs, options);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode1(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Same as the mode 0 call, then draws lastHit with the border options. Subclasses change only
     * the mode and the return value.
     */
    public static class ShapeCallMode0Finish extends ShapeCall {
        public ShapeCallMode0Finish(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }

        @Override
        public Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 0;
            shape.runLoop(interp, paren, specs, options);
            shape.notifyHits(interp, border);
            return shape.lastHit;
        }

        @Override
        public Bindable bind(Frame holder) {
            return new ShapeCallMode0Finish(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 1 search that draws every hit and returns the hits array.
     */
    public static final class ShapeCallMode1Finish extends ShapeCallMode0Finish {
        public ShapeCallMode1Finish(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 1;
            shape.runLoop(interp, paren, specs, options);
            shape.notifyHits(interp, border);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode1Finish(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 2 search that draws every hit and returns the hits array.
     */
    public static final class ShapeCallMode2Finish extends ShapeCallMode0Finish {
        public ShapeCallMode2Finish(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions border) {
            shape.mode = 2;
            shape.runLoop(interp, paren, specs, options);
            shape.notifyHits(interp, border);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode2Finish(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Mode 3 search that draws every hit and returns the hits array.
     */
    public static final class ShapeCallMode3Finish extends ShapeCallMode0Finish {
        public ShapeCallMode3Finish(String name,
                Shape shape,
                TemplateFactory templateFactory,
                OptionsFactory optionsFactory,
                ShapeTag tag,
                Finisher finisher
        ) {
            super(name, shape, templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }

        @Override
        public final Object execute(Interpreter interp, Token paren, Template[] specs, OptionsBase options, GestureOptions gestures) {
            shape.mode = 3;
            shape.runLoop(interp, paren, specs, options);
            shape.notifyHits(interp, gestures);
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShapeCallMode3Finish(name,
                    (Shape) holder,
                    templateFactory,
                    optionsFactory,
                    tag,
                    finisher);
        }
    }

    /**
     * Base for instance methods. shape is null in the registered copy and set by bind.
     */
    public abstract static class ShapeFunction extends ScriptFunction {
        public final Shape shape;

        public ShapeFunction(Shape shape, String name) {
            super(name);
            this.shape = shape;
        }

        public static ZoomState zoomOf(Interpreter script) {
            AppRegistry registry = (AppRegistry) script.getRegistry();
            return registry.ioExecutor;
        }
    }

    public static final class ShiftRight extends ShapeBase {
        public ShiftRight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShiftRight((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter ip, int[] n1, int delta) {
            ZoomState zoom = zoomOf(ip);
            n1[0] += delta;
        }
    }

    public static final class ShiftDown extends ShapeBase {
        public ShiftDown(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShiftDown((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[1] += delta;
        }
    }

    public static final class ShiftUp extends ShapeBase {
        public ShiftUp(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShiftUp((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter ip, int[] n1, int delta) {
            ZoomState zoom = zoomOf(ip);
            n1[1] -= delta;
        }
    }

    public static final class OffsetUp extends ShapeOffset {
        public OffsetUp(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new OffsetUp((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter ip, int[] n1, int delta) {
            ZoomState zoom = zoomOf(ip);
            n1[1] -= delta;
        }
    }

    public static final class OffsetDown extends ShapeOffset {

        public OffsetDown(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new OffsetDown((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter ip, int[] n1, int delta) {
            ZoomState zoom = zoomOf(ip);
            n1[1] += delta;
        }
    }

    public static final class OffsetRight extends ShapeOffset {

        public OffsetRight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new OffsetRight((Shape) holder, name);
        }

        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[0] += delta;
        }
    }

    public static final class CenterShrink extends ShapeSize {

        public CenterShrink(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new CenterShrink((Shape) holder, name);
        }

        /**
         * Shrinks evenly around the centre. Half the delta goes through Math.round, which rounds
         * halves up: delta 5 moves x by 3 and the right edge by 2, while delta -5 moves x by -2.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[2] -= delta;
            n1[0] += Math.round((double) delta / 2);
            n1[3] -= delta;
            n1[1] += Math.round((double) delta / 2);
        }
    }

    public static final class ShrinkVerticalCenter extends ShapeSize {
        public ShrinkVerticalCenter(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShrinkVerticalCenter((Shape) holder, name);
        }

        /**
         * Same rounding as CenterShrink, on the vertical axis only.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[3] -= delta;
            n1[1] += Math.round((double) delta / 2);
        }
    }

    public static final class ShrinkHorizontalCenter extends ShapeSize {

        public ShrinkHorizontalCenter(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShrinkHorizontalCenter((Shape) holder, name);
        }

        /**
         * Same rounding as CenterShrink, on the horizontal axis only.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[2] -= delta;
            n1[0] += Math.round((double) delta / 2);
        }
    }

    public static final class ShrinkBottom extends ShapeSize {

        public ShrinkBottom(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShrinkBottom((Shape) holder, name);
        }

        /**
         * Height and y change by the same amount, so the bottom edge stays put.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[3] -= delta;
            n1[1] += delta;
        }
    }

    public static final class ShrinkRight extends ShapeSize {

        public ShrinkRight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShrinkRight((Shape) holder, name);
        }

        /**
         * Width and x change by the same amount, so the right edge stays put. For example, x 10,
         * width 100 and delta 20 give x 30, width 80.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[2] -= delta;
            n1[0] += delta;
        }
    }

    public static final class ShrinkHeight extends ShapeSize {

        public ShrinkHeight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ShrinkHeight((Shape) holder, name);
        }

        /**
         * Only the height changes, so the top edge stays put.
         */
        @Override
        public final void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[3] -= delta;
        }
    }

    public static final class ScaleWidth extends ShapeScale {

        public ScaleWidth(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleWidth((Shape) holder, name);
        }

        @Override
        public final void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            ZoomState.shrinkHorizontal(n1, delta);
        }
    }

    public static final class ScaleBoth extends ShapeScale {

        public ScaleBoth(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleBoth((Shape) holder, name);
        }

        @Override
        public final void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            ZoomState.shrinkHorizontal(n1, delta);
            ZoomState.shrinkVertical(n1, delta);
        }
    }

    public static final class ScaleHeight extends ShapeScale {

        public ScaleHeight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleHeight((Shape) holder, name);
        }

        @Override
        public final void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            ZoomState.shrinkVertical(n1, delta);
        }
    }

    public static final class ScaleWidthFromLeft extends ShapeScale {

        public ScaleWidthFromLeft(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleWidthFromLeft((Shape) holder, name);
        }

        /**
         * Keeps the right edge. Width 200 with 0.25 gives width 150 and x moved 50. The shift uses
         * the truncated width, so the right edge stays exact.
         */
        @Override
        public final void applyScale(Interpreter interp, int[] n1, double scale) {
            ZoomState zoom = zoomOf(interp);
            int width = n1[2];
            n1[2] = (int) ((1 - scale) * width);
            n1[0] += width - n1[2];
        }
    }

    public static final class ScaleHeightOnly extends ShapeScale {

        public ScaleHeightOnly(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleHeightOnly((Shape) holder, name);
        }

        /**
         * Height only, keeping the top edge.
         */
        @Override
        public final void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            n1[3] = (int) ((1 - delta) * n1[3]);
        }
    }

    public static final class ScaleHeightFromTop extends ShapeScale {

        public ScaleHeightFromTop(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleHeightFromTop((Shape) holder, name);
        }

        /**
         * Keeps the bottom edge by moving y by the height lost after truncation.
         */
        @Override
        public final void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            int height = n1[3];
            n1[3] = (int) ((1 - delta) * height);
            n1[1] += height - n1[3];
        }
    }

    /**
     * Shrinks by a fraction and returns a new shape that keeps scaled. The fraction defaults to
     * 0.5; 0 keeps the size and a negative value grows it.
     */
    public static class ShapeScale extends ShapeFunction {

        public ShapeScale(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            double delta = args.length > 0 ? MessageFormat.toNumber(args[0], paren, 1, interp).doubleValue() : 0.5;
            int[] data = new int[]{shape.x, shape.y, shape.width, shape.height};
            applyScale(interp, data, delta);
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(data[0], data[1], data[2], data[3]);
            other.scaled = shape.scaled;
            return other;
        }

        /**
         * Width becomes (1 minus the fraction) times the width, truncated, and the left edge is
         * kept. For example, width 200 with 0.25 gives 150.
         */
        public void applyScale(Interpreter interp, int[] n1, double delta) {
            ZoomState zoom = zoomOf(interp);
            n1[2] = (int) ((1 - delta) * n1[2]);
        }

        @Override
        public Bindable bind(Frame holder) {
            return new ShapeScale((Shape) holder, name);
        }
    }

    /**
     * Shrinks by a pixel amount from args[0] into a new shape that keeps scaled. A negative amount
     * grows it. This base version narrows the width and keeps the left edge.
     */
    public static class ShapeSize extends ShapeFunction {

        public ShapeSize(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            int delta = MessageFormat.toInt(args[0], paren, 1, interp);
            int[] data = new int[]{shape.x, shape.y, shape.width, shape.height};
            applyDelta(interp, data, delta);
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(data[0], data[1], data[2], data[3]);
            other.scaled = shape.scaled;
            return other;
        }

        @Override
        public Bindable bind(Frame holder) {
            return new ShapeSize((Shape) holder, name);
        }

        public void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[2] -= delta;
        }
    }

    /**
     * Moves by a whole number of pixels and returns a new shape. The original is unchanged and its
     * scaled flag is copied. This base version moves left.
     */
    public static class ShapeOffset extends ShapeFunction {

        public ShapeOffset(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            int delta = evaluateDelta(interp, paren, args[0]);
            int[] data = new int[]{shape.x, shape.y, shape.width, shape.height};
            applyDelta(interp, data, delta);
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(data[0], data[1], data[2], data[3]);
            other.scaled = shape.scaled;
            return other;
        }

        /**
         * Turns the argument into pixels. ShapeBase overrides it to read a fraction.
         */
        public int evaluateDelta(Interpreter interp, Token paren, Object arg) {
            return MessageFormat.toInt(arg, paren, 1, interp);
        }

        @Override
        public Bindable bind(Frame holder) {
            return new ShapeOffset((Shape) holder, name);
        }

        public void applyDelta(Interpreter interp, int[] n1, int delta) {
            ZoomState zoom = zoomOf(interp);
            n1[0] -= delta;
        }
    }

    /**
     * Offset whose argument is a fraction, turned into pixels by evaluateDelta rather than taken
     * as a pixel count.
     */
    public static class ShapeBase extends ShapeOffset {

        public ShapeBase(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final int evaluateDelta(Interpreter interp, Token paren, Object arg) {
            double number = MessageFormat.toNumber(arg, paren, 1, interp);
            // Scaled shapes multiply by stats.calls. Others multiply by the smaller of
            // stats.minDepth and stats.maxDepth, the pair ShapePoint uses as the view size. For
            // example, 0.1 with a smaller value of 1080 gives 108. The product is truncated toward
            // zero.
            int level = shape.scaled ? interp.stats.calls : Math.min(interp.stats.minDepth, interp.stats.maxDepth);
            return (int) (level * number);
        }

        @Override
        public Bindable bind(Frame holder) {
            return new ShapeBase((Shape) holder, name);
        }
    }

    public static final class SetX extends ShapeFunction {

        public SetX(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            shape.x = MessageFormat.toInt(args[0], paren, 1, interp);
            return shape;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new SetX((Shape) holder, name);
        }
    }

    public static final class SetY extends ShapeFunction {

        public SetY(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            shape.y = MessageFormat.toInt(args[0], paren, 1, interp);
            return shape;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new SetY((Shape) holder, name);
        }
    }

    public static final class SetWidth extends ShapeFunction {

        public SetWidth(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            shape.width = MessageFormat.toInt(args[0], paren, 1, interp);
            return shape;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new SetWidth((Shape) holder, name);
        }
    }

    public static final class SetHeight extends ShapeFunction {

        public SetHeight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            shape.height = MessageFormat.toInt(args[0], paren, 1, interp);
            return shape;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new SetHeight((Shape) holder, name);
        }
    }

    public static final class ParseRect extends ShapeFunction {

        public ParseRect(Shape shape, String name) {
            super(shape, name);
        }

        /**
         * Returns a new shape offset from this one and optionally resized. args[0] and args[1] are
         * x and y offsets, null meaning none. args[2] is either a Boolean raw flag or a width;
         * then args[3] is the height and args[4] the raw flag. A null width or height keeps the
         * current one.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            double offx = 0, offy = 0;
            Double w = null, h = null;
            boolean raw = false;
            if (args[0] != null) {
                Object a0 = args[0];
                offx = MessageFormat.toNumber(a0, paren, 1, interp);
            }
            if (args.length > 1 && args[1] != null) {
                offy = MessageFormat.toNumber(args[1], paren, 2, interp);
            }
            // A Boolean in the third position is the raw flag, and no size is read after it.
            if (args.length > 2) {
                if (args[2] instanceof Boolean) {
                    raw = (Boolean) args[2];
                } else {
                    if (args[2] != null) {
                        w = MessageFormat.toNumber(args[2], paren, 3, interp);
                    }
                    if (args.length > 3 && args[3] != null) {
                        h = MessageFormat.toNumber(args[3], paren, 4, interp);
                    }
                    if (args.length > 4 && args[4] != null) {
                        raw = MessageFormat.toBool(args[4], paren, 5, interp);
                    }
                }
            }
            double grid = interp.stats.gridScale;
            int refx = shape.x, refy = shape.y, w1 = shape.width, h1 = shape.height;
            // On a scaled shape, offsets and sizes are multiplied by gridScale unless raw is set.
            // For example, gridScale 2 turns an x offset of 10 into a move of 20.
            if (shape.scaled && !raw) {
                offx = offx != 0 ? offx * grid : offx;
                offy = offy != 0 ? offy * grid : offy;
                w = w != null ? w * grid : w;
                h = h != null ? h * grid : h;
            }
            w1 = w != null ? w.intValue() : w1;
            h1 = h != null ? h.intValue() : h1;
            // The offset is added before truncating, so x 10 with 2.7 gives 12.
            refx = offx != 0 ? (int) (refx + offx) : refx;
            refy = offy != 0 ? (int) (refy + offy) : refy;
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(refx, refy, w1, h1);
            other.scaled = shape.scaled;
            return other;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ParseRect((Shape) holder, name);
        }
    }

    public static final class ParseNumber extends ShapeFunction {

        public ParseNumber(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter script, Object[] args, Token paren) {
            ShapeOptions options = ScriptValues.toStyleSpec(script, paren, args.length > 0 ? args[0] : null);
            Object def = args.length > 1 ? args[1] : null;
            String text = shape.evaluateString(script, paren, options);
            if (text == null) {
                return def;
            }
            Object result = def;
            try {
                // Any unparseable text falls back to the default. Successful results are returned
                // as a Double.
                double number = Double.parseDouble(text);
                result = number;
            } catch (Exception unused) {
            }
            return result;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ParseNumber((Shape) holder, name);
        }
    }

    public static final class ParseString extends ShapeFunction {

        public ParseString(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter script, Object[] args, Token paren) {
            ShapeOptions options = ScriptValues.toStyleSpec(script, paren, args.length > 0 ? args[0] : null);
            Object def = args.length > 1 ? args[1] : null;
            // Null text, from a tool that cannot read text or a failure handleError let through,
            // returns the default from args[1].
            String text = shape.evaluateString(script, paren, options);
            if (text == null) {
                return def;
            }
            return text;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ParseString((Shape) holder, name);
        }
    }

    public static final class MoveFunction extends ShapeFunction {

        public MoveFunction(Shape shape, String name) {
            super(shape, name);
        }

        /**
         * Treats the arguments as pixel insets: left, top, right, bottom. Left and right both
         * narrow the width. For example, (10, 20, 100, 50) with (5, 5, 10, 10) gives (15, 25, 85,
         * 35). Negative insets grow the shape.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            double px = MessageFormat.toNumber(args[0], paren, 1, interp);
            double py = args.length > 1 ? MessageFormat.toNumber(args[1], paren, 2, interp) : 0;
            double pw = args.length > 2 ? MessageFormat.toNumber(args[2], paren, 3, interp) : 0;
            double ph = args.length > 3 ? MessageFormat.toNumber(args[3], paren, 4, interp) : 0;

            int dx = (int) (shape.x + px);
            int dy = (int) (shape.y + py);
            int dw = (int) (shape.width - pw - px);
            int dh = (int) (shape.height - ph - py);
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(dx, dy, dw, dh);
            other.scaled = shape.scaled;
            return other;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new MoveFunction((Shape) holder, name);
        }
    }

    public static final class ScaleFunction extends ShapeFunction {

        public ScaleFunction(Shape shape, String name) {
            super(shape, name);
        }

        /**
         * Same insets as MoveFunction, but as fractions of this shape's size. For example, width
         * 200 with left 0.1 and right 0.2 gives x moved 20 and width 0.8 × 200 - 20 = 140.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            double px = MessageFormat.toNumber(args[0], paren, 1, interp);
            double py = args.length > 1 ? MessageFormat.toNumber(args[1], paren, 2, interp) : 0;
            double pw = args.length > 2 ? MessageFormat.toNumber(args[2], paren, 3, interp) : 0;
            double ph = args.length > 3 ? MessageFormat.toNumber(args[3], paren, 4, interp) : 0;

            int dx = (int) (px * shape.width);
            int dy = (int) (py * shape.height);
            int dw = (int) ((1 - pw) * shape.width - dx);
            int dh = (int) ((1 - ph) * shape.height - dy);
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(shape.x + dx, shape.y + dy, dw, dh);
            other.scaled = shape.scaled;
            return other;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaleFunction((Shape) holder, name);
        }
    }

    /**
     * Static constructor for a shape given as fractions of the view size. No arguments cover the
     * whole view. For example, a 1080×1920 view with (0.5, 0, 0, 0.5) gives x 540, y 0, width 540,
     * height 960.
     */
    public static class GestureCommand extends NativeFunction {

        /**
         * Copied onto every shape this builds. It is true by default and set false for the
         * ShapePoint registered on the class.
         */
        public boolean scaled = true;

        public GestureCommand(String name) {
            super(name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            Point screen = getViewSize(interp);
            int sw = screen.x, sh = screen.y;
            int x = 0, y = 0, w = sw, h = sh;

            if (args.length > 0) {
                double px = MessageFormat.toNumber(args[0], paren, 1, interp);
                double py = args.length > 1 ? MessageFormat.toNumber(args[1], paren, 2, interp) : 0;
                double pw = args.length > 2 ? MessageFormat.toNumber(args[2], paren, 3, interp) : 0;
                double ph = args.length > 3 ? MessageFormat.toNumber(args[3], paren, 4, interp) : 0;

                x = (int) (px * screen.x);
                y = (int) (py * screen.y);
                h = (int) ((1 - ph) * screen.y - y);
                w = (int) ((1 - pw) * screen.x - x);
            }
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape shape = registry.newRectRequest(x, y, w, h);
            shape.scaled = scaled;
            return shape;
        }

        public Point getViewSize(Interpreter interp) {
            return ((AppRegistry) interp.getRegistry()).network.getViewSize();
        }
    }

    /**
     * Same fractions, but the size comes from stats.minDepth and stats.maxDepth instead of the
     * view.
     */
    public static final class ShapePoint extends GestureCommand {

        public ShapePoint(String name) {
            super(name);
        }

        @Override
        public final Point getViewSize(Interpreter interp) {
            return new Point(interp.stats.minDepth, interp.stats.maxDepth);
        }
    }

    public static final class PointRect extends NativeFunction {
        public PointRect(String name) {
            super(name);
        }

        /**
         * Needs four integer arguments; an optional fifth is a rotation, rounded to the nearest
         * integer. The point is mapped through the zoom state and width and height are multiplied
         * by its scale. The result is always scaled.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length < 4) {
                ScriptValues.throwIndexError(4, interp, paren);
                throw null;
            }
            int px = MessageFormat.toInt(args[0], paren, 1, interp);
            int py = MessageFormat.toInt(args[1], paren, 2, interp);
            int pw = MessageFormat.toInt(args[2], paren, 3, interp);
            int ph = MessageFormat.toInt(args[3], paren, 4, interp);
            int rotate = args.length > 4 ? (int) Math.round(MessageFormat.toNumber(args[4], paren, 5, interp).doubleValue()) : 0;
            ZoomState zoom = ((AppRegistry) interp.getRegistry()).ioExecutor;
            Point exe = new Point();
            exe.x = px;
            exe.y = py;
            zoom.mapPointWithZoom(exe, rotate, false);
            Rect2 rect = zoom.mapRegion(exe.x, exe.y, (int) (zoom.getScale() * pw), (int) (zoom.getScale() * ph));
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape shape = registry.newRectRequest(rect.x, rect.y, rect.width, rect.height);
            shape.scaled = true;
            return shape;
        }
    }

    public static final class ScaledRect extends NativeFunction {

        public ScaledRect(String name) {
            super(name);
        }

        /**
         * Each value is multiplied by its axis scale and truncated before mapping. For example,
         * scaleX 1.5 turns x 101 into 151. The result is always scaled.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length < 4) {
                ScriptValues.throwIndexError(4, interp, paren);
                throw null;
            }
            int px = MessageFormat.toInt(args[0], paren, 1, interp);
            int py = MessageFormat.toInt(args[1], paren, 2, interp);
            int pw = MessageFormat.toInt(args[2], paren, 3, interp);
            int ph = MessageFormat.toInt(args[3], paren, 4, interp);
            ZoomState zoom = ((AppRegistry) interp.getRegistry()).ioExecutor;
            double zoomX = zoom.getScaleX(), zoomY = zoom.getScaleY();
            Rect2 rect = zoom.mapRegion((int) (px * zoomX), (int) (py * zoomY), (int) (pw * zoomX), (int) (ph * zoomY));
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape shape = registry.newRectRequest(rect.x, rect.y, rect.width, rect.height);
            shape.scaled = true;
            return shape;
        }
    }

    public static final class ScaledCopy extends ShapeFunction {

        public ScaledCopy(Shape shape, String name) {
            super(shape, name);
        }

        /**
         * Same bounds, but always marked scaled whatever this shape's flag is.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            AppRegistry registry = (AppRegistry) interp.getRegistry();
            Shape other = registry.newRectRequest(shape.x, shape.y, shape.width, shape.height);
            other.scaled = true;
            return other;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new ScaledCopy((Shape) holder, name);
        }
    }

    /**
     * Searches for an image template from args[0] with the default tool, making up to three
     * attempts, and returns whether it was found.
     */
    public static final class WaitForFunction extends ShapeFunction {

        public WaitForFunction(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interp, paren);
                throw null;
            }
            // Passed to toFeatureV in the zoom and size positions.
            double score = 0.7;
            int size = 5;
            Template spec0 = ScriptValues.toFeatureV(args[0], score, size, interp, paren);
            // A blank template text is rejected before any search.
            if (Utils2.isBlank(spec0.text)) {
                interp.errors.report(paren, 21, ScriptValues.getResourceString(2131952880, interp));
                throw null;
            }
            if (!(spec0 instanceof ImageSourceBase)) {
                ScriptValues.throwFormatted(interp, paren, ScriptValues.getLabel(interp));
                throw null;
            }
            ImageSourceBase source = (ImageSourceBase) spec0;
            ErrorInfo errorInfo;
            boolean found = false;
            new SizeOptions();
            shape.useDefaultTool(interp);
            int retries = 0;
            // up to three attempts; errors are reported between attempts
            do {
                Rect2 src = shape.currentRegion();
                errorInfo = shape.activeTool.search(src, source);
                // handleError throws for fatal codes, so only failures it lets through count as
                // retries.
                if (!errorInfo.success) {
                    handleError(interp, paren, errorInfo);
                    retries++;
                } else {
                    break;
                }
            }
            while (retries < 3);
            // False after three failed attempts. Leaving the loop early means the last attempt
            // succeeded.
            if (retries < 3) {
                found = errorInfo.success;
            }
            return found;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new WaitForFunction((Shape) holder, name);
        }

    }

    public static final class GetX extends ShapeFunction {

        public GetX(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return (double) shape.x;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetX((Shape) holder, name);
        }
    }

    public static final class GetY extends ShapeFunction {

        public GetY(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return (double) shape.y;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetY((Shape) holder, name);
        }
    }

    public static final class GetWidth extends ShapeFunction {

        public GetWidth(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return (double) shape.width;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetWidth((Shape) holder, name);
        }

    }

    public static final class GetHeight extends ShapeFunction {

        public GetHeight(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return (double) shape.height;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetHeight((Shape) holder, name);
        }
    }

    public static final class CreateView extends ShapeFunction {
        public CreateView(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return shape.createView();
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new CreateView((Shape) holder, name);
        }
    }

    public static final class GetLastHit extends ShapeFunction {
        public GetLastHit(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return shape.lastHit;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetLastHit((Shape) holder, name);
        }
    }

    public static final class GetHits extends ShapeFunction {
        public GetHits(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            return shape.hits;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new GetHits((Shape) holder, name);
        }
    }

    public static final class FindAllFunction extends ShapeFunction {
        public FindAllFunction(Shape shape, String name) {
            super(shape, name);
        }

        /**
         * Reads text in the shape's region with the session tool and returns an array of
         * PointOverlay, one per match. Returns null when the search fails and handleError returns,
         * or when the result carries no value.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            ShapeOptions options = ScriptValues.toStyleSpec(interp, paren, args.length > 0 ? args[0] : null);
            shape.useGroupTool(options);
            Rect2 srcRect = shape.currentRegion();
            MatchStrategy tool = shape.activeTool;

            double zoom = options.zoom;
            int rotation = options.rotation;
            boolean mirror = options.mirror;
            DrawState state = new DrawState(1, "", 1.0, 1.0, interp.stats.drawMode);
            state.threshold = zoom;
            state.sourceLength = rotation;
            state.trimmed = mirror;
            ResultList result = tool.search(srcRect, new WordCountSource(state));
            List<MatchedText> text;
            Object output = null;
            if (!result.success) {
                handleError(interp, paren, result);
            } else {
                text = (List<MatchedText>) result.value;
                if (text != null) {
                    Object[] outList = new Object[text.size()];
                    for (int i = 0; i < text.size(); i++) {
                        MatchedText matchedText = text.get(i);
                        Shape displayShape = ScriptValues.createSprite(interp, srcRect, matchedText.result);
                        // The overlays take their registry from the shape's session, not from the
                        // interpreter.
                        AppRegistry registry = (AppRegistry) shape.session;
                        PointOverlay overlay = new PointOverlay(displayShape, matchedText.text);
                        overlay.session = registry;
                        overlay.globals = registry.globals;
                        overlay.prototype = registry.prototypeFor(PointOverlay.Prototype.class);
                        outList[i] = overlay;
                    }
                    output = new ArrayValue(outList.length, outList, interp.typeInfo);
                }
            }
            return output;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new FindAllFunction((Shape) holder, name);
        }
    }

    public static final class NotifyRegionFunction extends ShapeFunction {

        public NotifyRegionFunction(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            // Draws the shape's region. Optional arguments are the color (null when absent), the
            // line width (default 2) and the text width (default dpiScale); both widths must be
            // non-negative.
            float defDim = dpiScale();
            Integer color = args.length > 0 ? Integer.valueOf(ScriptValues.toColor(interp, paren, args[0])) : null;
            float lineWidth = args.length > 1 ? (float) ScriptValues.toNonNegative(2, interp, paren, args[1]) : 2f;
            float charWidth = args.length > 2 ? (float) ScriptValues.toNonNegative(3, interp, paren, args[2]) : defDim;
            Rect2 rect = shape.currentRegion();
            // The id is made once and kept on the shape, so later calls reuse the same id instead
            // of adding new ones.
            if (shape.regionId == null) {
                UUID uuid = UUID.randomUUID();
                shape.regionId = uuid.toString();
            }
            shape.notifyRegion(shape.regionId, rect, color, true, lineWidth, charWidth);
            return null;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new NotifyRegionFunction((Shape) holder, name);
        }
    }

    public static final class NotifyLastFunction extends ShapeFunction {

        public NotifyLastFunction(Shape shape, String name) {
            super(shape, name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            // Sends only the stored id, with enabled false. Nothing is sent if the region was
            // never shown.
            shape.notifyRegion(shape.regionId, null, null, false, 2, 1);
            return null;
        }

        @Override
        public final Bindable bind(Frame holder) {
            return new NotifyLastFunction((Shape) holder, name);
        }
    }

    public static final class ClearRegionCommand extends NativeFunction {

        public ClearRegionCommand(String name) {
            super(name);
        }

        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            OverlayItemStore session = ((AppRegistry) interp.getRegistry()).session;
            session.removeItem(SearchTarget.REGION);
            return null;
        }
    }

    public static final class ShapeClass extends ScriptClass {
        public final SourceFactory sourceFactory;
        public final SourceArrayFactory sourceArrayFactory;
        public final ShapeOptionsFactory shapeOptionsFactory;
        public final NoTag noTag;
        public final Ok groupFinisher;

        /**
         * Fills methods with unbound instances that each shape binds. Feature searches use feature
         * factories, inset options and the default tool. Source searches use source factories,
         * ShapeOptions and the session tool. Only the Finish variants get noTag, so only they read
         * border options.
         */
        public ShapeClass(StringLookup strings) {
            super(strings.get(258), strings);
            FeatureFactory featureFactory = new FeatureFactory();
            sourceFactory = new SourceFactory();
            FeatureArrayFactory featureArrayFactory = new FeatureArrayFactory();
            sourceArrayFactory = new SourceArrayFactory();
            InsetsOptionsFactory insetsFactory = new InsetsOptionsFactory();
            shapeOptionsFactory = new ShapeOptionsFactory();
            noTag = new NoTag();
            ShapeFinish shapeFinish = new ShapeFinish();
            groupFinisher = new Ok();
            HashMap<String, Bindable> map = new HashMap<>();
            methods = map;
            map.put(strings.get(208), new GetX(null, strings.get(208)));
            methods.put(strings.get(209), new GetY(null, strings.get(209)));
            methods.put(strings.get(210), new GetWidth(null, strings.get(210)));
            methods.put(strings.get(211), new GetHeight(null, strings.get(211)));
            methods.put(strings.get(259), new CreateView(null, strings.get(259)));
            methods.put(strings.get(260), new GetLastHit(null, strings.get(260)));
            methods.put(strings.get(261), new GetHits(null, strings.get(261)));
            methods.put(strings.get(217), new SetX(null, strings.get(217)));
            methods.put(strings.get(218), new SetY(null, strings.get(218)));
            methods.put(strings.get(219), new SetWidth(null, strings.get(219)));
            methods.put(strings.get(220), new SetHeight(null, strings.get(220)));
            methods.put(strings.get(239), new ParseRect(null, strings.get(239)));
            methods.put(strings.get(262), new ShapeScale(null, strings.get(262)));
            methods.put(strings.get(263), new ScaleHeightOnly(null, strings.get(263)));
            methods.put(strings.get(264), new ScaleWidthFromLeft(null, strings.get(264)));
            methods.put(strings.get(265), new ScaleHeightFromTop(null, strings.get(265)));
            methods.put(strings.get(266), new ScaleWidth(null, strings.get(266)));
            methods.put(strings.get(267), new ScaleHeight(null, strings.get(267)));
            methods.put(strings.get(268), new ScaleBoth(null, strings.get(268)));
            methods.put(strings.get(269), new ScaleFunction(null, strings.get(269)));
            methods.put(strings.get(270), new ShapeSize(null, strings.get(270)));
            methods.put(strings.get(271), new ShrinkHeight(null, strings.get(271)));
            methods.put(strings.get(272), new ShrinkRight(null, strings.get(272)));
            methods.put(strings.get(273), new ShrinkBottom(null, strings.get(273)));
            methods.put(strings.get(274), new ShrinkHorizontalCenter(null, strings.get(274)));
            methods.put(strings.get(275), new ShrinkVerticalCenter(null, strings.get(275)));
            methods.put(strings.get(276), new CenterShrink(null, strings.get(276)));
            methods.put(strings.get(277), new MoveFunction(null, strings.get(277)));
            methods.put(strings.get(278), new ShapeOffset(null, strings.get(278)));
            methods.put(strings.get(279), new OffsetUp(null, strings.get(279)));
            methods.put(strings.get(280), new OffsetRight(null, strings.get(280)));
            methods.put(strings.get(281), new OffsetDown(null, strings.get(281)));
            methods.put(strings.get(282), new ShapeBase(null, strings.get(282)));
            methods.put(strings.get(283), new ShiftUp(null, strings.get(283)));
            methods.put(strings.get(284), new ShiftRight(null, strings.get(284)));
            methods.put(strings.get(285), new ShiftDown(null, strings.get(285)));
            methods.put(strings.get(226), new ScaledCopy(null, strings.get(226)));
            methods.put(strings.get(241), new ShapeCall(strings.get(241), null, featureFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(293), new ShapeCallMode1(strings.get(293), null, featureArrayFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(294), new ShapeCallMode2(strings.get(294), null, featureArrayFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(295), new ShapeCallMode3(strings.get(295), null, featureFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(167), new ShapeCallMode0Finish(strings.get(167), null, featureFactory, insetsFactory, noTag, shapeFinish));
            methods.put(strings.get(296), new ShapeCallMode1Finish(strings.get(296), null, featureArrayFactory, insetsFactory, noTag, shapeFinish));
            methods.put(strings.get(297), new ShapeCallMode2Finish(strings.get(297), null, featureArrayFactory, insetsFactory, noTag, shapeFinish));
            methods.put(strings.get(240), new ShapeCallMode3Finish(strings.get(240), null, featureFactory, insetsFactory, noTag, shapeFinish));
            methods.put(strings.get(242), new ShapeCallMode4(strings.get(242), null, featureFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(298), new ShapeCallMode5(strings.get(298), null, featureArrayFactory, insetsFactory, null, shapeFinish));
            methods.put(strings.get(299), new ShapeCall(strings.get(299), null, sourceFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(300), new ShapeCallMode1(strings.get(300), null, sourceArrayFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(301), new ShapeCallMode2(strings.get(301), null, sourceArrayFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(302), new ShapeCallMode3(strings.get(302), null, sourceFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(303), new ShapeCallMode0Finish(strings.get(303), null, sourceFactory, shapeOptionsFactory, noTag, groupFinisher));
            methods.put(strings.get(304), new ShapeCallMode1Finish(strings.get(304), null, sourceArrayFactory, shapeOptionsFactory, noTag, groupFinisher));
            methods.put(strings.get(305), new ShapeCallMode2Finish(strings.get(305), null, sourceArrayFactory, shapeOptionsFactory, noTag, groupFinisher));
            methods.put(strings.get(306), new ShapeCallMode3Finish(strings.get(306), null, sourceFactory, shapeOptionsFactory, noTag, groupFinisher));
            methods.put(strings.get(307), new ShapeCallMode4(strings.get(307), null, sourceFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(308), new ShapeCallMode5(strings.get(308), null, sourceArrayFactory, shapeOptionsFactory, null, groupFinisher));
            methods.put(strings.get(309), new NotifyRegionFunction(null, strings.get(309)));
            methods.put(strings.get(310), new NotifyLastFunction(null, strings.get(310)));
            methods.put(strings.get(311), new WaitForFunction(null, strings.get(311)));
            methods.put(strings.get(312), new FindAllFunction(null, strings.get(312)));
            methods.put(strings.get(313), new ParseString(null, strings.get(313)));
            // A second name for ParseString.
            methods.put(strings.get(314), new ParseString(null, strings.get(314)));
            methods.put(strings.get(315), new ParseNumber(null, strings.get(315)));
            HashMap<Object, Object> map1 = new HashMap<>();
            statics = map1;
            StringLookup names = lookup;
            map1.put(names.get(289), 1.0);
            statics.put(names.get(290), 2.0);
            statics.put(names.get(291), 4.0);
            statics.put(names.get(292), 8.0);
            statics.put(names.get(286), new GestureCommand(names.get(286)));
            String pointKey = names.get(287);
            // Shapes from this constructor are not scaled.
            GestureCommand screenSize = new ShapePoint(names.get(287));
            screenSize.scaled = false;
            statics.put(pointKey, screenSize);
            // The name used on instances for NotifyLastFunction is also the class-level name of
            // ClearRegionCommand.
            statics.put(names.get(310), new ClearRegionCommand(names.get(310)));
            statics.put(names.get(91), new PointRect(names.get(91)));
            statics.put(names.get(288), new ScaledRect(names.get(288)));
        }

        /**
         * Builds a shape either as a copy of another Shape, including its scaled flag, or from
         * integers x, y, width and height. Missing numbers are 0 and the result is not scaled. No
         * arguments give an all-zero shape.
         */
        @Override
        public final Object call(Interpreter interp, Object[] args, Token paren) {
            int x = 0;
            boolean scaled;
            int width;
            int y;
            int height;
            if (args.length > 0) {
                Object first = args[0];
                if (first instanceof Shape) {
                    Shape source = (Shape) first;
                    x = source.x;
                    y = source.y;
                    width = source.width;
                    height = source.height;
                    scaled = source.scaled;
                } else {
                    x = MessageFormat.toInt(first, paren, 1, interp);
                    y = args.length > 1 ? MessageFormat.toInt(args[1], paren, 2, interp) : 0;
                    width = args.length > 2 ? MessageFormat.toInt(args[2], paren, 3, interp) : 0;
                    height = args.length > 3 ? MessageFormat.toInt(args[3], paren, 4, interp) : 0;
                    scaled = false;
                }
            } else {
                height = 0;
                scaled = false;
                y = 0;
                width = 0;
            }
            Shape shape = ((AppRegistry) interp.getRegistry()).newRectRequest(x, y, width, height);
            shape.scaled = scaled;
            return shape;
        }
    }

    /**
     * Null options mean scale 1 and no model or language. Clears lastHit, hits and results so a
     * later read never returns the previous search.
     */
    public final void useGroupTool(ShapeOptions options) {
        double matchScale = options != null ? options.scale : 1.0;
        sessionTool.setScale(matchScale);
        sessionTool.setModelName(options != null ? options.modelName : null);
        sessionTool.setLanguage(options != null ? options.language : null);
        activeTool = sessionTool;
        lastHit = null;
        hits = null;
        results = null;
    }

    /**
     * Scale comes from stats.averageTime() and the hint from stats.label. Clears the same state as
     * useGroupTool.
     */
    public final void useDefaultTool(Interpreter context) {
        double matchScale = context.stats.averageTime();
        defaultTool.setScale(matchScale);
        defaultTool.setHint(context.stats.label);
        activeTool = defaultTool;
        lastHit = null;
        hits = null;
        results = null;
    }

    /**
     * Centre point rounded half up. For example, x 10 and width 5 give 12.5, which becomes 13.
     * relative follows scaled.
     */
    public final ScreenPoint createView() {
        AppRegistry registry = (AppRegistry) session;
        int centerX = (int) Math.round((double) width / 2 + (double) x),
                centerY = (int) Math.round((double) height / 2 + (double) y);
        ScreenPoint pos = registry.newDimensionRequest(centerX, centerY);
        pos.relative = scaled;
        return pos;
    }

    /**
     * Draws the outcome of the last search with the given border options. Mode 0 draws lastHit,
     * modes 1 to 3 draw every hit, and modes 4 and 5 draw nothing. Any other mode throws.
     */
    public final void notifyHits(Interpreter context, GestureOptions border) {
        switch (mode) {
            case 0 -> {
                DrawableOverlay hit = lastHit;
                if (hit != null) {
                    hit.draw(context, border);
                }
            }
            case 1, 2, 3 -> {
                ArrayValue current = hits;
                if (current != null) {
                    Object[] list = current.items;
                    int size = current.length;
                    // Bounded by both the logical size and the backing array, whichever is
                    // shorter.
                    for (int i = 0; i < size && i < list.length; i++) {
                        // storeHits fills hits with OffsetOverlay objects. Null slots from empty
                        // results are skipped.
                        DrawableOverlay item = (OffsetOverlay) list[i];
                        if (item != null) {
                            item.draw(context, border);
                        }
                    }
                }
            }
            case 4, 5 -> {
            }
            default -> throw new UnsupportedOperationException();
        }
    }

    /**
     * Turns match results into overlays in hits and keeps the highest-scoring one as lastHit. A
     * single spec is shared by every result; otherwise specs[i] pairs with matches[i], so specs
     * must be at least as long as matches.
     */
    public final void storeHits(Interpreter context, Rect2 bounds, MatchResult[] matches, Template[] specs) {
        int length = matches.length;
        Object[] list = new Object[length];
        for (int i = 0; i < length; i++) {
            MatchResult result1 = matches[i];
            // A null result leaves a null slot, so hits keeps the same length and indexes as
            // matches.
            if (result1 != null) {
                Template spec0 = specs.length == 1 ? specs[0] : specs[i];
                AppRegistry registry = (AppRegistry) context.getRegistry();
                Shape sprite = ScriptValues.createSprite(context, bounds, result1);
                Point anchor = spec0.anchor;
                OffsetOverlay next = new OffsetOverlay(sprite, anchor, result1.score);
                next.session = registry;
                next.globals = registry.globals;
                next.prototype = registry.prototypeFor(OffsetOverlay.Prototype.class);
                list[i] = next;
                // Starts from the null lastHit that the tool selection set before the search. On
                // equal scores the earlier hit stays.
                if (lastHit == null) {
                    this.lastHit = next;
                } else {
                    this.lastHit = result1.score > lastHit.score ? next : lastHit;
                }
            }

        }
        hits = MessageFormat.newArray(context, list, length);
    }

    /**
     * Runs one search on this shape, using the tool the finisher picked and the mode set just
     * before the call. The mode, results, hits, lastHit and done all live on the shape. Two
     * searches on the same shape at the same time would overwrite each other's state.
     */
    public final void runLoop(Interpreter context, Token paren, Template[] specs, OptionsBase options) {
        Rect2 src = currentRegion();
        notifyFrame(context, src, false);
        // The loop continues while elapsed time is under timeoutMs, and forever when timeoutMs is
        // negative. The check comes after the body, so a timeout of zero still makes exactly one
        // attempt.
        int timeoutMs = options == null ? 0 : options.timeoutMillis;
        // Milliseconds between attempts: 1000 divided by the rate, or about 333 (three a second)
        // without options. For example, a rate of 4 gives 250.
        int ms = (int) (options == null ? 333.3333333333333 : 1000.0 / options.rate);
        long startTime = System.currentTimeMillis();
        int frameIndex = 0;
        // Attempts are paced against the start time, not the previous attempt. A slow match
        // shortens the next wait instead of pushing every later attempt back.
        frames:
        do {
            context.waitIfPaused();
            // Time left until this attempt's slot. With ms at 500, attempt 3 is due at 1500 ms; if
            // 1200 ms have passed, it sleeps 300 ms. Zero or negative means the attempt is already
            // late and runs at once.
            int nextFrame = (int) (frameIndex * ms - System.currentTimeMillis() + startTime);
            if (nextFrame > 0) {
                context.sleepUnlessStopped(nextFrame);
            }
            // Checked again after the sleep, so a pause that starts during the sleep still holds
            // back the next match.
            context.waitIfPaused();
            switch (mode) {
                // Modes 0 to 3 stop at the first successful attempt. A failure goes through
                // handleError, which throws for fatal codes and returns for the rest, so the loop
                // tries again until the time runs out.
                case 0 -> {
                    results = activeTool.matchOne(src, specs);
                    Objects.toString(specs[0]);
                    MatchResult mainResult = results[0];
                    double score = mainResult.score;
                    if (mainResult.success) {
                        break frames;
                    }
                    handleError(context, paren, mainResult);
                }
                case 1 -> {
                    results = activeTool.matchAll(src, specs);
                    ErrorInfo error = results[0];
                    if (error.success) {
                        break frames;
                    }
                    handleError(context, paren, error);
                }
                case 2 -> {
                    results = activeTool.matchFirst(src, specs);
                    ErrorInfo error = results[0];
                    // In this mode a missing first result counts as success, both here and after
                    // the loop.
                    if (error == null || error.success) {
                        break frames;
                    }
                    handleError(context, paren, error);
                }
                case 3 -> {
                    results = activeTool.matchBest(src, specs);
                    ErrorInfo error = results[0];
                    if (error.success) {
                        break frames;
                    }
                    handleError(context, paren, error);
                }
                // Modes 4 and 5 reverse the exit rule. A success keeps the loop going, and only a
                // failure with code 7 ends it early. Every failure still passes through
                // handleError first, so fatal codes throw.
                case 4 -> {
                    results = activeTool.matchOne(src, specs);
                    Objects.toString(specs[0]);
                    MatchResult result = results[0];
                    double score = result.score;
                    if (!result.success) {
                        handleError(context, paren, result);
                        if (results[0].code == 7) {
                            break frames;
                        }
                    }
                }
                case 5 -> {
                    results = activeTool.matchFirst(src, specs);
                    MatchResult result = results[0];
                    // A null first result is not a failure here, so the loop carries on.
                    if (result != null && !result.success) {
                        handleError(context, paren, result);
                        if (results[0].code == 7) {
                            break frames;
                        }
                    }
                }
                default -> throw new UnsupportedOperationException();
            }
            frameIndex++;
        }
        while (timeoutMs < 0 || (System.currentTimeMillis() - startTime < timeoutMs));
        // After the loop, results holds only the last attempt, and everything below reads it. The
        // finally block makes finishFrame run even when a step here throws.
        try {
            switch (mode) {
                case 0 -> {
                    if (results[0].success) {
                        // Green frame on success; the start of the search drew the same area in
                        // red.
                        notifyFrame(context, src, true);
                        MatchResult match = results[0];
                        double score = match.score;
                        Template spec0 = specs[0];
                        AppRegistry registry = (AppRegistry) context.getRegistry();
                        Shape subScript = ScriptValues.createSprite(context, src, match);
                        Point anchor = spec0.anchor;
                        OffsetOverlay overlay = new OffsetOverlay(subScript, anchor, score);
                        overlay.session = registry;
                        overlay.globals = registry.globals;
                        overlay.prototype = registry.prototypeFor(OffsetOverlay.Prototype.class);
                        // Mode 0 keeps only the first result, as lastHit. hits stays null, as the
                        // tool selection left it.
                        lastHit = overlay;
                    }
                }
                case 1 -> {
                    if (results[0].success) {
                        notifyFrame(context, src, true);
                        storeHits(context, src, results, specs);
                    }
                }
                case 2 -> {
                    if (results[0] == null || results[0].success) {
                        notifyFrame(context, src, true);
                        storeHits(context, src, results, specs);
                    }
                }
                case 3 -> {
                    if (results[0].success) {
                        notifyFrame(context, src, true);
                        storeHits(context, src, results, specs);
                    }
                }
                case 4 -> {
                    // done is true only when the last attempt failed with code 7. A timeout while
                    // matches still succeed leaves it false, and a success also sets lastHit.
                    done = false;
                    MatchResult match = results[0];
                    if (match.success) {
                        double score = match.score;
                        Template spec0 = specs[0];
                        AppRegistry registry = (AppRegistry) context.getRegistry();
                        Shape subScript = ScriptValues.createSprite(context, src, match);
                        Point anchor = spec0.anchor;
                        OffsetOverlay overlay = new OffsetOverlay(subScript, anchor, score);
                        overlay.session = registry;
                        overlay.globals = registry.globals;
                        overlay.prototype = registry.prototypeFor(OffsetOverlay.Prototype.class);
                        lastHit = overlay;
                    } else {
                        if (match.code == 7) {
                            notifyFrame(context, src, true);
                            done = true;
                        }
                    }
                }
                case 5 -> {
                    done = false;
                    MatchResult match = results[0];
                    // A null first result or a success stores every result as hits. A failure with
                    // any code other than 7 stores nothing and leaves done false.
                    if (match != null && !match.success) {
                        if (match.code == 7) {
                            notifyFrame(context, src, true);
                            done = true;
                        }
                    } else {
                        storeHits(context, src, results, specs);
                    }
                }
                default -> throw new UnsupportedOperationException();
            }
        }
        finally {
            finishFrame(context);
        }
    }

    /**
     * Selects the session tool, then reads the region as text. Returns null when the tool is not a
     * Matcher2, or when the read fails and handleError returns.
     */
    public final String evaluateString(Interpreter context, Token paren, ShapeOptions options) {
        useGroupTool(options);
        if (!(activeTool instanceof Matcher2)) {
            return null;
        }
        Rect2 rect = currentRegion();
        ResultList error = ((Matcher2) activeTool).matchRect(rect);
        if (!error.success) {
            handleError(context, paren, error);
            return null;
        }
        return (String) error.value;
    }

    /**
     * Turns a failed result into a script error. Codes 1, 2, 3 and 9 always throw, and 8 throws
     * unless lenient errors are on. Every other code returns, so callers such as the search loop
     * carry on and retry.
     */
    public static void handleError(Interpreter context, Token paren, ErrorInfo error) {
        int code = error.code;
        // A null token or one of type 0 is kept as it is. A token whose text has at most one
        // character is swapped for one built by ExpressionFactory before it is used as the error
        // position.
        Token paren1 = paren == null || paren.type == 0 ? paren :
                (paren.text != null && paren.text.length() <= 1 ? ExpressionFactory.buildIdentifierToken("") : paren);
        if (code == 1) {
            ScriptValues.throwFromResource(2131952172, context, paren1);
            // Nothing after this runs: if the call above returns, throw null raises a
            // NullPointerException.
            throw null;
        }
        if (code == 2) {
            ScriptValues.throwFromResource(2131952192, context, paren1);
            throw null;
        }
        if (code == 3) {
            ScriptValues.throwFromResource(2131952173, context, paren1);
            throw null;
        }
        if (code == 8) {
            if (!(context.stats.lenientErrors)) {
                ScriptValues.throwFromResource(2131952217, context, paren1);
                throw null;
            }
        }
        if (code == 9) {
            ScriptValues.throwFromResource(2131952183, context, paren1);
            throw null;
        }
    }

    @Override
    public final String toString() {
        return TextFormatter.appendAndBuild(new StringBuilder("(").append(x).append(", ").append(y).append(", ").append(width).append(", "), height,
                ")");
    }

    /**
     * When enabled, area must not be null. When disabled, only the id is used, and nothing is sent
     * for a null id.
     */
    public final void notifyRegion(String regionId, Rect2 area, Integer color, boolean enabled, float strokeWidth, float textWidth) {
        if (enabled) {
            OverlayItemStore dash = ((AppRegistry) session).session;
            dash.addRegion(regionId, new OverlayItemStore.RegionItem(area.x, area.y, area.width, area.height, color, strokeWidth, textWidth));
        } else {
            if (regionId != null) {
                ((AppRegistry) session).session.putItem(SearchTarget.REGION, regionId);
            }
        }
    }

    /**
     * Scaled shapes are mapped through canvas; unscaled ones are clipped to it.
     */
    public final Rect2 currentRegion() {
        return scaled ? canvas.mapRegion(x, y, width, height) : canvas.clipRect(x, y, width, height);
    }

    /**
     * Only when regions are shown. All frame markers share UI_TYPE, so there is one search marker
     * at a time.
     */
    public final void finishFrame(Interpreter interp) {
        if (!interp.stats.showRegions) {
            return;
        }
        notifyRegion(OverlayItemStore.UI_TYPE, null, null, false, 2, dpiScale());
    }

    /**
     * Red while searching, green once found. Same shared id as finishFrame.
     */
    public final void notifyFrame(Interpreter interp, Rect2 area, boolean filled) {
        if (!interp.stats.showRegions) {
            return;
        }
        if (filled) {
            notifyRegion(OverlayItemStore.UI_TYPE, area, UiConstants.COLOR_GREEN, true, 2f, dpiScale());
        } else {
            notifyRegion(OverlayItemStore.UI_TYPE, area, UiConstants.COLOR_RED, true, 2f, dpiScale());
        }
    }

    /**
     * Text width for markers: 0.33 on API levels above 30, 1 otherwise.
     */
    public static float dpiScale() {
        return Build.VERSION.SDK_INT > 30 ? 0.33f : 1;
    }

    public ZoomState canvas;

    public int x;

    public int y;

    public int width;

    public int height;

    public Matcher2 sessionTool;

    public MatchStrategy defaultTool;

    public MatchStrategy activeTool;

    /**
     * Written only by modes 4 and 5.
     */
    public boolean done;

    public ArrayValue hits;

    public OffsetOverlay lastHit;

    public MatchResult[] results;

    public boolean scaled;

    /**
     * Search mode 0 to 5, set by the ShapeCall classes right before runLoop. Other values make
     * runLoop and notifyHits throw.
     */
    public int mode;

    public String regionId;

}
