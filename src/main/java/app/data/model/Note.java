package app.data.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model7.ForumCategory;

/**
 * One changelog note: its id, title, text and tags, when it was written and last edited, and
 * when the user last read it.
 */
public final class Note {
	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("title")
	private String title;

	@com.google.gson.annotations.SerializedName("content")
	private String content;

	@com.google.gson.annotations.SerializedName("tags")
	private List<ForumCategory> tags;

	@com.google.gson.annotations.SerializedName("createDate")
	private Date createDate;

	@com.google.gson.annotations.SerializedName("lastEdit")
	private Date lastEdit;

	@com.google.gson.annotations.SerializedName("lastRead")
	private Date lastRead;

	public Note() {
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	/** Never null: a note without tags has an empty list. */
	public List<ForumCategory> getTags() {
		if (tags == null) tags = new ArrayList<>();
		return tags;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getLastEdit() {
		return lastEdit;
	}

	public Date getLastRead() {
		return lastRead;
	}
}
