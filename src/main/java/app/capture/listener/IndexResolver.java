/*
 * Maps an index to an end index and to a start index separately.
 */
package app.capture.listener;

public interface IndexResolver {
	int resolveEnd(final int index);

   int resolveStart(final int index);
}
