package pagination;

import app.data.model.UserSummary;
import app.player.AutoOffPresenter;

/**
 * A user row of a managed list: the user's initial and name, and a button to remove the user.
 */
public final class ItemHolder extends AutoOffPresenter {
    public final UserSummary source;
    /** The list that shows this row; set as the loader hands the row on. */
    public ItemListModel listModel;

    public ItemHolder(UserSummary source) {
        this.source = source;
        // The loader removes a row by this id once the server removed the entry.
        this.timestamp = source.getId();
    }

    public final long getItemId() {
        return source.getId();
    }
}
