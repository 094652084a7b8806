/*
 * Exposes image size options to scripts in two forms. Standalone functions each build a new
 * SizeOptions from one argument and submit it through the registry's newDataRequest. Setter
 * functions instead change the options held by one ImageBindings and return it. ImageInitFunction
 * registers the four standalone functions under looked-up names, and when called itself it builds
 * options either by copying an existing binding or from up to four positional arguments. Setters
 * are attached to a binding through bind, which casts the scope frame to ImageBindings and creates
 * a new setter for it. Each one-argument function reports a first-index error through ScriptValues
 * when given no arguments, then returns null.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import gesture.GestureCommand;
import imagefilter2.SizeOptions;

import java.util.HashMap;
import java.util.List;

/**
 * Holds one SizeOptions that the setter classes below change in place. Each setter returns this
 * binding, so calls can be chained on the same options.
 */
public final class ImageBindings extends ScriptElement {
  /**
   * Each setter bound to this binding writes into this same object in place, and the reference is
   * final, so the binding keeps one options object for its whole life.
   */
  public final SizeOptions options;
  public ImageBindings(SizeOptions options) {
    this.options = options;
  }
  
  /**
   * Base for the standalone image functions. Each call builds a fresh SizeOptions, sets a single
   * field from the first argument and hands it to the registry as a new data request, so nothing
   * is kept between calls. This base sets count; subclasses override call to set another field
   * instead.
   */
  public static class ImageFunctionBase extends GestureCommand {
    public ImageFunctionBase(String name) {
      super(name);
    }
    /**
     * Only args[0] is read and any extra arguments are ignored. The 1 passed to toInt is the
     * argument's 1-based position, the same numbering ImageInitFunction uses for its positions 1
     * to 4.
     */
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        SizeOptions options = new SizeOptions();
        options.timeoutMillis = MessageFormat.toInt(args[0],token,1,engine);
        // The registry is cast to AppRegistry, so this call needs the interpreter's registry to be
        // one. The new request is the function's result.
        return ((AppRegistry)engine.getRegistry()).newDataRequest(options);
      } else ScriptValues.throwFirstIndex (engine,token);
      // This is reached only with no arguments. If throwFirstIndex returns instead of throwing,
      // the script gets null.
      return null;
    }
  }
  /**
   * Holds the binding a setter writes into. owner is final, so each subclass's bind creates a new
   * setter for a frame instead of retargeting this one.
   */
  public abstract static class ImageSetterBase extends BaseFunction {
    public final ImageBindings owner;
    public ImageSetterBase(String name,ImageBindings owner) {
      super(name);
      this.owner = owner;
    }
  }
  public final static class ImageASetter extends ImageSetterBase {
    public ImageASetter(String name,ImageBindings holder) {
      super(name,holder);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        // Writes into the binding's shared options and returns the binding itself, so a script can
        // chain further setter calls on the same options.
        owner.options.timeoutMillis = MessageFormat.toInt(args[0],token,1,engine);
        return owner;
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
    /**
     * The frame is cast to ImageBindings, so binding to any other frame type throws
     * ClassCastException. The new setter keeps this one's name.
     */
    @Override public Bindable bind(Frame scope) {
      ImageBindings binding = (ImageBindings)scope;
      return new ImageASetter(this.name,binding);
    }
  }
  public final static class ImageBFunction extends ImageFunctionBase {
    public ImageBFunction(String name) {
      super(name);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        SizeOptions options = new SizeOptions();
        // rate is converted with toPositiveNumber, while zoom uses toNumber. The matching setter
        // uses the same conversion, so both paths accept the same input.
        options.rate = MessageFormat.toPositiveNumber(args[0], token, 1, engine);
        return ((AppRegistry)engine.getRegistry()).newDataRequest(options);
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
  }
  public final static class ImageBSetter extends ImageSetterBase {
    public ImageBSetter(String name,ImageBindings holder) {
      super(name,holder);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        owner.options.rate = MessageFormat.toPositiveNumber(args[0], token, 1, engine);
        return owner;
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
    @Override public Bindable bind(Frame scope) {
      ImageBindings binding = (ImageBindings)scope;
      return new ImageBSetter(this.name,binding);
    }
  }
  public final static class ImageCFunction extends ImageFunctionBase {
    public ImageCFunction(String name) {
      super(name);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        SizeOptions options = new SizeOptions();
        // zoom uses the plain toNumber conversion, the same one ImageCSetter applies to the
        // binding's options.
        options.zoom = MessageFormat.toNumber(args[0], token, 1, engine);
        return ((AppRegistry)engine.getRegistry()).newDataRequest(options);
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
  }
  public final static class ImageCSetter extends ImageSetterBase {
    public ImageCSetter(String name,ImageBindings holder) {
      super(name,holder);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        owner.options.zoom = MessageFormat.toNumber(args[0], token, 1, engine);
        return owner;
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
    @Override public Bindable bind(Frame scope) {
      ImageBindings binding = (ImageBindings)scope;
      return new ImageCSetter(this.name,binding);
    }
  }
  public final static class ImageDataFunction extends ImageFunctionBase {
    public ImageDataFunction(String name) {
      super(name);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        SizeOptions options = new SizeOptions();
        // The argument is first turned into a mode by toMode, which takes its position 1 before
        // the engine. ImageHelpers.toMethodCode then maps that mode to the value stored in size;
        // the setter below repeats both steps.
        options.size = ImageHelpers.toMethodCode(ScriptValues.toMode (1,engine,token,args[0]));
        return ((AppRegistry)engine.getRegistry()).newDataRequest(options);
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
  }
  public final static class ImageDataSetter extends ImageSetterBase {
    public ImageDataSetter(String name,ImageBindings holder) {
      super(name,holder);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      if(args.length!=0) {
        owner.options.size = ImageHelpers.toMethodCode(ScriptValues.toMode(1,engine,token,args[0]));
        return owner;
      } else ScriptValues.throwFirstIndex (engine,token);
      return null;
    }
    @Override public Bindable bind(Frame scope) {
      ImageBindings binding = (ImageBindings)scope;
      return new ImageDataSetter(this.name,binding);
    }
  }
  /**
   * With no arguments this requests default SizeOptions. Given an ImageBindings, it copies that
   * binding's four fields into a fresh options object, so later setter calls on the binding do not
   * change this request; image is copied by reference. Any other first argument starts the
   * positional form.
   */
  public final static class ImageInitFunction extends NamedFunctionBase {
    public ImageInitFunction(String name,StringLookup lookup) {
      super(name,lookup);
    }
    @Override public Object call(Interpreter engine, Object args[], Token token) {
      SizeOptions options = new SizeOptions();
      if(args.length>0) {
        final Object arg0 = args[0];
        // The instanceof test comes first. When the first argument is a binding, its options are
        // copied and any further arguments are ignored.
        if(arg0 instanceof ImageBindings){
          ImageBindings binding = (ImageBindings)arg0;
          SizeOptions other = binding.options;
          options.timeoutMillis = other.timeoutMillis;
          options.rate = other.rate;
          options.zoom=other.zoom;
          options.size = other.size;
        } else {
          // In the positional form, each later argument is optional and read in order. For
          // example, three arguments set timeoutMillis, rate and zoom, while size keeps its
          // default.
          options.timeoutMillis = MessageFormat.toInt(arg0, token, 1, engine);
          if (args.length > 1) options.rate = MessageFormat.toPositiveNumber(args[1], token, 2, engine);
          if (args.length > 2) options.zoom = MessageFormat.toNumber(args[2], token, 3, engine);
          if (args.length > 3)
            options.size = ImageHelpers.toMethodCode(ScriptValues.toMode(4,engine,token,args[3]));
        }
      }
      // Every path, including the empty-argument one, ends in this newDataRequest call, so each
      // call yields a separate request.
      return ((AppRegistry)engine.getRegistry()).newDataRequest(options);
    }
    /**
     * Replaces any earlier function map with a fresh one; the engine and names parameters are not
     * read. Each function is stored under the same looked-up string it is named with.
     */
    public final void initFunctions(Interpreter engine,List names) {
      functions = new HashMap<>();
      final StringLookup stringLookup = this.names;
      // Entry 122 uses ImageFunctionBase itself, which sets timeoutMillis. The other three entries
      // set rate, zoom and size.
      functions.put(stringLookup.lookup(122), new ImageFunctionBase(stringLookup.lookup(122)));
      functions.put(stringLookup.lookup(123), new ImageBFunction(stringLookup.lookup(123)));
      functions.put(stringLookup.lookup(124), new ImageCFunction(stringLookup.lookup(124)));
      functions.put(stringLookup.lookup(74),new ImageDataFunction(stringLookup.lookup(74)));
    }
  }
}
