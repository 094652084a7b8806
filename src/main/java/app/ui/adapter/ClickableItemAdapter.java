/*
 * Adds click and long-click selection to the data-binding row adapter. onCreateViewHolder gives
 * each holder its own click and long-click handlers wrapping the adapter's current observers.
 * onBindViewHolder refreshes the handlers' item and position on every bind. The handlers change
 * selection on the SelectableRecyclerView2 reached through the observer's host: layoutMode 0 keeps
 * one selected item, while other modes toggle each item's autoOff flag. When selectionHelper is
 * set, preview rows also get a capture task bound to their slider view.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.player.AutoOffPresenter;

import app.capture.FieldBinder;
import app.macro.ui.ScreenCaptureHandler;
import callbacks.ChangeCallback;
import androidx.databinding.ViewDataBinding;
import entries.PreviewEntry;
import app.drag.ClickListenerSetter;
import model.ItemKey;
import model.ItemKeys;
import payload.EntryPayload;
import app.photo.SelectableRecyclerView2;
import app.model3.RowItem;
import row.RowSource;
import task.CaptureTask;
import app.ui.binding.CustomViewBinding;

public abstract class ClickableItemAdapter extends ItemAdapterBase {
	public ScreenCaptureHandler selectionHelper;
	public SelectableRecyclerView2.SelectionObserver clickListener;
	public SelectableRecyclerView2.DataChangeObserver longClickListener;

	public ClickableItemAdapter(final LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
		// Stable ids let the RecyclerView keep views matched to items across changes. They come
		// from getItemId below.
		this.setHasStableIds(true);
	}

	@Override
	public final long getItemId(final int n) {
		// The item's hashCode replaces the base timestamp id, so equal items or a hash collision
		// produce the same id.
		return items.get(n).hashCode();
	}


	@Override
	public final void onBindViewHolder(final BindingViewHolder bindingViewHolder, final int n) {
		super.onBindViewHolder(bindingViewHolder, n);
		final AutoOffPresenter item = this.getItem(n);
		// The handlers are reused across binds, so their item and position must be updated here
		// before the listeners are attached.
		bindingViewHolder.clickHandler.item = (RowItem) item;
		bindingViewHolder.clickHandler.position = n;
		bindingViewHolder.itemView.setOnClickListener(bindingViewHolder.clickHandler);
		bindingViewHolder.longClickHandler.item = (RowItem) item;
		bindingViewHolder.longClickHandler.position = n;
		bindingViewHolder.itemView.setOnLongClickListener(bindingViewHolder.longClickHandler);
		// Preview entries get a capture task bound to their view when a handler is set.
		final ScreenCaptureHandler captureHandler = this.selectionHelper;
		if (captureHandler != null) {
			final ViewDataBinding binding = bindingViewHolder.binding;
			if (binding instanceof CustomViewBinding && item instanceof PreviewEntry) {
				final CustomViewBinding customBinding = (CustomViewBinding) binding;
				final PreviewEntry entry = (PreviewEntry) item;
				final FieldBinder fieldBinder = (FieldBinder) captureHandler.binder;
				if (customBinding != null) {
					final RowSource source = (RowSource) captureHandler.source;
					// Nothing is bound when the handler has no source.
					if (source != null && entry != null) {
						final ItemKey key = ItemKeys.fromValue(source.getDescriptor());
						final EntryPayload entryPayload = new EntryPayload(0, entry);
						final int sourceId = captureHandler.sourceId;
						final CaptureTask captureTask = new CaptureTask(sourceId, 24, key, entryPayload);
						captureTask.addFlags(11);
						fieldBinder.bind(customBinding.sliderView, captureTask);
					}
				}
			}
		}
	}

	@Override
	public final BindingViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
		BindingViewHolder bindingViewHolder = (BindingViewHolder) super.onCreateViewHolder(viewGroup, n);
		// The observers are captured when the holder is created. Setting clickListener or
		// longClickListener later affects only holders created after that.
		bindingViewHolder.clickHandler = new ItemClickListener(clickListener);
		bindingViewHolder.longClickHandler = new ItemLongClickListener(longClickListener);
		return bindingViewHolder;
	}


	/**
	 * Per-holder click handler. When there is no owner, or there is no selection and no entry
	 * listener, the click goes to externalClickListener.
	 */
	public static final class ItemClickListener implements ClickListenerSetter {
		public RowItem item;
		public final SelectableRecyclerView2.SelectionObserver owner;
		public int position;
		public View.OnClickListener externalClickListener;

		public ItemClickListener(final SelectableRecyclerView2.SelectionObserver owner) {
			this.owner = owner;
		}

		@Override
		public final void setClickListener(final View.OnClickListener externalClickListener) {
			this.externalClickListener = externalClickListener;
		}

		@Override
		public final void onClick(final View view) {
			final SelectableRecyclerView2.SelectionObserver owner = this.owner;
			if (owner != null) {
				final RowItem item = this.item;
				final int position = this.position;
				final SelectableRecyclerView2 owner2 = owner.host;
				// With a selection active, layoutMode 0 moves the single selection. Clicking the
				// selected item clears it; clicking any other item selects it, setting its autoOff
				// to true and the old item's to false.
				if (owner2.selectedItem != null) {
					if (owner2.layoutMode == 0) {
						owner2.selectedItem.setAutoOff(false);
						if (owner2.selectedItem == item) {
							owner2.setSelectedItem(null);
							owner2.setSelectedIndex(-1);
							return;
						}
						item.setAutoOff(true);
						owner2.setSelectedItem(item);
						owner2.setSelectedIndex(position);
						return;
					} else {
						// Other modes toggle the clicked item's autoOff flag, and clear the
						// selected item and index once getSelectedCount reports zero.
						item.setAutoOff(!item.autoOff);
						if (owner2.getSelectedCount() == 0) {
							owner2.setSelectedItem(null);
							owner2.setSelectedIndex(-1);
						}
						return;
					}
				} else {
					// With no selection, the click goes to the host's entry listener and stops
					// there. The external listener runs only when that listener is null.
					final SelectableRecyclerView2.OnEntryActionListener itemClickListener = owner2.itemClickListener;
					if (itemClickListener != null) {
						itemClickListener.onEntryClick(view, item, position);
						return;
					}
				}
			}
			final View.OnClickListener externalClickListener = this.externalClickListener;
			if (externalClickListener != null) {
				externalClickListener.onClick(view);
			}
		}
	}

	/**
	 * Starts or extends a selection on a long click. It reports the click as consumed only when
	 * both an owner and an item are present.
	 */
	public static final class ItemLongClickListener implements View.OnLongClickListener {
		public RowItem item;
		public final SelectableRecyclerView2.DataChangeObserver owner;
		public int position;

		public ItemLongClickListener(final SelectableRecyclerView2.DataChangeObserver owner) {
			this.owner = owner;
		}

		@Override
		public final boolean onLongClick(final View view) {
			boolean handled = false;
			final SelectableRecyclerView2.DataChangeObserver owner = this.owner;
			if (owner != null) {
				final RowItem item = this.item;
				final int position = this.position;
				final SelectableRecyclerView2 owner2 = owner.host;
				if (item != null) {
					final boolean hadSelection = owner2.selectedItem != null;
					// Without a selection, the pressed item becomes the selected one first, so the
					// checks below already see it.
					if (!hadSelection) {
						item.setAutoOff(true);
						owner2.setSelectedItem(item);
						owner2.setSelectedIndex(position);
					}
					// In layoutMode 0 the selection moves to the pressed item if it is a different
					// item. Right after the step above the two are equal, so nothing changes.
					if (owner2.layoutMode == 0) {
						if (owner2.selectedItem != item) {
							owner2.selectedItem.setAutoOff(false);
							owner2.setSelectedItem(item);
							owner2.setSelectedIndex(position);
							item.setAutoOff(true);
						}
					} else if (!hadSelection) {
						owner2.selectedList.add(item);
						final ChangeCallback selectionCountListener = owner2.selectionCountListener;
						if (selectionCountListener != null) {
							selectionCountListener.onChanged();
						}
					} else if (!item.autoOff) {
						item.setAutoOff(true);
						owner2.getSelectedCount();
					}
					handled = true;
				}
			}
			return handled;
		}
	}
}
