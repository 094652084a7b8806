package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a list of post threads and some limited details
 */
public final class ThreadSummaryList extends PagedResponse {
	@com.google.gson.annotations.SerializedName("threadSummaries")
	private List<ThreadSummary> threadSummaries;

	public ThreadSummaryList() {
	}

	/**
	 * Never null: a missing list is replaced by an empty one, which is kept and returned on later
	 * calls.
	 */
	public List<ThreadSummary> getThreadSummaries() {
		if (threadSummaries == null) threadSummaries = new ArrayList<>();
		return threadSummaries;
	}
}
