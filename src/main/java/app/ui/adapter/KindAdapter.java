/*
 * Binding row adapter whose kind picks the layout. Kind 0 and any kind other than 0 or 1 each use
 * one fixed layout, while kind 1 chooses its layout by view type.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.listitem.BaseListItem;
import app.player.AutoOffPresenter;


public final class KindAdapter extends ItemAdapterBase {
	public final int kind;

	public KindAdapter(LifecycleOwner owner, int kind) {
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

	public KindAdapter(LifecycleOwner lifecycleHost) {
		super(lifecycleHost);
		this.kind = 1;
		// The one-argument constructor makes a kind 1 adapter. Its stable ids come from the base
		// getItemId, which uses each item's timestamp.
		this.setHasStableIds(true);
	}

	@Override
	public int getItemViewType(int position) {
		switch(this.kind) {
		case 1:
			// The rows are comments (ChatItem): each row's mode is its view type.
			return super.items.get(position).getMode();
		default:
			return super.getItemViewType(position);
		}
	}

	@Override
	public final int getLayoutRes(int viewType) {
		switch(this.kind) {
		case 0:
			return 2131492896;
		case 1:
			// For kind 1, view type 1 gets one layout and every other type, including 0, gets a
			// second.
			return viewType == 1 ? 2131493273:2131492899;
		default:
			return 2131492909;
		}
	}
}
