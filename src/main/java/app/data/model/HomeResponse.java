package app.data.model;

import java.util.List;

public final class HomeResponse {
	@c3.b_2("macroCount")
	private int macroCount;

	@c3.b_2("newsCount")
	private int newsCount;

	@c3.b_2("threadCount")
	private int threadCount;

	@c3.b_2("notificationPsa")
	private NoticeInfo notificationPsa;

	@c3.b_2("activities")
	private List<TreeNode> activities;

	@c3.b_2("macros")
	private List<MacroVersion> macros;

	@c3.b_2("threads")
	private List<Integer> threads;

	@c3.b_2("topics")
	private String topics;

	@c3.b_2("updates")
	private ScoreList updates;

	public HomeResponse() {
	}

	/**
	 * Clears only the notice text inside notificationPsa when one is present, and returns this for
	 * chaining.
	 */
	public HomeResponse clearNotificationPsa() {
		if (getNotificationPsa() != null) getNotificationPsa().clearNotice();
		return this;
	}

	/**
	 * The list getters here may return null; unlike MacroList they are not defaulted to empty.
	 */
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
	 * updates is the only field that can be changed after construction.
	 */
	public void setUpdates(final ScoreList updates) {
		this.updates = updates;
	}

	/**
	 * Assigns every field as given; the lists are stored as passed, without copying.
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
