/*
 * Row item that wraps a gesture step as its value; a null argument leaves source null, and release
 * only signals a change.
 */
package app.listitem;

import app.match.GestureStep;
import app.model3.RowItem;

public final class SourceListItem
        extends RowItem {

    public GestureStep source;

    public SourceListItem(GestureStep matchSource) {
        if (matchSource != null)
            source = matchSource;
    }

    @Override
    public final Object getValue() {
        return source;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
