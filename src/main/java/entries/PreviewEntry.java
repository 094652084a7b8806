package entries;

/**
 * A list row that previews a value of the form it stands in: with a selection helper set, the
 * list adapter binds the row's view to that form's field (ClickableItemAdapter.onBindViewHolder).
 */
public interface PreviewEntry {
}
