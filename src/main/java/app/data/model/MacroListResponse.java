package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the store's list; done marks the last page.
 */
public final class MacroListResponse extends PagedResponse {
	@com.google.gson.annotations.SerializedName("macroSummaries")
	private List<MacroSummary2> macroSummaries;

	@com.google.gson.annotations.SerializedName("done")
	private boolean done;

	public boolean isDone() {
		return done;
	}

	/** Never null: a missing list reads as empty. */
	public List<MacroSummary2> getMacroSummaries() {
		if (macroSummaries == null) macroSummaries = new ArrayList<>();
		return macroSummaries;
	}
}
