/*
 * Writes each w_2 node's f text straight into the builder's StringBuilder, then calls every
 * listener registered in the owning f_2's list.
 */
package k7;

import F8.r_2;

import F8.w_2;

import java.util.ArrayList;

public final class d_2 implements j7.g_2<w_2> {

    public final f_2 a;

    public d_2(f_2 plugin) {
        this.a = plugin;
    }

    @Override
    public final void a(j7.h_2 visitor, r_2 node) {
        String literal = ((w_2) node).f;
        StringBuilder sb = visitor.c.h;
        sb.append(literal);
        f_2 managerPlugin = a;
        // Listeners run only when the list is non-empty, once per text node.
        if (!managerPlugin.a.isEmpty()) {
            int start = visitor.c();
            int end = start + literal.length();
            for (f_2.a_2 child : (ArrayList<f_2.a_2>) managerPlugin.a) {
                child.a();
            }
        }
    }
}
