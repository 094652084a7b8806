package app.capture.listener;

import java.util.ArrayList;
import java.util.List;

import app.model3.RowItem;
import app.node.ContainerNode;

/**
 * Only addItems and containsAll report a result. loadItems takes a raw ArrayList, so its element
 * type is unchecked.
 */
public interface PlaybackController  {
    boolean addItems(List<RowItem> items);
    void updateItems(List<RowItem> items);
    void removeItems(List<RowItem> items);
    void clear();
    void insertItems(List<RowItem> items);
    void replaceItems(List<RowItem> items);
    void loadItems(ArrayList items, ContainerNode rootNode);
    boolean containsAll(List<RowItem> items);
    void reset();
    boolean isEmpty();
    void notifyChanged();
    boolean hasChanged();

}
