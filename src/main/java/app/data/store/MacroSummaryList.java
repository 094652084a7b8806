package app.data.store;

import app.data.model.MacroSummary2;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter list kept on disk: the macro summaries the user filtered on.
 */
public final class MacroSummaryList {
	@com.google.gson.annotations.SerializedName("items")
	private List<MacroSummary2> items;

	public MacroSummaryList() {
	}

	/** A list holding items; null starts it empty. */
	public static MacroSummaryList of(List<MacroSummary2> items) {
		MacroSummaryList list = new MacroSummaryList();
		list.items = items;
		return list;
	}

	/** Never null: a missing list is replaced by an empty one that is kept. */
	public List<MacroSummary2> getItems() {
		if (items == null) items = new ArrayList<>();
		return items;
	}
}
