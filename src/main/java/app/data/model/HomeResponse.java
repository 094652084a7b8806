/*
 * Aggregate payload read by Gson: counts of macros, news and threads, a notification PSA, activity
 * and macro lists, thread ids, a topics string and an update list.
 */
package app.data.model;

import java.util.List;

public final class HomeResponse {
	@com.google.gson.annotations.SerializedName("macroCount")
	private int macroCount;

	@com.google.gson.annotations.SerializedName("newsCount")
	private int newsCount;

	@com.google.gson.annotations.SerializedName("threadCount")
	private int threadCount;

	@com.google.gson.annotations.SerializedName("notificationPsa")
	private NoticeInfo notificationPsa;

	@com.google.gson.annotations.SerializedName("activities")
	private List<TreeNode> activities;

	@com.google.gson.annotations.SerializedName("macros")
	private List<MacroVersion> macros;

	@com.google.gson.annotations.SerializedName("threads")
	private List<Integer> threads;

	@com.google.gson.annotations.SerializedName("topics")
	private String topics;

	@com.google.gson.annotations.SerializedName("updates")
	private ScoreList updates;

	/**
	 * Gson uses this no-argument constructor and sets the private fields directly.
	 */
	public HomeResponse() {
	}

	/**
	 * Blanks only the PSA's notice text and leaves its other fields; with no PSA nothing happens.
	 * Returns this so it can be chained.
	 */
	public HomeResponse clearNotificationPsa() {
		if (getNotificationPsa() != null) getNotificationPsa().clearNotice();
		return this;
	}

	public List<TreeNode> getActivities() {
		return activities;
	}

	public String getTopics() {
		return topics;
	}

	public ScoreList getUpdates() {
		return updates;
	}

	public int getMacroCount() {
		return macroCount;
	}

	public List<MacroVersion> getMacros() {
		return macros;
	}

	public int getNewsCount() {
		return newsCount;
	}

	public NoticeInfo getNotificationPsa() {
		return notificationPsa;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public List<Integer> getThreads() {
		return threads;
	}

	/**
	 * The one setter here, so updates can be swapped after loading while every other field stays
	 * as received.
	 */
	public void setUpdates(final ScoreList updates) {
		this.updates = updates;
	}

	/**
	 * Arguments come in a different order from the fields: macros, activities and threads first,
	 * then the three counts, topics, PSA and updates.
	 */
	public HomeResponse(final List<MacroVersion> macros, final List<TreeNode> activities, final List<Integer> threads,
			final int macroCount, final int newsCount, final int threadCount, final String topics,
			final NoticeInfo notificationPsa, final ScoreList updates) {
		this.macros = macros;
		this.activities = activities;
		this.threads = threads;
		this.macroCount = macroCount;
		this.newsCount = newsCount;
		this.threadCount = threadCount;
		this.topics = topics;
		this.notificationPsa = notificationPsa;
		this.updates = updates;
	}
}
