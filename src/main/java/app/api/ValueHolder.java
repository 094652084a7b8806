/*
 * Declares one untyped getter that returns an Object value.
 */
package app.api;

public interface ValueHolder {

  Object getValue();
}
