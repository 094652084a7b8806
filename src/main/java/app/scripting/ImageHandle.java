package app.scripting;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;

import gesture.GestureCommand;

import imagefilter2.DrawState;
import imagefilter2.Template;

import java.util.HashMap;
import java.util.List;

import org.opencv.core.Mat;

import app.util2.Utils2;

/**
 * Script wrapper for a Template. Its string form is the template's name.
 */
public final class ImageHandle extends ScriptElement {
    public final Template handle;
    
    public ImageHandle(Template handle) {
        this.handle = handle;
    }
    
    @Override public String toString() {
        return handle.name;
    }
    
    public static final class ImageSettingsFunction extends GestureCommand {
        public final int opCode;
        public ImageSettingsFunction(int code, String name) {
            super(name); this.opCode = code;
        }

        /**
         * Setters take one argument. With none, throwFirstIndex is called and null is returned.
         */
        @Override public Object call(Interpreter i, Object[] values, Token line) {
            int index, color;
            if (values.length == 0) { ScriptValues.throwFirstIndex(i, line); return null; }
            switch (opCode) {
                case ImageLibrary.OP_DRAWPATH:
                    // DrawState receives the current message timeout, error timeout and startLine
                    // as values, so later setter calls do not change requests already made.
                    return ((AppRegistry) i.getEnvironment()).newSessionRequest(new DrawState(0, MessageFormat.toStringValue(values[0],line,1,i), i.stats.messageTimeout, i.stats.errorTimeout, i.stats.startLine));
                case ImageLibrary.OP_DRAWTEXT:
                    return ((AppRegistry) i.getEnvironment()).newSessionRequest(new DrawState(1, MessageFormat.toStringValue(values[0],line,1,i), i.stats.messageTimeout, i.stats.errorTimeout, i.stats.startLine));
                // The color is converted for every input. A string is passed on as written, and
                // any other value as its hex form.
                case ImageLibrary.OP_DRAWCLR:
    
                    color = ScriptValues.toColor(i, line, values[0]);
                    return ((AppRegistry) i.getEnvironment()).newSessionRequest(new DrawState(2, (values[0] instanceof String) ? (String) values[0] : (Utils2.toHexColor(color)), i.stats.messageTimeout, i.stats.errorTimeout, i.stats.startLine));
                case ImageLibrary.OP_TIMEOUT:
                    // A non-positive result leaves both timeouts unchanged, while a positive one
                    // sets both.
                    double duration = MessageFormat.toPositiveNumber(values[0],line,1,i);
                    if (duration > 0.0) {
                        i.stats.messageTimeout = duration;
                        i.stats.errorTimeout = duration;
                    }
    
                    break;
                case ImageLibrary.OP_MSGTIMEOUT:
                    double messageTimeout = MessageFormat.toPositiveNumber(values[0], line, 1, i);
                    if (messageTimeout > 0.0) i.stats.messageTimeout = messageTimeout;
                    break;
                case ImageLibrary.OP_ERRTIMEOUT:
                    double errorTimeout = MessageFormat.toPositiveNumber(values[0], line, 1, i);
                    if (errorTimeout > 0.0) i.stats.errorTimeout = errorTimeout;
                    break;
                case ImageLibrary.OP_ERRLEVEL:
    
                    // Levels 0 to 16 are accepted. Outside that range throwOutOfRange is called
                    // with 16 as the bound.
                    index = MessageFormat.toInt(values[0],line,1,i);
                    if (index < 0 || index > 16)
                        ScriptValues.throwOutOfRange(16, i, line);
    
                    // The level is kept in startLine and also pushed to the environment.
                    i.stats.startLine = index;
                    ((AppRegistry) i.getEnvironment()).environment.setLevel(index);
                    break;
            }
            return null;
        }
    }
    
    public static final class ImageQueryFunction extends ValueWrapper<ImageHandle> {
        public final int queryCode;
        
        public ImageQueryFunction(String name, ImageHandle handle, int queryCode) {
            super(name, handle); this.queryCode = queryCode;
        }

