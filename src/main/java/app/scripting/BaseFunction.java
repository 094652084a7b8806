package app.scripting;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.strings.StringLookup;

/**
 * A built-in that is both a module (with a name table) and a method a value binds: the methods
 * built with a name alone override bind to work on the value they are bound to.
 */
public abstract class BaseFunction extends NamedFunctionBase implements Bindable {

    public BaseFunction(String name) {
        super(name, null);
    }

    public BaseFunction(String name, StringLookup names) {
        super(name, names);
    }

    @Override
    public Bindable bind(Frame frame) {
        return this;
    }
}
