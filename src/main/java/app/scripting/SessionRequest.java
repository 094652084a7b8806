/*
 * Builds a script request for an image picker view. The factory function fills a new
 * SessionRequest from the registry and up to two string arguments. The setter functions change
 * name and value on a bound request, and buildFeature later turns the stored fields into the view.
 * The setters are registered with a null owner, so they must be bound to a SessionRequest frame
 * through bind before their call is used. Both setters return the request, so calls can be
 * chained.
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
import formelement.BaseElement;
import formelement.ImagePickerElement;
import app.model7.WidgetType;

public class SessionRequest extends TextScript {

  /**
   * name and value stay null unless set by the factory arguments or the setters, and buildFeature
   * passes them to the element as they are.
   */
  public String name;
  public String value;


  public static class SessionFactoryFunction extends TextScriptFactory {

    public SessionFactoryFunction(String name, StringLookup stringLookup) {
      super(name, stringLookup);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // Wires the new request to the registry, its timer, its defaults and the handler registered
      // for this factory class. The first two arguments become name and value, converted with
      // positions 1 and 2; further arguments are ignored.
      AppRegistry bundle = (AppRegistry) engine.getRegistry();
      SessionRequest scriptRequest = new SessionRequest();
      scriptRequest.session = bundle;
      scriptRequest.graph = bundle.timer;
      scriptRequest.defaults = bundle.defaults;
      scriptRequest.handler = bundle.getHandler(SessionFactoryFunction.class);
      if(args.length>0) scriptRequest.name = MessageFormat.toStringValue(args[0], token, 0+1, engine);
      if(args.length>1) scriptRequest.value = MessageFormat.toStringValue(args[1], token, 1+1, engine);
      return scriptRequest;
    }

    @Override
    public final void registerFunctions() {
      // super runs first, so the inherited functions stay in the map and these two are added
      // beside them. An inherited entry under the same key would be replaced.
      super.registerFunctions();
      functions.put(names.lookup(126), new SetNameFunction(names.lookup(126), null));
      functions.put(names.lookup(127), new SetValueFunction(names.lookup(127), null));
    }
  }

  @Override
  public int kind() {
    // buildFeature passes this number through WidgetType.fromVal to choose the view type. Changing
    // it changes which view is created, and the cast in buildFeature must still hold.
    return 6;
  }

  @Override
  public BaseElement buildFeature() {
    // The view is created from kind, title and label. The cast throws ClassCastException if the
    // created view is not an ImagePickerElement.
    ImagePickerElement element = (ImagePickerElement) requireGraph().createView(WidgetType.fromVal(kind()), title, label);
    element.setName(name);
    element.setLabel(value);
    return element;
  }

  public static abstract class SessionFunctionBase extends BaseFunction {
    public final SessionRequest owner;
    public SessionFunctionBase(String name, SessionRequest owner) {
      super(name);
      this.owner = owner;
    }
  }

  public final static class SetNameFunction extends SessionFunctionBase {
    public SetNameFunction(String name, SessionRequest owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // With no argument this reports a first-index error and leaves name unchanged. Otherwise
      // args[0] replaces name and the request is returned for chaining.
      if (args.length == 0) {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      } else {
        owner.name = MessageFormat.toStringValue(args[0], token, 1, engine);
        return owner;
      }
    }
    /**
     * Returns a new setter tied to the given frame, which must be a SessionRequest. The registered
     * instance with a null owner stays unchanged.
     */
    @Override public Bindable bind(Frame scope) {
      SessionRequest binding = (SessionRequest)scope;
      return new SetNameFunction(this.name,binding);
    }
  }

  public final static class SetValueFunction extends SessionFunctionBase {
    public SetValueFunction(String name, SessionRequest owner) { super(name, owner); }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // Same pattern as SetNameFunction, but the converted string replaces value.
      if (args.length == 0) {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      } else {
        owner.value = MessageFormat.toStringValue(args[0], token, 1, engine);
        return owner;
      }
    }
    @Override public Bindable bind(Frame scope) {
      // The frame must be a SessionRequest or the cast throws.
      SessionRequest binding = (SessionRequest)scope;
      return new SetValueFunction(this.name,binding);
    }
  }
}
