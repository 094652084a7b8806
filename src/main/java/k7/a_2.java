/*
 * Node visitor whose behaviour is picked by the kind given to the constructor. f_2.c registers
 * kind 0 for x_2, 1 for F8.h_2, 2 for v_2, 3 for F8.d_2 and 4 for l_2. Most kinds take an offset
 * from visitor.c() before writing and then pass it to visitor.d with the node.
 */
package k7;

import F8.l_2;

import F8.n_2;

import F8.r_2;

import F8.v_2;

import F8.x_2;

import app.markdown.j_2;

import app.markdown.k_2;

public final class a_2 implements j7.g_2 {

    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void a(j7.h_2 visitor, r_2 node) {

        switch(a) {
            case 0: {
                x_2 codeBlock = (x_2) node;
                visitor.b();
                int start = visitor.c();
                visitor.c.a('\u00A0');
                visitor.d(codeBlock, start);
                visitor.a(codeBlock);
                return;
            }
            case 1: {
                F8.h_2 heading = (F8.h_2) node;
                visitor.b();
                // Only visitor.b() runs here; neither f nor d is called for this node.
                return;
            }
            case 2: {
                v_2 codeBlock = (v_2) node;
                int start = visitor.c();
                visitor.f(codeBlock);
                visitor.d(codeBlock, start);
                return;
            }
            case 3: {
                F8.d_2 indentedCodeBlock = (F8.d_2) node;
                int start = visitor.c();
                k_2 builder = visitor.c;
                builder.h.append('\u00A0').append(indentedCodeBlock.f);
                builder.a('\u00A0');
                visitor.d(indentedCodeBlock, start);
                return;
            }
            default: {
                l_2 link = (l_2) node;
                j7.c_2 config = visitor.a;
                j_2 renderer = config.g.a.get(l_2.class);
                // With no renderer registered for l_2, the children are still visited, but no span
                // is added.
                if (renderer == null) {
                    visitor.f(link);
                    return;
                }
                int start = visitor.c();
                visitor.f(link);
                int end = visitor.c();
                k_2 builder = visitor.c;
                // If the children wrote nothing, an object replacement character is added so that
                // the span has text to cover.
                if (start == end) {
                    builder.a('\uFFFC');
                }
                boolean isLink = link.a instanceof n_2;
                n7.k_2.a.b(visitor.b, link.f);
                n7.k_2.b.b(visitor.b, isLink);
                n7.k_2.c.b(visitor.b, null);
                Object span = renderer.a(config, visitor.b);
                int spanStart = builder.h.length();
                int spanEnd = builder.h.length();
                // The span runs from start to the current text length and is applied only when
                // that range is non-empty and start is not negative. For example, start 5 and
                // length 9 give a span over 5 to 9.
                if (spanStart > start && start >= 0 && spanStart <= spanEnd) {
                    k_2.c(builder, span, start, spanStart);
                }
                return;
            }
        }
    }
}
