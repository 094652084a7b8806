package app.output;

import java.util.List;

/**
 * The interpreter's registry of built-in values: the callables put into the global frame before a
 * run, in the order of the names DefaultTypeRegistry declares ("Con", then "Str", then modules).
 */
public interface ScriptOutput {
    List getOrCreateItems();
}
