package app.node;

import java.util.Collection;
import java.util.List;

import app.action.Action;

/**
 * An action that holds child actions (app.action.ActionContainer) and decides by type id which
 * children it accepts.
 */
public interface ContainerNode {

    List<Action> getActions();

    /** The child list under the name the tree walkers use. */
    default List<Action> getChildren() {
        return getActions();
    }

    default List<Action> getItems() {
        return getActions();
    }

    default List<Action> children() {
        return getActions();
    }

    boolean canAdd(Action action);

    /** canAdd, under the name the row clipboard uses. */
    default boolean canAccept(Action action) {
        return canAdd(action);
    }

    void add(Action action);

    /** add, under the name the version upgrade uses. */
    default void addItem(Action action) {
        add(action);
    }

    /** add, under the name the row clipboard uses. */
    default void addChild(Action action) {
        add(action);
    }

    void addAll(Collection<? extends Action> collection);

    boolean remove(Action action);

    /** remove, under the name the row clipboard uses. */
    default boolean removeChild(Action action) {
        return remove(action);
    }

    boolean removeAll(Collection<? extends Action> collection);

    /** removeAll, under the name the row clipboard uses. */
    default boolean removeChildren(Collection<? extends Action> collection) {
        return removeAll(collection);
    }

    String getContainerId();

    boolean acceptsType(int type);

    boolean acceptsAll(Collection<? extends Action> actions);
}
