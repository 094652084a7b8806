/*
 * Binding row adapter with one layout per adapter: kind 0 uses one layout and any other kind uses
 * another. Every kind reads rows from items by position, with no split by view type.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.player.AutoOffPresenter;

public final class ItemTypeAdapter extends ItemAdapterBase {
	public final int kind;

	public ItemTypeAdapter(LifecycleOwner owner, int kind) {
		super(owner);
		this.kind = kind;
	}

	@Override
	public final AutoOffPresenter getItem(int position) {
		switch(this.kind) {
		case 0:
			return super.items.get(position);
		default:
			return super.items.get(position);
		}
	}

	@Override
	public final int getLayoutRes(int viewType) {
		switch(this.kind) {
		case 0:
			return 2131492908;
		default:
			return 2131492910;
		}
	}
}
