/*
 * A list of T items that can be read, cleared and refreshed.
 */
package app.capture.listener;

import java.util.List;

public interface ListSource<T> {
	void clear();
	List<T> getItems();
	void refresh();
}
