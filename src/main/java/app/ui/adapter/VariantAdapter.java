/*
 * Clickable adapter with one layout per kind: kinds 0, 1 and 2 each have a layout, and any other
 * kind uses a fourth. Every kind reads rows from items the same way. Kind 0 shares its layout with
 * CardAdapter's default layout.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.listitem.BaseListItem;

public final class VariantAdapter extends ClickableItemAdapter {
	public final int kind;

	public VariantAdapter(final LifecycleOwner lifecycleOwner, final int kind) {
		super(lifecycleOwner);
		this.kind = kind;
	}

	@Override
	public final app.player.AutoOffPresenter getItem(final int n) {
		switch (this.kind) {
			case 1: {
				return super.items.get(n);
			}
			case 2: {
				return super.items.get(n);
			}
			case 0: {
				return super.items.get(n);
			}
			default: {
				// Kind 3 lists a tab layout's tab rows, which are no entry rows.
				return super.items.get(n);
			}
		}
	}

	@Override
	public final int getLayoutRes(final int n) {
		switch (this.kind) {
			default: {
				return 2131493065;
			}
			case 2: {
				return 2131493039;
			}
			case 1: {
				return 2131493016;
			}
			case 0: {
				return 2131492961;
			}
		}
	}
}
