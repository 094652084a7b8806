package app.api;

/**
 * The community service under the name the confirm dialogs hold it by (app.capture.ConfirmDialogHelper):
 * a confirmed choice is run through setMode (PageIndexAction). app.api.Provider is the whole service.
 */
public interface ApiClient {

    void setMode(int mode);

    /** Stops following the store user of the id (the follows list's confirmed remove). */
    void unfollow(int userId);
}
