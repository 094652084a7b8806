/*
 * Visits a q_2 item's children, then marks the item either as ordered with a number or as a bullet
 * with a nesting depth, before handing it to visitor.d.
 */
package k7;

import F8.q_2;

import F8.r_2;

import F8.s_2;

public final class e_2 implements j7.g_2<q_2> {
    @Override
    public final void a(j7.h_2 visitor, r_2 node) {
        q_2 item = (q_2) node;
        int start = visitor.c();
        visitor.f(item);

        r_2 parent = (F8.a_2) item.a;
        boolean ordered = parent instanceof s_2;
        if (ordered) {
            s_2 ol = (s_2) (Object) parent;
            int number = ol.g;
            g_2.a.b(visitor.b,
                    g_2.a_2.ORDERED);
            g_2.c.b(visitor.b, number);
            // Bumps the parent's counter so that the next sibling gets the next number. With g at
            // 3, this item gets 3 and the parent is left at 4.
            ol.g = number + 1;
        } else {
            g_2.a.b(visitor.b,
                    g_2.a_2.BULLET);
            int depth = 0;
            // Counts q_2 ancestors, so an item with no q_2 above it gets depth 0.
            for (r_2 anc = (F8.a_2) item.a; anc != null; anc = anc.c()) {
                if (anc instanceof q_2) {
                    depth++;
                }
            }
            g_2.b.b(visitor.b, depth);
        }

        visitor.d(item, start);
        if (item.e != null) {
            visitor.b();
        }
    }
}
