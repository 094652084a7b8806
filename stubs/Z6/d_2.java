// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its internals under other names): turns a recognized item (Z1.x7_2) into ML Kit's text
// type, kind 26 a line (its words mapped by the other kind), any other kind a word.
package Z6;

import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collections;

import Z1.H7_2;
import Z1.StatefulBinding;
import Z1.x7_2;

public final class d_2 implements H7_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object mapResult(Object o) {
        x7_2 item = (x7_2) o;
        ArrayList points = item.j == null ? new ArrayList() : item.j;
        if (kind == 26) {
            ArrayList words = item.n == null ? new ArrayList() : item.n;
            return new Text.Line(item.h, item.i, points, item.k, null, StatefulBinding.a(words, new d_2(0)), 0f, 0f);
        }
        return new Text.Element(item.h, item.i, points, item.k, null, 0f, 0f, Collections.emptyList());
    }
}
