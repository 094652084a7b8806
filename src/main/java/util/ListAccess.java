package util;

import java.util.List;

public final class ListAccess {
    private ListAccess() {}

    /** The element {@code n} places from the end: 1 is the last one. */
    public static Object fromEnd(List<?> list, int n) {
        return list.get(list.size() - n);
    }
}
