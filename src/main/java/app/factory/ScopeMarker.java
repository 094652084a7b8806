/*
 * Declares no methods; implementing it adds only the type itself.
 */
package app.factory;

public interface ScopeMarker {
}
