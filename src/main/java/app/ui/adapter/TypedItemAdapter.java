/*
 * Binding row adapter whose view type is each BaseListItem's getViewType, with types 0 to 3 each
 * mapped to their own layout. Its bind also tags the row's root view with the item's rowCache
 * before setting the item.
 */
package app.ui.adapter;

import androidx.lifecycle.LifecycleOwner;

import app.listitem.BaseListItem;

import androidx.databinding.ViewDataBinding;

public final class TypedItemAdapter extends ItemAdapterBase {
	public TypedItemAdapter(final LifecycleOwner type) {
		super(type);
		setHasStableIds(true);
	}

	@Override
	public final BaseListItem getItem(final int n) {
		return (BaseListItem) super.items.get(n);
	}

	@Override
	public final int getItemViewType(final int n) {
		return ((BaseListItem) super.items.get(n)).getViewType();
	}

	@Override
	public final int getLayoutRes(final int n) {
		if (n != 0) {
			if (n != 1) {
				if (n != 2) {
					if (n != 3) {
						// Any type outside 0 to 3 gets 0 here instead of a layout.
						return 0;
					}
					return 2131492949;
				} else {
					return 2131492948;
				}
			} else {
				return 2131492953;
			}
		} else {
			return 2131492947;
		}
	}

	@Override
	public final void onBindViewHolder(final BindingViewHolder bindingViewHolder, final int n) {
		// The base bind is not called. This one reads the list directly rather than going through
		// getItem.
		BaseListItem entry = (BaseListItem) super.items.get(n);
		ViewDataBinding binding = bindingViewHolder.binding;
		binding.l.setTag(2131296370, entry.rowCache);
		binding.setVariable(342, entry);
	}
}
