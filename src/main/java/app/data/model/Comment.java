package app.data.model;

import java.util.Date;

/**
 * One comment under a macro or a forum thread: its id, its writer and its text.
 */
public class Comment {
	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("username")
	private String username;

	@com.google.gson.annotations.SerializedName("content")
	private String content;

	@com.google.gson.annotations.SerializedName("createDate")
	private Date createDate;

	public Comment() {
	}

	public Comment(int id, String username, String content) {
		this.id = id;
		this.username = username;
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getContent() {
		return content;
	}

	public Date getCreateDate() {
		return createDate;
	}
}
