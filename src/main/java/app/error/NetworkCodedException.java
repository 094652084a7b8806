/*
 * Coded exception with a null message; its code stays zero until withCode is called.
 */
package app.error;

public final class NetworkCodedException extends CodedException {
}
