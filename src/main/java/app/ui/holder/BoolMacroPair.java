/*
 * Holds a macro together with a boolean; the constructor's favorite argument is stored as enabled.
 */
package app.ui.holder;

import app.data.model.MacroDetail;

public final class BoolMacroPair {
	public final boolean enabled;
	public final MacroDetail macro;

	public BoolMacroPair(final boolean favorite, final MacroDetail macro) {
		this.enabled = favorite;
		this.macro = macro;
	}
}
