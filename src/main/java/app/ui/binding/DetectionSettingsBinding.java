/*
 * Keeps a detection settings form in step with a MapPresenter and a few plain variables, in both
 * directions. Setters and K() record changes as bits in dirtyFlags and call M(). Later, t() takes
 * and clears those bits, reads the presenter once, derives checked states and visibilities, and
 * writes only the views whose bits are set. Edits flow back through the InverseBindingListener
 * fields and through ClickCallback ids that _internalCallbackOnClick turns into run mode, pin mode
 * or shiftValue calls. Three nested click listeners, made lazily in t(), register a highlight
 * sequence, send a bundle through the hub, or show the store host.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.action.Action;
import app.action.FindImageAction;
import app.action.WaitAction;
import app.attributes.ArgumentRecord;
import app.attributes.AttributeBundle;
import app.attributes.ClassDescriptor;
import app.attributes.DescriptorNode;
import app.attributes.FlowUtils;
import callback.ClickCallback;
import app.screen.ErrorView;
import app.node.GestureSetting;
import app.match.BaseAction;
import app.match.PointAction;
import app.match.RegionAction;
import app.model7.PinMode;
import app.model7.RunMode;
import app.nodes.NodeFactory;
import view.AccessibilityHelper;
import app.util2.Utils2;
import app.capture2.MapPresenter;
import view.TextAppearanceHelper;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * Binds a MapPresenter to the detection settings form. In dirtyFlags, bits 0 to 17
 * mark changed inputs and bit 18 (0x40000) marks a full rebind. Higher bits appear only in the
 * local copy inside t(), where they record which way each derived boolean came out.
 */
