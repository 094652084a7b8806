/*
 * Holds one lexical scope: symbols by name in insertion order, a depth, and parent, child and
 * nested-scope links.
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class Scope {
    public final LinkedHashMap<String, Symbol> variables = new LinkedHashMap<>();
    public final ArrayList<Scope> entries = new ArrayList<>();
    public int depth = 1;
    public Scope parent;
    public Scope child;
}
