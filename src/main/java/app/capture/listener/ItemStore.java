/*
 * A store of Entity items held per ItemList and looked up by int id. LoadableController objects
 * attach to it and detach from it, and the store can be loaded, unloaded and cleared.
 */
package app.capture.listener;

import app.base.LoadableController;
import app.contract.ItemList;
import app.model5.Entity;

public interface ItemStore {

	void attach(LoadableController controller);

	boolean isAttached();

	void clear();

	boolean isLoaded();

	void unload();

	void detach(LoadableController controller);

	<T extends Entity> T get(ItemList<T> list, int id);

	boolean isActive();

	<T extends Entity> void put(ItemList<T> list, T item);

	void register(Entity item);

	void load();

	<T extends Entity> void remove(ItemList<T> list, T item);

}
