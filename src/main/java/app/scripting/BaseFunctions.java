package app.scripting;

/**
 * A built-in script value (a point, find options, a wrapped object) under the name those values
 * use: the registry that made it, its defaults and its type are set by the registry.
 */
public abstract class BaseFunctions extends ScriptElement {
}
