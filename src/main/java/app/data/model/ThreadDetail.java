/*
 * Adds description, uploader and liked state to a thread summary; redact blanks its text fields
 * and like and unlike only flip the local flag.
 */
package app.data.model;

/**
 * Describes the detail of a thread
 */
public final class ThreadDetail extends ThreadSummary {
	@com.google.gson.annotations.SerializedName("description")
	private String description;

	@com.google.gson.annotations.SerializedName("isLiked")
	private boolean isLiked;

	@com.google.gson.annotations.SerializedName("uploaderName")
	private String uploaderName;

	public ThreadDetail() {
	}

	/**
	 * Counts, dates, tag and lock state are left as they were.
	 */
	public void redact() {
		description = "[removed]";
		uploaderName = "[removed]";
		setTitle("[removed]");
	}

	public String getDescription() {
		return description;
	}

	public String getUploaderName() {
		return uploaderName;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public void like() {
		isLiked = true;
	}

	public void unlike() {
		isLiked = false;
	}
}
