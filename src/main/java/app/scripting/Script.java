package app.scripting;

/**
 * A form element a script builds, under the name the option lists use.
 */
public abstract class Script extends Element {
}
