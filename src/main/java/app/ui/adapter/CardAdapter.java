/*
 * Clickable adapter whose layout depends on kind: kinds 0 and 1 each have their own layout, and
 * any other kind uses a third. Every kind reads its rows from items by position, so kind affects
 * only the layout.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.player.AutoOffPresenter;

public final class CardAdapter extends ClickableItemAdapter {
	public final int kind;

	public CardAdapter(final LifecycleOwner lifecycleOwner, final int kind) {
		super(lifecycleOwner);
		this.kind = kind;
	}

	@Override
	public final AutoOffPresenter getItem(final int n) {
		switch (this.kind) {
			default: {
				return super.items.get(n);
			}
			case 1: {
				return super.items.get(n);
			}
			case 0: {
				return super.items.get(n);
			}
		}
	}

	@Override
	public final int getLayoutRes(final int n) {
		switch (this.kind) {
			default: {
				return 2131492961;
			}
			case 1: {
				return 2131493064;
			}
			case 0: {
				return 2131493026;
			}
		}
	}
}
