/*
 * Holds a single int constant whose value is zero.
 */
package app.searchbar;

public final class Defaults {
  public static final int DEFAULT_VALUE = 0;
}
