package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a server list: its items and whether a further page follows.
 */
public final class PagedList<T> extends PagedResponse {
	@com.google.gson.annotations.SerializedName("items")
	private List<T> items;
	@com.google.gson.annotations.SerializedName("hasNext")
	private boolean hasNext;

	public PagedList() {
	}

	/** Never null: a missing list reads as an empty one. */
	public List<T> getItems() {
		if (items == null) items = new ArrayList<>();
		return items;
	}

	public boolean isHasNext() {
		return hasNext;
	}
}
