package app.scripting;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;

/**
 * A script-visible area: its top-left point and its size. The registry's newPointRequest builds
 * it; the members of its type read the point's coordinates and the size.
 */
public final class ScreenBounds extends ScriptElement {
    public final ScreenPoint point;
    public final int width;
    public final int height;

    public ScreenBounds(ScreenPoint point, int width, int height) {
        this.point = point;
        this.width = width;
        this.height = height;
    }

    /** The type of the bounds values; its member map is filled by whoever registers it. */
    public static final class ComputeFunction extends NamedFunctionBase {
        public ComputeFunction(String name, StringLookup names) {
            super(name, names);
        }
    }

    public static final class PointXFunction extends ValueWrapper<ScreenBounds> {
        public PointXFunction(String name, Object bounds) { super(name, bounds); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return (double) value.point.point.x;
        }
        @Override public Bindable bind(Frame frame) { return new PointXFunction(name, frame); }
    }

    public static final class PointYFunction extends ValueWrapper<ScreenBounds> {
        public PointYFunction(String name, Object bounds) { super(name, bounds); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return (double) value.point.point.y;
        }
        @Override public Bindable bind(Frame frame) { return new PointYFunction(name, frame); }
    }

    public static final class WidthFunction extends ValueWrapper<ScreenBounds> {
        public WidthFunction(String name, Object bounds) { super(name, bounds); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return (double) value.width;
        }
        @Override public Bindable bind(Frame frame) { return new WidthFunction(name, frame); }
    }

    public static final class HeightFunction extends ValueWrapper<ScreenBounds> {
        public HeightFunction(String name, Object bounds) { super(name, bounds); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return (double) value.height;
        }
        @Override public Bindable bind(Frame frame) { return new HeightFunction(name, frame); }
    }
}
