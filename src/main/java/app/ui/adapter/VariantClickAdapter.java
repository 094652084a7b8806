/*
 * Clickable adapter where kind picks the layout. Kind 1 also uses each BaseListItem's view type to
 * choose among three layouts. Other kinds keep the base view type and use one fixed layout each;
 * kind 2 shares CardAdapter's default layout.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.listitem.BaseListItem;

public final class VariantClickAdapter extends ClickableItemAdapter {
	public final int kind;

	public VariantClickAdapter(final LifecycleOwner lifecycleOwner, final int kind) {
		super(lifecycleOwner);
		this.kind = kind;
	}

	@Override
	public final app.player.AutoOffPresenter getItem(final int n) {
		switch (this.kind) {
			case 1: {
				// Kind 1 casts each row to BaseListItem, so a row of another type throws
				// ClassCastException here.
				return (BaseListItem) super.items.get(n);
			}
			case 2: {
				return super.items.get(n);
			}
			case 0: {
				return super.items.get(n);
			}
			default: {
				return super.items.get(n);
			}
		}
	}

	@Override
	public int getItemViewType(final int n) {
		switch (this.kind) {
			default: {
				return super.getItemViewType(n);
			}
			case 1: {
				return ((BaseListItem) this.getItem(n)).getViewType();
			}
		}
	}

	@Override
	public final int getLayoutRes(final int n) {
		switch (this.kind) {
			default: {
				return 2131493018;
			}
			case 2: {
				return 2131492961;
			}
			case 1: {
				// Within kind 1, view types 2 and 0 each have their own layout, and every other
				// type shares a third.
				if (n == 2) {
					return 2131493072;
				}
				if (n == 0) {
					return 2131493073;
				}
				return 2131493074;
			}
			case 0: {
				return 2131492962;
			}
		}
	}
}
