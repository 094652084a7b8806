/*
 * Checked failure subtype with no members of its own, told apart only by its type.
 */
package app.error;

public final class NotFoundCheckedException extends CheckedFailure {
}
