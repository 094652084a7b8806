/*
 * Base for native symbols that can be bound. It holds a display name, ignores definition into a
 * string table, and prints as "<native name>".
 */
package app.script;


import app.billing.StringTable;

import app.parse.core.Bindable;

import java.util.Locale;

public abstract class NativeSymbol implements Bindable {

    public final String name;

    public NativeSymbol(String name) {
        this.name = name;
    }

    @Override
    public final void define(StringTable context) {
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        return "<native " + name + ">";
    }

}
