/*
 * Row item that wraps a function argument as its value; a null argument leaves image null, and
 * release only signals a change.
 */
package app.listitem;

import app.match.FunctionArgument;
import app.model3.RowItem;

public final class ImageListItem
        extends RowItem {

    public FunctionArgument image;

    public ImageListItem(FunctionArgument argument) {
        if (argument != null)
            image = argument;
    }

    @Override
    public final Object getValue() {
        return image;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
