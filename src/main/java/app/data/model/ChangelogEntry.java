package app.data.model;

import java.util.Date;

/** One changelog note as the server has it now (RangeProvider.getStartRange): its text and when it was edited and read. */
public final class ChangelogEntry {
	@com.google.gson.annotations.SerializedName("id")
	private int id;
	@com.google.gson.annotations.SerializedName("content")
	private String content;
	@com.google.gson.annotations.SerializedName("lastEdit")
	private Date lastEdit;
	@com.google.gson.annotations.SerializedName("lastRead")
	private Date lastRead;

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public Date getLastEdit() {
		return lastEdit;
	}

	public Date getLastRead() {
		return lastRead;
	}
}
