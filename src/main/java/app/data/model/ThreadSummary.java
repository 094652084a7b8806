/*
 * Thread summary read by Gson, carrying id, counts, dates, tag, lock state and title; afterwards
 * only the title and, through updateFrom, the tag can change.
 */
package app.data.model;

import java.util.Date;

/**
 * Describes the content of a post thread
 */
public class ThreadSummary {
	@com.google.gson.annotations.SerializedName("id")
	private int id;
	public ThreadSummary() {
	}

	@com.google.gson.annotations.SerializedName("commentCount")
	private int commentCount;

	@com.google.gson.annotations.SerializedName("createDate")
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
	 * Takes only title and tag from the edit; its id is not compared with this thread's and its
	 * description is not copied, even into a ThreadDetail.
	 */
	public void updateFrom(final ThreadEdit edit) {
		title = edit.getTitle();
		tag = edit.getTag();
	}

	@com.google.gson.annotations.SerializedName("isLock")
	private boolean isLock;

	@com.google.gson.annotations.SerializedName("lastUpdate")
	private Date lastUpdate;

	@com.google.gson.annotations.SerializedName("likeCount")
	private int likeCount;

	@com.google.gson.annotations.SerializedName("tag")
	private int tag;

	@com.google.gson.annotations.SerializedName("title")
	private String title;
}
