/*
 * Clickable adapter that inflates the same layout for every view type and binds each row to the
 * item at its position.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.player.AutoOffPresenter;

public final class SingleLayoutAdapter extends ClickableItemAdapter {
	public final int layoutRes;

	public SingleLayoutAdapter(final LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
		this.layoutRes = 2131492993;
	}

	@Override
	public final AutoOffPresenter getItem(final int n) {
		return super.items.get(n);
	}

	@Override
	public final int getLayoutRes(final int n) {
		return this.layoutRes;
	}
}
