/*
 * Binds a screen with a chip group, an action button, a title view and two included child layouts
 * to an ItemListViewModel given as variable 342. setVariable and the field-change callbacks only
 * OR bits into dirtyFlags under the lock and then request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits were set. The model is observed as
 * local field 1 and its refresher object as local field 0. Every pass ends by flushing both child
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner also forward to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;
import app.capture2.FilterPickerList;
import app.detail.ItemListViewModel;
import app.event.CaptureEvent;
import app.match.NamedDimension;
import app.ui3.BindingUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;
public final class ChipSelectionBinding extends BaseScreenBinding implements ClickCallback.ClickHandler {
	public static final IncludedLayouts includedLayouts;
	/**
	 * Created once and reused on later passes; only its viewModel is repointed, so the button
	 * keeps the same listener instance.
	 */
	public ShareClickListener clickListener;
	/**
	 * Pending-change bits are 1 for the refresher object, 2 for a new model or field id 0 on it, 8
	 * for model field 106, 16 for the full pass set by invalidateAll, and 4 for field id 0 of
	 * local field 2. The initial -1 is replaced with 16 by the constructor's invalidateAll before
	 * any bind runs.
	 */
	public long dirtyFlags = -1L;
	public final TextButtonBinding contentBinding;
	public final ClickCallback actionCallback;

	public ChipSelectionBinding(DataBindingComponent bindingComponent, View view) {
		// mapBindings fills 7 slots from the view tree and uses includedLayouts to create the two
		// child bindings in slots 5 and 6.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, null));
	}

	private ChipSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (ChipGroup) bindings[3], (MaterialButton) bindings[4],
				(AppCompatTextView) bindings[2], (TitleItemBinding) bindings[6]);
		this.chipGroup.setTag(null);
		this.actionButton.setTag(null);
		this.titleView.setTag(null);
		TitleItemBinding holder = this.contentHolder;
		if (holder != null) {
			// Linking the child to this binding as its container routes the child's rebind
			// requests through this binding, whose executeBindings flushes them.
			holder.mContainingBinding = this;
		}

		ScrollView scrollView = (ScrollView) bindings[0];
		scrollView.setTag(null);
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
		constraintLayout.setTag(null);
		this.contentBinding = (TextButtonBinding) bindings[5];
		if (this.contentBinding != null) {
			this.contentBinding.mContainingBinding = this;
		}

		this.setRootTag(view);
		// Must exist before invalidateAll, because the first pass (bit 16) attaches it to
		// titleView. Id 1 comes back as _internalCallbackOnClick's argument, which is ignored.
		this.actionCallback = new ClickCallback(this, 1);
		this.invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Its own flags are read under the lock. The children are asked afterwards, outside the
		// lock, and any one of them being pending is enough.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (contentBinding.hasPendingBindings()) {
			return true;
		}
		if (contentHolder.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so earlier bits are dropped. The value 16 alone still
			// selects every branch of executeBindings, because each mask there includes 16.
			dirtyFlags = 0x10;
		}
		contentBinding.invalidateAll();
		contentHolder.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				return onChangeItemState(fieldId);
			case 1:
				return onChangeItemFlags(fieldId);
			case 2:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 4;
					}
					return true;
				}
				return false;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		contentBinding.setLifecycleOwner(owner);
		contentHolder.setLifecycleOwner(owner);
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled;
		if (342 == variableId) {
			ItemListViewModel viewModel = (ItemListViewModel) value;
			handled = true;
			// Registering the model as local field 1 routes its later property changes to
			// onChangeItemFlags and drops the previous model's registration.
			updateRegistration(1, viewModel);
			chipModel = viewModel;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 2;
			}
			notifyPropertyChanged(342);
			requestRebind();
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * Field id 0 sets bit 2, which redoes the listener, the child info, the refresher registration
	 * and the chips. Field 106 sets only bit 8, which feeds only the chip list.
	 */
	public final boolean onChangeItemFlags(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 2;
				return true;
			}
		}
		if (fieldId == 106) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 8;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 1 only re-reads the refresher, re-registers it and hands it to contentHolder again.
	 */
	public final boolean onChangeItemState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 1;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int position) {
		if (chipModel != null) {
			// The position passed in by actionCallback is ignored. With no model bound, the click
			// does nothing.
			chipModel.showErrorDialog(2131493161);
		}
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}
		ItemListViewModel refresher = chipModel;
		ArrayList items = null;
		ShareClickListener listener;
		FilterPickerList holder;
		// Example: if only field 106 changed, dirty is 8. The expression 8&27 enters this block,
		// but 8&18 and 8&19 are 0, so listener and holder stay null while 8&26 reads items, and
		// below only setChips runs. After setVariable, dirty is 2, and every branch except the 16
		// branch runs.
		if ((dirty & 27) != 0) {
			// A null model leaves listener null, and the 18 branch below then clears the button's
			// click listener.
			if ((dirty & 18) != 0 && refresher != null) {
				listener = clickListener;
				if (listener == null) {
					listener = new ShareClickListener();
					clickListener = listener;
				}
				listener.viewModel = refresher;
			} else {
				listener = null;
			}

			if ((dirty & 19) != 0) {
				if (refresher != null) {
					holder = refresher.refresher;
				} else {
					holder = null;
				}
				// Re-registering slot 0 on each 19 pass moves observation to the current
				// refresher. It stops observation when the model or its refresher is null.
				this.updateRegistration(0, holder);
			} else {
				holder = null;
			}

			if ((dirty & 26) != 0 && refresher != null) {
				items = refresher.items;
			}
		} else {
			listener = null;
			holder = null;
		}

		if ((dirty & 26) != 0) {
			BindingUtils.setChips(this.chipGroup, items);
		}

		if ((dirty & 18) != 0) {
			this.actionButton.setOnClickListener(listener);
			this.contentBinding.setInfo(refresher);
		}

		// This runs only on the full pass. It attaches the click callback and fills the two fixed
		// texts from string resources.
		if ((dirty & 16) != 0) {
			this.titleView.setOnClickListener(this.actionCallback);
			this.contentHolder.setTitle(this.mRoot.getResources().getString(2131952963));
			this.contentBinding.setText(this.mRoot.getResources().getString(2131953035));
		}

		if ((dirty & 19) != 0) {
			this.contentHolder.setItem(holder);
		}

		// The children are flushed on every pass, even when none of this binding's bits were set.
		this.contentBinding.executePendingBindings();
		this.contentHolder.executePendingBindings();
	}

	static {
		// Declares the two layouts included under the view at index 1, to be bound into slots 5
		// and 6 with the listed layout resource ids.
		IncludedLayouts layouts = new IncludedLayouts(7);
		layouts
				.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "udqwtwgytvilafpcfafxvmliiolf"},
						new int[]{5, 6},
						new int[]{2131493056, 2131493083});
		includedLayouts = layouts;
	}

	public static final class ShareClickListener implements View.OnClickListener {
		public ItemListViewModel viewModel;

		@Override
		public final void onClick(View view) {
			// Publishes a new CaptureEvent whose content is NamedDimension.ofName(null).
			// LiveData.setValue requires the main thread, which is where a click handler runs.
			MutableLiveData liveData = viewModel.itemsLiveData;
			CaptureEvent captureFilter = new CaptureEvent<>();
			captureFilter.content = NamedDimension.ofName(null);
			liveData.setValue(captureFilter);
		}
	}
}
