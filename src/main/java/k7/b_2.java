/*
 * Node visitor chosen by kind. f_2.c registers 0 for i_2, 1 for t_2, 2 for F8.f_2, 3 for F8.g_2,
 * and 4 for both F8.c_2 and s_2. Kinds 0, 4 and non-tight 1 bracket the node with visitor.b() and
 * visitor.a(), and kind 3 hands off to f_2.g.
 */
package k7;

import F8.i_2;

import F8.p_2;

import F8.r_2;

import F8.t_2;

public final class b_2 implements j7.g_2 {

    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void a(j7.h_2 visitor, r_2 node) {

        switch (a) {
            case 0: {
                i_2 lineBreak = (i_2) node;
                visitor.b();
                int start = visitor.c();
                visitor.f(lineBreak);
                // The property is set after the children are visited and before d records the
                // node.
                g_2.d.b(visitor.b, lineBreak.f);
                visitor.d(lineBreak, start);
                visitor.a(lineBreak);
                return;
            }
            case 1: {
                r_2 paragraph = (t_2) node;

                r_2 parent = (F8.a_2) paragraph.a;
                F8.a_2 grandParent;
                // Tight means the parent exists and its own parent is a p_2 whose f flag is set.
                // For example, a t_2 under such a node under a p_2 with f true skips both b() and
                // a().
                boolean tight = parent != null
                        && (grandParent = (F8.a_2) parent.a) instanceof p_2
                        && ((p_2) grandParent).f;
                if (!tight) {
                    visitor.b();
                }
                int start = visitor.c();
                visitor.f(paragraph);
                g_2.f.b(visitor.b, tight);
                visitor.d(paragraph, start);

                if (!tight) {
                    visitor.a(paragraph);
                }
                return;
            }
            case 2: {
                F8.f_2 inlineCode = (F8.f_2) node;
                int start = visitor.c();
                visitor.f(inlineCode);
                visitor.d(inlineCode, start);
                return;
            }
            case 3: {
                F8.g_2 mdLink = (F8.g_2) node;
                f_2.g(visitor,
                        mdLink.i,
                        mdLink.j, mdLink);
                return;
            }
            default: {
                visitor.b();
                int start = visitor.c();
                visitor.f(node);
                visitor.d(node, start);
                visitor.a(node);
                return;
            }
        }
    }
}
