/*
 * Declares a single query that reports whether one flag is set.
 */
package app.api;

public interface FlagChecker {

  boolean isFlagSet();
}
