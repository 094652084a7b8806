/*
 * Keeps a form screen and a FilterItem view model in step in both directions. Model changes arrive
 * through K, which maps each registered observable and property id to one bit of mDirtyFlags.
 * requestRebind later leads to executeBindings, which copies and clears those bits and rewrites
 * only the views whose bits are set. User edits flow back through the InverseBindingListener
 * fields for text, checkbox and slider values, and through ClickHandler instances that route radio
 * and button taps into onClick by number. Three included bindings (infoBinding, statusBinding and
 * headerBinding) are invalidated, given the lifecycle owner and executed together with this one,
 * and small listener objects holding the current view model serve the start, clear and resume
 * buttons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.badge.SettingsHolder;
import app.capture2.FilterPickerList;
import app.capture2.IntegerPickerList;
import app.data.model.MacroDetail;
import bitmapholder.BitmapElement;
import callback.ClickHandler;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.SliderView;
import app.event.CaptureEvent;
import filter.FilterItem;
import labels.ViewLabels;
import slider.SliderBindings;

/**
 * Binding for the form layout; keeps its views in sync with a {@link FilterItem}.
 */
public final class ActivityFormBinding extends FilterFormBinding2 implements ClickHandler.ClickCallback {
	/**
	 * Describes the 69 view slots of the layout; the static block below records which slots are
	 * filled by included layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(69);
	/**
	 * Maps view ids that need a slot but have no binding expression to slot indices 54 to 68, so
	 * mapBindings can place those views in the bindings array too.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Created lazily in executeBindings and reused on every later pass; its item is pointed at the
	 * current view model whenever bit 0x20 or the full refresh bit is pending.
	 */
	public StartClickListener mStartListener;
	/**
	 * Reused the same way as mStartListener and attached to clearButton.
	 */
	public ClearClickListener mClearListener;
	/**
	 * Reused the same way as mStartListener and attached to resumeButton.
	 */
	public ResumeClickListener mResumeListener;
	/**
	 * Copies filterCheck's checked state into macro.compile when the user toggles it; it is
	 * attached through CompoundButtonBindingAdapter.setListeners only on a full refresh.
	 */
	public final InverseBindingListener mCheckedListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FilterFormBinding2 binding = ActivityFormBinding.this;
			boolean checked = binding.filterCheck.isChecked();
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				// Writes only when the value differs, so reporting an unchanged state does not
				// call the setter; without a view model or macro the edit is dropped.
				if (macro != null && macro.isCompile() != checked) {
					viewModel.macro.setCompile(checked);
				}
			}
		}
	};
	/**
	 * Copies the slider's integer value into macro.reputations; the slider reaches it through its
	 * valueListener field, which is set during a full refresh.
	 */
	public final InverseBindingListener mSelectionListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FilterFormBinding2 binding = ActivityFormBinding.this;
			int selection = binding.sliderView.getValue();
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && macro.getReputations() != selection) {
					viewModel.macro.setReputations(selection);
				}
			}
		}
	};
	/**
	 * Copies agreeCheck's checked state into macro.alterVersion.
	 */
	public final InverseBindingListener mToggleListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			FilterFormBinding2 binding = ActivityFormBinding.this;
			boolean agree = binding.agreeCheck.isChecked();
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && macro.isAlterVersion() != agree) {
					viewModel.macro.setAlterVersion(agree);
					// Unlike the other inverse listeners, this one notifies property 10, which
					// onChangeViewModelFields turns into bit 0x2000000. The next pass re-reads
					// alterVersion and shows or hides alterAmountView and the header layout;
					// checking the box while alterVersion is false sets it true and makes both
					// views VISIBLE.
					viewModel.notifyChange(10);
				}
			}
		}
	};
	/**
	 * Text watcher for mInputFieldOne that stores the field's text as macro.description;
	 * getTextString turns the view's text into a String.
	 */
	public final InverseBindingListener mPrimaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldOne);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				// Objects.equals compares a null description without throwing and skips the write
				// when the text already matches.
				if (macro != null && !Objects.equals(macro.getDescription(), text)) {
					viewModel.macro.setDescription(text);
				}
			}
		}
	};
	/**
	 * Same pattern as mPrimaryTextListener, for mInputFieldTwo and macro.releaseNote.
	 */
	public final InverseBindingListener mSecondaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldTwo);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getReleaseNote(), text)) {
					viewModel.macro.setReleaseNote(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldThree and macro.privateList.
	 */
	public final InverseBindingListener mTertiaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldThree);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getPrivateList(), text)) {
					viewModel.macro.setPrivateList(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldFour and macro.macroName.
	 */
	public final InverseBindingListener mQuaternaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldFour);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getMacroName(), text)) {
					viewModel.macro.setMacroName(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldFive and macro.version.
	 */
	public final InverseBindingListener mQuinaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldFive);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getVersion(), text)) {
					viewModel.macro.setVersion(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldSix and macro.game.
	 */
	public final InverseBindingListener mSenaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldSix);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getGame(), text)) {
					viewModel.macro.setGame(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldSeven and macro.versionName.
	 */
	public final InverseBindingListener mSeptenaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldSeven);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getVersionName(), text)) {
					viewModel.macro.setVersionName(text);
				}
			}
		}
	};
	/**
	 * Same pattern, for mInputFieldEight and macro.minAppVersion.
	 */
	public final InverseBindingListener mOctonaryTextListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			ActivityFormBinding binding = ActivityFormBinding.this;
			String text = TextViewBindingAdapter.getTextString(binding.mInputFieldEight);
			FilterItem viewModel = binding.item;
			if (viewModel != null) {
				MacroDetail macro = viewModel.macro;
				if (macro != null && !Objects.equals(macro.getMinAppVersion(), text)) {
					viewModel.macro.setMinAppVersion(text);
				}
			}
		}
	};
	/**
	 * Bit set of pending work, guarded by synchronized(this). Bits 0 to 6 follow the registration
	 * slots seen in K (0 pricePicker, 1 integerPicker, 2 info, 3 bitmap, 4 status, 5 view model, 6
	 * header). Bits 7 to 26 each follow one view model property id in onChangeViewModelFields, and
	 * bit 27 (0x8000000) means refresh everything. The field starts at -1, with every bit set,
	 * until the constructor's invalidateAll replaces it.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * These text fields are held here rather than in FilterFormBinding2; the constructor fills
	 * each one from a bindings slot, and each gets a text watcher on a full refresh.
	 */
	public final TextInputEditText mInputFieldOne;
	public final TextInputEditText mInputFieldTwo;
	/**
	 * Mode radios. Taps go to onClick cases 3 and 4, and their checked state follows
	 * FilterItem.mode.
	 */
	public final AppCompatRadioButton modeRadio0;
	public final AppCompatRadioButton modeRadio1;
	/**
	 * Visibility radios, named by the value each one selects. Taps call setTab with 3, 4, 5 and 2
	 * respectively, and their checked state follows the macro's visibility.
	 */
	public final AppCompatRadioButton visibilityRadio3;
	public final AppCompatRadioButton visibilityRadio4;
	public final AppCompatRadioButton visibilityRadio5;
	public final AppCompatRadioButton visibilityRadio2;
	public final TextInputEditText mInputFieldThree;
	public final TextInputEditText mInputFieldFour;
	/**
	 * Access radios. Taps call setSort with 0 to 3, and their checked state follows the macro's
	 * access.
	 */
	public final AppCompatRadioButton accessRadio0;
	public final AppCompatRadioButton accessRadio1;
	public final AppCompatRadioButton accessRadio2;
	public final AppCompatRadioButton accessRadio3;
	/**
	 * Tier radios 0 to 9. Taps call setOption with the same number, and their checked state
	 * follows the macro's tier.
	 */
	public final AppCompatRadioButton tierRadio0;
	public final AppCompatRadioButton tierRadio1;
	public final TextInputEditText mInputFieldFive;
	public final AppCompatRadioButton tierRadio2;
	public final AppCompatRadioButton tierRadio3;
	public final AppCompatRadioButton tierRadio4;
	public final AppCompatRadioButton tierRadio5;
	public final AppCompatRadioButton tierRadio6;
	public final AppCompatRadioButton tierRadio7;
	public final AppCompatRadioButton tierRadio8;
	public final AppCompatRadioButton tierRadio9;
	public final TextInputEditText mInputFieldSix;
	public final TextInputEditText mInputFieldSeven;
	public final TextInputEditText mInputFieldEight;
	/**
	 * The number given to each ClickHandler is the case in onClick that handles its view's taps,
	 * as wired in executeBindings. Handlers 1 and 2 serve the choice buttons, 3 and 4 the mode
	 * radios, 5 to 8 visibility, 9 to 12 access and 13 to 22 tier.
	 */
	public final ClickHandler mCallback3;
	public final ClickHandler mCallback15;
	public final ClickHandler mCallback19;
	public final ClickHandler mCallback6;
	public final ClickHandler mCallback18;
	public final ClickHandler mCallback4;
	public final ClickHandler mCallback8;
	public final ClickHandler mCallback20;
	public final ClickHandler mCallback7;
	public final ClickHandler mCallback1;
	public final ClickHandler mCallback13;
	public final ClickHandler mCallback16;
	public final ClickHandler mCallback14;
	public final ClickHandler mCallback2;
	public final ClickHandler mCallback17;
	public final ClickHandler mCallback11;
	public final ClickHandler mCallback12;
	public final ClickHandler mCallback21;
	public final ClickHandler mCallback9;
	public final ClickHandler mCallback5;
	public final ClickHandler mCallback10;
	public final ClickHandler mCallback22;

	static {
		// The view in slot 1 contains three included layouts at slots 51, 52 and 53. The
		// constructor casts slot 51 to AbstractCardBinding, and slots 52 and 53, which share one
		// layout, to CustomItemBinding.
		sIncludes.setIncludes(1, new String[]{"agitotceyenxdbfxrvaunygfpq", "udqwtwgytvilafpcfafxvmliiolf",
				"udqwtwgytvilafpcfafxvmliiolf"}, new int[]{51, 52, 53},
				new int[]{R.layout.agitotceyenxdbfxrvaunygfpq, R.layout.udqwtwgytvilafpcfafxvmliiolf,
						R.layout.udqwtwgytvilafpcfafxvmliiolf});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bookmark, 54);
		sViewsWithIds.put(R.id.blogParis, 55);
		sViewsWithIds.put(R.id.originFor, 56);
		sViewsWithIds.put(R.id.bookmarkFor, 57);
		sViewsWithIds.put(R.id.playlistFor, 58);
		sViewsWithIds.put(R.id.artist, 59);
		sViewsWithIds.put(R.id.description, 60);
		sViewsWithIds.put(R.id.dismiss, 61);
		sViewsWithIds.put(R.id.pause, 62);
		sViewsWithIds.put(R.id.play, 63);
		sViewsWithIds.put(R.id.resume, 64);
		sViewsWithIds.put(R.id.seekCoefficient, 65);
		sViewsWithIds.put(R.id.profile, 66);
		sViewsWithIds.put(R.id.stats, 67);
		sViewsWithIds.put(R.id.details, 68);
	}

	public ActivityFormBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated view tree once and returns a 69-entry array of views and
		// included bindings indexed by slot, which the private constructor unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
	}

	/**
	 * Passes the superclass its views by slot index, so each index has to match the layout's slot
	 * numbering.
	 */
	private ActivityFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(AppCompatTextView) bindings[36], (FlexboxLayout) bindings[37],
				(MaterialButton) bindings[2], (RadioGroup) bindings[19],
				(AppCompatCheckBox) bindings[22], (AppCompatTextView) bindings[18],
				(CustomItemBinding) bindings[52], (AmountInputView) bindings[9],
				(MaterialButton) bindings[8], (AppCompatTextView) bindings[14],
				(MaterialButton) bindings[16], (MaterialButton) bindings[17],
				(AppCompatTextView) bindings[15], (AbstractCardBinding) bindings[51],
				(AmountInputView) bindings[6], (AmountInputView) bindings[12],
				(MaterialButton) bindings[11], (SliderView) bindings[35],
				(AppCompatTextView) bindings[34], (AppCompatTextView) bindings[27],
				(AmountInputView) bindings[28], (AppCompatCheckBox) bindings[48],
				(AmountInputView) bindings[49], (CustomItemBinding) bindings[53]);
		// Each bound view's tag is reset to null once the view is held in a field; setRootTag
		// later tags the root with this binding.
		accessRestrictedLabel.setTag(null);
		accessRestrictedLayout.setTag(null);
		resumeButton.setTag(null);
		modeGroup.setTag(null);
		filterCheck.setTag(null);
		editedLabel.setTag(null);
		// Included bindings learn their parent through mContainingBinding; the null check skips an
		// empty slot.
		ViewDataBinding containedStatus = statusBinding;
		if (containedStatus != null) {
			containedStatus.mContainingBinding = this;
		}
		firstAmountView.setTag(null);
		choiceButtonOne.setTag(null);
		selectionText.setTag(null);
		startButton.setTag(null);
		clearButton.setTag(null);
		versionCodeText.setTag(null);
		ViewDataBinding containedInfo = infoBinding;
		if (containedInfo != null) {
			containedInfo.mContainingBinding = this;
		}
		secondAmountView.setTag(null);
		thirdAmountView.setTag(null);
		choiceButtonTwo.setTag(null);
		sliderView.setTag(null);
		accessSliderLabel.setTag(null);
		visibilityLabel.setTag(null);
		visibilityAmountView.setTag(null);
		agreeCheck.setTag(null);
		alterAmountView.setTag(null);
		ViewDataBinding containedHeader = headerBinding;
		if (containedHeader != null) {
			containedHeader.mContainingBinding = this;
		}
		((ScrollView) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		// The eight text fields come from scattered slots (10, 13, 29, 3, 4, 5, 50 and 7), so the
		// slot order does not follow the field numbering.
		mInputFieldOne = (TextInputEditText) bindings[10];
		mInputFieldOne.setTag(null);
		mInputFieldTwo = (TextInputEditText) bindings[13];
		mInputFieldTwo.setTag(null);
		modeRadio0 = (AppCompatRadioButton) bindings[20];
		modeRadio0.setTag(null);
		modeRadio1 = (AppCompatRadioButton) bindings[21];
		modeRadio1.setTag(null);
		visibilityRadio3 = (AppCompatRadioButton) bindings[23];
		visibilityRadio3.setTag(null);
		visibilityRadio4 = (AppCompatRadioButton) bindings[24];
		visibilityRadio4.setTag(null);
		visibilityRadio5 = (AppCompatRadioButton) bindings[25];
		visibilityRadio5.setTag(null);
		visibilityRadio2 = (AppCompatRadioButton) bindings[26];
		visibilityRadio2.setTag(null);
		mInputFieldThree = (TextInputEditText) bindings[29];
		mInputFieldThree.setTag(null);
		mInputFieldFour = (TextInputEditText) bindings[3];
		mInputFieldFour.setTag(null);
		accessRadio0 = (AppCompatRadioButton) bindings[30];
		accessRadio0.setTag(null);
		accessRadio1 = (AppCompatRadioButton) bindings[31];
		accessRadio1.setTag(null);
		accessRadio2 = (AppCompatRadioButton) bindings[32];
		accessRadio2.setTag(null);
		accessRadio3 = (AppCompatRadioButton) bindings[33];
		accessRadio3.setTag(null);
		tierRadio0 = (AppCompatRadioButton) bindings[38];
		tierRadio0.setTag(null);
		tierRadio1 = (AppCompatRadioButton) bindings[39];
		tierRadio1.setTag(null);
		mInputFieldFive = (TextInputEditText) bindings[4];
		mInputFieldFive.setTag(null);
		tierRadio2 = (AppCompatRadioButton) bindings[40];
		tierRadio2.setTag(null);
		tierRadio3 = (AppCompatRadioButton) bindings[41];
		tierRadio3.setTag(null);
		tierRadio4 = (AppCompatRadioButton) bindings[42];
		tierRadio4.setTag(null);
		tierRadio5 = (AppCompatRadioButton) bindings[43];
		tierRadio5.setTag(null);
		tierRadio6 = (AppCompatRadioButton) bindings[44];
		tierRadio6.setTag(null);
		tierRadio7 = (AppCompatRadioButton) bindings[45];
		tierRadio7.setTag(null);
		tierRadio8 = (AppCompatRadioButton) bindings[46];
		tierRadio8.setTag(null);
		tierRadio9 = (AppCompatRadioButton) bindings[47];
		tierRadio9.setTag(null);
		mInputFieldSix = (TextInputEditText) bindings[5];
		mInputFieldSix.setTag(null);
		mInputFieldSeven = (TextInputEditText) bindings[50];
		mInputFieldSeven.setTag(null);
		mInputFieldEight = (TextInputEditText) bindings[7];
		mInputFieldEight.setTag(null);
		setRootTag(root);
		// The handlers are built before invalidateAll, because the first full pass attaches them
		// to their views.
		mCallback3 = new ClickHandler(this, 3);
		mCallback15 = new ClickHandler(this, 15);
		mCallback19 = new ClickHandler(this, 19);
		mCallback6 = new ClickHandler(this, 6);
		mCallback18 = new ClickHandler(this, 18);
		mCallback4 = new ClickHandler(this, 4);
		mCallback8 = new ClickHandler(this, 8);
		mCallback20 = new ClickHandler(this, 20);
		mCallback7 = new ClickHandler(this, 7);
		mCallback1 = new ClickHandler(this, 1);
		mCallback13 = new ClickHandler(this, 13);
		mCallback16 = new ClickHandler(this, 16);
		mCallback14 = new ClickHandler(this, 14);
		mCallback2 = new ClickHandler(this, 2);
		mCallback17 = new ClickHandler(this, 17);
		mCallback11 = new ClickHandler(this, 11);
		mCallback12 = new ClickHandler(this, 12);
		mCallback21 = new ClickHandler(this, 21);
		mCallback9 = new ClickHandler(this, 9);
		mCallback5 = new ClickHandler(this, 5);
		mCallback10 = new ClickHandler(this, 10);
		mCallback22 = new ClickHandler(this, 22);
		// Replaces the initial flags with the full refresh bit and requests a rebind, so the first
		// pass sets every view from the model and attaches all listeners.
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		// The binding's own flags are read under the lock and the included bindings are asked
		// afterward, outside it; pending work in any of the four returns true.
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (infoBinding.hasPendingBindings()) {
			return true;
		}
		if (statusBinding.hasPendingBindings()) {
			return true;
		}
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This is an assignment, not an OR, so pending partial bits are discarded. Nothing is
			// lost, because every mask tested in executeBindings includes bit 27 (0x8000000).
			mDirtyFlags = 134217728L;
		}
		infoBinding.invalidateAll();
		statusBinding.invalidateAll();
		headerBinding.invalidateAll();
		// requestRebind comes after the included bindings are invalidated, so the single pass
		// below also runs their work through executePendingBindings.
		requestRebind();
	}

	@Override
	public final boolean K(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		switch (localFieldId) {
			case 0: {
				FilterPickerList pricePicker = (FilterPickerList) object;
				return onChangePicker(fieldId);
			}
			case 1: {
				IntegerPickerList integerPicker = (IntegerPickerList) object;
				return onChangeIntegerPicker(fieldId);
			}
			case 2: {
				AbstractCardBinding info = (AbstractCardBinding) object;
				return onChangeDelay(fieldId);
			}
			case 3: {
				BitmapElement bitmap = (BitmapElement) object;
				return onChangeBitmap(fieldId);
			}
			case 4: {
				CustomItemBinding status = (CustomItemBinding) object;
				return onChangeOptions(fieldId);
			}
			case 5: {
				FilterItem viewModel = (FilterItem) object;
				return onChangeViewModelFields(fieldId);
			}
			case 6: {
				CustomItemBinding header = (CustomItemBinding) object;
				// The header slot is handled inline and sets bit 0x40; any other property id on it
				// returns false.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x40L;
						changed = true;
					}
				}
				return changed;
			}
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The included bindings receive the same lifecycle owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		infoBinding.setLifecycleOwner(lifecycleOwner);
		statusBinding.setLifecycleOwner(lifecycleOwner);
		headerBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet;
		// 342 is the only variable id this binding accepts; any other id leaves everything
		// unchanged and returns false.
		if (342 == variableId) {
			setViewModel((FilterItem) variableValue);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(FilterItem viewModel) {
		// Registering slot 5 lets later property changes on this FilterItem reach K, and it
		// replaces the registration of any previous item. Bit 0x20 appears in every model-driven
		// mask, so a new item refreshes every view it feeds.
		updateRegistration(5, viewModel);
		item = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		// notifyPropertyChanged(342) reports the variable change to this binding's own observers,
		// and requestRebind schedules the pass that applies bit 0x20.
		notifyPropertyChanged(342);
		requestRebind();
	}

	/**
	 * Status binding slot (4): sets bit 0x10. Bits 4, 0x10 and 0x40 are left out of the mask at
	 * the top of executeBindings, so these changes alone recompute no local value.
	 */
	public final boolean onChangeOptions(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Info binding slot (2): sets bit 4.
	 */
	public final boolean onChangeDelay(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps each FilterItem property id to its own bit. For example, id 165 sets 0x80, which
	 * executeBindings tests with mask 0x80000a0 to re-read macroName into mInputFieldFour. Id 0
	 * sets 0x20, which every model mask contains, so all model-driven views refresh.
	 */
	public final boolean onChangeViewModelFields(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
				return true;
			}
		}
		if (fieldId == 165) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
				return true;
			}
		}
		if (fieldId == 166) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
				return true;
			}
		}
		if (fieldId == 111) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
				return true;
			}
		}
		if (fieldId == 171) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
				return true;
			}
		}
		if (fieldId == 83) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
				return true;
			}
		}
		if (fieldId == 240) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
				return true;
			}
		}
		// Id 102 sets 0x2000 for selectedText; ClearClickListener notifies this id after resetting
		// the text.
		if (fieldId == 102) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
				return true;
			}
		}
		if (fieldId == 338) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
				return true;
			}
		}
		// Id 180 sets 0x8000 for edited, which drives the visibility of editedLabel and
		// clearButton.
		if (fieldId == 180) {
			synchronized (this) {
				mDirtyFlags |= 0x8000L;
				return true;
			}
		}
		// Id 116 sets 0x10000, which re-reads the settings holder for the modeGroup and status
		// visibility.
		if (fieldId == 116) {
			synchronized (this) {
				mDirtyFlags |= 0x10000L;
				return true;
			}
		}
		// Id 22 sets 0x20000 for mode, which updates the mode radios and status visibility.
		if (fieldId == 22) {
			synchronized (this) {
				mDirtyFlags |= 0x20000L;
				return true;
			}
		}
		// Id 29 sets 0x40000, which makes the next pass call canCompile again.
		if (fieldId == 29) {
			synchronized (this) {
				mDirtyFlags |= 0x40000L;
				return true;
			}
		}
		if (fieldId == 60) {
			synchronized (this) {
				mDirtyFlags |= 0x80000L;
				return true;
			}
		}
		// Id 344 sets 0x100000, which re-reads the macro's visibility.
		if (fieldId == 344) {
			synchronized (this) {
				mDirtyFlags |= 0x100000L;
				return true;
			}
		}
		if (fieldId == 216) {
			synchronized (this) {
				mDirtyFlags |= 0x200000L;
				return true;
			}
		}
		// Id 3 sets 0x400000, which re-reads the macro's access.
		if (fieldId == 3) {
			synchronized (this) {
				mDirtyFlags |= 0x400000L;
				return true;
			}
		}
		if (fieldId == 246) {
			synchronized (this) {
				mDirtyFlags |= 0x800000L;
				return true;
			}
		}
		// Id 217 sets 0x1000000, which re-reads the macro's tier.
		if (fieldId == 217) {
			synchronized (this) {
				mDirtyFlags |= 0x1000000L;
				return true;
			}
		}
		// Id 10 sets 0x2000000 for alterVersion; this is the id mToggleListener notifies.
		if (fieldId == 10) {
			synchronized (this) {
				mDirtyFlags |= 0x2000000L;
				return true;
			}
		}
		if (fieldId == 341) {
			synchronized (this) {
				mDirtyFlags |= 0x4000000L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Price picker slot (0): sets bit 1, so the next pass hands the current picker to
	 * statusBinding.setPicker.
	 */
	public final boolean onChangePicker(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bitmap slot (3): sets bit 8, so infoBinding.setBitmap receives the current bitmap.
	 */
	public final boolean onChangeBitmap(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Integer picker slot (1): sets bit 2, which routes the picker to headerBinding.setPicker.
	 */
	public final boolean onChangeIntegerPicker(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onClick(int id) {
		switch (id) {
			case 1: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setChoice(0);
				}
				break;
			}
			case 2: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setChoice(1);
				}
				break;
			}
			case 3: {
				FilterItem viewModel = item;
				// Mode is written directly, and refresh runs only on a real change, so tapping the
				// radio that is already checked does nothing.
				if (viewModel != null && viewModel.mode != 0) {
					viewModel.mode = 0;
					viewModel.refresh();
				}
				break;
			}
			case 4: {
				FilterItem viewModel = item;
				if (viewModel != null && viewModel.mode != 1) {
					viewModel.mode = 1;
					viewModel.refresh();
				}
				break;
			}
			case 5: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					// Visibility radios pass their own number, so handlers 5 to 8 map to tabs 3,
					// 4, 5 and 2.
					viewModel.setTab(3);
				}
				break;
			}
			case 6: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setTab(4);
				}
				break;
			}
			case 7: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setTab(5);
				}
				break;
			}
			case 8: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setTab(2);
				}
				break;
			}
			case 9: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					// Access radios: handlers 9 to 12 map to sort values 0 to 3.
					viewModel.setSort(0);
				}
				break;
			}
			case 10: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setSort(1);
				}
				break;
			}
			case 11: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setSort(2);
				}
				break;
			}
			case 12: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setSort(3);
				}
				break;
			}
			case 13: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					// Tier radios: handler 13 + n selects option n, for n from 0 to 9.
					viewModel.setOption(0);
				}
				break;
			}
			case 14: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(1);
				}
				break;
			}
			case 15: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(2);
				}
				break;
			}
			case 16: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(3);
				}
				break;
			}
			case 17: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(4);
				}
				break;
			}
			case 18: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(5);
				}
				break;
			}
			case 19: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(6);
				}
				break;
			}
			case 20: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(7);
				}
				break;
			}
			case 21: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(8);
				}
				break;
			}
			case 22: {
				FilterItem viewModel = item;
				if (viewModel != null) {
					viewModel.setOption(9);
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// item is read once; a setViewModel during the pass sets bit 0x20 again and takes effect
		// on the next pass.
		FilterItem viewModel = item;
		String privateList = null;
		boolean settingsEnabled;
		String version;
		IntegerPickerList integerPicker;
		String game;
		boolean tierIs2;
		boolean tierIs1;
		boolean tierIs0;
		boolean tierIs4;
		boolean tierIs8;
		boolean tierIs5;
		boolean visibilityIs3;
		boolean visibilityIs4;
		boolean tierIs7;
		String versionName;
		StartClickListener startListener;
		BitmapElement bitmap;
		String releaseNote;
		boolean modeIs0;
		String selectedText;
		String minAppVersion;
		String description;
		boolean visibilityIs2;
		boolean visibilityIs5;
		boolean compile;
		boolean alterVersion;
		String macroName;
		ClearClickListener clearListener;
		int reputations;
		FilterPickerList pricePicker;
		boolean tierIs3;
		boolean tierIs9;
		boolean tierIs6;
		int accessIs3Visibility;
		boolean accessIs2;
		boolean accessIs1;
		int accessIs0Visibility;
		ResumeClickListener resumeListener;
		boolean accessIs0;
		int modeGroupVisibility;
		String versionCode;
		boolean accessIs3;
		int accessNot3Visibility;
		int mode;
		int compileVisibility;
		boolean modeIs1;
		int editedVisibility;
		int visibilityOptionsVisibility;
		int alterVersionVisibility;
		// 0xfffffab covers bits 0 to 27 except 4, 0x10 and 0x40. A change reported only by an
		// included binding therefore skips all recomputation, and every view write below is
		// skipped too, since each write mask needs one of the covered bits.
		if ((0xfffffabL & dirtyFlags) != 0L) {
			// Slot 0 is re-registered whenever the item, the picker or the full refresh bit is
			// dirty, so switching items moves the observer to the new item's picker.
			if ((dirtyFlags & 0x8000021L) != 0L) {
				if (viewModel != null) {
					pricePicker = viewModel.pricePicker;
				} else {
					pricePicker = null;
				}
				updateRegistration(0, pricePicker);
			} else {
				pricePicker = null;
			}
			if ((dirtyFlags & 0x9000020L) != 0L) {
				MacroDetail tierMacro;
				int tier;
				// A missing item or macro counts as tier 0, which checks tierRadio0.
				if (viewModel != null && (tierMacro = viewModel.macro) != null) {
					tier = tierMacro.getTier();
				} else {
					tier = 0;
				}
				tierIs9 = tier == 9;
				tierIs2 = tier == 2;
				tierIs1 = tier == 1;
				tierIs0 = tier == 0;
				tierIs6 = tier == 6;
				if (tier == 7) {
					tierIs7 = true;
				} else {
					tierIs7 = false;
				}
				tierIs4 = tier == 4;
				tierIs8 = tier == 8;
				tierIs5 = tier == 5;
				tierIs3 = tier == 3;
			} else {
				tierIs7 = false;
				tierIs3 = false;
				tierIs9 = false;
				tierIs6 = false;
				tierIs2 = false;
				tierIs1 = false;
				tierIs0 = false;
				tierIs4 = false;
				tierIs8 = false;
				tierIs5 = false;
			}
			if ((dirtyFlags & 0x8000022L) != 0L) {
				if (viewModel != null) {
					integerPicker = viewModel.integerPicker;
				} else {
					integerPicker = null;
				}
				updateRegistration(1, integerPicker);
			} else {
				integerPicker = null;
			}
			MacroDetail versionMacro;
			// Each text value is read only when its own bit, bit 0x20 or bit 27 is set. Otherwise
			// it stays null, but its setText below uses the same mask and is skipped, so that null
			// is never written to the field.
			if ((dirtyFlags & 0x8000120L) != 0L && viewModel != null && (versionMacro = viewModel.macro) != null) {
				version = versionMacro.getVersion();
			} else {
				version = null;
			}
			MacroDetail gameMacro;
			if ((dirtyFlags & 0x8000220L) != 0L && viewModel != null && (gameMacro = viewModel.macro) != null) {
				game = gameMacro.getGame();
			} else {
				game = null;
			}
			// The three click listeners are created once and pointed at the current item. Without
			// an item they stay null, and the write step then clears the three buttons' click
			// listeners.
			if ((dirtyFlags & 0x8000020L) != 0L && viewModel != null) {
				startListener = mStartListener;
				if (startListener == null) {
					startListener = new StartClickListener();
					mStartListener = startListener;
				}
				startListener.item = viewModel;
				clearListener = mClearListener;
				if (clearListener == null) {
					clearListener = new ClearClickListener();
					mClearListener = clearListener;
				}
				clearListener.item = viewModel;
				resumeListener = mResumeListener;
				if (resumeListener == null) {
					resumeListener = new ResumeClickListener();
					mResumeListener = resumeListener;
				}
				resumeListener.item = viewModel;
			} else {
				startListener = null;
				clearListener = null;
				resumeListener = null;
			}
			MacroDetail reputationsMacro;
			// The slider value defaults to 0 when there is no item or macro.
			if ((dirtyFlags & 0x8800020L) != 0L && viewModel != null && (reputationsMacro = viewModel.macro) != null) {
				reputations = reputationsMacro.getReputations();
			} else {
				reputations = 0;
			}
			MacroDetail versionNameMacro;
			if ((dirtyFlags & 0xc000020L) != 0L && viewModel != null && (versionNameMacro = viewModel.macro) != null) {
				versionName = versionNameMacro.getVersionName();
			} else {
				versionName = null;
			}
			if ((dirtyFlags & 0x8000028L) != 0L) {
				if (viewModel != null) {
					bitmap = viewModel.bitmap;
				} else {
					bitmap = null;
				}
				updateRegistration(3, bitmap);
			} else {
				bitmap = null;
			}
			// selectedText comes straight from the item, not from its macro.
			if ((dirtyFlags & 0x8002020L) != 0L && viewModel != null) {
				selectedText = viewModel.selectedText;
			} else {
				selectedText = null;
			}
			MacroDetail releaseNoteMacro;
			if ((dirtyFlags & 0x8001020L) != 0L && viewModel != null && (releaseNoteMacro = viewModel.macro) != null) {
				releaseNote = releaseNoteMacro.getReleaseNote();
			} else {
				releaseNote = null;
			}
			// settingsEnabled comes from settings.rippleSpec.isEnabled() and feeds two outputs:
			// the modeGroup visibility and, together with mode, the status layout visibility. A
			// missing item or settings holder counts as disabled.
			long settingsFlags = dirtyFlags & 0x8030020L;
			if (settingsFlags != 0L) {
				SettingsHolder settings;
				if (viewModel != null && (settings = viewModel.settings) != null) {
					settingsEnabled = settings.rippleSpec.isEnabled();
				} else {
					settingsEnabled = false;
				}
				if (settingsFlags != 0L) {
					if (settingsEnabled) {
						// Of these branch markers, only 0x2000000000 is read again, at the mode
						// re-check after this block.
						dirtyFlags |= 0x2000000000L;
					} else {
						dirtyFlags |= 0x1000000000L;
					}
				}
				if ((dirtyFlags & 0x8010020L) != 0L) {
					dirtyFlags |= settingsEnabled ? 140737488355328L : 70368744177664L;
				}
				// With settings disabled, modeGroup is GONE (8); otherwise it is VISIBLE (0).
				if ((dirtyFlags & 0x8010020L) != 0L && !settingsEnabled) {
					modeGroupVisibility = 8;
				} else {
					modeGroupVisibility = 0;
				}
			} else {
				settingsEnabled = false;
				modeGroupVisibility = 0;
			}
			// A missing item counts as mode 0, which checks modeRadio0.
			if ((dirtyFlags & 0x8020020L) != 0L) {
				if (viewModel != null) {
					mode = viewModel.mode;
				} else {
					mode = 0;
				}
				modeIs0 = mode == 0;
				if (mode == 1) {
					modeIs1 = true;
				} else {
					modeIs1 = false;
				}
			} else {
				mode = 0;
				modeIs1 = false;
				modeIs0 = false;
			}
			MacroDetail minAppVersionMacro;
			if ((dirtyFlags & 0x8000420L) != 0L && viewModel != null && (minAppVersionMacro = viewModel.macro) != null) {
				minAppVersion = minAppVersionMacro.getMinAppVersion();
			} else {
				minAppVersion = null;
			}
			// versionCode becomes the text "0" when the item has no macro and null when there is
			// no item; otherwise String.valueOf turns the macro's number into text for
			// versionCodeText.
			if ((dirtyFlags & 0x8004020L) != 0L && viewModel != null) {
				MacroDetail versionCodeMacro = viewModel.macro;
				if (versionCodeMacro == null) {
					versionCode = "0";
				} else {
					versionCode = String.valueOf(versionCodeMacro.getVersionCode());
				}
			} else {
				versionCode = null;
			}
			MacroDetail descriptionMacro;
			if ((dirtyFlags & 0x8000820L) != 0L && viewModel != null && (descriptionMacro = viewModel.macro) != null) {
				description = descriptionMacro.getDescription();
			} else {
				description = null;
			}
			// Visibility drives the four visibility radios and whether visibilityLabel and
			// visibilityAmountView are shown.
			long visibilityFlags = dirtyFlags & 0x8100020L;
			if (visibilityFlags != 0L) {
				int visibility;
				if (viewModel != null) {
					MacroDetail visibilityMacro = viewModel.macro;
					if (visibilityMacro == null) {
						visibility = 3;
					} else {
						// visibility 0 and 1 are shown as 3
						if (visibilityMacro.getVisibility() == 1 || viewModel.macro.getVisibility() == 0) {
							// This writes to the model during binding, so after the pass the macro
							// itself holds 3, not just the radio state.
							viewModel.macro.setVisibility(3);
						}
						visibility = viewModel.macro.getVisibility();
					}
				} else {
					// Without an item, visibility is 0, so no visibility radio is checked and the
					// options views are GONE.
					visibility = 0;
				}
				visibilityIs4 = visibility == 4;
				visibilityIs3 = visibility == 3;
				visibilityIs5 = visibility == 5;
				if (visibility == 2) {
					visibilityIs2 = true;
				} else {
					visibilityIs2 = false;
				}
				if (visibilityFlags != 0L) {
					dirtyFlags |= visibilityIs2 ? 34359738368L : 17179869184L;
				}
				// Only visibility 2 shows visibilityLabel and visibilityAmountView; for example, a
				// macro with visibility 4 checks visibilityRadio4 and hides both views.
				if (visibilityIs2) {
					visibilityOptionsVisibility = 0;
				} else {
					visibilityOptionsVisibility = 8;
				}
			} else {
				visibilityIs2 = false;
				visibilityOptionsVisibility = 0;
				visibilityIs3 = false;
				visibilityIs4 = false;
				visibilityIs5 = false;
			}
			MacroDetail compileMacro;
			if ((dirtyFlags & 0x8080020L) != 0L && viewModel != null && (compileMacro = viewModel.macro) != null) {
				compile = compileMacro.isCompile();
			} else {
				compile = false;
			}
			long accessFlags = dirtyFlags & 0x8400020L;
			// Example: access 3 gives accessIs3Visibility 0, accessIs0Visibility 8 and
			// accessNot3Visibility 8, so the restricted label and layout show while the slider,
			// its label and agreeCheck are GONE. Access 0 shows the slider and agreeCheck and
			// hides the restricted views. Access 1 or 2 hides both the slider and the restricted
			// views but keeps agreeCheck. A missing item or macro counts as 0.
			if (accessFlags != 0L) {
				int access;
				if (viewModel != null) {
					MacroDetail accessMacro = viewModel.macro;
					if (accessMacro == null) {
						access = 0;
					} else {
						access = accessMacro.getAccess();
					}
				} else {
					access = 0;
				}
				accessIs2 = access == 2;
				accessIs1 = access == 1;
				if (access == 0) {
					accessIs0 = true;
				} else {
					accessIs0 = false;
				}
				if (access == 3) {
					accessIs3 = true;
				} else {
					accessIs3 = false;
				}
				int accessNot3;
				if (access != 3) {
					accessNot3 = 1;
				} else {
					accessNot3 = 0;
				}
				if (accessFlags != 0L) {
					dirtyFlags |= accessIs0 ? 2199023255552L : 1099511627776L;
				}
				if ((dirtyFlags & 0x8400020L) != 0L) {
					dirtyFlags |= accessIs3 ? 549755813888L : 274877906944L;
				}
				if ((dirtyFlags & 0x8400020L) != 0L) {
					dirtyFlags |= accessNot3 != 0 ? 35184372088832L : 17592186044416L;
				}
				accessIs0Visibility = accessIs0 ? 0 : 8;
				accessIs3Visibility = accessIs3 ? 0 : 8;
				accessNot3Visibility = accessNot3 != 0 ? 0 : 8;
			} else {
				accessNot3Visibility = 0;
				accessIs0Visibility = 0;
				accessIs0 = false;
				accessIs3Visibility = 0;
				accessIs2 = false;
				accessIs1 = false;
				accessIs3 = false;
			}
			// alterVersion false, which also covers a missing item or macro, hides alterAmountView
			// and the header layout's root.
			long alterFlags = dirtyFlags & 0xa000020L;
			if (alterFlags != 0L) {
				MacroDetail alterMacro;
				if (viewModel != null && (alterMacro = viewModel.macro) != null) {
					alterVersion = alterMacro.isAlterVersion();
				} else {
					alterVersion = false;
				}
				if (alterFlags != 0L) {
					dirtyFlags |= alterVersion ? 8589934592L : 4294967296L;
				}
				if (!alterVersion) {
					alterVersionVisibility = 8;
				} else {
					alterVersionVisibility = 0;
				}
			} else {
				alterVersion = false;
				alterVersionVisibility = 0;
			}
			MacroDetail macroNameMacro;
			if ((dirtyFlags & 0x80000a0L) != 0L && viewModel != null && (macroNameMacro = viewModel.macro) != null) {
				macroName = macroNameMacro.getMacroName();
			} else {
				macroName = null;
			}
			long compileFlags = dirtyFlags & 0x8040020L;
			// canCompile decides whether filterCheck is shown; it is asked of the item, not read
			// from the macro.
			if (compileFlags != 0L) {
				boolean canCompile;
				if (viewModel != null) {
					canCompile = viewModel.canCompile();
				} else {
					canCompile = false;
				}
				if (compileFlags != 0L) {
					dirtyFlags |= canCompile ? 8796093022208L : 4398046511104L;
				}
				compileVisibility = canCompile ? 0 : 8;
			} else {
				compileVisibility = 0;
			}
			long editedFlags = dirtyFlags & 0x8008020L;
			// edited false hides both editedLabel and clearButton.
			if (editedFlags != 0L) {
				boolean edited;
				if (viewModel != null) {
					edited = viewModel.edited;
				} else {
					edited = false;
				}
				if (editedFlags != 0L) {
					dirtyFlags |= edited ? 536870912L : 268435456L;
				}
				if (!edited) {
					editedVisibility = 8;
				} else {
					editedVisibility = 0;
				}
			} else {
				editedVisibility = 0;
			}
			// privateList keeps its null initial value when there is no item or macro.
			if ((dirtyFlags & 0x8200020L) != 0L && viewModel != null) {
				MacroDetail privateListMacro = viewModel.macro;
				if (privateListMacro != null) {
					privateList = privateListMacro.getPrivateList();
				}
			}
		} else {
			// Nothing the model drives is dirty, so every value keeps a neutral default and the
			// view writes below all skip.
			startListener = null;
			clearListener = null;
			resumeListener = null;
			bitmap = null;
			versionCode = null;
			selectedText = null;
			pricePicker = null;
			integerPicker = null;
			description = null;
			releaseNote = null;
			privateList = null;
			macroName = null;
			version = null;
			game = null;
			versionName = null;
			minAppVersion = null;
			compileVisibility = 0;
			modeGroupVisibility = 0;
			accessIs3Visibility = 0;
			accessNot3Visibility = 0;
			accessIs0 = false;
			accessIs3 = false;
			accessIs0Visibility = 0;
			accessIs2 = false;
			accessIs1 = false;
			tierIs9 = false;
			tierIs7 = false;
			tierIs6 = false;
			tierIs3 = false;
			alterVersion = false;
			visibilityIs2 = false;
			visibilityOptionsVisibility = 0;
			reputations = 0;
			editedVisibility = 0;
			compile = false;
			settingsEnabled = false;
			mode = 0;
			modeIs1 = false;
			tierIs2 = false;
			tierIs1 = false;
			tierIs0 = false;
			tierIs4 = false;
			tierIs8 = false;
			tierIs5 = false;
			visibilityIs3 = false;
			visibilityIs4 = false;
			modeIs0 = false;
			visibilityIs5 = false;
			alterVersionVisibility = 0;
		}
		// When settings were found enabled, mode is re-read even if its own bit was clear, because
		// the status visibility below needs modeIs1, and the block above leaves modeIs1 false in
		// that case.
		if ((dirtyFlags & 0x2000000000L) != 0L) {
			if (viewModel != null) {
				mode = viewModel.mode;
			}
			if (mode == 1) {
				modeIs1 = true;
			} else {
				modeIs1 = false;
			}
		}
		long statusFlags = dirtyFlags & 0x8030020L;
		int statusVisibility;
		// The status layout is VISIBLE only when settings are enabled and mode is 1; for example,
		// settings enabled with mode 0 gives 8 (GONE).
		if (statusFlags != 0L) {
			boolean showStatus;
			if (settingsEnabled) {
				showStatus = modeIs1;
			} else {
				showStatus = false;
			}
			if (statusFlags != 0L) {
				dirtyFlags |= showStatus ? 2147483648L : 1073741824L;
			}
			statusVisibility = showStatus ? 0 : 8;
		} else {
			statusVisibility = 0;
		}
		// Applies the access outputs worked out above: visibilities for the restricted views, the
		// slider, its label and agreeCheck, plus the checked state of the four access radios.
		if ((dirtyFlags & 0x8400020L) != 0L) {
			accessRestrictedLabel.setVisibility(accessIs3Visibility);
			accessRestrictedLayout.setVisibility(accessIs3Visibility);
			sliderView.setVisibility(accessIs0Visibility);
			accessSliderLabel.setVisibility(accessIs0Visibility);
			agreeCheck.setVisibility(accessNot3Visibility);
			CompoundButtonBindingAdapter.setChecked(accessRadio0, accessIs0);
			CompoundButtonBindingAdapter.setChecked(accessRadio1, accessIs1);
			CompoundButtonBindingAdapter.setChecked(accessRadio2, accessIs2);
			CompoundButtonBindingAdapter.setChecked(accessRadio3, accessIs3);
		}
		// One-time setup on a full refresh: labels and titles from string resources, plus every
		// listener and watcher that does not depend on the item. A partial rebind never
		// re-attaches them.
		if ((0x8000000L & dirtyFlags) != 0L) {
			View resume = resumeButton;
			ViewLabels.setLabel(resume, resume.getResources().getString(2131953361));
			CompoundButtonBindingAdapter.setListeners(filterCheck, mCheckedListener);
			statusBinding.setTitle(mRoot.getResources().getString(2131953208));
			AmountInputView firstAmount = firstAmountView;
			// The two strings are joined as first|second and passed to setLabels as one value; all
			// three amount views share the same first string.
			firstAmount.setLabels(String.format("%1$s|%2$s", firstAmount.getResources().getString(2131952235),
					firstAmountView.getResources().getString(2131952229)));
			View choiceOne = choiceButtonOne;
			ViewLabels.setLabel(choiceOne, choiceOne.getResources().getString(2131953375));
			choiceButtonOne.setOnClickListener(mCallback1);
			AmountInputView secondAmount = secondAmountView;
			secondAmount.setLabels(String.format("%1$s|%2$s", secondAmount.getResources().getString(2131952235),
					secondAmountView.getResources().getString(2131952239)));
			AmountInputView thirdAmount = thirdAmountView;
			thirdAmount.setLabels(String.format("%1$s|%2$s", thirdAmount.getResources().getString(2131952235),
					thirdAmountView.getResources().getString(2131952230)));
			View choiceTwo = choiceButtonTwo;
			ViewLabels.setLabel(choiceTwo, choiceTwo.getResources().getString(2131953375));
			choiceButtonTwo.setOnClickListener(mCallback2);
			// Setting the field directly, rather than through an adapter, is how the slider gets
			// its inverse listener.
			sliderView.valueListener = mSelectionListener;
			CompoundButtonBindingAdapter.setListeners(agreeCheck, mToggleListener);
			headerBinding.setTitle(mRoot.getResources().getString(2131953112));
			TextViewBindingAdapter.setTextWatcher(mInputFieldOne, mPrimaryTextListener);
			TextViewBindingAdapter.setTextWatcher(mInputFieldTwo, mSecondaryTextListener);
			modeRadio0.setOnClickListener(mCallback3);
			modeRadio1.setOnClickListener(mCallback4);
			visibilityRadio3.setOnClickListener(mCallback5);
			visibilityRadio4.setOnClickListener(mCallback6);
			visibilityRadio5.setOnClickListener(mCallback7);
			visibilityRadio2.setOnClickListener(mCallback8);
			TextViewBindingAdapter.setTextWatcher(mInputFieldThree, mTertiaryTextListener);
			TextViewBindingAdapter.setTextWatcher(mInputFieldFour, mQuaternaryTextListener);
			accessRadio0.setOnClickListener(mCallback9);
			accessRadio1.setOnClickListener(mCallback10);
			accessRadio2.setOnClickListener(mCallback11);
			accessRadio3.setOnClickListener(mCallback12);
			tierRadio0.setOnClickListener(mCallback13);
			tierRadio1.setOnClickListener(mCallback14);
			TextViewBindingAdapter.setTextWatcher(mInputFieldFive, mQuinaryTextListener);
			tierRadio2.setOnClickListener(mCallback15);
			tierRadio3.setOnClickListener(mCallback16);
			tierRadio4.setOnClickListener(mCallback17);
			tierRadio5.setOnClickListener(mCallback18);
			tierRadio6.setOnClickListener(mCallback19);
			tierRadio7.setOnClickListener(mCallback20);
			tierRadio8.setOnClickListener(mCallback21);
			tierRadio9.setOnClickListener(mCallback22);
			TextViewBindingAdapter.setTextWatcher(mInputFieldSix, mSenaryTextListener);
			TextViewBindingAdapter.setTextWatcher(mInputFieldSeven, mSeptenaryTextListener);
			TextViewBindingAdapter.setTextWatcher(mInputFieldEight, mOctonaryTextListener);
		}
		// The listeners may be null here when there is no item, which removes click handling from
		// the three buttons.
		if ((dirtyFlags & 0x8000020L) != 0L) {
			resumeButton.setOnClickListener(resumeListener);
			startButton.setOnClickListener(startListener);
			clearButton.setOnClickListener(clearListener);
		}
		if ((dirtyFlags & 0x8010020L) != 0L) {
			modeGroup.setVisibility(modeGroupVisibility);
		}
		if ((0x8040020L & dirtyFlags) != 0L) {
			filterCheck.setVisibility(compileVisibility);
		}
		if ((dirtyFlags & 0x8080020L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(filterCheck, compile);
		}
		if ((0x8008020L & dirtyFlags) != 0L) {
			editedLabel.setVisibility(editedVisibility);
			// clearButton shares the edited visibility with editedLabel, so it shows only after an
			// edit.
			clearButton.setVisibility(editedVisibility);
		}
		if ((dirtyFlags & 0x8000021L) != 0L) {
			statusBinding.setPicker(pricePicker);
		}
		if ((dirtyFlags & 0x8030020L) != 0L) {
			// The included status layout is shown or hidden through its root view.
			statusBinding.mRoot.setVisibility(statusVisibility);
		}
		if ((dirtyFlags & 0x8002020L) != 0L) {
			TextViewBindingAdapter.setText(selectionText, selectedText);
		}
		if ((dirtyFlags & 0x8004020L) != 0L) {
			TextViewBindingAdapter.setText(versionCodeText, versionCode);
		}
		if ((dirtyFlags & 0x8000028L) != 0L) {
			infoBinding.setBitmap(bitmap);
		}
		if ((dirtyFlags & 0x8800020L) != 0L) {
			// mSelectionListener skips the write when the slider value already equals
			// macro.reputations, so setting the value here does not write a changed value back.
			SliderBindings.setValue(sliderView, reputations);
		}
		if ((dirtyFlags & 0x8100020L) != 0L) {
			visibilityLabel.setVisibility(visibilityOptionsVisibility);
			visibilityAmountView.setVisibility(visibilityOptionsVisibility);
			CompoundButtonBindingAdapter.setChecked(visibilityRadio3, visibilityIs3);
			CompoundButtonBindingAdapter.setChecked(visibilityRadio4, visibilityIs4);
			CompoundButtonBindingAdapter.setChecked(visibilityRadio5, visibilityIs5);
			CompoundButtonBindingAdapter.setChecked(visibilityRadio2, visibilityIs2);
		}
		if ((dirtyFlags & 0xa000020L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(agreeCheck, alterVersion);
			alterAmountView.setVisibility(alterVersionVisibility);
			// The header root is hidden together with alterAmountView when alterVersion is false.
			headerBinding.mRoot.setVisibility(alterVersionVisibility);
		}
		if ((dirtyFlags & 0x8000022L) != 0L) {
			headerBinding.setPicker(integerPicker);
		}
		if ((dirtyFlags & 0x8000820L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldOne, description);
		}
		if ((dirtyFlags & 0x8001020L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldTwo, releaseNote);
		}
		if ((dirtyFlags & 0x8020020L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(modeRadio0, modeIs0);
			CompoundButtonBindingAdapter.setChecked(modeRadio1, modeIs1);
		}
		if ((0x8200020L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldThree, privateList);
		}
		if ((dirtyFlags & 0x80000a0L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldFour, macroName);
		}
		if ((dirtyFlags & 0x9000020L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(tierRadio0, tierIs0);
			CompoundButtonBindingAdapter.setChecked(tierRadio1, tierIs1);
			CompoundButtonBindingAdapter.setChecked(tierRadio2, tierIs2);
			CompoundButtonBindingAdapter.setChecked(tierRadio3, tierIs3);
			CompoundButtonBindingAdapter.setChecked(tierRadio4, tierIs4);
			CompoundButtonBindingAdapter.setChecked(tierRadio5, tierIs5);
			CompoundButtonBindingAdapter.setChecked(tierRadio6, tierIs6);
			CompoundButtonBindingAdapter.setChecked(tierRadio7, tierIs7);
			CompoundButtonBindingAdapter.setChecked(tierRadio8, tierIs8);
			CompoundButtonBindingAdapter.setChecked(tierRadio9, tierIs9);
		}
		if ((dirtyFlags & 0x8000120L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldFive, version);
		}
		if ((dirtyFlags & 0x8000220L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldSix, game);
		}
		if ((dirtyFlags & 0xc000020L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldSeven, versionName);
		}
		if ((dirtyFlags & 0x8000420L) != 0L) {
			TextViewBindingAdapter.setText(mInputFieldEight, minAppVersion);
		}
		// The included bindings run after their setters above, so the picker, bitmap and title
		// values reach their views in this same pass.
		infoBinding.executePendingBindings();
		statusBinding.executePendingBindings();
		headerBinding.executePendingBindings();
	}

	/**
	 * Click listener for startButton; its item is set before it is attached. When the item is not
	 * busy, it records action 3 and sends a CaptureEvent, and any exception from send is dropped,
	 * so the tap then has no further effect.
	 */
	public static final class StartClickListener implements View.OnClickListener {
		public FilterItem item;

		@Override
		public final void onClick(View view) {
			FilterItem viewModel = item;
			// A busy item ignores the tap and leaves action unchanged.
			if (!viewModel.busy) {
				viewModel.action = 3;
				try {
					viewModel.events.send(CaptureEvent.create());
				} catch (Exception e) {
					// ignored
				}
			}
		}
	}

	/**
	 * Resets the selection for clearButton: back to initialText when hasInitialText is set,
	 * otherwise to null, and in both cases edited becomes false. Notifying ids 102 and 180 sets
	 * bits 0x2000 and 0x8000, so the next pass rewrites selectionText and hides editedLabel and
	 * clearButton.
	 */
	public static final class ClearClickListener implements View.OnClickListener {
		public FilterItem item;

		@Override
		public final void onClick(View view) {
			FilterItem viewModel = item;
			if (viewModel.hasInitialText) {
				viewModel.selectedText = viewModel.initialText;
				viewModel.edited = false;
				viewModel.notifyChange(102);
				viewModel.notifyChange(180);
			} else {
				viewModel.selectedText = null;
				viewModel.edited = false;
				viewModel.notifyChange(102);
				viewModel.notifyChange(180);
			}
			// updateSelection(null) runs after the notifications in both branches.
			viewModel.updateSelection(null);
		}
	}

	/**
	 * Click listener for resumeButton: records action 1 and sends a CaptureEvent. Unlike the start
	 * listener, it does not check busy and lets an exception from send propagate.
	 */
	public static final class ResumeClickListener implements View.OnClickListener {
		public FilterItem item;

		@Override
		public final void onClick(View view) {
			FilterItem viewModel = item;
			viewModel.action = 1;
			viewModel.events.send(CaptureEvent.create());
		}
	}
}
