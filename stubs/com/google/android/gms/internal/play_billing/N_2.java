// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its read-only list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class N_2<E> extends K_2<E> {
    public static final N_2 i = new N_2<>(new ArrayList<>());

    public final List<E> items;

    public N_2(List<E> items) {
        this.items = items;
    }

    /** A read-only copy of the given items. */
    public static <E> N_2<E> u(Collection<E> items) {
        return new N_2<>(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
