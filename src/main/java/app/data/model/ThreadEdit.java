/*
 * Editable fields of a thread, built empty, from explicit values or by Gson, and applied to a
 * summary through ThreadSummary.updateFrom, which copies only title and tag.
 */
package app.data.model;

/**
 * Describes editable properties of a thread
 */
public final class ThreadEdit {
	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("title")
	private String title;

	@com.google.gson.annotations.SerializedName("description")
	private String description;

	@com.google.gson.annotations.SerializedName("tag")
	private int tag;

	public ThreadEdit() {
	}

	/**
	 * Empty means id 0, tag 0 and empty strings rather than nulls, so title and description can be
	 * used without null checks.
	 */
	public static ThreadEdit createEmpty() {
		return new ThreadEdit(0, "", "", 0);
	}

	/**
	 * Same as the four-argument constructor, with no checking of the values.
	 */
	public static ThreadEdit create(final int id, final String title, final String description, final int tag) {
		return new ThreadEdit(id, title, description, tag);
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public int getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setTag(final int tag) {
		this.tag = tag;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public ThreadEdit(final int id, final String title, final String description, final int tag) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.tag = tag;
	}
}
