/*
 * Checked failure subtype with no members, told apart from its sibling only by type.
 */
package app.error;

public final class TimeoutCheckedException extends CheckedFailure {
}
