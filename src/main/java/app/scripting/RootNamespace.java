/*
 * Provides a namespace object for scripts. CreateNamespaceFunction builds a RootNamespace tied to
 * the interpreter's registry, to that registry's defaults, and to the handler registered for the
 * creating function's class. A member lookup on that object returns a NamespaceFunction bound to
 * it, and calling that function hands back the same namespace, so chained lookups stay on one
 * instance.
 */
package app.scripting;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.script.NativeSymbol;
import app.registry.AppRegistry;
import app.strings.StringLookup;

public final class RootNamespace extends ScriptElement {

    public static final class NamespaceFunction extends NativeSymbol {

        public final RootNamespace owner;

        public NamespaceFunction(String name, RootNamespace owner) {
            super(name);
            this.owner = owner;
        }

        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            return owner;
        }

        @Override
        public Bindable bind(Frame frame) {
            final RootNamespace f = (RootNamespace) frame;
            return new NamespaceFunction(name, f);
        }
    }

    public static final class CreateNamespaceFunction extends NamedFunctionBase {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final AppRegistry v = (AppRegistry) p.getEventHandler();
            final RootNamespace c = new RootNamespace();
            c.session = v;
            c.context = v.defaults;
            // The type info is looked up by the creating function's class rather than by
            // RootNamespace.
            c.typeInfo = v.getHandler(CreateNamespaceFunction.class);
            return c;
        }

        public CreateNamespaceFunction(String name, StringLookup names) {
            super(name, names);
        }
    }

    public RootNamespace() {
    }

    @Override
    public final Object getValue(Interpreter p, Token src, Object scope, String member) {
        // The scope and member name are not consulted, so every member resolves the same way.
        return new NamespaceFunction("_", this);
    }

    @Override
    public final String toString() {
        return "_";
    }
}
