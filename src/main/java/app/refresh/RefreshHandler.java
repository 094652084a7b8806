package app.refresh;

import app.model3.ListPresenter;

/**
 * Reloads a list when its refresh signal arrives: ActionDispatcher kind 15 calls reload on the
 * content.
 */
public final class RefreshHandler {
    public final ListPresenter content;

    public RefreshHandler(ListPresenter content) {
        this.content = content;
    }
}
