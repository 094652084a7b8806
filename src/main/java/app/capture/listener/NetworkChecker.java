/*
 * Tells whether two int values match, by the rule the implementation defines.
 */
package app.capture.listener;

public interface NetworkChecker {
    boolean matches(int a, int b);
}
