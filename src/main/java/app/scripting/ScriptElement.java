package app.scripting;

import app.output.ScriptOutput;
import app.parse.core.Bindable;
import app.parse.core.Interpreter;
import app.parse.core.ObjectInstance;
import app.parse.core.Token;
import java.util.Map;

/**
 * A value of a built-in type: a point, a shape, a colour, a date ... Scripts call the methods of
 * its type (handler, set by the registry that made it), bound to this value.
 */
public abstract class ScriptElement extends ObjectInstance {
    /** The registry that made the value; session is the same registry. */
    public ScriptOutput owner;
    public ScriptOutput session;
    /** The registry's shared defaults map. */
    public Map defaults;
    /** The type whose methods this value has; typeInfo is the same type. */
    public NamedFunctionBase handler;
    public NamedFunctionBase typeInfo;
    public Object context;

    @Override
    public Object getValue(Interpreter interpreter, Token token, Object target, String name) {
        NamedFunctionBase type = handler != null ? handler : typeInfo;
        Bindable method = type == null ? null : type.method(name);
        if (method == null) {
            interpreter.errors.recordFormattedAndThrow(token, 3, name);
            return null;
        }
        return method.bind(this);
    }

    /** A built-in value has no fields a script may set. */
    @Override
    public Object setValue(Interpreter interpreter, Token token, Object value, String name) {
        interpreter.errors.recordFormattedAndThrow(token, 3, name);
        return null;
    }
}
