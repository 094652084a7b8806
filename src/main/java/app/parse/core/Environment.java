/*
 * A callable scope holding string-keyed Bindables, with a path, a copy operation and a check for
 * whether it is defined in a Frame.
 */
package app.parse.core;

import java.util.Map;

public interface Environment extends Callable2, Scope2 {
    String getPath();

    Environment copy();

    Bindable lookup(String key);

    boolean isDefinedIn(Frame frame);

    Map<String, Bindable> getBindings();
}
