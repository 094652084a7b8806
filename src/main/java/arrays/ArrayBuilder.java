package arrays;

import java.util.Arrays;
import java.util.List;

/**
 * A growing array of lists: add appends, size counts the entries, get reads one back.
 */
public final class ArrayBuilder<T extends List> {
    public Object[] items;
    public int size;

    public ArrayBuilder(int capacity) {
        this.items = new Object[Math.max(capacity, 1)];
    }

    public final void add(T item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }

    @SuppressWarnings("unchecked")
    public final T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index);
        }
        return (T) items[index];
    }
}
