/*
 * One close call, with no arguments and no result.
 */
package app.capture.listener;

public interface WindowHostProvider {
	void close();
}
