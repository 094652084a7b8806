package app.api;

/**
 * The community service under the name the confirm dialogs (app.capture.ConfirmDialogHelper) and the
 * thread form (PostViewModel) hold it by: a confirmed choice is run through setMode (PageIndexAction).
 * app.api.Provider is the whole service.
 */
public interface ApiClient {

    void setMode(int mode);

    /** Stops following the store user of the id (the follows list's confirmed remove). */
    void unfollow(int userId);

    /** Blocks the store user of the name (the macro page's confirmed block of its uploader). */
    void onMessage(String username);

    /** Deletes the account's block on the store macro of the id (the blocks list's confirmed remove). */
    void unblock(int macroId);

    /** Posts a new thread (PendingTask kind 7); the id the server gave it, or null. */
    Integer insertRecord(app.data.model.ThreadEdit model);

    /** Saves the edit of the thread of the model's id. */
    void saveRecord(app.data.model.ThreadEdit model);
}
