package app.scripting;

import app.parse.core.Callable2;
import app.parse.core.Interpreter;
import app.parse.core.ScriptHarness;
import app.parse.core.Symbol;
import app.registry.AppRegistry;

import com.obrimex.mobile.EMMApplication;

import java.util.List;

/**
 * A script run over the graph's script registry with some of its modules put under names a test
 * picks (the app's own names are in the hidden table).
 */
public final class Modules {
    public final AppRegistry registry;
    public final ScriptHarness harness;

    public Modules() {
        registry = EMMApplication.instance.getAppComponent()
                .createScriptRegistry(EMMApplication.instance.getAppComponent().createCaptureController());
        harness = new ScriptHarness((errors, output, names) -> new Interpreter(errors, registry, names));
    }

    /** Puts a module for the registry's slot of that class. */
    public Modules put(Class<? extends Callable2> slot, NamedFunctionBase module) {
        registry.putHandler(slot, module);
        return this;
    }

    /** Names each module by its own name, then runs the source: 1 ok, 0 script error. */
    int run(String source) {
        return name().harness.run(source);
    }

    /** Gives the script each module under its own name. */
    public Modules name() {
        List<?> items = registry.getOrCreateItems();
        List<Symbol> names = harness.names.getTypeNames();
        for (int i = names.size(); i < items.size(); i++) {
            Object item = items.get(i);
            names.add(new Symbol.ParamSymbol(item instanceof NamedFunctionBase ? ((NamedFunctionBase) item).name : "unnamed" + i));
        }
        return this;
    }
}