        /**
         * Queries act on the bound handle. Load and free return it so calls can chain, while width
         * and height return a double, or null when no matrix is available.
         */
        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            ImageHandle parent = value;
            switch (queryCode) {
                case ImageLibrary.OP_LOAD:
                    // With no argument the read flag is false.
                    boolean read = arg.length != 0 && MessageFormat.toBool(arg[0],line,1,i);
                    Mat matrix = parent.handle.getMat(i.stats.label, read);
    
                    // An error is raised only when the template has no sources and no matrix came
                    // back.
                    if (parent.handle.sourceCount() == 0 && matrix == null)
                        ScriptValues.throwFromResource(2131952173, i, line);
    
                    break;
                case ImageLibrary.OP_FREE:
                    parent.handle.release();
                    break;
                case ImageLibrary.OP_RENDERPATH:
                    return ((AppRegistry) parent.session).newSessionRequest(new DrawState(parent.handle.type));
                case ImageLibrary.OP_HEIGHT:
                    Mat height = parent.handle.getMat(i.stats.label, false);
                    return (height == null) ? null : (double) height.rows();
                case ImageLibrary.OP_WIDTH:
                    Mat width = parent.handle.getMat(i.stats.label, false);
                    return (width == null) ? null : (double) width.cols();
            }
            return parent;
        }

        @Override public Bindable bind(Frame instance) {
            ImageHandle handle = (ImageHandle) instance;
            return new ImageQueryFunction(name, handle, queryCode);
        }
    }
    
    public static final class ImageLibrary extends NamedFunctionBase {
        /**
         * These codes serve both as opcodes and as keys for names.lookup, which supplies the
         * script-visible names.
         */
        public static final int OP_LOAD = 0x16D;
        public static final int OP_FREE = 0x11;
        public static final int OP_RENDERPATH = 0x16E;
        public static final int OP_DRAWTEXT = 0x170;
        public static final int OP_DRAWPATH = 0x16F;
        public static final int OP_DRAWCLR = 0x171;
        public static final int OP_TIMEOUT = 0x172;
        public static final int OP_MSGTIMEOUT = 0x173;
        public static final int OP_ERRTIMEOUT = 0x174;
        public static final int OP_ERRLEVEL = 0x175;
        public static final int OP_WIDTH = 0xD2;
        public static final int OP_HEIGHT = 0xD3;
        
        public ImageLibrary(String name, StringLookup libmap) {
            super(name, libmap);
        }
        
        public final void registerQueries() {
            // Each call replaces the previous function map.
            this.functions = new HashMap<>();
            // Queries are registered with a null handle, and bind supplies the actual ImageHandle.
            functions.put(names.lookup(OP_LOAD), new ImageQueryFunction(names.lookup(OP_LOAD), null, OP_LOAD));
            functions.put(names.lookup(OP_FREE), new ImageQueryFunction(names.lookup(OP_FREE), null, OP_FREE));
            functions.put(names.lookup(OP_RENDERPATH), new ImageQueryFunction(names.lookup(OP_RENDERPATH), null, OP_RENDERPATH));
            functions.put(names.lookup(OP_WIDTH), new ImageQueryFunction(names.lookup(OP_WIDTH), null, OP_WIDTH));
            functions.put(names.lookup(OP_HEIGHT), new ImageQueryFunction(names.lookup(OP_HEIGHT), null, OP_HEIGHT));
        }
        
        public final void registerSetters(Interpreter i, List file_symbols) {
            this.statics = new HashMap<>();
            statics.put(names.lookup(OP_DRAWPATH), new ImageSettingsFunction(OP_DRAWPATH, names.lookup(OP_DRAWPATH)));
            statics.put(names.lookup(OP_DRAWTEXT), new ImageSettingsFunction(OP_DRAWTEXT, names.lookup(OP_DRAWTEXT)));
            statics.put(names.lookup(OP_DRAWCLR), new ImageSettingsFunction(OP_DRAWCLR, names.lookup(OP_DRAWCLR)));
            statics.put(names.lookup(OP_TIMEOUT), new ImageSettingsFunction(OP_TIMEOUT, names.lookup(OP_TIMEOUT)));
            statics.put(names.lookup(OP_MSGTIMEOUT), new ImageSettingsFunction(OP_MSGTIMEOUT, names.lookup(OP_MSGTIMEOUT)));
            statics.put(names.lookup(OP_ERRTIMEOUT), new ImageSettingsFunction(OP_ERRTIMEOUT, names.lookup(OP_ERRTIMEOUT)));
            statics.put(names.lookup(OP_ERRLEVEL), new ImageSettingsFunction(OP_ERRLEVEL, names.lookup(OP_ERRLEVEL)));
        }
    
        /**
         * The library itself is not callable, and calling it reports an error through i.errors.
         */
        @Override public Object call(Interpreter i, Object[] arg, Token line) {
            i.errors.report(6, line);
            return null;
        }
    }
}
