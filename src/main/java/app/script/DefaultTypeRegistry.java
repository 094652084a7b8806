/*
 * Builds, on first request, a list of two parameter symbols, "Con" and "Str".
 */
package app.script;

import app.parse.core.Symbol;

import java.util.ArrayList;
import java.util.List;

public class DefaultTypeRegistry {

    public ArrayList typeNames;

    public List<Symbol> getTypeNames() {
        // The list is built once and the same instance is returned afterwards, so any change a
        // caller makes to it stays.
        if (typeNames == null) {
            typeNames = new ArrayList<>();
            typeNames.add(new Symbol.ParamSymbol("Con"));
            typeNames.add(new Symbol.ParamSymbol("Str"));
        }

        return typeNames;
    }

}
