package app.factory;

import inject.ValueProvider;

/** One of the graph's providers that its bindings are handed by type: it gives its binding's value on get(). */
public interface DelegateProvider extends ValueProvider<Object> {
}
