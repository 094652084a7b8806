/*
 * Generic list contract with plain and boolean-returning add, indexed insert, removal, size,
 * whole-list access and indexed lookup.
 */
package app.contract;

import java.util.List;

public interface ItemList<T> {

    boolean contains(Object obj);
    void add(T item);
    boolean tryAdd(T item);
    boolean tryInsertAt(int idx, T item);
    boolean remove(T item);
    int size();
    List<T> getItems();
    T getAt(int i);
}
