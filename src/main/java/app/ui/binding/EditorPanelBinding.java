/*
 * Keeps an editor panel in step with an EditorPresenter and the FindImageAction it holds in image,
 * in both directions. Presenter field changes arrive in K and each sets one bit in mDirtyFlags.
 * t() later snapshots those bits, reads the model values behind them and writes only the views
 * whose masks match. T installs a new presenter by setting bit 4, which every view mask in t()
 * includes. User edits flow back through the InverseBindingListener fields and the ClickCallback
 * ids handled in _internalCallbackOnClick, while four view stubs get values once inflated and only
 * a visibility before that.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

import app.action.Action;
import app.action.FindImageAction;
import app.action.LogicalGroup;
import app.capture2.MapPresenter;
import app.detail.EditorPresenter;
import app.model3.ScreenBase;
import app.model7.StepType;
import app.model7.TargetType;
import app.model7.TemplateMatchMethod;
import callback.ClickCallback;
import view.AccessibilityHelper;
import view.TextAppearanceHelper;
import view.TextFormatter;

/**
 * Implements ClickHandler so the six ClickCallback fields, each built with this and an id, lead
 * back to _internalCallbackOnClick. The views and model are fields of FormRowBinding2, and model
 * there is the bound EditorPresenter.
 */
public final class EditorPanelBinding extends FormRowBinding2 implements ClickCallback.ClickHandler {
	/**
	 * Passed to mapBindings so that slots 17, 19, 29, 30 and 32 are located by view id. Those are
	 * the four slots the constructor wraps as ViewStubProxy and the RadioGroup slot.
	 */
	public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
	/**
	 * These three click listeners are created on first need in t() and then reused. Each pass that
	 * sees bit 4 or 0x80000 points their viewModel at the current presenter. With no presenter,
	 * t() gives null to setOnClickListener instead.
	 */
	public ClearImageListener clearImageListener;
	public ClearTextListener clearTextListener;
	public ShowColorPickerListener showColorPickerListener;
	/**
	 * Copies checkBox into image.setDisabled. The Boolean compare skips the write when the action
	 * already matches, so t() checking the box from isDisabled does not set the same value again.
	 * With no presenter or no image nothing is written.
	 */
	public final InverseBindingListener checkedCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FormRowBinding2 binding = EditorPanelBinding.this;
			boolean state = binding.checkBox.isChecked();
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				Action action = presenter.image;
				if (action != null && !Boolean.valueOf(action.isDisabled()).equals(state)) {
					presenter.image.setDisabled(state);
				}
			}
		}
	};
	/**
	 * Stores the spinner position as TemplateMatchMethod.fromVal(position), the reverse of t()
	 * selecting position getTemplateMatchType().getVal(). For example, position 2 stores the
	 * method whose val is 2. Unlike the text callbacks, it writes without comparing first.
	 */
	public final InverseBindingListener spinnerCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FormRowBinding2 binding = EditorPanelBinding.this;
			int selectedIndex = binding.customTwo.getSelectedItemPosition();
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction findImageAction = presenter.image;
				if (findImageAction != null) {
					findImageAction.getFindParam().setTemplateMatchType(
							TemplateMatchMethod.fromVal(selectedIndex));
				}
			}
		}
	};
	/**
	 * On a real change it also calls notifyPropertyChanged(7). 7 is also the field id K maps to bit 0x40,
	 * which guards checkBoxTwo, customSix and the advanced-dependent visibilities.
	 */
	public final InverseBindingListener colorCheckCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FormRowBinding2 binding = EditorPanelBinding.this;
			boolean state = binding.checkBoxTwo.isChecked();
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction action = presenter.image;
				if (action != null) {
					if (action.isAdvanced() != state) {
						presenter.image.setAdvanced(state);
						presenter.notifyPropertyChanged(7);
					}
				}
			}
		}
	};
	/**
	 * Copies titleEditText into image's template text. t() fills the same view from
	 * getTemplateText under bit 0x800. Objects.equals keeps an identical string, two nulls
	 * included, from being set again.
	 */
	public final InverseBindingListener titleTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.titleEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction action = presenter.image;
				if (action != null) {
					if (!Objects.equals(action.getTemplateText(), text)) {
						presenter.image.setTemplateText(text);
					}
				}
			}
		}
	};
	/**
	 * Copies subtitleEditText into image's advanced text, which t() reads back under bit 0x1000.
	 * An unchanged string is not written again.
	 */
	public final InverseBindingListener subtitleTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.subtitleEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction action = presenter.image;
				if (action != null) {
					if (!Objects.equals(action.getAdvancedText(), text)) {
						presenter.image.setAdvancedText(text);
					}
				}
			}
		}
	};
	/**
	 * Hands every change to setItemTitle with no compare, and needs only a presenter, not an
	 * image. t() reads getItemTitle back into this view under bit 0x10.
	 */
	public final InverseBindingListener labelTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.labelEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				presenter.setItemTitle(text);
			}
		}
	};
	/**
	 * Sends captionEditText's text to setColorSpace whenever a presenter is bound, with no compare
	 * and no image check.
	 */
	public final InverseBindingListener captionTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.captionEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				presenter.setColorSpace(text);
			}
		}
	};
	/**
	 * Copies valueEditText into the find params' min score when it differs. t() shows getMinScore
	 * in the same view under bit 0x10000.
	 */
	public final InverseBindingListener valueTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.valueEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction action = presenter.image;
				if (action != null) {
					if (!Objects.equals(action.getFindParam().getMinScore(), text)) {
						presenter.image.getFindParam().setMinScore(text);
					}
				}
			}
		}
	};
	/**
	 * Copies suffixEditText into the find params' scan rate when it differs. t() shows getScanrate
	 * in the same view under bit 0x20000.
	 */
	public final InverseBindingListener suffixTextCallback = new InverseBindingListener() {
		@Override
		public final void onChange() {
			EditorPanelBinding binding = EditorPanelBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.suffixEditText);
			EditorPresenter presenter = binding.model;
			if (presenter != null) {
				FindImageAction action = presenter.image;
				if (action != null) {
					if (!Objects.equals(action.getFindParam().getScanrate(), text)) {
						presenter.image.getFindParam().setScanrate(text);
					}
				}
			}
		}
	};
	/**
	 * Bits 1 and 2 follow the two MapPresenters and bit 4 the presenter as a whole. Bits 0x8 to
	 * 0x40000 are single presenter fields mapped in K, and 0x80000 is a full pass included in
	 * every mask of t(). Higher bits exist only inside t() as branch markers. The field starts at
	 * -1, and D() in the constructor replaces that with 0x80000.
	 */
	public long mDirtyFlags = -1L;
	public final ScrollView scrollView;
	public final TextInputEditText titleEditText;
	public final TextInputEditText subtitleEditText;
	public final TextInputEditText labelEditText;
	public final TextInputEditText captionEditText;
	public final TextInputEditText valueEditText;
	public final TextInputEditText suffixEditText;
	public final RadioButton imageTypeRadio;
	public final RadioButton textTypeRadio;
	public final RadioButton colorTypeRadio;
	/**
	 * Built in the constructor with ids 1 to 6. t() attaches them in its 0x80000 pass, and
	 * _internalCallbackOnClick switches on those ids.
	 */
	public final ClickCallback moreOptionsListener;
	public final ClickCallback openDialogListener;
	public final ClickCallback colorTypeListener;
	public final ClickCallback pickDialogListener;
	public final ClickCallback textTypeListener;
	public final ClickCallback imageTypeListener;

	static {
		// mapBindings looks these keys up as view ids. The values are the array slots the
		// constructor later casts to ViewStub or RadioGroup.
		VIEW_INDEX_BY_ID.put(2131297382, 17);
		VIEW_INDEX_BY_ID.put(2131297380, 19);
		VIEW_INDEX_BY_ID.put(2131297401, 29);
		VIEW_INDEX_BY_ID.put(2131297363, 30);
		VIEW_INDEX_BY_ID.put(2131297395, 32);
	}

	public EditorPanelBinding(DataBindingComponent component, View root) {
		// mapBindings fills a 33-slot array, indexes 0 to 32, which the private constructor
		// unpacks by fixed index. The layout and these indexes have to change together.
		this(component, root, ViewDataBinding.mapBindings(component, root, 33, null, VIEW_INDEX_BY_ID));
	}

	private EditorPanelBinding(DataBindingComponent component, View root, Object[] views) {
		// Four slots are wrapped in ViewStubProxy and passed to FormRowBinding2 with the other
		// views. From then on the views are reached through the inherited fields, not these
		// locals.
		super(component, root, (new ViewStubProxy((ViewStub) views[30])), (AmountInputView) views[1], (MaterialCheckBox) views[31], (AppCompatTextView) views[20], (CustomSpinner) views[22],
				(AppCompatTextView) views[21], (AmountInputView) views[25], (AmountInputView) views[27], (AmountInputView) views[23], (new ViewStubProxy((ViewStub) views[19])), (AppCompatTextView) views[18],
				(new ViewStubProxy((ViewStub) views[17])), (AppCompatTextView) views[16], (MaterialCheckBox) views[15], (AmountInputView) views[13], (AppCompatImageView) views[8], (AppCompatTextView) views[3],
				(AppCompatImageView) views[10], (AppCompatImageView) views[9], (AppCompatImageView) views[7], (AmountInputView) views[11],
				new ViewStubProxy((ViewStub) views[29]));
		AmountInputView customOneView = (AmountInputView) views[1];
		MaterialCheckBox checkBoxView = (MaterialCheckBox) views[31];
		AppCompatTextView openDialogView = (AppCompatTextView) views[20];
		CustomSpinner customTwoView = (CustomSpinner) views[22];
		AppCompatTextView textTwoView = (AppCompatTextView) views[21];
		AmountInputView customThreeView = (AmountInputView) views[25];
		AmountInputView customFourView = (AmountInputView) views[27];
		AmountInputView customFiveView = (AmountInputView) views[23];
		AppCompatTextView textThreeView = (AppCompatTextView) views[18];
		AppCompatTextView textFourView = (AppCompatTextView) views[16];
		MaterialCheckBox checkBoxTwoView = (MaterialCheckBox) views[15];
		AmountInputView customSixView = (AmountInputView) views[13];
		AppCompatImageView imageOneView = (AppCompatImageView) views[8];
		AppCompatTextView pickDialogView = (AppCompatTextView) views[3];
		AppCompatImageView imageThreeView = (AppCompatImageView) views[10];
		AppCompatImageView imageFourView = (AppCompatImageView) views[9];
		AppCompatImageView imageFiveView = (AppCompatImageView) views[7];
		AmountInputView customSevenView = (AmountInputView) views[11];
		RadioGroup typeGroup = (RadioGroup) views[32];
		this.stubOne.e = this;
		// Each mapped view's tag is cleared once the view is held in a field.
		this.customOne.setTag(null);
		this.checkBox.setTag(null);
		this.textOne.setTag(null);
		this.customTwo.setTag(null);
		this.textTwo.setTag(null);
		this.customThree.setTag(null);
		this.customFour.setTag(null);
		this.customFive.setTag(null);
		this.stubTwo.e = this;
		this.textThree.setTag(null);
		this.stubThree.e = this;
		this.textFour.setTag(null);
		this.checkBoxTwo.setTag(null);
		this.customSix.setTag(null);
		this.imageOne.setTag(null);
		this.textFive.setTag(null);
		this.imageTwo.setTag(null);
		this.imageThree.setTag(null);
		this.imageFour.setTag(null);
		this.customSeven.setTag(null);
		this.stubFour.e = this;
		this.scrollView = (ScrollView) views[0];
		this.scrollView.setTag(null);
		this.titleEditText = (TextInputEditText) views[12];
		this.titleEditText.setTag(null);
		this.subtitleEditText = (TextInputEditText) views[14];
		this.subtitleEditText.setTag(null);
		this.labelEditText = (TextInputEditText) views[2];
		this.labelEditText.setTag(null);
		this.captionEditText = (TextInputEditText) views[24];
		this.captionEditText.setTag(null);
		this.valueEditText = (TextInputEditText) views[26];
		this.valueEditText.setTag(null);
		this.suffixEditText = (TextInputEditText) views[28];
		this.suffixEditText.setTag(null);
		this.imageTypeRadio = (RadioButton) views[4];
		this.imageTypeRadio.setTag(null);
		this.textTypeRadio = (RadioButton) views[5];
		this.textTypeRadio.setTag(null);
		this.colorTypeRadio = (RadioButton) views[6];
		this.colorTypeRadio.setTag(null);
		this.R(root);
		// The ids match the cases in _internalCallbackOnClick. As t() attaches them, 1 goes to
		// textFive, 2 to 4 to the three type radios, 5 to textFour and 6 to textOne.
		this.moreOptionsListener = new ClickCallback(this, 5);
		this.pickDialogListener = new ClickCallback(this, 1);
		this.colorTypeListener = new ClickCallback(this, 4);
		this.openDialogListener = new ClickCallback(this, 6);
		this.textTypeListener = new ClickCallback(this, 3);
		this.imageTypeListener = new ClickCallback(this, 2);
		// D() runs last, after every view and ClickCallback field is assigned. It marks the full
		// 0x80000 pass that attaches them.
		this.D();
	}

	/**
	 * Reports pending work when any bit of mDirtyFlags is set. It reads only this binding's flags,
	 * not those of the stub bindings.
	 */
	@Override
	public final boolean C() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	/**
	 * Replaces the flags with 0x80000 instead of ORing. No pending bit is lost, because 0x80000 is
	 * in every mask in t(), and it also unlocks the one-time setup block there.
	 */
	@Override
	public final void D() {
		synchronized (this) {
			this.mDirtyFlags = 524288L;
		}

		this.M();
	}

	/**
	 * localFieldId 0 and 1 are the slots t() gives primaryMap and secondaryMap to W, and 2 is the
	 * slot T gives the presenter. A known fieldId ORs one bit and returns true; any other returns
	 * false. For example, field 273 sets 0x8, which only the mask 0x8000c tests, so the next pass
	 * touches scrollView alone.
	 */
	@Override
	public final boolean K(int localFieldId, int fieldId, Object object) {
		boolean changed = true;
		switch (localFieldId) {
			case 0: {
				MapPresenter primary = (MapPresenter) object;
				return this.onPrimaryFieldChange(fieldId);
			}
			case 1: {
				MapPresenter secondary = (MapPresenter) object;
				return this.onSecondaryFieldChange(fieldId);
			}
			case 2: {
				EditorPresenter presenter = (EditorPresenter) object;
				// fieldId 0 marks bit 4, the same bit T sets, so a notification for the presenter
				// as a whole refreshes every model-driven view.
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 4L;
					}
				} else if (fieldId == 273) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 8L;
					}
				} else if (fieldId == 83) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x10L;
					}
				} else if (fieldId == 274) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x20L;
					}
				} else if (fieldId == 7) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x40L;
					}
				} else if (fieldId == 301) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x80L;
					}
				} else if (fieldId == 303) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x100L;
					}
				} else if (fieldId == 305) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x200L;
					}
				} else if (fieldId == 306) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x400L;
					}
				} else if (fieldId == 313) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x800L;
					}
				} else if (fieldId == 8) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x1000L;
					}
				} else if (fieldId == 53) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x2000L;
					}
				} else if (fieldId == 304) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x4000L;
					}
				} else if (fieldId == 317) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x8000L;
					}
				} else if (fieldId == 172) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x10000L;
					}
				} else if (fieldId == 263) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x20000L;
					}
				} else if (fieldId == 89) {
					synchronized (this) {
						this.mDirtyFlags = this.mDirtyFlags | 0x40000L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			default:
				return false;
		}
	}

	/**
	 * Only variable id 342, the presenter, is accepted; any other id returns false and changes
	 * nothing. Bit 4 is in every mask in t(), so a new presenter refreshes all model-driven views
	 * but skips the 0x80000 setup block. A null presenter is accepted, and t() then uses its
	 * defaults, for example hiding customFour and customFive.
	 */
	@Override
	public final boolean T(int variableId, Object variable) {
		boolean handled;
		if (342 == variableId) {
			EditorPresenter presenter = (EditorPresenter) variable;
			this.W(2, presenter);
			this.model = presenter;
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 4L;
			}

			this.s(342);
			this.M();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	/**
	 * Only fieldId 0 counts. It sets bit 2, which t() tests with 0x80006 to give maskTool to W(1,
	 * …) and to stubTwo's binding when inflated.
	 */
	public final boolean onSecondaryFieldChange(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 2L;
				return true;
			}
		}

		return false;
	}

	/**
	 * Only fieldId 0 counts. It sets bit 1, which t() tests with 0x80005 to give paintTool to W(0,
	 * …) and to stubThree's binding when inflated.
	 */
	public final boolean onPrimaryFieldChange(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 1L;
				return true;
			}
		}

		return false;
	}

	/**
	 * Every case does nothing while no presenter is bound. Cases 1, 5 and 6 call showErrorDialog
	 * with a fixed resource id. Cases 2 to 4 set the target type to IMAGE, TEXT or COLOR, and the
	 * presenter then reports that change through K.
	 */
	@Override
	public final void _internalCallbackOnClick(int callbackId) {
		switch (callbackId) {
			case 1: {
				ScreenBase screen = this.model;
				if (screen != null) {
					screen.showErrorDialog(2131493144);
				}
				break;
			}
			case 2: {
				EditorPresenter presenter = this.model;
				if (presenter != null) {
					presenter.setImageType(TargetType.IMAGE);
				}
				break;
			}
			case 3: {
				EditorPresenter presenter = this.model;
				if (presenter != null) {
					presenter.setImageType(TargetType.TEXT);
				}
				break;
			}
			case 4: {
				EditorPresenter presenter = this.model;
				if (presenter != null) {
					presenter.setImageType(TargetType.COLOR);
				}
				break;
			}
			case 5: {
				ScreenBase screen = this.model;
				if (screen != null) {
					screen.showErrorDialog(2131493143);
				}
				break;
			}
			case 6: {
				ScreenBase screen = this.model;
				if (screen != null) {
					screen.showErrorDialog(2131493141);
				}
				break;
			}
			default:
				break;
		}
	}

	// Applies the pending dirty flags to the bound views.
	@Override
	public final void t() {
		long dirtyFlags;
		// The flags are read and cleared under one lock, so a change that arrives during this pass
		// sets fresh bits for the next pass instead of being wiped.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		EditorPresenter model = this.model;
		// Bits 4, 0x8 and 0x80000 drive scrollView, and the GENERAL value is fetched only when one
		// of them is set.
		long statusDirty = dirtyFlags & 0x8000cL;
		int generalVal = statusDirty != 0L ? StepType.GENERAL.getVal() : 0;
		// This is the same bit the advanced branch below sets when advanced is true.
		long advancedFlag = 8589934592L;
		String noDescription = null;
		// 8 is View.GONE and 0 is View.VISIBLE, the only two visibility values this method
		// assigns.
		int gone = 8;
		String caption;
		boolean isColor;
		boolean colorSelected;
		String suffix;
		String itemTitle;
		String helperText;
		int advancedVisibility;
		int groupVisibility;
		int textStubVisibility;
		boolean isImage;
		String templateText;
		int scrollVisibility;
		int colorVisibility;
		MapPresenter primaryMap;
		int notText;
		ClearImageListener clearImage;
		ShowColorPickerListener showColorPicker;
		boolean isText;
		String advancedText;
		ClearTextListener clearText;
		int notColorVisibility;
		MapPresenter secondaryMap;
		String findValue;
		int matchMethod;
		boolean disabled;
		boolean advanced;
		// When none of the low twenty bits is set, every model read is skipped and each value
		// keeps the default from the else branch.
		if ((0xfffffL & dirtyFlags) != 0L) {
			if (statusDirty != 0L) {
				int statusMatches;
				// For example, a status whose val equals GENERAL's gives scrollVisibility 0, and
				// any other status gives 8. With no presenter the status counts as 0.
				if ((model != null ? model.status.getVal() : 0) == generalVal) {
					statusMatches = 1;
				} else {
					statusMatches = 0;
				}
				if (statusDirty != 0L) {
					// Bits above bit 19 mark which side of a test was taken. Later steps test them
					// so they read only the model value that side needs.
					dirtyFlags |= statusMatches != 0 ? 36028797018963968L : 18014398509481984L;
				}
				if (statusMatches == 0) {
					scrollVisibility = 8;
				} else {
					scrollVisibility = 0;
				}
			} else {
				scrollVisibility = 0;
			}
			FindImageAction valueAction;
			// The min score is read only when bit 4, 0x10000 or 0x80000 is set and an image
			// exists; otherwise the view gets null.
			if ((dirtyFlags & 0x90004L) != 0L && model != null && (valueAction = model.image) != null) {
				findValue = valueAction.getFindParam().getMinScore();
			} else {
				findValue = null;
			}
			long listenersDirty = dirtyFlags & 0x80004L;
			// Besides retargeting the three click listeners, this decides groupVisibility for
			// customFour and customFive. With no presenter, topLevel is false and the listeners
			// stay null.
			if (listenersDirty != 0L) {
				boolean topLevel;
				if (model != null) {
					clearImage = this.clearImageListener;
					if (clearImage == null) {
						clearImage = new ClearImageListener();
						this.clearImageListener = clearImage;
					}
					clearImage.viewModel = model;
					Action action = model.image;
					if (action == null) {
						topLevel = true;
					} else {
						// For example, an image whose parent is a LogicalGroup gives topLevel
						// false and hides customFour and customFive. No image at all counts as top
						// level.
						topLevel = !(action.getParent() instanceof LogicalGroup);
					}
					clearText = this.clearTextListener;
					if (clearText == null) {
						clearText = new ClearTextListener();
						this.clearTextListener = clearText;
					}
					clearText.viewModel = model;
					showColorPicker = this.showColorPickerListener;
					if (showColorPicker == null) {
						showColorPicker = new ShowColorPickerListener();
						this.showColorPickerListener = showColorPicker;
					}
					showColorPicker.viewModel = model;
				} else {
					clearText = null;
					showColorPicker = null;
					clearImage = null;
					topLevel = false;
				}
				if (listenersDirty != 0L) {
					dirtyFlags |= topLevel ? 144115188075855872L : 72057594037927936L;
				}
				if (!topLevel) {
					groupVisibility = 8;
				} else {
					groupVisibility = 0;
				}
			} else {
				clearText = null;
				showColorPicker = null;
				clearImage = null;
				groupVisibility = 0;
			}
			// W(0, …) is called on every pass with bit 1, 4 or 0x80000 set, with null when no
			// presenter is bound.
			if ((dirtyFlags & 0x80005L) != 0L) {
				if (model != null) {
					primaryMap = model.paintTool;
				} else {
					primaryMap = null;
				}
				this.W(0, primaryMap);
			} else {
				primaryMap = null;
			}
			FindImageAction suffixAction;
			if ((dirtyFlags & 0xa0004L) != 0L && model != null && (suffixAction = model.image) != null) {
				suffix = suffixAction.getFindParam().getScanrate();
			} else {
				suffix = null;
			}
			FindImageAction methodAction;
			// The spinner position is the match type's val, 0 when there is no image. t() uses the
			// same number to select the item below.
			if ((dirtyFlags & 0x84004L) != 0L && model != null && (methodAction = model.image) != null) {
				matchMethod = methodAction.getFindParam().getTemplateMatchType().getVal();
			} else {
				matchMethod = 0;
			}
			if ((dirtyFlags & 0x80006L) != 0L) {
				if (model != null) {
					secondaryMap = model.maskTool;
				} else {
					secondaryMap = null;
				}
				this.W(1, secondaryMap);
			} else {
				secondaryMap = null;
			}
			FindImageAction captionAction;
			if ((dirtyFlags & 0x88004L) != 0L && model != null && (captionAction = model.image) != null) {
				// The text for captionEditText comes from the find params' timeout, under bit
				// 0x8000.
				caption = captionAction.getFindParam().getTimeout();
			} else {
				caption = null;
			}
			Action disabledAction;
			// checkBox's state follows isDisabled under bit 0x40000 and defaults to unchecked when
			// there is no image.
			if ((dirtyFlags & 0xc0004L) != 0L && model != null && (disabledAction = model.image) != null) {
				disabled = disabledAction.isDisabled();
			} else {
				disabled = false;
			}
			if ((dirtyFlags & 0x80014L) != 0L && model != null) {
				itemTitle = model.getItemTitle();
			} else {
				itemTitle = null;
			}
			// Type rules: no presenter gives a null target, a presenter without an image counts as
			// IMAGE, and otherwise the image's template type is used.
			if ((dirtyFlags & 0x827e4L) != 0L) {
				TargetType targetType;
				if (model != null) {
					FindImageAction typeAction = model.image;
					if (typeAction == null) {
						targetType = TargetType.IMAGE;
					} else {
						targetType = typeAction.getTemplateType();
					}
				} else {
					targetType = null;
				}
				long typeDirty = dirtyFlags & 0x80064L;
				if (typeDirty != 0L) {
					TargetType textType = TargetType.TEXT;
					// isText and notText are complements. A null target, which happens only with
					// no presenter, gives isText false and notText 1.
					if (targetType == textType) {
						isText = true;
					} else {
						isText = false;
					}
					if (targetType != textType) {
						notText = 1;
					} else {
						notText = 0;
					}
					if (typeDirty != 0L) {
						dirtyFlags |= isText ? 134217728L : 67108864L;
					}
					if ((dirtyFlags & 0x80024L) != 0L) {
						dirtyFlags |= isText ? 9007199254740992L : 4503599627370496L;
					}
					if ((dirtyFlags & 0x80064L) != 0L) {
						dirtyFlags |= notText != 0 ? 2147483648L : 1073741824L;
					}
					// stubFour is hidden for every target except TEXT.
					if ((dirtyFlags & 0x80024L) != 0L && !isText) {
						textStubVisibility = 8;
					} else {
						textStubVisibility = 0;
					}
				} else {
					notText = 0;
					isText = false;
					textStubVisibility = 0;
				}
				long colorDirty = dirtyFlags & 0x80024L;
				if (colorDirty != 0L) {
					// COLOR shows stubOne, stubTwo and textThree and hides customThree. Any other
					// type, null included, does the reverse.
					if (targetType == TargetType.COLOR) {
						isColor = true;
					} else {
						isColor = false;
					}
					if (colorDirty != 0L) {
						dirtyFlags |= isColor ? 9345848836096L : 4672924418048L;
					}
					if (isColor) {
						colorVisibility = 0;
					} else {
						colorVisibility = 8;
					}
					notColorVisibility = isColor ? 8 : 0;
				} else {
					colorVisibility = 0;
					notColorVisibility = 0;
					isColor = false;
				}
				// The markers set from isImage pick later reads. 0x200000 or 0x100000 picks
				// templateBitmap or colorBitmap, 0x2000000 or 0x1000000 picks templateLabel or
				// colorLabel, and 0x20000000000 lets the spinner step read colorSelected again.
				if (targetType == TargetType.IMAGE) {
					isImage = true;
				} else {
					isImage = false;
				}
				if ((dirtyFlags & 0x801a4L) != 0L) {
					if (isImage) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				if ((dirtyFlags & 0x80624L) != 0L) {
					if (isImage) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				if ((dirtyFlags & 0x82024L) != 0L) {
					if (isImage) {
						dirtyFlags |= 0x20000000000L;
					} else {
						dirtyFlags |= 0x10000000000L;
					}
				}
				if ((dirtyFlags & 0x80024L) != 0L) {
					dirtyFlags |= isImage ? 562949953421312L : 281474976710656L;
				}
				if ((dirtyFlags & 0x80064L) != 0L) {
					dirtyFlags |= isImage ? 2251799813685248L : 1125899906842624L;
				}
			} else {
				isImage = false;
				notText = 0;
				isText = false;
				textStubVisibility = 0;
				colorVisibility = 0;
				notColorVisibility = 0;
				isColor = false;
			}
			FindImageAction advancedTextAction;
			if ((dirtyFlags & 0x81004L) != 0L && model != null && (advancedTextAction = model.image) != null) {
				advancedText = advancedTextAction.getAdvancedText();
			} else {
				advancedText = null;
			}
			// The helper text under customThree is one of two string resources, chosen by
			// isColorSelected and loaded through that view's resources.
			long selectedDirty = dirtyFlags & 0x82004L;
			if (selectedDirty != 0L) {
				if (model != null) {
					colorSelected = model.isColorSelected();
				} else {
					colorSelected = false;
				}
				if (selectedDirty != 0L) {
					if (colorSelected) {
						dirtyFlags |= 0x200000000000L;
					} else {
						dirtyFlags |= 0x100000000000L;
					}
				}
				helperText = this.customThree.getResources().getString(colorSelected ? 2131952317 : 2131952316);
			} else {
				helperText = null;
				colorSelected = false;
			}
			FindImageAction templateAction;
			if ((dirtyFlags & 0x80804L) != 0L && model != null && (templateAction = model.image) != null) {
				templateText = templateAction.getTemplateText();
			} else {
				templateText = null;
			}
			long advancedDirty = dirtyFlags & 0x80044L;
			// advanced checks checkBoxTwo and shows customSix only when true. With no image it is
			// false, so customSix is hidden.
			if (advancedDirty != 0L) {
				FindImageAction advancedAction;
				if (model != null && (advancedAction = model.image) != null) {
					advanced = advancedAction.isAdvanced();
				} else {
					advanced = false;
				}
				if (advancedDirty != 0L) {
					if (advanced) {
						dirtyFlags |= 0x200000000L;
					} else {
						dirtyFlags |= 0x100000000L;
					}
				}
				advancedVisibility = advanced ? 0 : 8;
			} else {
				advanced = false;
				advancedVisibility = 0;
			}
		} else {
			clearImage = null;
			clearText = null;
			showColorPicker = null;
			findValue = null;
			caption = null;
			advancedText = null;
			templateText = null;
			primaryMap = null;
			secondaryMap = null;
			suffix = null;
			itemTitle = null;
			helperText = null;
			isImage = false;
			notColorVisibility = 0;
			isText = false;
			colorVisibility = 0;
			notText = 0;
			groupVisibility = 0;
			textStubVisibility = 0;
			disabled = false;
			matchMethod = 0;
			advanced = false;
			scrollVisibility = 0;
			isColor = false;
			colorSelected = false;
			advancedVisibility = 0;
		}
		Bitmap previewBitmap;
		// Only the bitmap on the side chosen by the isImage marker is read from the presenter; the
		// other stays null.
		if ((dirtyFlags & 0x200000L) != 0L && model != null) {
			previewBitmap = model.templateBitmap;
		} else {
			previewBitmap = null;
		}
		Bitmap colorBitmap;
		if ((dirtyFlags & 0x100000L) != 0L && model != null) {
			colorBitmap = model.colorBitmap;
		} else {
			colorBitmap = null;
		}
		String previewName;
		// Unlike colorLabel, the template label also needs an image to be present.
		if ((dirtyFlags & 0x2000000L) != 0L && model != null && model.image != null) {
			previewName = model.templateLabel;
		} else {
			previewName = null;
		}
		long imageOrTextDirty = dirtyFlags & 0x80024L;
		boolean imageOrText;
		int imageOrTextVisibility;
		// IMAGE or TEXT shows stubThree and textFour; COLOR and a null target hide them.
		if (imageOrTextDirty != 0L) {
			if (isImage) {
				imageOrText = true;
			} else {
				imageOrText = isText;
			}
			if (imageOrTextDirty != 0L) {
				dirtyFlags |= imageOrText ? 140737488355328L : 70368744177664L;
			}
			imageOrTextVisibility = imageOrText ? 0 : 8;
		} else {
			imageOrTextVisibility = 0;
			imageOrText = false;
		}
		boolean notSelected;
		// The bit tested here is set only for IMAGE. colorSelected is read again from the
		// presenter and negated; in every other case notSelected is false.
		if ((dirtyFlags & 0x20000000000L) != 0L) {
			if (model != null) {
				colorSelected = model.isColorSelected();
			}
			if ((dirtyFlags & 0x82004L) != 0L) {
				if (colorSelected) {
					dirtyFlags |= 0x200000000000L;
				} else {
					dirtyFlags |= 0x100000000000L;
				}
			}
			notSelected = !colorSelected;
		} else {
			notSelected = false;
		}
		boolean notAdvanced;
		// Because isText and notText are complements, one of their markers is always set once the
		// type step has run under 0x80064. That makes this read of advanced happen on every such
		// pass.
		if ((dirtyFlags & 0x8000088000000L) != 0L) {
			if (model != null) {
				FindImageAction action = model.image;
				if (action == null) {
					advanced = false;
				} else {
					advanced = action.isAdvanced();
				}
			}
			if ((dirtyFlags & 0x80044L) != 0L) {
				dirtyFlags |= !advanced ? 4294967296L : advancedFlag;
			}
			notAdvanced = !advanced;
		} else {
			notAdvanced = false;
		}
		String colorName;
		if ((dirtyFlags & 0x1000000L) != 0L && model != null) {
			colorName = model.colorLabel;
		} else {
			colorName = null;
		}
		Bitmap shownBitmap;
		// For example, a COLOR target shows colorBitmap on imageTwo with colorLabel as its
		// tooltip, and IMAGE shows templateBitmap and templateLabel. A TEXT target also takes the
		// color side.
		if ((dirtyFlags & 0x801a4L) != 0L) {
			shownBitmap = !isImage ? colorBitmap : previewBitmap;
		} else {
			shownBitmap = null;
		}
		String description = (dirtyFlags & 0x80624L) != 0L ? isImage ? previewName : colorName : noDescription;
		long advancedTypeDirty = dirtyFlags & 0x80064L;
		int textAdvancedVisibility;
		int imageAdvancedVisibility;
		int otherAdvancedVisibility;
		// With advanced true, textAdvanced, otherAdvanced and the image case are all false, so
		// imageOne to imageFour and customSeven are all hidden.
		if (advancedTypeDirty != 0L) {
			boolean textAdvanced;
			if (isText) {
				textAdvanced = notAdvanced;
			} else {
				textAdvanced = false;
			}
			boolean otherAdvanced;
			if (notText != 0) {
				otherAdvanced = notAdvanced;
			} else {
				otherAdvanced = false;
			}
			// From here notAdvanced means IMAGE and not advanced. customSeven shows for TEXT
			// without advanced, imageOne, imageTwo and imageThree for any other type without
			// advanced, and imageFour only for IMAGE without advanced. A null target counts as not
			// TEXT.
			if (!isImage) {
				notAdvanced = false;
			}
			if (advancedTypeDirty != 0L) {
				dirtyFlags |= textAdvanced ? 34359738368L : 17179869184L;
			}
			if ((dirtyFlags & 0x80064L) != 0L) {
				dirtyFlags |= otherAdvanced ? 137438953472L : 68719476736L;
			}
			if ((dirtyFlags & 0x80064L) != 0L) {
				dirtyFlags |= notAdvanced ? 536870912L : 268435456L;
			}
			otherAdvancedVisibility = otherAdvanced ? 0 : 8;
			textAdvancedVisibility = textAdvanced ? 0 : 8;
			imageAdvancedVisibility = notAdvanced ? 0 : 8;
		} else {
			otherAdvancedVisibility = 0;
			imageAdvancedVisibility = 0;
			textAdvancedVisibility = 0;
		}
		long spinnerDirty = dirtyFlags & 0x82024L;
		int spinnerVisibility;
		// customTwo and textTwo show only for IMAGE while no color is selected. For example, IMAGE
		// with colorSelected true gives GONE, and so does TEXT.
		if (spinnerDirty != 0L) {
			if (!isImage) {
				notSelected = false;
			}
			if (spinnerDirty != 0L) {
				dirtyFlags |= notSelected ? 8388608L : 4194304L;
			}
			spinnerVisibility = notSelected ? 0 : gone;
		} else {
			spinnerVisibility = 0;
		}
		// The presenter reaches stubOne and stubFour only if they are already inflated. The three
		// click listeners are swapped on every such pass, so a null presenter leaves the images
		// without listeners.
		if ((dirtyFlags & 0x80004L) != 0L) {
			if (this.stubOne.isInflated()) {
				this.stubOne.b.T(342, model);
			}
			this.customFour.setVisibility(groupVisibility);
			this.customFive.setVisibility(groupVisibility);
			this.imageOne.setOnClickListener(clearText);
			this.imageThree.setOnClickListener(clearImage);
			this.imageFour.setOnClickListener(showColorPicker);
			if (this.stubFour.isInflated()) {
				this.stubFour.b.T(342, model);
			}
		}
		// An inflated stubTwo or stubThree receives isColor or imageOrText as variable 280. A stub
		// that is not inflated only gets a visibility on its a member.
		if ((dirtyFlags & 0x80024L) != 0L) {
			if (!this.stubOne.isInflated()) {
				this.stubOne.a.setVisibility(colorVisibility);
			}
			this.customThree.setVisibility(notColorVisibility);
			if (this.stubTwo.isInflated()) {
				this.stubTwo.b.T(280, isColor);
			}
			if (!this.stubTwo.isInflated()) {
				this.stubTwo.a.setVisibility(colorVisibility);
			}
			this.textThree.setVisibility(colorVisibility);
			if (this.stubThree.isInflated()) {
				this.stubThree.b.T(280, imageOrText);
			}
			if (!this.stubThree.isInflated()) {
				this.stubThree.a.setVisibility(imageOrTextVisibility);
			}
			this.textFour.setVisibility(imageOrTextVisibility);
			if (!this.stubFour.isInflated()) {
				this.stubFour.a.setVisibility(textStubVisibility);
			}
			// Exactly one radio is checked for a known type, and a null target unchecks all three.
			CompoundButtonBindingAdapter.setChecked(this.imageTypeRadio, isImage);
			CompoundButtonBindingAdapter.setChecked(this.textTypeRadio, isText);
			CompoundButtonBindingAdapter.setChecked(this.colorTypeRadio, isColor);
		}
		// This block runs only on a full pass marked by D(): fonts, spinner format, accessibility
		// labels, click listeners and inverse callbacks. It comes before the value setters below
		// in the same pass, so those setters may fire callbacks; the ones that compare first skip
		// writing equal values.
		if ((0x80000L & dirtyFlags) != 0L) {
			TextAppearanceHelper.setFont(this.customOne, 2131952235);
			CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedCallback);
			this.textOne.setOnClickListener(this.openDialogListener);
			CustomSpinner spinner = this.customTwo;
			TextFormatter.setFormat(spinner, 2130903054, spinner);
			AdapterViewBindingAdapter.setOnItemSelectedListener(this.customTwo, this.spinnerCallback);
			TextAppearanceHelper.setFont(this.customThree, 2131952235);
			TextAppearanceHelper.setFont(this.customFour, 2131952235);
			TextAppearanceHelper.setFont(this.customFive, 2131952235);
			if (this.stubTwo.isInflated()) {
				// A stub inflated after this pass does not get these strings and the TRUE flag
				// until the next pass with 0x80000.
				this.stubTwo.b.T(66, this.l.getContext().getString(2131952371));
			}
			if (this.stubTwo.isInflated()) {
				this.stubTwo.b.T(65, this.l.getContext().getString(2131952292));
			}
			if (this.stubTwo.isInflated()) {
				this.stubTwo.b.T(289, Boolean.TRUE);
			}
			if (this.stubThree.isInflated()) {
				this.stubThree.b.T(66, this.l.getContext().getString(2131952376));
			}
			if (this.stubThree.isInflated()) {
				this.stubThree.b.T(65, this.l.getContext().getString(2131952296));
			}
			this.textFour.setOnClickListener(this.moreOptionsListener);
			CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, this.colorCheckCallback);
			TextAppearanceHelper.setFont(this.customSix, 2131952235);
			AppCompatImageView clearTextImage = this.imageOne;
			AccessibilityHelper.setLabel(clearTextImage, 2131953362, clearTextImage);
			this.textFive.setOnClickListener(this.pickDialogListener);
			AppCompatImageView clearImageView = this.imageThree;
			AccessibilityHelper.setLabel(clearImageView, 2131953368, clearImageView);
			AppCompatImageView colorPickerImage = this.imageFour;
			AccessibilityHelper.setLabel(colorPickerImage, 2131953382, colorPickerImage);
			TextAppearanceHelper.setFont(this.customSeven, 2131952235);
			TextViewBindingAdapter.setTextWatcher(this.titleEditText, this.titleTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.subtitleEditText, this.subtitleTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.labelEditText, this.labelTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.captionEditText, this.captionTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.valueEditText, this.valueTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.suffixEditText, this.suffixTextCallback);
			this.imageTypeRadio.setOnClickListener(this.imageTypeListener);
			this.textTypeRadio.setOnClickListener(this.textTypeListener);
			this.colorTypeRadio.setOnClickListener(this.colorTypeListener);
		}
		// checkBox is set from isDisabled whenever bit 4, 0x40000 or 0x80000 is set.
		if ((dirtyFlags & 0xc0004L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.checkBox, disabled);
		}
		if ((dirtyFlags & 0x84004L) != 0L) {
			// Selecting the position here can fire spinnerCallback, which stores the same method
			// again through fromVal.
			AdapterViewBindingAdapter.setSelectedItemPosition(this.customTwo, matchMethod);
		}
		// The spinner and its text share one visibility, computed in the step above.
		if ((dirtyFlags & 0x82024L) != 0L) {
			this.customTwo.setVisibility(spinnerVisibility);
			this.textTwo.setVisibility(spinnerVisibility);
		}
		// The helper text changes with the color selection under bit 0x2000.
		if ((dirtyFlags & 0x82004L) != 0L) {
			this.customThree.setHelperText(helperText);
		}
		// stubTwo's binding gets maskTool and stubThree's gets paintTool, both under variable id
		// 342, only while inflated.
		if ((dirtyFlags & 0x80006L) != 0L && this.stubTwo.isInflated()) {
			this.stubTwo.b.T(342, secondaryMap);
		}
		if ((dirtyFlags & 0x80005L) != 0L && this.stubThree.isInflated()) {
			this.stubThree.b.T(342, primaryMap);
		}
		// checkBoxTwo and customSix change together with the advanced flag.
		if ((dirtyFlags & 0x80044L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, advanced);
			this.customSix.setVisibility(advancedVisibility);
		}
		// imageOne, imageTwo and imageThree share one visibility; imageFour and customSeven each
		// have their own.
		if ((dirtyFlags & 0x80064L) != 0L) {
			this.imageOne.setVisibility(otherAdvancedVisibility);
			this.imageTwo.setVisibility(otherAdvancedVisibility);
			this.imageThree.setVisibility(otherAdvancedVisibility);
			this.imageFour.setVisibility(imageAdvancedVisibility);
			this.customSeven.setVisibility(textAdvancedVisibility);
		}
		// The bitmap mask is wider than the tooltip mask because the two markers come from
		// different bits (0x100 and 0x80 against 0x200 and 0x400).
		if ((dirtyFlags & 0x801a4L) != 0L) {
			this.imageTwo.setImageBitmap(shownBitmap);
		}
		if ((dirtyFlags & 0x80624L) != 0L) {
			androidx.appcompat.widget.TooltipCompat.setTooltipText(this.imageTwo, description);
		}
		// scrollView is shown or hidden from the status comparison under bits 4, 0x8 and 0x80000.
		if ((0x8000cL & dirtyFlags) != 0L) {
			this.scrollView.setVisibility(scrollVisibility);
		}
		// Each text field gets its value only under its own mask, so an edit in one field does not
		// reset the others.
		if ((dirtyFlags & 0x80804L) != 0L) {
			TextViewBindingAdapter.setText(this.titleEditText, templateText);
		}
		if ((dirtyFlags & 0x81004L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleEditText, advancedText);
		}
		if ((dirtyFlags & 0x80014L) != 0L) {
			TextViewBindingAdapter.setText(this.labelEditText, itemTitle);
		}
		if ((dirtyFlags & 0x88004L) != 0L) {
			TextViewBindingAdapter.setText(this.captionEditText, caption);
		}
		if ((dirtyFlags & 0x90004L) != 0L) {
			TextViewBindingAdapter.setText(this.valueEditText, findValue);
		}
		if ((dirtyFlags & 0xa0004L) != 0L) {
			TextViewBindingAdapter.setText(this.suffixEditText, suffix);
		}
		// u() is called on every stub binding that exists, after this binding's own views, whether
		// or not any flag matched.
		androidx.databinding.ViewDataBinding stubOneBinding = this.stubOne.b;
		if (stubOneBinding != null) {
			stubOneBinding.u();
		}
		androidx.databinding.ViewDataBinding stubTwoBinding = this.stubTwo.b;
		if (stubTwoBinding != null) {
			stubTwoBinding.u();
		}
		androidx.databinding.ViewDataBinding stubThreeBinding = this.stubThree.b;
		if (stubThreeBinding != null) {
			stubThreeBinding.u();
		}
		androidx.databinding.ViewDataBinding stubFourBinding = this.stubFour.b;
		if (stubFourBinding != null) {
			stubFourBinding.u();
		}
	}

	/**
	 * Opens the presenter's listController. t() sets viewModel before attaching this listener to
	 * imageThree.
	 */
	public static final class ClearImageListener implements View.OnClickListener {
		public EditorPresenter viewModel;

		@Override
		public final void onClick(View view) {
			this.viewModel.listController.show();
		}
	}

	/**
	 * Opens the presenter's choiceController. t() sets viewModel before attaching this listener to
	 * imageOne.
	 */
	public static final class ClearTextListener implements View.OnClickListener {
		public EditorPresenter viewModel;

		@Override
		public final void onClick(View view) {
			this.viewModel.choiceController.show();
		}
	}

	public static final class ShowColorPickerListener implements View.OnClickListener {
		public EditorPresenter viewModel;

		@Override
		public final void onClick(View view) {
			EditorPresenter presenter = this.viewModel;
			// Calls applyAdjustment with the presenter's cropToken, 0 and null. The presenter was
			// set by t() before this listener went onto imageFour.
			presenter.applyAdjustment(presenter.cropToken, 0, null);
		}
	}
}
