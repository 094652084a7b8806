package app.data.model;

import java.util.ArrayList;
import java.util.List;

/** A page of the changelog (RangeProvider.getEndRange): its notes, and whether it is the last page. */
public final class ChangelogResponse extends PagedResponse {
	@com.google.gson.annotations.SerializedName("notes")
	private List<Note> notes;
	@com.google.gson.annotations.SerializedName("done")
	private boolean done;

	/** Never null: a missing list reads as an empty one. */
	public List<Note> getNotes() {
		if (notes == null) notes = new ArrayList<>();
		return notes;
	}

	public boolean isDone() {
		return done;
	}
}
