/*
 * Row item that wraps a parameter value as its value; a null argument leaves media null, and
 * release only signals a change.
 */
package app.listitem;

import app.match.ParamValue;
import app.model3.RowItem;

public final class MediaListItem
        extends RowItem {

    public ParamValue media;

    public MediaListItem(ParamValue matchMedia) {
        if (matchMedia != null)
            media = matchMedia;
    }


    @Override
    public final Object getValue() {
        return media;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
