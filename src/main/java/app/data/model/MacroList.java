package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a list of user's own macro items
 */
public final class MacroList extends PagedResponse {
	@com.google.gson.annotations.SerializedName("myMacros")
	private List<MacroUpload> myMacros;

	public MacroList() {
	}

	/**
	 * Never null: a missing list is replaced by an empty one, which is kept and returned on later
	 * calls.
	 */
	public List<MacroUpload> getMyMacros() {
		if (myMacros == null) myMacros = new ArrayList<>();
		return myMacros;
	}
}
