/*
 * A Callable2 that can return a copy of itself bound to a given Frame.
 */
package app.parse.core;

public interface Bindable extends Callable2 {
    Bindable bind(Frame frame);
}
