package app.data.model;

import java.util.Date;

/**
 * Describes the content of a post thread
 */
public class ThreadSummary {
	/**
	 * Base of ThreadDetail, which adds description, like state and uploader name.
	 */
	@c3.b_2("id")
	private int id;
	public ThreadSummary() {
	}

	@c3.b_2("commentCount")
	private int commentCount;

	@c3.b_2("createDate")
	private Date createDate;

	public int getCommentCount() {
		return commentCount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public int getId() {
		return id;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public int getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * Copies only title and tag; the edit's id and description are ignored.
	 */
	public void updateFrom(final ThreadEdit edit) {
		title = edit.getTitle();
		tag = edit.getTag();
	}

	@c3.b_2("isLock")
	private boolean isLock;

	@c3.b_2("lastUpdate")
	private Date lastUpdate;

	@c3.b_2("likeCount")
	private int likeCount;

	@c3.b_2("tag")
	private int tag;

	@c3.b_2("title")
	private String title;
}
