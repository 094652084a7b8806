/*
 * Checked exception with no members, used as the base of the not-found and timeout failures.
 */
package app.error;

public class CheckedFailure extends Exception {
}
