/*
 * Binds a form of five text inputs in both directions to the FieldValue held in a MapSession's
 * tileSource, and hides one inherited view while a checked flag is true. Setting the session or
 * the flag, or a session property change reported to K, sets bits in dirtyFlags. t then clears
 * those bits and rewrites only the inputs whose bits are set. Edits flow back through five
 * InverseBindingListeners that t attaches on a full rebind, each writing its input's text to one
 * FieldValue setter when the value differs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.capture2.MapSession;
import com.obrimex.mobile.customview.AmountInputView;
import app.node.FieldValue;
import app.node.TextFieldValue;
import view.TextAppearanceHelper;

public final class EditFormBinding extends ToggleBaseBinding {
	public final InverseBindingListener emailTextAttrChanged;
	public final InverseBindingListener nameTextAttrChanged;
	public final InverseBindingListener noteTextAttrChanged;
	public final InverseBindingListener phoneTextAttrChanged;
	public final InverseBindingListener addressTextAttrChanged;
	/**
	 * Bits: 1 means the session was set or wholly changed, 2 means checked changed, 4, 8, 16, 32
	 * and 64 mean single session properties changed (ids 130, 244, 81, 345 and 227), and 128 means
	 * a full rebind.
	 */
	public long dirtyFlags;
	public final TextInputEditText editTextAddressInput;
	public final TextInputEditText editTextEmailInput;
	public final TextInputEditText editTextNameInput;
	public final TextInputEditText editTextNoteInput;
	public final TextInputEditText editTextPhoneInput;

	public EditFormBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven views and no included layouts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
	}

	// The bound views are looked up once and handed to the real constructor.
	private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AmountInputView) bindings[5], (AmountInputView) bindings[1], (AmountInputView) bindings[9], (AmountInputView) bindings[3], (AmountInputView) bindings[7]);

		// The name input mirrors the random property. Like the four listeners below, it skips the
		// write when the session or its tileSource is null or the value already equals the text,
		// so t's own setText on the input does not write the same value back.
		nameTextAttrChanged = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String text = TextViewBindingAdapter.getTextString(editTextNameInput);
				MapSession session = selectedItem;
				if (session != null) {
					FieldValue value = session.tileSource;
					if (value != null && !Objects.equals(value.getRandom(), text)) {
						session.tileSource.setRandom(text);
					}
				}

			}
		};

		emailTextAttrChanged = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String text = TextViewBindingAdapter.getTextString(editTextEmailInput);
				MapSession session = selectedItem;
				if (session != null) {
					FieldValue value = session.tileSource;
					// Hold time exists only on TextFieldValue, so other FieldValue types ignore this
					// input.
					if (value instanceof TextFieldValue && !Objects.equals(((TextFieldValue) value).getHoldTime(), text)) {
						((TextFieldValue) session.tileSource).setHoldTime(text);
					}
				}

			}
		};

		// The phone input mirrors the repeat property.
		phoneTextAttrChanged = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String text = TextViewBindingAdapter.getTextString(editTextPhoneInput);
				MapSession session = selectedItem;
				if (session != null) {
					FieldValue value = session.tileSource;
					if (value != null && !Objects.equals(value.getRepeat(), text)) {
						session.tileSource.setRepeat(text);
					}
				}

			}
		};

		// The address input mirrors the delay property.
		addressTextAttrChanged = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String text = TextViewBindingAdapter.getTextString(editTextAddressInput);
				MapSession session = selectedItem;
				if (session != null) {
					FieldValue value = session.tileSource;
					if (value != null && !Objects.equals(value.getDelay(), text)) {
						session.tileSource.setDelay(text);
					}
				}

			}
		};

		// The note input mirrors the waitBetweenAction property.
		noteTextAttrChanged = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String text = TextViewBindingAdapter.getTextString(editTextNoteInput);
				MapSession session = selectedItem;
				if (session != null) {
					FieldValue value = session.tileSource;
					if (value != null && !Objects.equals(value.getWaitBetweenAction(), text)) {
						session.tileSource.setWaitBetweenAction(text);
					}
				}

			}
		};

		// Every bit is set until the D call below narrows it to 128.
		dirtyFlags = -1L;

		((LinearLayoutCompat) bindings[0]).setTag(null);

		TextInputEditText input = (TextInputEditText) bindings[10];
		editTextNameInput = input;
		input.setTag(null);

		input = (TextInputEditText) bindings[2];
		editTextEmailInput = input;
		input.setTag(null);

		input = (TextInputEditText) bindings[4];
		editTextPhoneInput = input;
		input.setTag(null);

		input = (TextInputEditText) bindings[6];
		editTextAddressInput = input;
		input.setTag(null);

		input = (TextInputEditText) bindings[8];
		editTextNoteInput = input;
		input.setTag(null);

		spinner.setTag(null);

		content.setTag(null);

		actionButton.setTag(null);

		termsCheckBox.setTag(null);

		label.setTag(null);

		R(root);
		// Marks a full rebind so the first t pass attaches the watchers and hints and fills all
		// five inputs.
		D();
	}

	/**
	 * There are no included bindings here, so only this binding's own bits count.
	 */
	@Override
	public final boolean C() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void D() {
		synchronized (this) {
			dirtyFlags = 128L;
		}

		M();
	}

	/**
	 * Only local field 0, the session handed to W in setSelectedItem, is accepted. Id 0 sets bit 1
	 * like a new session, ids 130, 244, 81, 345 and 227 set bits 4 through 64 in that order, and
	 * any other id returns false.
	 */
	@Override
	public final boolean K(int localFieldId, int fieldId, Object object) {
		if (localFieldId != 0) {
			return false;
		}

		MapSession session = (MapSession) object;
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
		} else if (fieldId == 130) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
		} else if (fieldId == 244) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
		} else if (fieldId == 81) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
		} else if (fieldId == 345) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}
		} else {
			if (fieldId != 227) {
				return false;
			}

			synchronized (this) {
				this.dirtyFlags |= 64L;
			}
		}

		return true;
	}

	/**
	 * Variable 297 goes to setChecked and 342 to setSelectedItem; any other id returns false so
	 * the caller sees it as unhandled.
	 */
	@Override
	public final boolean T(int variableId, Object value) {
		if (297 == variableId) {
			this.setChecked((Boolean) value);
		} else {
			if (342 != variableId) {
				return false;
			}

			this.setSelectedItem((MapSession) value);
		}

		return true;
	}

	/**
	 * Sets only bit 2, which in t affects nothing but the content view's visibility.
	 */
	@Override
	public final void setChecked(Boolean value) {
		this.checked = value;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		s(297);
		M();
	}

	/**
	 * Bit 1 is in every text mask, so a new session refreshes all five inputs but leaves the
	 * visibility alone.
	 */
	@Override
	public final void setSelectedItem(MapSession session) {
		W(0, session);
		this.selectedItem = session;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		s(342);
		M();
	}

	/**
	 * Each text mask combines bit 1, bit 128 and one property bit: name 193 (64), email 133 (4),
	 * phone 137 (8), address 145 (16) and note 161 (32). Mask 253 is the union of these, so the
	 * values are read only when at least one of them applies.
	 */
	@Override
	public final void t() {
		String address;
		String email;
		String note;
		String name;
		String phone;
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Boolean checkedValue = this.checked;
		MapSession session = this.selectedItem;
		long checkedFlags = flags & 130L;
		int visibility = 0;
		if (checkedFlags != 0L) {
			// safeUnbox turns a null flag into false, so content stays visible (0) until checked
			// is true, which gives 8 and hides it.
			boolean isChecked = safeUnbox(checkedValue);
			if (checkedFlags != 0L) {
				if (isChecked) {
					checkedFlags = 512L;
				} else {
					checkedFlags = 256L;
				}

				flags |= checkedFlags;
			}

			if (isChecked) {
				visibility = 8;
			}
		}

		if ((flags & 253L) != 0L) {
			if ((flags & 145L) != 0L && session != null) {
				FieldValue value = session.tileSource;
				if (value != null) {
					address = value.getDelay();
				} else {
					address = null;
				}
			} else {
				address = null;
			}

			if ((flags & 133L) != 0L && session != null) {
				FieldValue value = session.tileSource;
				if (value instanceof TextFieldValue) {
					email = ((TextFieldValue) value).getHoldTime();
				} else {
					email = null;
				}
			} else {
				email = null;
			}

			if ((flags & 161L) != 0L && session != null) {
				FieldValue value = session.tileSource;
				if (value != null) {
					note = value.getWaitBetweenAction();
				} else {
					note = null;
				}
			} else {
				note = null;
			}

			if ((flags & 193L) != 0L && session != null) {
				FieldValue value = session.tileSource;
				if (value != null) {
					name = value.getRandom();
				} else {
					name = null;
				}
			} else {
				name = null;
			}

			if ((flags & 137L) != 0L && session != null) {
				FieldValue value = session.tileSource;
				if (value == null) {
					phone = null;
				} else {
					phone = value.getRepeat();
				}
			} else {
				phone = null;
			}
		} else {
			name = null;
			email = null;
			phone = null;
			address = null;
			note = null;
		}

		if ((flags & 193L) != 0L) {
			TextViewBindingAdapter.setText(this.editTextNameInput, name);
		}

		// Done only on a full rebind because the listeners are final and the hint resource is
		// fixed; each of the five inherited views gets the same resource through setHintResource.
		if ((flags & 128L) != 0L) {
			TextViewBindingAdapter.setTextWatcher(this.editTextNameInput, nameTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.editTextEmailInput, emailTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.editTextPhoneInput, phoneTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.editTextAddressInput, addressTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.editTextNoteInput, noteTextAttrChanged);
			TextAppearanceHelper.setHintResource(this.spinner, 2131952235);
			TextAppearanceHelper.setHintResource(this.content, 2131952235);
			TextAppearanceHelper.setHintResource(this.actionButton, 2131952235);
			TextAppearanceHelper.setHintResource(this.termsCheckBox, 2131952235);
			TextAppearanceHelper.setHintResource(this.label, 2131952235);
		}

		if ((flags & 133L) != 0L) {
			TextViewBindingAdapter.setText(this.editTextEmailInput, email);
		}

		if ((flags & 137L) != 0L) {
			TextViewBindingAdapter.setText(this.editTextPhoneInput, phone);
		}

		if ((flags & 145L) != 0L) {
			TextViewBindingAdapter.setText(this.editTextAddressInput, address);
		}

		if ((flags & 161L) != 0L) {
			TextViewBindingAdapter.setText(this.editTextNoteInput, note);
		}

		if ((flags & 130L) != 0L) {
			this.content.setVisibility(visibility);
		}

	}
}
