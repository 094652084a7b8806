package app.scripting;

import app.nodes.NodeFactory;
import app.strings.StringLookup;

import formelement.BaseElement;

import java.util.HashMap;

/**
 * A form element a script builds (text, tabs, options): it keeps its title and label until
 * buildFeature turns it into the form element the macro shows, through the node factory of the
 * registry that made it.
 */
public abstract class Element extends ScriptElement {
    public NodeFactory graph;
    public String title;
    public String label;

    /** The form element this script element stands for. */
    public abstract BaseElement buildFeature();

    /** The node factory the element builds with; an element made outside a registry has none. */
    public final NodeFactory requireGraph() {
        if (this.graph == null) {
            throw new IllegalStateException("element has no node factory");
        }
        return this.graph;
    }

    /**
     * The type scripts call to make an element. Its methods are bound to the element they are
     * called on; subclasses add theirs after the base ones.
     */
    public abstract static class ElementFunctions extends NamedFunctionBase {
        public ElementFunctions(String name, StringLookup names) {
            super(name, names);
        }

        @Override
        public void registerFunctions() {
            // One map serves as the type's functions and as the methods its elements bind.
            if (this.members == null) {
                this.members = new HashMap<>();
            }
            this.functions = this.members;
        }
    }
}
