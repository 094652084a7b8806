package app.api;

/**
 * The store's client as the confirm dialogs run their confirmed choices through it
 * (app.capture.ConfirmDialogHelper). It sends no request of its own: the server's unfollow is
 * CommunityService's, so a confirmed unfollow through this client fails with an exception that
 * says so.
 */
public final class StoreClient implements ApiClient {
    /** The mode the last confirmed choice picked (PageIndexAction). */
    public volatile int mode;

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void unfollow(int userId) {
        throw new UnsupportedOperationException("The store client has no request to stop following user " + userId);
    }
}
