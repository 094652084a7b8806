/*
 * Binding row adapter that shows StateListItem rows in one layout. When offset is positive, it
 * also hands each row's root view a value from the formatter. The index is offset plus position,
 * so with offset 10 the row at position 3 receives getOrCreate(13).
 */
package app.ui.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.listitem.StateListItem;

import app.tracking.MetricsFactory;
import app.callbacks.ResultCallback;

public final class PagedItemAdapter extends ItemAdapterBase {
	public final int offset;
	public final MetricsFactory formatter;

	public PagedItemAdapter(LifecycleOwner owner, MetricsFactory formatter, int offset) {
		super(owner);
		this.formatter = formatter;
		this.offset = offset;
	}

	@Override
	public final StateListItem getItem(int position) {
		return (StateListItem)super.items.get(position);
	}

	@Override
	public final int getLayoutRes(int viewType) {
		return 2131492952;
	}

	@Override
	public final void onBindViewHolder(BindingViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		int offset = this.offset;
		// A zero or negative offset, a null formatter, or a root that is not a ResultCallback
		// skips this step.
		if (offset > 0) {
			MetricsFactory provider = this.formatter;
			if (provider != null) {
				View root = holder.binding.l;
				int index = offset + position;
				if (root instanceof ResultCallback) {
					((ResultCallback)root).apply(provider.getOrCreate(index));
				}
			}
		}

	}
}
