/*
 * Lazily fills a type-name list: the first getTypeNames call takes the base registry's list, lets
 * the subclass append entries through populate, and caches the result for every later call.
 * Subclasses build entries with item and header, which turn string indices into symbols.
 */
package app.menu;

import app.parse.core.Symbol;
import app.script.DefaultTypeRegistry;
import app.strings.StringLookup;

import java.util.Collections;
import java.util.List;

public abstract class MenuBase extends DefaultTypeRegistry {

    public List<Symbol> items;

    public final StringLookup source;

    public MenuBase(StringLookup source) {
        this.source = source;
    }

    public volatile boolean loaded = false;

    @Override
    public final List<Symbol> getTypeNames() {
        // Double-checked locking on the volatile flag makes populate run at most once per
        // instance, even when several threads ask at the same moment.
        if (!loaded) {
            synchronized (this) {
                if (!loaded) {
                    // populate appends to this list, so it must be assigned before populate runs.
                    items = super.getTypeNames(); // base implementation
                    populate();
                    loaded = true;
                }
            }
        }
        return items;
    }

    public final Symbol.ParamSymbol item(int index) {
        return new Symbol.ParamSymbol(source.lookup(index));
    }

    /**
     * Marked as a header and given an empty child list.
     */
    public final Symbol.ClassSymbol header(int index) {
        Symbol.ClassSymbol symbol = new Symbol.ClassSymbol(source.lookup(index), Collections.emptyList());
        symbol.header = true;
        return symbol;
    }

    public abstract void populate();
}
