/*
 * Node visitor chosen by kind. f_2.c registers 0 for u_2, 1 for n_2, 2 for F8.b_2 and 3 for m_2.
 */
package k7;

import F8.m_2;

import F8.n_2;

import F8.r_2;

import F8.u_2;

public final class c_2 implements j7.g_2 {

    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void a(j7.h_2 visitor, r_2 node) {

        switch (a) {
            case 0: {
                u_2 softLineBreak = (u_2) node;
                j7.k_2 builder = visitor.c;
                // Writes a single space, char 32, and calls neither f nor d, so no offset is
                // recorded.
                builder.a((char) 32);
                return;
            }
            case 1: {
                n_2 mdText = (n_2) node;
                int start = visitor.c();
                visitor.f(mdText);
                g_2.e.b(visitor.b, mdText.f);
                visitor.d(mdText, start);
                return;
            }
            case 2: {
                F8.b_2 thematicBreak = (F8.b_2) node;
                // Brackets the node with b() and a() like the other block kinds.
                visitor.b();
                int start = visitor.c();
                visitor.f(thematicBreak);
                visitor.d(thematicBreak, start);
                visitor.a(thematicBreak);
                return;
            }
            default: {
                m_2 htmlBlock = (m_2) node;
                // Uses f_2.g with no info string, taking the node's f text as the code.
                f_2.g(visitor, null,
                        htmlBlock.f, htmlBlock);
                return;
            }
        }
    }
}
