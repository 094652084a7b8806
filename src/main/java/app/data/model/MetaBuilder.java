package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The files metadata of one decode input: its entries, sent as JSON in the upload's "filesMeta"
 * part and searched for the icon entry when archives are merged.
 */
public final class MetaBuilder {
	private final List<AppMeta> items = new ArrayList<>();

	public List<AppMeta> getItems() {
		return items;
	}
}
