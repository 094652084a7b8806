/*
 * Rendering plugin that wires k7 visitors per node type in c and l7 factories in f, then finishes
 * the TextView. d makes sure links can be handled, and e adjusts spans on the built text before
 * display. The list a holds f_2.a_2 callbacks that d_2 fires after each text node. The static g
 * writes the block used by F8.g_2 and m_2 nodes.
 */
package k7;

import F8.i_2;

import F8.l_2;

import F8.m_2;

import F8.n_2;

import F8.q_2;

import F8.r_2;

import F8.s_2;

import F8.t_2;

import F8.u_2;

import F8.v_2;

import F8.w_2;

import F8.x_2;

import android.graphics.Paint;

import android.text.SpannableStringBuilder;

import android.text.method.LinkMovementMethod;

import android.widget.TextView;

import app.markdown.k_2;

import java.util.ArrayList;

public final class f_2 extends j7.a_2 {
    public final ArrayList a;

    public f_2() {
        this.a = new ArrayList(0);
    }

    @Override
    public final void c(j7.h_2.a_2 builder) {
        builder.a(w_2.class, new d_2(this));
        builder.a(v_2.class, new k7.a_2(2));
        builder.a(F8.f_2.class, new b_2(2));
        builder.a(F8.b_2.class, new c_2(2));

        builder.a(F8.d_2.class, new k7.a_2(3));
        builder.a(F8.g_2.class, new b_2(3));
        builder.a(m_2.class, new c_2(3));

        builder.a(l_2.class, new k7.a_2(4));
        builder.a(F8.c_2.class, new b_2(4));
        builder.a(s_2.class, new b_2(4));
        builder.a(q_2.class, new e_2());

        builder.a(x_2.class, new k7.a_2(0));
        builder.a(i_2.class, new b_2(0));
        builder.a(u_2.class, new c_2(0));

        builder.a(F8.h_2.class, new k7.a_2(1));
        builder.a(t_2.class, new b_2(1));
        builder.a( n_2.class, new c_2(1));
    }

    @Override
    public final void f(j7.f_2.a_2 builder) {

        // One instance is shared by F8.g_2 and m_2, both of which are written through g.
        l7.b_2 codeBlockFactory = new l7.b_2(0);
        builder.a(v_2.class, new l7.a_2(2));
        builder.a(F8.f_2.class, new l7.a_2(1));
        builder.a(F8.b_2.class, new l7.a_2(0));

        builder.a(F8.d_2.class, new l7.c_2(0));
        builder.a(F8.g_2.class, codeBlockFactory);
        builder.a(m_2.class, codeBlockFactory);

        builder.a(q_2.class, new l7.d_2());
        builder.a(i_2.class, new l7.b_2(1));
        builder.a(n_2.class, new l7.c_2(1));
        builder.a(x_2.class, new l7.b_2(2));
    }

    @Override
    public final void d(TextView textView) {
        // A movement method already on the view is kept; LinkMovementMethod is set only when none
        // is present.
        if (textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void e(TextView textView, SpannableStringBuilder result) {

        m7.i_2[] spans = result.getSpans(0, result.length(), m7.i_2.class);
        if (spans != null && spans.length != 0) {
            Paint paint = textView.getPaint();
            for (m7.i_2 ribbonSpan : spans) {
                // The measured width of the span's text i is rounded to the nearest int and stored
                // in k. For example, 12.6 becomes 13 and 12.4 becomes 12.
                int width = (int) (
                        paint.measureText(ribbonSpan.i) + 0.5F);
                ribbonSpan.k = width;
            }
        }

        m7.k_2[] linkSpans = result.getSpans(0, result.length(), m7.k_2.class);
        if (linkSpans != null && linkSpans.length != 0) {
            // Old m7.k_2 spans are removed first, so repeated calls leave exactly one, covering
            // the whole text.
            for (m7.k_2 link : linkSpans) {
                result.removeSpan(link);
            }
        }

        m7.k_2 activator = new m7.k_2(textView);
        result.setSpan(activator, 0, result.length(), 18);
    }

    /**
     * Writes a no-break space and a newline, then the code starting at spanStart, then another
     * no-break space, with b() calls around them. builder.b receives the code's start offset
     * before the code is appended.
     */
    public static void g(j7.h_2 visitor, String info, String code, r_2 node) {
        visitor.b();
        int start = visitor.c();
        k_2 builder = visitor.c;
        StringBuilder sb = builder.h;
        sb.append('\u00A0');
        sb.append('\n');
        int spanStart = sb.length();
        builder.b(spanStart, code);
        sb.append((CharSequence) code);
        visitor.b();
        builder.a('\u00A0');
        g_2.g.b(visitor.b, info);
        visitor.d(node, start);
        visitor.a(node);
    }

    /**
     * No-argument callback that d_2 invokes for each text node whenever the list holds any.
     */
    public interface a_2 {
        void a();
    }
}
