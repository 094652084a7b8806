/*
 * Pairs a String name with an int count.
 */
package app.capture.listener;

public interface NamedCount {
	String getName();
	int getCount();
}
