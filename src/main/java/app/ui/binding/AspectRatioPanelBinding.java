/*
 * Binds an aspect-ratio settings panel to a SizePresenter held in the inherited presenter field.
 * Clicks on the ratio radios, mode radios and flag checkboxes reach _internalCallbackOnClick
 * through ClickHandler ids. There the presenter is changed and field ids are announced, and
 * onChangeViewModel turns those ids into dirty bits. executeBindings takes and clears those bits
 * under the lock, derives the visibility, checked states, texts and preview settings, and writes
 * only the views whose masks match. Edits in the width and height fields go the other way, through
 * the two InverseBindingListeners into presenter.update. The constructor ends with invalidateAll,
 * so the first pass binds everything and attaches all listeners.
 */
package app.ui.binding;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.RatioPreviewView;

import app.api2.SessionApi;
import app.detail.SizePresenter;
import app.model7.LocatorType;
import app.model7.PinMode;
import app.runtime.task.FontLoadTask;
import callback.ClickHandler;
import app.util2.Utils2;

public final class AspectRatioPanelBinding extends ContentBinding
	implements ClickHandler.ClickCallback {
	
	/**
	 * Maps two section-label layout ids to slots 21 and 22 of the 23-element array filled by
	 * mapBindings; filled once in the static block.
	 */
	public static final SparseIntArray viewsWithIds;
	
	/**
	 * Each handler carries the case number it passes to _internalCallbackOnClick, for example
	 * ratio16x9Listener carries 2, which sets "16:9", and flag4Listener carries 13, which sets
	 * index 8.
	 */
	public final ClickHandler autoplayListener, defaultRatioListener, dynamicListener,
		fixedListener, flag1Listener, flag2Listener, flag3Listener, flag4Listener,
		ratio16x10Listener, ratio16x9Listener, ratio20x9Listener, ratio4x3Listener, stickyListener;
	public final TextInputEditText customHeightEdit, customWidthEdit;
	public final AppCompatRadioButton dynamicSizeRadio, fixedSizeRadio, stickySizeRadio;
	public final AppCompatCheckBox flagCheckBox1, flagCheckBox2, flagCheckBox3, flagCheckBox4;
	/**
	 * Writes edits in customWidthEdit back to the presenter; attached only during a full rebind.
	 */
	public final WidthTextListener widthTextListener;
	// Bits 0-6 mark presenter property changes, bit 7 (0x80) a full rebind.
	public long dirtyFlags;
	public final RadioButton autoplayRadio;
	public final RadioButton defaultRatioRadio;
	public final RadioButton ratio16x10Radio, ratio16x9Radio, ratio20x9Radio, ratio4x3Radio;
	/**
	 * Created lazily by executeBindings on the first region rebind with a non-null presenter, then
	 * reused; its viewModel is refreshed on each such pass and the holder is handed to the preview
	 * view as its callback.
	 */
	public StateHolder stateHolder;
	public final HeightTextListener heightTextListener;

	/**
	 * Carries the current presenter to the preview view, so the view reads the presenter bound at
	 * the most recent region rebind.
	 */
	public static final class StateHolder {
		public SizePresenter viewModel;
	}

	/**
	 * Cases 1-5 set a ratio string (case 1 the presenter's defaultSize). Case 6 sets enabled and
	 * announces fields 71, 308 and 309, which become bits 4, 8 and 16, so visibility, ratio
	 * checks, autoplay and both text fields rebind. Cases 7-9 set the pin mode and announce 262
	 * and 232 (bits 32 and 2). Cases 10-13 pass the powers of two 1, 2, 4 and 8 to setSizeIndex.
	 * Each case rereads presenter and does nothing while it is null.
	 */
	@Override
	public final void _internalCallbackOnClick(int flag) {
		switch (flag) {
			case 1: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSize(viewModel.defaultSize);
				}
				break;
			}
			case 2: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSize("16:9");
				}
				break;
			}
			case 3: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSize("20:9");
				}
				break;
			}
			case 4: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSize("16:10");
				}
				break;
			}
			case 5: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSize("4:3");
				}
				break;
			}
			case 6: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.enabled = true;
					viewModel.notifyFieldChanged(71);
					viewModel.notifyFieldChanged(308);
					viewModel.notifyFieldChanged(309);
				}
				break;
			}
			case 7: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.sizeValue = PinMode.FIXED;
					viewModel.notifyFieldChanged(262);
					viewModel.notifyFieldChanged(232);
				}
				break;
			}
			case 8: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.sizeValue = PinMode.DYNAMIC;
					viewModel.notifyFieldChanged(262);
					viewModel.notifyFieldChanged(232);
				}
				break;
			}
			case 9: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.sizeValue = PinMode.STICKY;
					viewModel.notifyFieldChanged(262);
					viewModel.notifyFieldChanged(232);
				}
				break;
			}
			case 10: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSizeIndex(1);
				}
				break;
			}
			case 11: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSizeIndex(2);
				}
				break;
			}
			case 12: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSizeIndex(4);
				}
				break;
			}
			case 13: {
				final SizePresenter viewModel = (SizePresenter) presenter;
				if (viewModel != null) {
					viewModel.setSizeIndex(8);
				}
				break;
			}
		}
	}
	
	/**
	 * mapBindings walks the root and collects 23 views into an array indexed by slot; the private
	 * constructor then casts each slot to its view type.
	 */
	public AspectRatioPanelBinding(
		final DataBindingComponent dataBindingComponent, final View root) {
		this(dataBindingComponent, root,
			ViewDataBinding.mapBindings(dataBindingComponent, root, 23, null, viewsWithIds));
	}

	/**
	 * Slots 8, 11, 10, 1 and 16 go to the superclass fields, and slot 0 is the root ScrollView.
	 * The listeners are created after the views are assigned, and invalidateAll runs last so the
	 * first binding pass sees every field already set.
	 */
	private AspectRatioPanelBinding(
		final DataBindingComponent dataBindingComponent, final View root, final Object[] x) {
		super(
			dataBindingComponent, root,
			(TextInputLayout) x[8],
			(TextInputLayout) x[11],
			(AppCompatTextView) x[10],
			(RatioPreviewView) x[1],
			(FlexboxLayout) x[16]);
		widthTextListener = new WidthTextListener();
		heightTextListener = new HeightTextListener();
		// Sets every bit for a moment; invalidateAll at the end of the constructor replaces this
		// with 0x80 alone.
		dirtyFlags = -1L;
		((TextInputLayout) leftContainer).setTag(null);
		((TextInputLayout) rightContainer).setTag(null);
		((AppCompatTextView) label).setTag(null);
		((RatioPreviewView) actionButton).setTag(null);
		((FlexboxLayout) extraView).setTag(null);
		((ScrollView) x[0]).setTag(null);
		customWidthEdit = (TextInputEditText) x[12];
		customWidthEdit.setTag(null);
		fixedSizeRadio = (AppCompatRadioButton) x[13];
		fixedSizeRadio.setTag(null);
		dynamicSizeRadio = (AppCompatRadioButton) x[14];
		dynamicSizeRadio.setTag(null);
		stickySizeRadio = (AppCompatRadioButton) x[15];
		stickySizeRadio.setTag(null);
		flagCheckBox1 = (AppCompatCheckBox) x[17];
		flagCheckBox1.setTag(null);
		flagCheckBox2 = (AppCompatCheckBox) x[18];
		flagCheckBox2.setTag(null);
		flagCheckBox3 = (AppCompatCheckBox) x[19];
		flagCheckBox3.setTag(null);
		defaultRatioRadio = (RadioButton) x[2];
		defaultRatioRadio.setTag(null);
		flagCheckBox4 = (AppCompatCheckBox) x[20];
		flagCheckBox4.setTag(null);
		ratio16x9Radio = (RadioButton) x[3];
		ratio16x9Radio.setTag(null);
		ratio20x9Radio = (RadioButton) x[4];
		ratio20x9Radio.setTag(null);
		ratio16x10Radio = (RadioButton) x[5];
		ratio16x10Radio.setTag(null);
		ratio4x3Radio = (RadioButton) x[6];
		ratio4x3Radio.setTag(null);
		autoplayRadio = (RadioButton) x[7];
		autoplayRadio.setTag(null);
		customHeightEdit = (TextInputEditText) x[9];
		customHeightEdit.setTag(null);
		setRootTag(root);
		// The numbers must match the case labels in _internalCallbackOnClick; swapping two would
		// make a control apply another control's action.
		stickyListener = new ClickHandler(this, 9);
		ratio4x3Listener = new ClickHandler(this, 5);
		flag4Listener = new ClickHandler(this, 13);
		flag2Listener = new ClickHandler(this, 11);
		autoplayListener = new ClickHandler(this, 6);
		flag3Listener = new ClickHandler(this, 12);
		fixedListener = new ClickHandler(this, 7);
		ratio20x9Listener = new ClickHandler(this, 3);
		defaultRatioListener = new ClickHandler(this, 1);
		dynamicListener = new ClickHandler(this, 8);
		ratio16x10Listener = new ClickHandler(this, 4);
		ratio16x9Listener = new ClickHandler(this, 2);
		flag1Listener = new ClickHandler(this, 10);
		invalidateAll();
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
			// Assigning rather than OR-ing is enough, because every mask tested in executeBindings
			// includes 0x80, so this one bit refreshes all views and attaches the listeners.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		// Only local slot 0, the presenter registered in setVariable, is observed; changes from
		// any other slot are ignored and trigger no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(0, (SizePresenter) object, fieldId);
		}
		return false;
	}

	/**
	 * Field ids map to bits: 0 (whole object) to 1, 232 to 2, 71 to 4, 308 to 8, 309 to 16, 262 to
	 * 32 and 93 to 64. Any other id returns false, so no rebind is requested for it.
	 */
	private boolean onChangeViewModel(final int localFieldId, final SizePresenter object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 232) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		} else if (fieldId == 71) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId == 308) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		} else if (fieldId == 309) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		} else if (fieldId == 262) {
			synchronized (this) {
				dirtyFlags |= 32L;
			}
			return true;
		} else if (fieldId == 93) {
			synchronized (this) {
				dirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		if (342 == variableId) {
			updateRegistration(0, (SizePresenter) variable);
			presenter = (SizePresenter) variable;
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			notifyPropertyChanged(342);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final SizePresenter viewModel = (SizePresenter) presenter;
		int previewShape;
		String currentSize;
		boolean is4x3;
		boolean isDefault;
		int sizeIndex;
		boolean hasSizeIndex;
		String heightText;
		boolean isDynamic;
		StateHolder holder;
		boolean isSticky;
		boolean landscape;
		int dynamicVisibility;
		boolean isFixed;
		boolean is20x9;
		boolean is16x9;
		boolean is16x10;
		int enabledVisibility;
		String widthText;
		int stickyVisibility;
		boolean enabled;
		// 0xFF covers all seven change bits plus the full-rebind bit; with none set, every derived
		// value falls back to its default.
		if ((dirtyFlags & 0xFFL) != 0) {
			// The region block runs on a new presenter (bit 1) or a full rebind (bit 0x80); there
			// is no finer-grained field bit for the size unit.
			final long regionDirty = dirtyFlags & 0x81L;
			if (regionDirty != 0) {
				LocatorType sizeUnit;
				if (viewModel != null) {
					holder = stateHolder;
					if (holder == null) {
						holder = new StateHolder();
						stateHolder = holder;
					}
					holder.viewModel = viewModel;
					sizeUnit = viewModel.sizeUnit;
					final SessionApi session = viewModel.app;
					// Landscape means display width exceeds height, so 2400 by 1080 pixels gives
					// true and a square display gives false.
					if (l.getResources().getDisplayMetrics() != null
						&& l.getResources().getDisplayMetrics().widthPixels > l.getResources().getDisplayMetrics().heightPixels) {
						landscape = true;
					} else {
						landscape = false;
					}
				} else {
					holder = null;
					sizeUnit = null;
					landscape = false;
				}
				// A REGION unit selects preview shape 0 and shows the dynamic radio (View.VISIBLE
				// is 0); any other unit, including null, selects shape 1 and hides it (View.GONE
				// is 8).
				final boolean isRegion = sizeUnit == LocatorType.REGION;
				if (regionDirty != 0) {
					if (isRegion) {
						// Bits above 0xFF are only markers for later choices within this call;
						// they land in the local copy, never in the field.
						dirtyFlags |= 0x820000L;
					} else {
						dirtyFlags |= 0x410000L;
					}
				}
				previewShape = isRegion ? 0 : 1;
				if (isRegion) {
					dynamicVisibility = 0;
				} else {
					dynamicVisibility = 8;
				}
			} else {
				holder = null;
				dynamicVisibility = 0;
				landscape = false;
				previewShape = 0;
			}

			heightText = null;
			// Height text takes element 0 of the parsed current size and width text takes element
			// 1; if parsing returns null, the field is set to null text.
			if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
				final int[] ratio = Utils2.parseRatio(viewModel.currentSize);
				if (ratio != null) {
					heightText = String.valueOf(ratio[0]);
				}
			}
			// With a presenter, a null pin mode counts as FIXED; with no presenter all three mode
			// booleans stay false, so no mode radio is checked.
			final long modeDirty = dirtyFlags & 0xA1L;
			if (modeDirty != 0) {
				PinMode sizeValue;
				if (viewModel != null) {
					sizeValue = viewModel.sizeValue;
					if (sizeValue == null) {
						sizeValue = PinMode.FIXED;
					}
				} else {
					sizeValue = null;
				}
				isFixed = sizeValue == PinMode.FIXED;
				isDynamic = sizeValue == PinMode.DYNAMIC;
				isSticky = sizeValue == PinMode.STICKY;
				if (modeDirty != 0) {
					if (isSticky) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
				// The flexbox of flag checkboxes is shown only in STICKY mode.
				if (!isSticky) {
					stickyVisibility = 8;
				} else {
					stickyVisibility = 0;
				}
			} else {
				isSticky = false;
				isFixed = false;
				isDynamic = false;
				stickyVisibility = 0;
			}
			// The containers, the label and the autoplay radio follow the presenter's enabled
			// flag; with no presenter, enabled is false and they are hidden.
			final long enabledDirty = dirtyFlags & 0x85L;
			if (enabledDirty != 0) {
				if (viewModel != null) {
					enabled = viewModel.enabled;
				} else {
					enabled = false;
				}
				if (enabledDirty != 0) {
					if (enabled) {
						dirtyFlags |= 0x200000000L;
					} else {
						dirtyFlags |= 0x100000000L;
					}
				}
				if (!enabled) {
					enabledVisibility = 8;
				} else {
					enabledVisibility = 0;
				}
			} else {
				enabled = false;
				enabledVisibility = 0;
			}
			// Ratios are compared as exact strings, so "16:9" and "16:09" differ. TextUtils.equals
			// treats two nulls as equal. If defaultSize is "16:9" and the current size is "16:9",
			// both is16x9 and isDefault hold, and two radios end up checked.
			final long ratioDirty = dirtyFlags & 0x87L;
			if (ratioDirty != 0) {
				String defaultSize;
				if (viewModel != null) {
					currentSize = viewModel.currentSize;
					defaultSize = viewModel.defaultSize;
				} else {
					defaultSize = null;
					currentSize = null;
				}
				is4x3 = "4:3".equals(currentSize);
				is16x9 = "16:9".equals(currentSize);
				is20x9 = "20:9".equals(currentSize);
				is16x10 = "16:10".equals(currentSize);
				isDefault = TextUtils.equals(currentSize, defaultSize);
				if (ratioDirty != 0) {
					if (is4x3) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				if ((dirtyFlags & 0x87L) != 0) {
					if (is16x9) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}
				if ((dirtyFlags & 0x87L) != 0) {
					if (is20x9) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				if ((dirtyFlags & 0x87L) != 0) {
					if (is16x10) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0x87L) != 0) {
					if (isDefault) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
			} else {
				isDefault = false;
				is4x3 = false;
				is16x9 = false;
				is20x9 = false;
				is16x10 = false;
				currentSize = null;
			}
			widthText = null;
			if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
				final int[] ratio = Utils2.parseRatio(viewModel.currentSize);
				if (ratio != null) {
					widthText = String.valueOf(ratio[1]);
				}
			}
			// A size index of 0 means no flags, so all four checkboxes clear; a non-zero index
			// sets the marker bits that enable the hasFlag tests below.
			final long indexDirty = dirtyFlags & 0xC1L;
			if (indexDirty != 0) {
				if (viewModel != null) {
					sizeIndex = viewModel.sizeIndex;
				} else {
					sizeIndex = 0;
				}
				hasSizeIndex = sizeIndex != 0;
				if (indexDirty != 0) {
					if (hasSizeIndex) {
						dirtyFlags |= 0xA0080800L;
					} else {
						dirtyFlags |= 0x50040400L;
					}
				}
			} else {
				sizeIndex = 0;
				hasSizeIndex = false;
			}
		} else {
			sizeIndex = 0;
			is4x3 = false;
			enabledVisibility = 0;
			is16x9 = false;
			is20x9 = false;
			dynamicVisibility = 0;
			is16x10 = false;
			previewShape = 0;
			holder = null;
			landscape = false;
			stickyVisibility = 0;
			currentSize = null;
			enabled = false;
			heightText = null;
			isDefault = false;
			widthText = null;
			isSticky = false;
			isFixed = false;
			hasSizeIndex = false;
			isDynamic = false;
		}
		final boolean hasFlag2 = (dirtyFlags & 0x80000L) != 0 ? Utils2.hasFlag(sizeIndex, 2) : false;
		final boolean hasFlag4 = (dirtyFlags & 0x80000000L) != 0 ? Utils2.hasFlag(sizeIndex, 4) : false;
		boolean notEnabled;
		// The mask covers the markers set when a ratio matches, so enabled is reread only then. A
		// matched ratio radio is checked only while enabled is false, so enabling autoplay clears
		// every ratio radio.
		if ((dirtyFlags & 0x220A200L) != 0) {
			if (viewModel != null) {
				enabled = viewModel.enabled;
			}
			if ((dirtyFlags & 0x85L) != 0) {
				if (!enabled) {
					dirtyFlags |= 0x100000000L;
				} else {
					dirtyFlags |= 0x200000000L;
				}
			}
			notEnabled = !enabled;
		} else {
			notEnabled = false;
		}
		final boolean hasFlag1 = (dirtyFlags & 0x800L) != 0 ? Utils2.hasFlag(sizeIndex, 1) : false;
		final boolean hasFlag8 = (dirtyFlags & 0x20000000L) != 0 ? Utils2.hasFlag(sizeIndex, 8) : false;
		final long ratioBindDirty = dirtyFlags & 0x87L;
		boolean ratio16x9Checked;
		boolean ratio16x10Checked;
		boolean ratio4x3Checked;
		boolean ratio20x9Checked;
		boolean defaultRatioChecked;
		if (ratioBindDirty != 0) {
			ratio20x9Checked = is20x9 ? notEnabled : false;
			ratio16x10Checked = is16x10 ? notEnabled : false;
			ratio16x9Checked = is16x9 ? notEnabled : false;
			ratio4x3Checked = is4x3 ? notEnabled : false;
			defaultRatioChecked = isDefault ? notEnabled : false;
		} else {
			defaultRatioChecked = false;
			ratio4x3Checked = false;
			ratio16x9Checked = false;
			ratio20x9Checked = false;
			ratio16x10Checked = false;
		}
		final long indexBindDirty = dirtyFlags & 0xC1L;
		boolean flag4Checked;
		boolean flag2Checked;
		boolean flag1Checked;
		boolean flag3Checked;
		if (indexBindDirty != 0) {
			flag4Checked = hasSizeIndex ? hasFlag8 : false;
			flag2Checked = hasSizeIndex ? hasFlag2 : false;
			flag1Checked = hasSizeIndex ? hasFlag1 : false;
			flag3Checked = hasSizeIndex ? hasFlag4 : false;
		} else {
			flag1Checked = false;
			flag4Checked = false;
			flag3Checked = false;
			flag2Checked = false;
		}
		// The autoplay radio simply mirrors enabled, alongside the visibility it drives.
		if ((dirtyFlags & 0x85L) != 0) {
			((TextInputLayout) leftContainer).setVisibility(enabledVisibility);
			((TextInputLayout) rightContainer).setVisibility(enabledVisibility);
			((AppCompatTextView) label).setVisibility(enabledVisibility);
			CompoundButtonBindingAdapter.setChecked(autoplayRadio, enabled);
		}
		// Only shape 1 forces a filled inner paint; switching back to shape 0 does not reset the
		// paint style here.
		if ((dirtyFlags & 0x81L) != 0) {
			RatioPreviewView view2;
			view2 = (RatioPreviewView) actionButton;
			view2.landscape = landscape;
			view2.shapeType = previewShape;
			if (previewShape == 1) {
				view2.innerPaint.setStyle(Paint.Style.FILL);
			}
			((RatioPreviewView) actionButton).callback = holder;
			dynamicSizeRadio.setVisibility(dynamicVisibility);
		}
		// Runs on bit 2 as well, so a mode click also relabels the preview with the current size
		// and posts a FontLoadTask to run later on the view's thread.
		if ((0x83L & dirtyFlags) != 0)  {
			RatioPreviewView view21 = (RatioPreviewView) actionButton;
			view21.label = currentSize;
			view21.post(new FontLoadTask(10, view21));
		}
		if ((dirtyFlags & 0xA1L) != 0)  {
			((FlexboxLayout) extraView).setVisibility(stickyVisibility);
			CompoundButtonBindingAdapter.setChecked(fixedSizeRadio, isFixed);
			CompoundButtonBindingAdapter.setChecked(dynamicSizeRadio, isDynamic);
			CompoundButtonBindingAdapter.setChecked(stickySizeRadio, isSticky);
		}
		if ((0x91L & dirtyFlags) != 0)  {
			TextViewBindingAdapter.setText(customWidthEdit, widthText);
		}
		// Listeners never change, so they are attached only during a full rebind and not on every
		// presenter change.
		if ((0x80L & dirtyFlags) != 0)  {
			TextViewBindingAdapter.setTextWatcher(customWidthEdit, widthTextListener);
			fixedSizeRadio.setOnClickListener(fixedListener);
			dynamicSizeRadio.setOnClickListener(dynamicListener);
			stickySizeRadio.setOnClickListener(stickyListener);
			flagCheckBox1.setOnClickListener(flag1Listener);
			flagCheckBox2.setOnClickListener(flag2Listener);
			flagCheckBox3.setOnClickListener(flag3Listener);
			defaultRatioRadio.setOnClickListener(defaultRatioListener);
			flagCheckBox4.setOnClickListener(flag4Listener);
			ratio16x9Radio.setOnClickListener(ratio16x9Listener);
			ratio20x9Radio.setOnClickListener(ratio20x9Listener);
			ratio16x10Radio.setOnClickListener(ratio16x10Listener);
			ratio4x3Radio.setOnClickListener(ratio4x3Listener);
			autoplayRadio.setOnClickListener(autoplayListener);
			TextViewBindingAdapter.setTextWatcher(customHeightEdit, heightTextListener);
		}
		// flag4 reads the value-8 test and flag3 the value-4 test, matching click cases 13 and 12.
		if (indexBindDirty != 0)  {
			CompoundButtonBindingAdapter.setChecked(flagCheckBox1, flag1Checked);
			CompoundButtonBindingAdapter.setChecked(flagCheckBox2, flag2Checked);
			CompoundButtonBindingAdapter.setChecked(flagCheckBox3, flag3Checked);
			CompoundButtonBindingAdapter.setChecked(flagCheckBox4, flag4Checked);
		}
		// With no presenter, isDefault is true because both strings are null, but notEnabled stays
		// false, so the default radio is still left unchecked.
		if (ratioBindDirty != 0)  {
			CompoundButtonBindingAdapter.setChecked(defaultRatioRadio, defaultRatioChecked);
			CompoundButtonBindingAdapter.setChecked(ratio16x9Radio, ratio16x9Checked);
			CompoundButtonBindingAdapter.setChecked(ratio20x9Radio, ratio20x9Checked);
			CompoundButtonBindingAdapter.setChecked(ratio16x10Radio, ratio16x10Checked);
			CompoundButtonBindingAdapter.setChecked(ratio4x3Radio, ratio4x3Checked);
		}
		// Pushing text into the field fires the height watcher, which calls update(0, text) again
		// with the bound value.
		if ((0x89L & dirtyFlags) != 0)  {
			TextViewBindingAdapter.setText(customHeightEdit, heightText);
		}
	}

	/**
	 * Sends the width field's text with index 1, the same index used when reading width from the
	 * parsed ratio; nothing is sent while presenter is null.
	 */
	private class WidthTextListener implements InverseBindingListener {

		@Override
		public final void onChange()  {
			final String text = TextViewBindingAdapter.getTextString(customWidthEdit);
			final SizePresenter viewModel = (SizePresenter) presenter;
			if (viewModel != null) {
				viewModel.update(1, text);
			}
		}

	}

	/**
	 * Sends the height field's text with index 0, matching the element read for heightText;
	 * nothing is sent while presenter is null.
	 */
	private class HeightTextListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			final String text = TextViewBindingAdapter.getTextString(customHeightEdit);
			final SizePresenter viewModel = (SizePresenter) presenter;
			if (viewModel != null) {
				viewModel.update(0, text);
			}
		}

	}

	static {
		// Filled once when the class loads and shared by every instance; mapBindings reads it to
		// place these two views at their slots.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.section_label_sizes, 21);
		viewsWithIds.put(R.id.section_label_defaults, 22);
	}

}
