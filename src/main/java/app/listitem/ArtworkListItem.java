/*
 * Row item that holds an artwork action and an optional bitmap; the action is the row's value, and
 * release only signals a change.
 */
package app.listitem;

import android.graphics.Bitmap;

import app.action.ResourceAction;
import app.model3.RowItem;

public final class ArtworkListItem
        extends RowItem {

    public ResourceAction artwork;
    public Bitmap bitmap;

    @Override
    public final Object getValue() {
        return artwork;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
