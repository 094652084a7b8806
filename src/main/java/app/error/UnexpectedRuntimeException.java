/*
 * Unchecked exception with no message, no cause and no members of its own.
 */
package app.error;

public final class UnexpectedRuntimeException extends RuntimeException {
}
