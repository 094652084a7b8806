package app.contract;

import java.util.List;

/**
 * Redeclares every ItemList method over raw Object types, adding no new methods.
 */
public interface MutableItemList extends ItemList {

    @Override
    boolean contains(Object obs);
    @Override
    void add(Object obs);
    @Override
    boolean tryAdd(Object obj);
    @Override
    boolean tryInsertAt(int idx, Object obj);
    @Override
    boolean remove(Object obs);
    @Override
    int size();
    @Override
    List getItems();
    @Override
    Object getAt(int i);

}