public final class DetectionSettingsBinding extends FormStatus implements ClickCallback.Listener {
    /**
     * Maps one layout view id to slot 31 of the 32-slot array that mapBindings fills; the private
     * constructor reads that slot as a RadioGroup.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Listeners for the replay, recheck and clear buttons. t() creates each one on the first pass
     * that has a non-null presenter, and after that only repoints its presenter field, so later
     * rebinds reuse the same instances.
     */
    public RecheckClickListener recheckListener;
    public ReplayClickListener replayListener;
    public ClearClickListener clearListener;
    /**
     * Writes the X edit's text into the presenter through setPrimaryLabel whenever the text
     * watcher attached in t() reports a change; with no presenter bound, the edit is dropped. t()
     * fills this edit from getPrimaryLabel(), so the two form a round trip.
     */
    public final InverseBindingListener pointXTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetectionSettingsBinding binding = DetectionSettingsBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.editPointX);
            MapPresenter viewModel = binding.item;
            if (viewModel != null) {
                viewModel.setPrimaryLabel(text);
            }
        }
    };
    /**
     * Same round trip for the Y edit: watcher text goes to setSecondaryLabel, and t() reads it
     * back from getSecondaryLabel().
     */
    public final InverseBindingListener pointYTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetectionSettingsBinding binding = DetectionSettingsBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.editPointY);
            MapPresenter viewModel = binding.item;
            if (viewModel != null) {
                viewModel.setSecondaryLabel(text);
            }
        }
    };
    /**
     * Writes the "from" edit into the RegionAction through setWidth. This happens only when
     * hasMedia() is true and the text differs from getMediaTitle(), the value t() puts into this
     * edit. The comparison keeps text that t() itself set from being written straight back, and
     * the cast is reached only after hasMedia() returns true.
     */
    public final InverseBindingListener regionFromTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetectionSettingsBinding binding = DetectionSettingsBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.editRegionFrom);
            MapPresenter viewModel = binding.item;
            if (viewModel != null && viewModel.hasMedia() && !Objects.equals(viewModel.getMediaTitle(), text)) {
                ((RegionAction) viewModel.delegate.getAction()).setWidth(text);
            }
        }
    };
    /**
     * Mirror of the "from" listener: the "to" edit goes to setHeight when hasMedia() is true and
     * the text differs from getMediaUrl(), which is what t() shows in this edit.
     */
    public final InverseBindingListener regionToTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetectionSettingsBinding binding = DetectionSettingsBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.editRegionTo);
            MapPresenter viewModel = binding.item;
            if (viewModel != null && viewModel.hasMedia() && !Objects.equals(viewModel.getMediaUrl(), text)) {
                ((RegionAction) viewModel.delegate.getAction()).setHeight(text);
            }
        }
    };
    /**
     * Pushes the name edit into the presenter with setText; t() reads it back through getText()
     * when bit 0x40, bit 0x1 or the full-rebind bit is set.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetectionSettingsBinding binding = DetectionSettingsBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.editName);
            MapPresenter viewModel = binding.item;
            if (viewModel != null) {
                viewModel.setText(text);
            }
        }
    };
    /**
     * Copies the point checkbox into the delegate's PointAction offset flag, but only when the box
     * disagrees with the stored flag. The stored flag is read as false unless the delegate's
     * action is a PointAction. K() maps field id 186, the id notified here, to bit 0x1000, and t()
     * then recomputes pointEnabled and the X/Y layout visibility under the 0x41021 masks. Example:
     * ticking the box while isOffset() is false calls setOffset(true), and the next pass shows the
     * X/Y inputs if the run mode is DETECTION.
     */
    public final InverseBindingListener pointCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormStatus binding = DetectionSettingsBinding.this;
            boolean checked = binding.checkPoint.isChecked();
            MapPresenter viewModel = binding.item;
            if (viewModel != null) {
                GestureSetting gesture = viewModel.delegate;
                if (gesture != null && (gesture != null && gesture.getAction() instanceof PointAction ? ((PointAction) viewModel.delegate.getAction()).isOffset() : false) != checked) {
                    ((PointAction) viewModel.delegate.getAction()).setOffset(checked);
                    viewModel.notifyChange(186);
                }
            }
        }
    };
    /**
     * Same pattern for the region checkbox. It calls setChangeSize only when hasMedia() is true
     * and the stored isChangeSize() differs, then notifies field 248. K() maps that field to bit
     * 0x2000, so t() recomputes regionEnabled, the region checkbox and the from/to layouts under
     * the 0x42001 and 0x42021 masks.
     */
    public final InverseBindingListener regionCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormStatus binding = DetectionSettingsBinding.this;
            boolean checked = binding.checkRegion.isChecked();
            MapPresenter viewModel = binding.item;
            if (viewModel != null && viewModel.hasMedia() && (!viewModel.hasMedia() ? false : ((RegionAction) viewModel.delegate.getAction()).isChangeSize()) != checked) {
                ((RegionAction) viewModel.delegate.getAction()).setChangeSize(checked);
                viewModel.notifyChange(248);
            }
        }
    };
    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    /**
     * Views taken from fixed slots of the mapBindings array; the remaining form views are handed
     * to the FormStatus constructor.
     */
    public final ConstraintLayout root;
    public final AppCompatRadioButton radioNormal;
    public final AppCompatRadioButton radioSticky;
    public final AppCompatCheckBox checkFlag1;
    public final AppCompatCheckBox checkFlag2;
    public final AppCompatCheckBox checkFlag4;
    public final AppCompatCheckBox checkFlag8;
    public final AppCompatRadioButton radioDetection;
    public final TextInputEditText editPointX;
    public final TextInputEditText editPointY;
    public final TextInputEditText editRegionFrom;
    public final TextInputEditText editRegionTo;
    public final TextInputEditText editName;
    public final MaterialButton buttonReplay;
    public final AppCompatRadioButton radioFixed;
    public final AppCompatRadioButton radioDynamic;
    /**
     * One callback per radio button or flag checkbox; each carries the id that selects its case in
     * _internalCallbackOnClick.
     */
    public final ClickCallback callbackNormal;
    public final ClickCallback callbackFlag1;
    public final ClickCallback callbackFlag2;
    public final ClickCallback callbackDynamic;
    public final ClickCallback callbackFlag4;
    public final ClickCallback callbackSticky;
    public final ClickCallback callbackFlag8;
    public final ClickCallback callbackDetection;
    public final ClickCallback callbackFixed;

    static {
        VIEW_IDS.put(2131297878, 31);
    }

    /**
     * Lets mapBindings walk the inflated view tree and collect 32 views into an array, indexed by
     * the layout's binding slots plus the VIEW_IDS entry.
     */
    public DetectionSettingsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, null, VIEW_IDS));
    }

    /**
     * The slot indices passed to super have to follow the order of FormStatus's constructor
     * parameters. Each cast throws ClassCastException if the layout holds a different view type in
     * that slot.
     */
    private DetectionSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[16], (AppCompatTextView) bindings[17], (MaterialButton) bindings[18], (FlexboxLayout) bindings[11], (AmountInputView) bindings[3], (AppCompatCheckBox) bindings[20], (TextInputLayout) bindings[23], (TextInputLayout) bindings[25], (MaterialButton) bindings[22], (AppCompatCheckBox) bindings[21], (TextInputLayout) bindings[29], (TextInputLayout) bindings[27], (FlexboxLayout) bindings[6], (MaterialButton) bindings[5], (Barrier) bindings[19]);
        RadioGroup modeGroup = (RadioGroup) bindings[31];

        this.root = (ConstraintLayout) bindings[0];
        // Each view gets its tag set to null here, clearing the tag mapBindings located it by.
        this.root.setTag(null);
        this.radioNormal = (AppCompatRadioButton) bindings[1];
        this.radioNormal.setTag(null);
        this.radioSticky = (AppCompatRadioButton) bindings[10];
        this.radioSticky.setTag(null);
        this.checkFlag1 = (AppCompatCheckBox) bindings[12];
        this.checkFlag1.setTag(null);
        this.checkFlag2 = (AppCompatCheckBox) bindings[13];
        this.checkFlag2.setTag(null);
        this.checkFlag4 = (AppCompatCheckBox) bindings[14];
        this.checkFlag4.setTag(null);
        this.checkFlag8 = (AppCompatCheckBox) bindings[15];
        this.checkFlag8.setTag(null);
        this.radioDetection = (AppCompatRadioButton) bindings[2];
        this.radioDetection.setTag(null);
        this.editPointX = (TextInputEditText) bindings[24];
        this.editPointX.setTag(null);
        this.editPointY = (TextInputEditText) bindings[26];
        this.editPointY.setTag(null);
        this.editRegionFrom = (TextInputEditText) bindings[28];
        this.editRegionFrom.setTag(null);
        this.editRegionTo = (TextInputEditText) bindings[30];
        this.editRegionTo.setTag(null);
        this.editName = (TextInputEditText) bindings[4];
        this.editName.setTag(null);
        this.buttonReplay = (MaterialButton) bindings[7];
        this.buttonReplay.setTag(null);
        this.radioFixed = (AppCompatRadioButton) bindings[8];
        this.radioFixed.setTag(null);
        this.radioDynamic = (AppCompatRadioButton) bindings[9];
        this.radioDynamic.setTag(null);
        this.imagePreview.setTag(null);
        this.textInfo.setTag(null);
        this.buttonClear.setTag(null);
        this.layoutSticky.setTag(null);
        this.inputAmount.setTag(null);
        this.checkPoint.setTag(null);
        this.layoutPointX.setTag(null);
        this.layoutPointY.setTag(null);
        this.buttonRecheck.setTag(null);
        this.checkRegion.setTag(null);
        this.layoutRegionTo.setTag(null);
        this.layoutRegionFrom.setTag(null);
        this.layoutNormal.setTag(null);
        this.buttonExtra.setTag(null);
        this.barrier.setTag(null);
        R(view);
        // The ids 1 to 9 have to agree with the switch in _internalCallbackOnClick: 1 and 2 select
        // run modes, 3 to 5 select pin modes, and 6 to 9 call shiftValue with 1, 2, 4 and 8.
        this.callbackNormal = new ClickCallback(this, 1);
        this.callbackFlag1 = new ClickCallback(this, 6);
        this.callbackFlag2 = new ClickCallback(this, 7);
        this.callbackDynamic = new ClickCallback(this, 4);
        this.callbackFlag4 = new ClickCallback(this, 8);
        this.callbackSticky = new ClickCallback(this, 5);
        this.callbackFlag8 = new ClickCallback(this, 9);
        this.callbackDetection = new ClickCallback(this, 2);
        this.callbackFixed = new ClickCallback(this, 3);
        // Replaces the initial -1 in dirtyFlags with the full-rebind bit, so the first t() runs
        // every view block, including the one-time listener wiring under 0x40000.
        D();
    }

    /**
     * Reports whether any binding still waits for t(). The flag is read under the same lock the
     * setters use, and the lock is released before returning.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests a full rebind. Plain assignment can drop pending partial bits because 0x40000 alone
     * already selects every view-writing block in t(). M() is then called outside the lock.
     */
    @Override
    public final void D() {
        synchronized (this) {
            // 0x40000 marks every binding for re-evaluation
            this.dirtyFlags = 262144L;
        }
        M();
    }

    /**
     * Turns a property change of the observed presenter into a dirty bit. Only local field 0, the
     * id setItem passes to W, is handled. Field 0 sets bit 0x1, which every presenter-reading
     * block in t() includes. Each listed field id sets one narrower bit; for example, 187 sets
     * 0x4000, so only the X edit (mask 0x44001) is rewritten. Returns true when a bit was set, and
     * false with dirtyFlags untouched for any other id.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        MapPresenter changedItem = (MapPresenter) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Field 0 marks the same bit as setItem, so a change reported this way
                // re-evaluates every presenter-dependent view.
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 68) {
            synchronized (this) {
                // Field 68 sets 0x20, which the run-mode masks 0x40021, 0x40025 and 0x400a1
                // contain, so the mode radios, section visibilities, sticky layout and extra
                // button follow it.
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 67) {
            synchronized (this) {
                // Field 67 sets 0x40, which only the name edit mask 0x40041 contains.
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 262) {
            synchronized (this) {
                // Field 262 sets 0x80, which drives the pin radio checks (0x40081) and the sticky
                // layout (0x400a1).
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 332) {
            synchronized (this) {
                // Field 332 sets 0x100, which re-reads isLocationValid() for the enabled state of
                // the three pin radios (0x40101).
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 93) {
            synchronized (this) {
                // Field 93 sets 0x200, which re-reads getValue() for the four flag checkboxes
                // (0x40201).
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 211) {
            synchronized (this) {
                // Field 211 sets 0x400, which re-reads the preview bitmap (0x40401).
                this.dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 85) {
            synchronized (this) {
                // Field 85 sets 0x800, which re-reads the status message for the info text
                // (0x40801).
                this.dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 186) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 248) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 187) {
            synchronized (this) {
                // Fields 187, 188, 347 and 122 each drive one text edit: X (0x44001), Y (0x48001),
                // from (0x50001) and to (0x60001).
                this.dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 188) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 347) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else {
            if (fieldId != 122) {
                // Any field id not listed above ends here and is reported as unhandled.
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
        }
        return true;
    }

    /**
     * Handles clicks from the ClickCallback fields by source id. Each case acts only when a
     * presenter is bound, so a click before setItem or after setItem(null) does nothing. Ids
     * outside 1 to 9 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.setRunMode(RunMode.NORMAL);
                }
                break;
            }
            case 2: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.setRunMode(RunMode.DETECTION);
                }
                break;
            }
            case 3: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.setPinMode(PinMode.FIXED);
                }
                break;
            }
            case 4: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.setPinMode(PinMode.DYNAMIC);
                }
                break;
            }
            case 5: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.setPinMode(PinMode.STICKY);
                }
                break;
            }
            case 6: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    // Ids 6 to 9 pass 1, 2, 4 and 8 to shiftValue. The same four values are what
                    // t() hands to Utils2.hasFlag when deciding whether checkFlag1, checkFlag2,
                    // checkFlag4 and checkFlag8 are ticked.
                    viewModel.shiftValue(1);
                }
                break;
            }
            case 7: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.shiftValue(2);
                }
                break;
            }
            case 8: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.shiftValue(4);
                }
                break;
            }
            case 9: {
                MapPresenter viewModel = this.item;
                if (viewModel != null) {
                    viewModel.shiftValue(8);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets a binding variable by id. Id 280 is stored here directly under bit 0x2, and the other
     * known ids go through their setters. Any other id returns false and changes nothing. A value
     * of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public final boolean T(int variableId, Object value) {
        if (280 == variableId) {
            // t() uses this Boolean only for the root visibility (mask 0x40002), so this bit never
            // causes a presenter read.
            this.filterEnabled = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            s(280);
            M();
        } else if (289 == variableId) {
            setExpanded((Boolean) value);
        } else if (65 == variableId) {
            setFilterName((String) value);
        } else if (66 == variableId) {
            setFilterValue((String) value);
        } else {
            if (342 != variableId) {
                return false;
            }
            setItem((MapPresenter) value);
        }
        return true;
    }

    /**
     * Stores the helper text for inputAmount under bit 0x8, which t() checks only around
     * setHelperText (mask 0x40008). Example: with dirtyFlags at 0x8, 0x7ffe5 & 0x8 is 0, so t()
     * reads nothing from the presenter.
     */
    @Override
    public final void setFilterName(String str) {
        this.filterName = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        s(65);
        M();
    }

    /**
     * Stores the hint for inputAmount under bit 0x10. As with bit 0x8, a pass with only this bit
     * skips all presenter reads because 0x7ffe5 excludes it.
     */
    @Override
    public final void setFilterValue(String str) {
        this.filterValue = str;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        s(66);
        M();
    }

    /**
     * Stores the expanded flag under bit 0x4, which joins the run-mode bits in mask 0x40025 for
     * the extra button. The button shows only when expanded is true and the run mode is NORMAL.
     */
    @Override
    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        s(289);
        M();
    }

    /**
     * Replaces the observed presenter and sets bit 0x1, which re-evaluates every
     * presenter-dependent view. The 0 passed to W matches the only localFieldId that K() accepts.
     * A null presenter is allowed: t() then clears the button listeners and writes default values.
     */
    @Override
    public final void setItem(MapPresenter viewModel) {
        W(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        s(342);
        M();
    }

    /**
     * Applies pending changes in three stages: read presenter values for the set bits, combine
     * them into derived booleans, and write each view group whose mask meets the bits. The dirty
     * set is copied and cleared under the lock, so changes that arrive while views are being
     * written land in the next pass. Derived results add high bits to the local copy, and later
     * steps test those bits to decide whether a further lookup is needed in the same pass.
     */
    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean filterEnabledValue = this.filterEnabled;
        Boolean expandedValue = this.expanded;
        String helperText = this.filterName;
        String hintText = this.filterValue;
        MapPresenter viewModel = this.item;

        // Runs on bit 0x2 or a full rebind. A null filterEnabled counts as missing and later makes
        // the root visible.
        long filterEnabledDirty = dirty & 0x40002L;
        int filterEnabledMissing;
        if (filterEnabledDirty != 0L) {
            if (filterEnabledValue == null) {
                filterEnabledMissing = 1;
            } else {
                filterEnabledMissing = 0;
            }
            if (filterEnabledDirty != 0L) {
                dirty |= filterEnabledMissing != 0 ? 281474976710656L : 140737488355328L;
            }
        } else {
            filterEnabledMissing = 0;
        }
        String nameText = null;
        Object runModeValue = null;
        int hasFlags;
        boolean regionAction;
        PinMode pinMode;
        String infoText;
        String regionFromText;
        String pointXText;
        Bitmap image;
        int dynamicVisibility;
        String regionToText;
        String pointYText;
        RecheckClickListener recheckListener;
        ReplayClickListener replayListener;
        int flags;
        int detectionVisibility;
        int detectionRadioVisibility;
        boolean pinFixed;
        boolean runNormal;
        ClearClickListener clearListener;
        int normalVisibility;
        View.OnClickListener extraClickListener;
        boolean pinDynamic;
        boolean pinSticky;
        boolean regionEnabled;
        boolean pointEnabled;
        boolean runDetection;
        boolean hasImage;
        // 0x7ffe5 covers every input bit except 0x2, 0x8 and 0x10, the three that never need the
        // presenter. When only those are set, the else branch fills in defaults.
        if ((0x7ffe5L & dirty) != 0L) {
            // The listeners and the detection radio's visibility depend only on which presenter is
            // bound, so they change only on setItem, field 0 or a full rebind.
            long itemDirty = dirty & 0x40001L;
            if (itemDirty != 0L) {
                boolean supportsDetection;
                if (viewModel != null) {
                    // The DETECTION radio shows only when hasEnabledEntry() is true. Example:
                    // false gives visibility 8, View.GONE.
                    supportsDetection = viewModel.hasEnabledEntry();
                    recheckListener = this.recheckListener;
                    if (recheckListener == null) {
                        recheckListener = new RecheckClickListener();
                        this.recheckListener = recheckListener;
                    }
                    // Each listener keeps a presenter reference. Repointing it on every item
                    // change keeps clicks acting on the presenter that is currently bound.
                    recheckListener.presenter = viewModel;
                    replayListener = this.replayListener;
                    if (replayListener == null) {
                        replayListener = new ReplayClickListener();
                        this.replayListener = replayListener;
                    }
                    replayListener.presenter = viewModel;
                    extraClickListener = viewModel.clickListener;
                    clearListener = this.clearListener;
                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                        this.clearListener = clearListener;
                    }
                    clearListener.presenter = viewModel;
                } else {
                    // With no presenter every listener is null, so the item block further down
                    // removes the click handlers, and the detection radio is hidden.
                    clearListener = null;
                    extraClickListener = null;
                    recheckListener = null;
                    replayListener = null;
                    supportsDetection = false;
                }
                if (itemDirty != 0L) {
                    dirty |= supportsDetection ? 4398046511104L : 2199023255552L;
                }
                if (!supportsDetection) {
                    detectionRadioVisibility = 8;
                } else {
                    detectionRadioVisibility = 0;
                }
            } else {
                clearListener = null;
                extraClickListener = null;
                recheckListener = null;
                replayListener = null;
                detectionRadioVisibility = 0;
            }
            // Each text is read only when its own bit or the item/full-rebind bits are set.
            // Otherwise it stays null, and the same mask skips its setText call.
            regionFromText = (dirty & 0x50001L) != 0L && viewModel != null ? viewModel.getMediaTitle() : null;
            pointXText = (dirty & 0x44001L) != 0L && viewModel != null ? viewModel.getPrimaryLabel() : null;
            RunMode runMode;
            // 0x400a5 joins the run-mode bit 0x20 with the pin bit 0x80 and the expanded bit 0x4,
            // the three groups whose outputs depend on the run mode.
            if ((dirty & 0x400a5L) != 0L) {
                if (viewModel != null) {
                    runMode = viewModel.getRunMode();
                } else {
                    runMode = null;
                }
                long runModeDirty = dirty & 0x40021L;
                if (runModeDirty != 0L) {
                    // Example: run mode DETECTION gives runDetection true and detectionVisibility
                    // 0 (View.VISIBLE) for the preview, info text, clear, point checkbox and
                    // recheck views. Any other mode gives 8 (View.GONE).
                    if (runMode == RunMode.DETECTION) {
                        runDetection = true;
                    } else {
                        runDetection = false;
                    }
                    if (runModeDirty != 0L) {
                        if (runDetection) {
                            dirty |= 0x40000000000000L;
                        } else {
                            dirty |= 0x20000000000000L;
                        }
                    }
                    detectionVisibility = runDetection ? 0 : 8;
                } else {
                    runDetection = false;
                    detectionVisibility = 0;
                }
                // runNormal is recorded in high bits only for the mask groups that are pending.
                // Bit 0x4000000000 lets the later sticky check re-read the pin mode, and bit
                // 0x100000000000 lets the expanded flag count.
                if (runMode == RunMode.NORMAL) {
                    runNormal = true;
                } else {
                    runNormal = false;
                }
                if ((dirty & 0x400a1L) != 0L) {
                    if (runNormal) {
                        dirty |= 0x4000000000L;
                    } else {
                        dirty |= 0x2000000000L;
                    }
                }
                if ((dirty & 0x40025L) != 0L) {
                    if (runNormal) {
                        dirty |= 0x100000000000L;
                    } else {
                        dirty |= 0x80000000000L;
                    }
                }
                if ((dirty & 0x40021L) != 0L) {
                    dirty |= runNormal ? 1152921504606846976L : 576460752303423488L;
                }
                // A null run mode, as with no presenter, hides the normal section. Since
                // runDetection is false as well, the detection views are hidden too.
                if ((dirty & 0x40021L) != 0L && !runNormal) {
                    normalVisibility = 8;
                } else {
                    normalVisibility = 0;
                }
            } else {
                runMode = null;
                runNormal = false;
                runDetection = false;
                detectionVisibility = 0;
                normalVisibility = 0;
            }
            if ((dirty & 0x40401L) != 0L && viewModel != null) {
                image = viewModel.preview;
            } else {
                image = null;
            }
            // isLocationValid() becomes hasImage, which sets the enabled state of the three pin
            // radios under mask 0x40101.
            hasImage = (dirty & 0x40101L) != 0L && viewModel != null ? viewModel.isLocationValid() : false;
            long regionEnabledDirty = dirty & 0x42021L;
            if (regionEnabledDirty != 0L) {
                // The RegionAction cast runs only after hasMedia() returns true. A true
                // regionEnabled sets bit 0x1000000, which later re-reads hasMedia() into
                // regionAction.
                if (viewModel != null && viewModel.hasMedia()) {
                    regionEnabled = ((RegionAction) viewModel.delegate.getAction()).isChangeSize();
                } else {
                    regionEnabled = false;
                }
                if (regionEnabledDirty != 0L) {
                    if (regionEnabled) {
                        dirty |= 0x1000000L;
                    } else {
                        dirty |= 0x800000L;
                    }
                }
            } else {
                regionEnabled = false;
            }
            long flagsDirty = dirty & 0x40201L;
            if (flagsDirty != 0L) {
                if (viewModel != null) {
                    flags = viewModel.getValue();
                } else {
                    flags = 0;
                }
                if (flags != 0) {
                    hasFlags = 1;
                } else {
                    hasFlags = 0;
                }
                if (flagsDirty != 0L) {
                    // Example: getValue() of 5 gives hasFlags 1, and the constant sets bits 22,
                    // 28, 36 and 56, the four bits that later call Utils2.hasFlag for 1, 2, 8 and
                    // 4. With a value of 0 the other constant is used, those four calls are
                    // skipped, and every flag box ends up unchecked.
                    dirty |= hasFlags != 0 ? 72057663030034432L : 36028831515017216L;
                }
            } else {
                flags = 0;
                hasFlags = 0;
            }
            long regionActionDirty = dirty & 0x40021L;
            if (regionActionDirty != 0L) {
                if (viewModel != null) {
                    // regionAction mirrors hasMedia(). On an item change or full rebind, false
                    // hides the DYNAMIC radio. It also feeds the region checkbox and region input
                    // visibility.
                    regionAction = viewModel.hasMedia();
                } else {
                    regionAction = false;
                }
                if (regionActionDirty != 0L) {
                    if (regionAction) {
                        dirty |= 0x100000000L;
                    } else {
                        dirty |= 0x80000000L;
                    }
                }
                if ((dirty & 0x40001L) != 0L) {
                    if (regionAction) {
                        dirty |= 0x400000000L;
                    } else {
                        dirty |= 0x200000000L;
                    }
                }
                if ((dirty & 0x40001L) != 0L && !regionAction) {
                    dynamicVisibility = 8;
                } else {
                    dynamicVisibility = 0;
                }
            } else {
                regionAction = false;
                dynamicVisibility = 0;
            }
            if ((dirty & 0x40081L) != 0L) {
                if (viewModel != null) {
                    // The pin radios are checked by comparing getPinMode() with each enum value,
                    // so a null pin mode leaves all three unchecked.
                    pinMode = viewModel.getPinMode();
                } else {
                    pinMode = null;
                }
                pinSticky = pinMode == PinMode.STICKY;
                pinFixed = pinMode == PinMode.FIXED;
                pinDynamic = pinMode == PinMode.DYNAMIC;
            } else {
                pinMode = null;
                pinSticky = false;
                pinDynamic = false;
                pinFixed = false;
            }
            regionToText = (dirty & 0x60001L) != 0L && viewModel != null ? viewModel.getMediaUrl() : null;
            long pointEnabledDirty = dirty & 0x41021L;
            if (pointEnabledDirty != 0L) {
                GestureSetting gesture;
                // pointEnabled is true only for a delegate whose action is a PointAction with
                // isOffset() true. The true case sets bit 0x400000000000, which triggers a
                // run-mode re-read right after this block.
                if (viewModel != null && (gesture = viewModel.delegate) != null && gesture.getAction() instanceof PointAction) {
                    pointEnabled = ((PointAction) viewModel.delegate.getAction()).isOffset();
                } else {
                    pointEnabled = false;
                }
                if (pointEnabledDirty != 0L) {
                    if (pointEnabled) {
                        dirty |= 0x400000000000L;
                    } else {
                        dirty |= 0x200000000000L;
                    }
                }
            } else {
                pointEnabled = false;
            }
            pointYText = (dirty & 0x48001L) != 0L && viewModel != null ? viewModel.getSecondaryLabel() : null;
            if ((dirty & 0x40801L) != 0L && viewModel != null) {
                infoText = viewModel.statusMessage;
            } else {
                infoText = null;
            }
            if ((dirty & 0x40041L) != 0L && viewModel != null) {
                nameText = viewModel.getText();
                runModeValue = nameText;
            }
            runModeValue = runMode;
        } else {
            // No presenter-related bit is pending, so every derived value takes a default. The
            // view blocks that would use these defaults are skipped, because each of their masks
            // meets a bit inside 0x7ffe5.
            extraClickListener = null;
            recheckListener = null;
            clearListener = null;
            replayListener = null;
            pinMode = null;
            pointXText = null;
            pointYText = null;
            regionFromText = null;
            regionToText = null;
            nameText = null;
            image = null;
            infoText = null;
            pointEnabled = false;
            regionEnabled = false;
            pinDynamic = false;
            runNormal = false;
            hasImage = false;
            normalVisibility = 0;
            flags = 0;
            detectionVisibility = 0;
            pinFixed = false;
            pinSticky = false;
            runDetection = false;
            detectionRadioVisibility = 0;
            hasFlags = 0;
            regionAction = false;
            dynamicVisibility = 0;
        }
        // Re-reads the run mode once pointEnabled came out true, so runDetection is correct for
        // the X/Y visibility even when the run-mode block did not run. Example: with only field
        // 186 pending, 0x400a5 misses and runDetection starts false; this step then sets it from
        // getRunMode().
        if ((dirty & 0x400000000000L) != 0L) {
            if (viewModel != null) {
                runModeValue = viewModel.getRunMode();
            }
            if (runModeValue == RunMode.DETECTION) {
                runDetection = true;
            } else {
                runDetection = false;
            }
            if ((dirty & 0x40021L) != 0L) {
                if (runDetection) {
                    dirty |= 0x40000000000000L;
                } else {
                    dirty |= 0x20000000000000L;
                }
            }
        }
        // Each flag check calls Utils2.hasFlag only when the matching bit was set by the non-zero
        // flags case.
        boolean flag1Checked = (dirty & 0x400000L) != 0L ? Utils2.hasFlag(flags, 1) : false;
        boolean flag8Checked = (dirty & 0x1000000000L) != 0L ? Utils2.hasFlag(flags, 8) : false;
        boolean showExtraButton;
        // The expanded value counts only when bit 0x100000000000 marks the run mode as NORMAL.
        // safeUnbox turns a null expanded into false.
        if ((dirty & 0x100000000000L) != 0L) {
            showExtraButton = safeUnbox(expandedValue);
        } else {
            showExtraButton = false;
        }
        // When regionEnabled came out true, hasMedia() is read again, so the region visibility can
        // combine both values even when the regionAction step did not run. Example: field 248
        // alone misses mask 0x40021, so regionAction would otherwise stay false.
        if ((dirty & 0x1000000L) != 0L) {
            if (viewModel != null) {
                regionAction = viewModel.hasMedia();
            }
            if ((dirty & 0x40021L) != 0L) {
                if (regionAction) {
                    dirty |= 0x100000000L;
                } else {
                    dirty |= 0x80000000L;
                }
            }
            if ((dirty & 0x40001L) != 0L) {
                if (regionAction) {
                    dirty |= 0x400000000L;
                } else {
                    dirty |= 0x200000000L;
                }
            }
        }
        boolean flag2Checked = (dirty & 0x10000000L) != 0L ? Utils2.hasFlag(flags, 2) : false;
        // Root visibility: a null filterEnabled gives 0 (visible), FALSE gives 8 (GONE), and TRUE
        // gives 0. The Boolean is unboxed only after the null check.
        long rootDirty = dirty & 0x40002L;
        int rootVisibility;
        if (rootDirty != 0L) {
            boolean rootVisible;
            if (filterEnabledMissing != 0) {
                rootVisible = true;
            } else {
                rootVisible = filterEnabledValue;
            }
            if (rootDirty != 0L) {
                dirty |= rootVisible ? 1125899906842624L : 562949953421312L;
            }
            if (!rootVisible) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        boolean flag4Checked = (dirty & 0x100000000000000L) != 0L ? Utils2.hasFlag(flags, 4) : false;
        // With the run mode NORMAL, the pin mode is read again, falling back to the earlier value
        // when no presenter is bound, so the sticky layout check has pinSticky even if the pin
        // block did not run.
        if ((dirty & 0x4000000000L) != 0L) {
            if ((viewModel != null ? viewModel.getPinMode() : pinMode) == PinMode.STICKY) {
                pinSticky = true;
            } else {
                pinSticky = false;
            }
        }
        if ((dirty & 0x40201L) != 0L) {
            // A zero flags value forces all four boxes off whatever the earlier checks gave.
            // Outside an item or flag change they are also set false, but the same 0x40201 mask
            // then skips their setChecked calls.
            if (hasFlags == 0) {
                flag1Checked = false;
            }
            if (hasFlags == 0) {
                flag2Checked = false;
            }
            if (hasFlags == 0) {
                flag8Checked = false;
            }
            if (hasFlags == 0) {
                flag4Checked = false;
            }
        } else {
            flag1Checked = false;
            flag2Checked = false;
            flag4Checked = false;
            flag8Checked = false;
        }
        long regionOptionsDirty = dirty & 0x42021L;
        boolean regionOptionsEnabled;
        // regionOptionsEnabled needs both the change-size flag and hasMedia(). Its true case sets
        // bit 52, one of the two bits that trigger the run-mode re-read before the region checks.
        if (regionOptionsDirty != 0L) {
            if (regionEnabled) {
                regionOptionsEnabled = regionAction;
            } else {
                regionOptionsEnabled = false;
            }
            if (regionOptionsDirty != 0L) {
                dirty |= regionOptionsEnabled ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            regionOptionsEnabled = false;
        }
        long stickyDirty = dirty & 0x400a1L;
        int stickyVisibility;
        // Example: NORMAL with STICKY shows layoutSticky; NORMAL with FIXED, or any DETECTION,
        // hides it.
        if (stickyDirty != 0L) {
            boolean stickyVisible;
            if (runNormal) {
                stickyVisible = pinSticky;
            } else {
                stickyVisible = false;
            }
            if (stickyDirty != 0L) {
                dirty |= stickyVisible ? 1099511627776L : 549755813888L;
            }
            stickyVisibility = stickyVisible ? 0 : 8;
        } else {
            stickyVisibility = 0;
        }
        long extraButtonDirty = dirty & 0x40025L;
        int extraButtonVisibility;
        if (extraButtonDirty != 0L) {
            // The extra button shows only when the run mode is NORMAL and expanded is true; any
            // other mode hides it regardless of expanded.
            if (!runNormal) {
                showExtraButton = false;
            }
            if (extraButtonDirty != 0L) {
                dirty |= showExtraButton ? 288230376151711744L : 144115188075855872L;
            }
            extraButtonVisibility = showExtraButton ? 0 : 8;
        } else {
            extraButtonVisibility = 0;
        }
        long pointInputsDirty = dirty & 0x41021L;
        int pointInputsVisibility;
        if (pointInputsDirty != 0L) {
            boolean pointInputsVisible;
            // The X/Y layouts show only when pointEnabled and runDetection both hold, so a point
            // offset in NORMAL mode keeps them hidden.
            if (pointEnabled) {
                pointInputsVisible = runDetection;
            } else {
                pointInputsVisible = false;
            }
            if (pointInputsDirty != 0L) {
                dirty |= pointInputsVisible ? 67108864L : 33554432L;
            }
            pointInputsVisibility = pointInputsVisible ? 0 : 8;
        } else {
            pointInputsVisibility = 0;
        }
        // Bit 32 (hasMedia() true) or bit 52 (region options on) triggers a run-mode re-read. That
        // way the region checks below have runDetection even when only field 248 was pending and
        // the run-mode block was skipped.
        if ((dirty & 0x10000100000000L) != 0L) {
            if ((viewModel != null ? viewModel.getRunMode() : runModeValue) == RunMode.DETECTION) {
                runDetection = true;
            } else {
                runDetection = false;
            }
            if ((dirty & 0x40021L) != 0L) {
                if (runDetection) {
                    dirty |= 0x40000000000000L;
                } else {
                    dirty |= 0x20000000000000L;
                }
            }
        }
        long regionCheckDirty = dirty & 0x40021L;
        int regionCheckVisibility;
        if (regionCheckDirty != 0L) {
            boolean regionCheckVisible;
            // The region checkbox shows only when hasMedia() is true and the mode is DETECTION.
            if (regionAction) {
                regionCheckVisible = runDetection;
            } else {
                regionCheckVisible = false;
            }
            if (regionCheckDirty != 0L) {
                dirty |= regionCheckVisible ? 1073741824L : 536870912L;
            }
            if (!regionCheckVisible) {
                regionCheckVisibility = 8;
            } else {
                regionCheckVisibility = 0;
            }
        } else {
            regionCheckVisibility = 0;
        }
        long regionInputsDirty = dirty & 0x42021L;
        int regionInputsVisibility;
        if (regionInputsDirty != 0L) {
            boolean regionInputsVisible;
            // The from/to layouts show only when change-size is on, hasMedia() is true and the
            // mode is DETECTION; failing any one of the three gives 8.
            if (regionOptionsEnabled) {
                regionInputsVisible = runDetection;
            } else {
                regionInputsVisible = false;
            }
            if (regionInputsDirty != 0L) {
                dirty |= regionInputsVisible ? 1048576L : 524288L;
            }
            regionInputsVisibility = regionInputsVisible ? 0 : 8;
        } else {
            regionInputsVisibility = 0;
        }
        if ((dirty & 0x40002L) != 0L) {
            this.root.setVisibility(rootVisibility);
        }
        // Run-mode outputs: both mode radios plus every view whose visibility follows DETECTION or
        // NORMAL.
        if ((dirty & 0x40021L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioNormal, runNormal);
            CompoundButtonBindingAdapter.setChecked(this.radioDetection, runDetection);
            this.imagePreview.setVisibility(detectionVisibility);
            this.textInfo.setVisibility(detectionVisibility);
            this.buttonClear.setVisibility(detectionVisibility);
            this.inputAmount.setVisibility(normalVisibility);
            this.checkPoint.setVisibility(detectionVisibility);
            this.buttonRecheck.setVisibility(detectionVisibility);
            this.checkRegion.setVisibility(regionCheckVisibility);
            this.layoutNormal.setVisibility(normalVisibility);
        }
        // Wiring that runs only on a full rebind: click callbacks, text watchers, checked
        // listeners, the tooltip, the clear-button label, the error text and the barrier ids.
        // Partial passes leave it alone, so the listeners stay attached between rebinds.
        if ((0x40000L & dirty) != 0L) {
            this.radioNormal.setOnClickListener(this.callbackNormal);
            this.radioSticky.setOnClickListener(this.callbackSticky);
            this.checkFlag1.setOnClickListener(this.callbackFlag1);
            this.checkFlag2.setOnClickListener(this.callbackFlag2);
            this.checkFlag4.setOnClickListener(this.callbackFlag4);
            this.checkFlag8.setOnClickListener(this.callbackFlag8);
            this.radioDetection.setOnClickListener(this.callbackDetection);
            TextViewBindingAdapter.setTextWatcher(this.editPointX, this.pointXTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editPointY, this.pointYTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editRegionFrom, this.regionFromTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editRegionTo, this.regionToTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editName, this.nameTextListener);
            View replayButton = this.buttonReplay;
            AccessibilityHelper.setTooltip(replayButton, 2131953375, replayButton);
            this.radioFixed.setOnClickListener(this.callbackFixed);
            this.radioDynamic.setOnClickListener(this.callbackDynamic);
            MaterialButton clearButton = this.buttonClear;
            // The clear button label is a format string resource filled with a second string
            // resource, both resolved through the button's own resources.
            TextViewBindingAdapter.setText(clearButton, clearButton.getResources().getString(2131952270, this.buttonClear.getResources().getString(2131953000)));
            TextAppearanceHelper.setErrors(this.inputAmount, 2131952235);
            CompoundButtonBindingAdapter.setListeners(this.checkPoint, this.pointCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkRegion, this.regionCheckedListener);
            // Gives the barrier the two view ids it is placed against.
            this.barrier.setReferencedIds(new int[]{2131297867, 2131297866});
        }
        if ((dirty & 0x40081L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioSticky, pinSticky);
            CompoundButtonBindingAdapter.setChecked(this.radioFixed, pinFixed);
            CompoundButtonBindingAdapter.setChecked(this.radioDynamic, pinDynamic);
        }
        // The pin radios stay disabled until the location text parses as the action's point or region.
        if ((dirty & 0x40101L) != 0L) {
            this.radioSticky.setEnabled(hasImage);
            this.radioFixed.setEnabled(hasImage);
            this.radioDynamic.setEnabled(hasImage);
        }
        // The flag boxes are written together, so a zero value from getValue() clears all four in
        // one pass.
        if ((dirty & 0x40201L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkFlag1, flag1Checked);
            CompoundButtonBindingAdapter.setChecked(this.checkFlag2, flag2Checked);
            CompoundButtonBindingAdapter.setChecked(this.checkFlag4, flag4Checked);
            CompoundButtonBindingAdapter.setChecked(this.checkFlag8, flag8Checked);
        }
        // Outputs that depend only on which presenter is bound. Null listeners computed for a
        // missing presenter remove the handlers from the four buttons.
        if ((dirty & 0x40001L) != 0L) {
            this.radioDetection.setVisibility(detectionRadioVisibility);
            this.buttonReplay.setOnClickListener(replayListener);
            this.radioDynamic.setVisibility(dynamicVisibility);
            this.buttonClear.setOnClickListener(clearListener);
            this.buttonRecheck.setOnClickListener(recheckListener);
            this.buttonExtra.setOnClickListener(extraClickListener);
        }
        // TextViewBindingAdapter.setText leaves an edit alone when its content already matches.
        // Because of that, text the inverse listener just pushed into the presenter is not written
        // back over the user's typing.
        if ((dirty & 0x44001L) != 0L) {
            TextViewBindingAdapter.setText(this.editPointX, pointXText);
        }
        if ((dirty & 0x48001L) != 0L) {
            TextViewBindingAdapter.setText(this.editPointY, pointYText);
        }
        if ((dirty & 0x50001L) != 0L) {
            TextViewBindingAdapter.setText(this.editRegionFrom, regionFromText);
        }
        if ((dirty & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.editRegionTo, regionToText);
        }
        if ((dirty & 0x40041L) != 0L) {
            TextViewBindingAdapter.setText(this.editName, nameText);
        }
        if ((dirty & 0x40401L) != 0L) {
            this.imagePreview.setImageBitmap(image);
        }
        if ((dirty & 0x40801L) != 0L) {
            TextViewBindingAdapter.setText(this.textInfo, infoText);
        }
        if ((dirty & 0x400a1L) != 0L) {
            this.layoutSticky.setVisibility(stickyVisibility);
        }
        if ((0x40010L & dirty) != 0L) {
            this.inputAmount.setHint(hintText);
        }
        if ((0x40008L & dirty) != 0L) {
            this.inputAmount.setHelperText(helperText);
        }
        // The two checkboxes are set from the presenter. Their inverse listeners compare against
        // the stored value, so this write does not trigger another setOffset or setChangeSize.
        if ((0x41001L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkPoint, pointEnabled);
        }
        if ((dirty & 0x41021L) != 0L) {
            this.layoutPointX.setVisibility(pointInputsVisibility);
            this.layoutPointY.setVisibility(pointInputsVisibility);
        }
        if ((0x42001L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkRegion, regionEnabled);
        }
        if ((dirty & 0x42021L) != 0L) {
            this.layoutRegionTo.setVisibility(regionInputsVisibility);
            this.layoutRegionFrom.setVisibility(regionInputsVisibility);
        }
        if ((dirty & 0x40025L) != 0L) {
            this.buttonExtra.setVisibility(extraButtonVisibility);
        }
    }

    /**
     * Builds and registers a sequence that highlights each image the gesture depends on, then the
     * gesture itself, with a wait after each. t() attaches it only with a non-null presenter.
     */
    public static final class RecheckClickListener implements View.OnClickListener {
        public MapPresenter presenter;

        @Override
        public final void onClick(View view) {
            MapPresenter viewModel = this.presenter;
            // Proceeds only when mapRef and the gesture are set, the run mode is not NORMAL,
            // hasEnabledEntry() is true and throttle.tryAcquire(700L, 0) returns false. In every
            // other case the click does nothing.
            if (viewModel.mapRef != null && viewModel.delegate != null && viewModel.getRunMode() != RunMode.NORMAL && viewModel.hasEnabledEntry() && !viewModel.throttle.tryAcquire(700L, 0)) {
                // Receives the local ids that FlowUtils.collectDependencies gathers from mapRef
                // through layerPack; the loop below matches field descriptors against it.
                HashSet hashSet = new HashSet<>();
                FlowUtils.collectDependencies(Collections.singletonList(viewModel.mapRef), viewModel.layerPack, hashSet);
                Collection<ClassDescriptor.MemberDescriptor> values = viewModel.layerPack.fields.values();
                ArrayList arrayList = new ArrayList<>();
                Iterator<ClassDescriptor.MemberDescriptor> it = values.iterator();
                NodeFactory nodeFactory;
                // Each dependent image is highlighted in red with a short pause, the gesture itself in green with a longer one.
                while (true) {
                    // nodeFactory is read before the break, so it holds registry3 even when there
                    // are no fields, which the final wait after the loop relies on.
                    boolean hasNext = it.hasNext();
                    nodeFactory = viewModel.registry3;
                    if (!hasNext) {
                        break;
                    }
                    ClassDescriptor.MemberDescriptor memberDescriptor = it.next();
                    if (hashSet.contains(memberDescriptor.element.getLocalId())) {
                        FindImageAction findImageAction = memberDescriptor.element;
                        // Removing the id means a later descriptor with the same local id fails
                        // the contains check, so each dependency yields one highlight node and one
                        // wait.
                        hashSet.remove(findImageAction.getLocalId());
                        // The node carries the result of copy() on the image's match-source
                        // action, given the image's local id, rather than the image action itself.
                        BaseAction baseAction = findImageAction.getMatchSource().getAction().copy();
                        baseAction.setId(findImageAction.getLocalId());
                        Action descriptorNode = new DescriptorNode(1, null, baseAction, -65536);
                        descriptorNode.setParent(viewModel.mapRef.getParent());
                        arrayList.add(descriptorNode);
                        // createAction(2, ...) yields the pause inserted after each highlight
                        // node; its result is cast to WaitAction, and its wait time is set to
                        // "200".
                        WaitAction waitAction = (WaitAction) nodeFactory.createAction(2, viewModel.mapRef.getParent(), null);
                        waitAction.setWaitTime("200");
                        waitAction.setParent(viewModel.mapRef.getParent());
                        arrayList.add(waitAction);
                    }
                }
                GestureSetting gesture = viewModel.delegate;
                // The gesture node is added after every dependency node and is followed by a wait
                // set to "3000", so the gesture highlight comes last and stays longest.
                Action descriptorNode2 = new DescriptorNode(0, gesture, null, -16711936);
                descriptorNode2.setParent(viewModel.mapRef.getParent());
                arrayList.add(descriptorNode2);
                WaitAction waitAction2 = (WaitAction) nodeFactory.createAction(2, viewModel.mapRef.getParent(), null);
                waitAction2.setWaitTime("3000");
                waitAction2.setParent(viewModel.mapRef.getParent());
                arrayList.add(waitAction2);
                // The whole ordered list goes into one ArgumentRecord, which is registered with
                // the presenter's session.
                ArgumentRecord record = new ArgumentRecord(1, null, arrayList);
                viewModel.session.registerFactory(record);
                return;
            }
        }
    }

    /**
     * Opens destination 155 with the gesture and current action. Without a valid location it shows an
     * error instead, if an event sink is set. Nothing happens when no gesture is set.
     */
    public static final class ReplayClickListener implements View.OnClickListener {
        public MapPresenter presenter;

        @Override
        public final void onClick(View view) {
            MapPresenter viewModel = this.presenter;
            if (viewModel.delegate != null) {
                // Opening the destination requires a valid location; otherwise only the error
                // message is shown, and nothing is sent.
                if (!viewModel.isLocationValid()) {
                    ErrorView errorView = viewModel.eventSink;
                    if (errorView != null) {
                        errorView.show(2131952198);
                    }
                } else {
                    // The bundle is built from the gesture and mapRef, then sent through the
                    // presenter's hub.
                    AttributeBundle bundle = AttributeBundle.ofTypeNode(viewModel.delegate, viewModel.mapRef);
                    viewModel.hub.send(155, bundle);
                }
            }
        }
    }

    /**
     * Shows the presenter's store host on click. t() attaches this listener only while a presenter
     * is bound.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public MapPresenter presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.store.host.show();
        }
    }
}
