package session2;

import app.data.model.Comment;

/**
 * A comment as the comment list (KindAdapter kind 1) shows it: visible once its text is shown, pending while its
 * writer's flag is set.
 */
public class ChatItem extends app.player.AutoOffPresenter {
    public final Comment comment;
    public boolean visible = true;
    public boolean pending;

    public ChatItem(Comment comment) {
        this.comment = comment;
        // The list's stable id.
        this.timestamp = comment.getId();
    }
}
