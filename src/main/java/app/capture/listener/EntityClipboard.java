package app.capture.listener;

import app.base.LoadableController;
import app.contract.ItemList;
import app.model5.Entity;

/**
 * The editor's clipboard: one copied or cut entity, inserted into a list on paste. The list screens'
 * controllers register here and are told when its content changes.
 */
public interface EntityClipboard {

    void setState(Entity state);

    boolean hasState();

    void clear();

    boolean isSecondary();

    boolean isAnchor();

    void snapshot();

    void commit();

    void addListener(LoadableController listener);

    void removeListener(LoadableController listener);

    <T extends Entity> void set(ItemList<T> list, T item);

    <T extends Entity> T insert(ItemList<T> list, int position);

    <T extends Entity> void removeFrom(ItemList<T> list, T item);
}
