/*
 * Binds a text field, two buttons and a custom view to a CaptureSettingsController given through
 * setItem or variable 342. Typing flows back through inputCallback into the controller's label.
 * executeBindings pushes the label, the enabled state and the click listeners out to the views,
 * according to the dirtyFlags bits set by setItem and onFieldChange. primaryButton turns the
 * controller off. secondaryButton, after a validity check, queues a task built from the current
 * label on the controller's taskQueue.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.Objects;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.action.ResourceAction;
import app.attributes.FlowUtils;
import app.widget.CacheEntry;
import app.capture.MapHolder;
import app.capture2.CallbackDispatcher;
import app.capture2.CaptureSettingsController;
import app.core.ActionTask;
import app.rx.CallbackCompletableObserver;
import app.editor.PendingTask;
import app.widget.TextAppearanceHelper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
public final class TextInputBinding3 extends ActionButtonsBinding {
	public ClearClickListener clearListener;
	public SaveClickListener saveListener;
	/**
	 * Runs on each text edit. It copies the field's text into item.label by plain assignment, only
	 * when an item is bound and the value differs, and it sets no dirty bit.
	 */
	public final InverseBindingListener inputCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			TextInputBinding3 binding = TextInputBinding3.this;
			String value = TextViewBindingAdapter.getTextString(binding.inputView);
			CaptureSettingsController settingsController = binding.item;
			if (settingsController != null && !Objects.equals(settingsController.label, value)) {
				settingsController.label = value;
			}
		}
	};
	/**
	 * Bits are 1 for a replaced item or field id 0 on it, 2 for field 243, 4 for field 182, and 8
	 * for the full pass set by invalidateAll. The initial -1 is overwritten with 8 by the
	 * constructor.
	 */
	public long dirtyFlags = -1L;
	public final TextInputEditText inputView;

	public TextInputBinding3(DataBindingComponent bindingComponent, View view) {
		// mapBindings fills 5 slots; the root is slot 0 and the text field is slot 2.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
	}

	private TextInputBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (MaterialButton) bindings[4], (AmountInputView) bindings[1],
				(MaterialButton) bindings[3]);
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);
		this.inputView = (TextInputEditText) bindings[2];
		this.inputView.setTag(null);
		this.primaryButton.setTag(null);
		this.customView.setTag(null);
		this.secondaryButton.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				CaptureSettingsController modal = (CaptureSettingsController) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 0x1;
					}
					return true;
				}

				if (fieldId == 243) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 0x2;
					}
					return true;
				}

				if (fieldId == 182) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 0x4;
					}
					return true;
				}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled = true;
		if (342 == variableId) {
			setItem((CaptureSettingsController) value);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public final void setItem(CaptureSettingsController item) {
		// Registers the new item as local field 0 so its property changes reach onFieldChange,
		// replacing any earlier registration.
		this.updateRegistration(0, item);
		this.item = item;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 0x1;
		}

		this.notifyPropertyChanged(342);
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}
		CaptureSettingsController item = this.item;
		int visibility = 0;
		String label = null;
		ClearClickListener clear;
		SaveClickListener save;
		// Example: a change to field 182 gives dirty 4. The expression 4&15 enters this block, 4&9
		// is 0 so both listeners stay null, 4&13 reads the label, 4&11 is 0, and below only
		// setText runs. A new item (bit 1) updates the listeners, the text and the visibility, but
		// not the first-pass setup.
		if ((dirty & 15) != 0) {
			// A null item leaves both listeners null, which clears them from the buttons below.
			if ((dirty & 9) != 0 && item != null) {
				clear = clearListener;
				if (clear == null) {
					clear = new ClearClickListener();
					clearListener = clear;
				}
				// Both listener objects are created once and reused; each pass only repoints their
				// item.
				clear.item = item;

				save = saveListener;
				if (save == null) {
					save = new SaveClickListener();
					saveListener = save;
				}
				save.item = item;
			} else {
				clear = null;
				save = null;
			}

			if ((dirty & 13) != 0 && item != null) {
				label = item.label;
			}

			long enabledDirty = dirty & 11;
			if (enabledDirty != 0) {
				boolean enabled;
				if (item != null) {
					enabled = item.enabled;
				} else {
					enabled = false;
				}

				if (enabledDirty != 0) {
					dirty |= enabled ? 32 : 16;
				}

				// A null item counts as disabled. Disabled yields 8, View.GONE, which hides both
				// buttons and the custom view; enabled keeps 0, View.VISIBLE.
				if (!enabled) {
					visibility = 8;
				}
			}
		} else {
			clear = null;
			save = null;
		}

		if ((dirty & 13) != 0) {
			TextViewBindingAdapter.setText(this.inputView, label);
		}

		if ((dirty & 8) != 0) {
			// Done once, on the full pass: attaches the watcher that feeds inputCallback and
			// applies a text appearance to the custom view.
			TextViewBindingAdapter.setTextWatcher(this.inputView, this.inputCallback);
			TextAppearanceHelper.apply(this.customView, 2131952235);
		}

		if ((dirty & 9) != 0) {
			this.primaryButton.setOnClickListener(clear);
			this.secondaryButton.setOnClickListener(save);
		}

		if ((dirty & 11) != 0) {
			this.primaryButton.setVisibility(visibility);
			this.customView.setVisibility(visibility);
			this.secondaryButton.setVisibility(visibility);
		}
	}

	public static final class ClearClickListener implements View.OnClickListener {
		public CaptureSettingsController item;

		@Override
		public final void onClick(View view) {
			// Relies on executeBindings having set item before attaching this listener. It only
			// sets the controller's enabled flag to false.
			item.setEnabled(false);
		}
	}

	public static final class SaveClickListener implements View.OnClickListener {
		public CaptureSettingsController item;

		@Override
		public final void onClick(View view) {
			CaptureSettingsController captureSettingsController = item;
			MapHolder pipeline = captureSettingsController.pipeline;
			if (pipeline != null) {
				// The map key is a string resource read through the controller's cameraSettings
				// resources. With no pipeline, this check is skipped entirely.
				String keywordRules = captureSettingsController.cameraSettings.resources.getString(2131953421);
				CacheEntry entry = (CacheEntry) pipeline.map.get(keywordRules);
				// an entry that is present but not valid stops here
				if (entry != null && !entry.isValid()) {
					return;
				}
			}

			ResourceAction resourceAction = captureSettingsController.frame;
			// A task is queued only when a frame exists and its resource name differs from the
			// label, so saving an unchanged label does nothing. Objects.equals also treats two
			// nulls as equal.
			if (resourceAction != null && !Objects.equals(resourceAction.getResourceName(), captureSettingsController.label)
					&& captureSettingsController.frame != null) {
				String hint = captureSettingsController.label;
				PendingTask pendingTask = new PendingTask(captureSettingsController, 5, hint);
				ActionTask actionTask = new ActionTask(captureSettingsController, hint);
				CallbackDispatcher callbackDispatcher = new CallbackDispatcher(3, captureSettingsController);
				CallbackCompletableObserver observer = FlowUtils.subscribeAndObserve(pendingTask, actionTask, callbackDispatcher);
				// Only the observer returned by FlowUtils.subscribeAndObserve is stored, in the
				// controller's taskQueue.
				captureSettingsController.taskQueue.add(observer);
			}
		}
	}
}
