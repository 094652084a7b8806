/*
 * Binding row adapter with a single layout per kind: kinds 0 and 1 each name a layout and any
 * other kind uses a third. Every kind reads rows from items by position.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.player.AutoOffPresenter;

public final class KindListAdapter extends ItemAdapterBase {
	public final int kind;

	public KindListAdapter(LifecycleOwner owner, int kind) {
		super(owner);
		this.kind = kind;
	}

	@Override
	public final AutoOffPresenter getItem(int position) {
		switch(this.kind) {
		case 1:
			return super.items.get(position);
		default:
			return super.items.get(position);
		}
	}

	@Override
	public final int getLayoutRes(int viewType) {
		switch(this.kind) {
		case 0:
			return 2131492898;
		case 1:
			return 2131492900;
		default:
			return 2131492906;
		}
	}
}
