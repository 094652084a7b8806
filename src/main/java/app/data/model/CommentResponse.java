package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the comments under a macro or a forum thread.
 */
public final class CommentResponse extends PagedResponse {
	@com.google.gson.annotations.SerializedName("comments")
	private List<Comment> comments;

	public CommentResponse() {
	}

	public CommentResponse(List<Comment> comments) {
		this.comments = comments;
	}

	/**
	 * Never null: a missing list is replaced by an empty one.
	 */
	public List<Comment> getComments() {
		if (comments == null) comments = new ArrayList<>();
		return comments;
	}
}
