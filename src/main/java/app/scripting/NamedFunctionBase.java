package app.scripting;

import app.parse.core.Bindable;
import app.parse.core.ClassType;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;
import java.util.ArrayList;
import java.util.Map;

/**
 * A built-in module or value type, registered in the interpreter's global frame. Scripts read its
 * functions and static values as members; methods, else members, else functions holds the unbound
 * methods of its values, which ScriptElement binds. Member names come from the name table given to
 * the constructor.
 */
public abstract class NamedFunctionBase extends ClassType {
    /** The name table; strings, lookup and stringLookup are the same table. */
    public final StringLookup names;
    public final StringLookup strings;
    public final StringLookup lookup;
    public final StringLookup stringLookup;
    public Map functions;
    public Map statics;
    public Map methods;
    public Map aliases;
    public Map extras;

    public NamedFunctionBase(String name, StringLookup names) {
        super(name, null, new ArrayList<>());
        this.names = names;
        this.strings = names;
        this.lookup = names;
        this.stringLookup = names;
        registerFunctions();
    }

    /** Fills functions, statics or methods; the types that have members override it. */
    public void registerFunctions() {
    }

    @Override
    public Object getValue(Interpreter interpreter, Token token, Object target, String key) {
        if (functions != null && functions.containsKey(key)) return functions.get(key);
        if (statics != null && statics.containsKey(key)) return statics.get(key);
        return super.getValue(interpreter, token, target, key);
    }

    /** The method a value of this type has under the name, bound to that value; null if none. */
    public Bindable method(String key) {
        Object found = methods == null ? null : methods.get(key);
        if (found == null && members != null) found = members.get(key);
        if (found == null && functions != null) found = functions.get(key);
        return found instanceof Bindable ? (Bindable) found : null;
    }
}
