/*
 * Adapts a caller-supplied list of TextLineItem to ItemList; removing an item also tells the
 * VersionRecord to drop that item's note.
 */
package app.notes;

import app.contract.ItemList;
import app.model8.VersionRecord;

import java.util.List;

public final class TextLineList implements ItemList<TextLineItem> {

	/**
	 * Stored as given: getItems returns this same list, so changes made through either one show in
	 * both.
	 */
	private final List<TextLineItem> items;
	private final VersionRecord noteService;

	public TextLineList(final List<TextLineItem> items, final VersionRecord noteService) {
		this.items = items;
		this.noteService = noteService;
	}

	@Override
	public boolean tryAdd(TextLineItem item) {
		// Always refuses and leaves the list unchanged.
		return false;
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public TextLineItem getAt(int index) {
		// An out-of-range index, such as -1 or size(), gives null instead of throwing.
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		} else {
			return null;
		}
	}

	@Override
	public boolean contains(final Object item) {
		return items.contains(item);
	}

	@Override
	public void add(final TextLineItem item) {
		if (item != null) {
			items.add(item);
		} else {
			return;
		}
	}

	@Override
	public boolean tryInsertAt(final int position, final TextLineItem item) {
		// position may equal size(), which appends; a null item or a position outside 0..size()
		// returns false.
		if (item == null || position < 0 || position > items.size()) {
			return false;
		} else {
			items.add(position, item);
			return true;
		}
	}

	@Override
	public List<TextLineItem> getItems() {
		return items;
	}

	@Override
	public boolean remove(final TextLineItem item) {
		// The note is removed from noteService first, even when the item is not in the list; a
		// null item throws NullPointerException at getNote.
		noteService.removeItem(item.getNote());
		return items.remove(item);
	}
}
