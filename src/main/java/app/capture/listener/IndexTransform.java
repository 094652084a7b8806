/*
 * Maps one int index to another through transform.
 */
package app.capture.listener;

public interface IndexTransform {
	
	int transform(final int index);
}
