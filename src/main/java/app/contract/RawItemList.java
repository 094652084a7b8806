package app.contract;

import java.util.List;

/**
 * Redeclares every ItemList method over the list's item type, adding no new methods.
 */
public interface RawItemList<T> extends ItemList<T> {

    @Override
    boolean contains(Object obs);
    @Override
    void add(T obs);
    @Override
    boolean tryAdd(T obj);
    @Override
    boolean tryInsertAt(int idx, T obj);
    @Override
    boolean remove(T obs);
    @Override
    int size();
    @Override
    List<T> getItems();
    @Override
    T getAt(int i);

}
