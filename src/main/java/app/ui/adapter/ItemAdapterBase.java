package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.player.AutoOffPresenter;

import databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base adapter that inflates a data-binding layout per row and binds the row's item to it.
 */
public abstract class ItemAdapterBase extends RecyclerView.Adapter<ItemAdapterBase.BindingViewHolder> {
	public List<AutoOffPresenter> items;
	/**
	 * The owner is held weakly so that the adapter does not keep it alive.
	 */
	public WeakReference<LifecycleOwner> hostRef;

	public ItemAdapterBase(final LifecycleOwner lifecycleOwner) {
		super();
		this.hostRef = new WeakReference<>(lifecycleOwner);
	}

	@Override
	public final int getItemCount() {
		// A null item list counts as empty.
		final List<AutoOffPresenter> items = this.items;
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public long getItemId(final int n) {
		// This requires a non-null list and a valid position.
		return this.items.get(n).getTimestamp();
	}

	/**
	 * Returns the item bound to the row at the given position.
	 */
	public abstract AutoOffPresenter getItem(final int position);

	/**
	 * Returns the layout inflated for the given view type.
	 */
	public abstract int getLayoutRes(final int viewType);

	@Override
	public final void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
		// Drops the owner reference.
		this.hostRef = null;
	}

	@Override
	public void onBindViewHolder(final BindingViewHolder bindingViewHolder, final int n) {
		// Subclasses that call super first get the item bound as variable 342 before their own
		// binding.
		final AutoOffPresenter item = this.getItem(n);
		bindingViewHolder.binding.setVariable(342, (Object)item);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
		ViewDataBinding viewDataBinding = BindingFactory.inflate(LayoutInflater.from(viewGroup.getContext()), this.getLayoutRes(n), (ViewGroup)viewGroup, false);
		// The owner may already be collected or cleared, in which case the binding gets no
		// lifecycle owner.
		final WeakReference<LifecycleOwner> hostRef = this.hostRef;
		viewDataBinding.setLifecycleOwner(hostRef == null ? null : (LifecycleOwner)hostRef.get());
		return new BindingViewHolder(viewDataBinding);
	}

	/**
	 * Holds a row's binding together with its click and long-click handlers.
	 */
	public static final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
		public final T binding;
		public ClickableItemAdapter.ItemClickListener clickHandler;
		public ClickableItemAdapter.ItemLongClickListener longClickHandler;
		public BindingViewHolder(final T binding) {
			super(binding.l);
			this.binding = binding;
		}
	}
}
