package pagination;

import app.data.model.MacroRef;
import app.player.AutoOffPresenter;

/**
 * A macro row of a managed list: the macro's name and a button to remove it.
 */
public final class ItemHolderB extends AutoOffPresenter {
    public final MacroRef source;
    /** The list that shows this row; set as the loader hands the row on. */
    public ItemListModel listModel;

    public ItemHolderB(MacroRef source) {
        this.source = source;
        // The loader removes a row by this id once the server removed the entry.
        this.timestamp = source.getMacroId();
    }

    public final long getItemId() {
        return source.getMacroId();
    }
}
