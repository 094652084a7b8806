/*
 * Binds a view to a fixed position and string tag; only the view field can be reassigned.
 */
package app.ui.holder;

import android.view.View;

public final class ViewTag {
	public final int position;
	public final String tag;
	public View view;

	public ViewTag(final int index, final View v, final String name) {
		position = index;
		view = v;
		tag = name;
	}
}
