package app.capture.listener;

import java.util.ArrayList;
import java.util.List;

import app.model3.RowItem;
import app.node.ContainerNode;

/**
 * The clipboard of a list screen's rows: move the selected rows up or down, copy, cut (undoable)
 * and paste them into the target list and its model. The list screens and their toolbars call
 * some members by other names; those are defaults below. setTarget takes a raw ArrayList, so its
 * element type is unchecked.
 */
public interface PlaybackController  {
    boolean canMoveDown(List<RowItem> items);
    void copy(List<RowItem> items);
    void moveDown(List<RowItem> items);
    void clear();
    void moveUp(List<RowItem> items);
    void cut(List<RowItem> items);
    void setTarget(ArrayList items, ContainerNode rootNode);
    boolean canMoveUp(List<RowItem> items);
    void undoCut();
    boolean canPaste();
    void paste();
    boolean hasPendingCut();

    default boolean containsRemovable(List<RowItem> items) {
        return canMoveUp(items);
    }

    default boolean containsMovable(List<RowItem> items) {
        return canMoveDown(items);
    }

    default void applyFilter(ArrayList items, ContainerNode rootNode) {
        setTarget(items, rootNode);
    }

    default void addItem(List<RowItem> items) {
        copy(items);
    }

    default void removeItem(List<RowItem> items) {
        cut(items);
    }

    default void removeItems(List<RowItem> items) {
        cut(items);
    }

    default boolean hasPending() {
        return hasPendingCut();
    }

    default boolean isRunning() {
        return hasPendingCut();
    }

    default void flushPending() {
        undoCut();
    }

    default boolean isReady() {
        return canPaste();
    }

    default void start() {
        paste();
    }
}
