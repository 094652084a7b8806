// Stand-in for ML Kit's internal copy of a list transform, under the shrunk name the app names (the served
// library keeps its internals under other names).
package Z1;

import java.util.ArrayList;
import java.util.List;

public final class StatefulBinding {
    private StatefulBinding() {
    }

    /** A new list holding fn applied to each element, in order. */
    public static List a(List list, H7_2 fn) {
        ArrayList out = new ArrayList(list.size());
        for (Object o : list) {
            out.add(fn.mapResult(o));
        }
        return out;
    }
}
