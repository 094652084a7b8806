package imagefilter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the script nodes a generation step produces, in the order they are added.
 */
public final class ResultSink {
    public final ArrayList items = new ArrayList();

    public final void add(Object node) {
        items.add(node);
    }

    public final void addAll(List nodes) {
        items.addAll(nodes);
    }
}
