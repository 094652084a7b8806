package app.notes;

import app.action.ResourceAction;
import app.contract.LabelHolder;
import app.model5.Action;
import app.model7.MediaType;

/**
 * The label is read from and written to the wrapped note's content.
 */
public final class TextLineItem extends Action implements LabelHolder {
	private final ResourceAction note;

	@Override
	public final String getLabel() { return note.getResourceName(); }

	@Override
	public final int defaultActionType() { return 200_000; }

	@Override
	public final void setLabel(final String label) { note.setResourceName(label); }

	public TextLineItem(final ResourceAction note) {
		super();
		this.note = note;
	}

	/** What kind of resource the wrapped note is (an image, a colour or a recording). */
	public MediaType getMediaType() { return note.getResourceType(); }

	public ResourceAction getNote() {
		return note;
	}
}
