/*
 * Binds a ToneAdjustOperation in both directions to a scrollable panel with a checkbox, two
 * progress indicators and a chip selector. Forward updates work by bits: K maps each observed
 * field id to a bit of mDirtyFlags, and t recomputes only the views under the bits that are set.
 * Reverse updates go through three InverseBindingListeners that copy the checkbox state and
 * indicator values back into the operation. The shadows mode decides what the second indicator
 * edits: 1 means temperature with range 3000 and unit ms, any other value means saturation with
 * range 100 and unit %.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.Arrays;

import app.cache.CacheClock;
import app.core.ToneAdjustOperation;
import com.obrimex.mobile.customview.ChipSelectorView;
import com.obrimex.mobile.customview.ProgressIndicator;

public final class TimerProgressBinding extends CheckableRowBinding {
    /**
     * Two views that carry no binding expression but must still be found, mapped by view id to
     * mapBindings slots 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The three inverse listeners and clickHandler are final and built in the constructor before
     * D(), so the setup section of t can attach them.
     */
    public final InverseBindingListener checkListener;
    public final CacheClock clickHandler;
    /**
     * Pending-update bits under the instance lock: 0x1 new operation, 0x2 field 228, 0x4 field
     * 268, 0x8 field 169, 0x10 field 230, 0x20 field 229, 0x40 full rebind.
     */
    public long mDirtyFlags;
    public final InverseBindingListener progressListener;
    public final InverseBindingListener valueListener;
    
    static {
        sViewsWithIds = new SparseIntArray();
        TimerProgressBinding.sViewsWithIds.put(2131296364, 5);
        TimerProgressBinding.sViewsWithIds.put(2131296366, 6);
    }
    
    public TimerProgressBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills seven slots: 0 the root ScrollView, 1 the checkbox, 2 and 4 the
        // indicators, 3 the chip selector, 5 and 6 the two text views found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, TimerProgressBinding.sViewsWithIds));
    }

    private TimerProgressBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatCheckBox)mapBindings[1], (ProgressIndicator)mapBindings[2], (ChipSelectorView)mapBindings[3], (ProgressIndicator)mapBindings[4]);
        final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox)mapBindings[1];
        final AppCompatTextView appCompatTextView = (AppCompatTextView)mapBindings[5];
        final ProgressIndicator progressIndicator = (ProgressIndicator)mapBindings[2];
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)mapBindings[6];
        // The superclass fields receive, in order, the checkbox, the slot 2 indicator, the chip
        // selector and the slot 4 indicator. The code below casts contentRoot, titleText,
        // subtitleText and iconImage back to these types.
        // Inverse binding for the checkbox. It writes and notifies 228 only on a real change, so
        // the rebind that bit 0x2 triggers does not echo back here.
        this.checkListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final TimerProgressBinding timerProgressBinding = TimerProgressBinding.this;
                final boolean checked = ((AppCompatCheckBox)timerProgressBinding.contentRoot).isChecked();
                final ToneAdjustOperation toneAdjustOperation = (ToneAdjustOperation)timerProgressBinding.dataHolder;
                if (toneAdjustOperation != null && toneAdjustOperation.enabled != checked) {
                    toneAdjustOperation.enabled = checked;
                    toneAdjustOperation.notifyChange(228);
                }
            }
        };
        // Inverse binding for the first indicator: copies its value into brightness only when the
        // two differ, and unlike the checkbox listener it sends no change notice.
        this.progressListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final TimerProgressBinding timerProgressBinding = TimerProgressBinding.this;
                final int progressValue = ((ProgressIndicator)timerProgressBinding.titleText).getProgressValue();
                final ToneAdjustOperation toneAdjustOperation = (ToneAdjustOperation)timerProgressBinding.dataHolder;
                if (toneAdjustOperation != null && toneAdjustOperation.brightness != progressValue) {
                    toneAdjustOperation.brightness = progressValue;
                }
            }
        };
        // Inverse binding for the second indicator: writes temperature when shadows is 1 and
        // saturation otherwise, then notifies 230 on every call with no difference check; K turns
        // 230 into bit 0x10, which reapplies the unit label.
        this.valueListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final TimerProgressBinding timerProgressBinding = TimerProgressBinding.this;
                final int progressValue = ((ProgressIndicator)timerProgressBinding.iconImage).getProgressValue();
                final ToneAdjustOperation toneAdjustOperation = (ToneAdjustOperation)timerProgressBinding.dataHolder;
                if (toneAdjustOperation != null) {
                    if (toneAdjustOperation.shadows == 1) {
                        toneAdjustOperation.temperature = progressValue;
                    }
                    else {
                        toneAdjustOperation.saturation = progressValue;
                    }
                    toneAdjustOperation.notifyChange(230);
                }
            }
        };
        // -1 marks every bit dirty until D replaces it with 0x40 at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((AppCompatCheckBox)this.contentRoot).setTag((Object)null);
        ((ProgressIndicator)this.titleText).setTag((Object)null);
        ((ChipSelectorView)this.subtitleText).setTag((Object)null);
        ((ProgressIndicator)this.iconImage).setTag((Object)null);
        ((ScrollView)mapBindings[0]).setTag((Object)null);
        this.R(view);
        // The chip selector's listener, built with the value 2 and this binding; it must exist
        // before D() so the 0x40 section of t can attach it.
        this.clickHandler = new CacheClock(2, this);
        this.D();
    }
    
    @Override
    public final boolean C() {
        // True while any dirty bit is pending; the read uses the same lock t uses to drain the
        // bits.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void D() {
        synchronized (this) {
            // 0x40 is in every mask t tests, so a full rebind recomputes all views and also reruns
            // the listener and chip setup.
            this.mDirtyFlags = 64L;
        }
        this.M();
    }
    
    @Override
    public final boolean K(final int localFieldId, final int fieldId, final Object object) {
        // Only local field 0, the operation, is observed; each known field id sets one bit, and
        // unknown ids set nothing and return false.
        if (localFieldId != 0) {
            return false;
        }
        final ToneAdjustOperation toneAdjustOperation = (ToneAdjustOperation)object;
        // Field id 0 means the whole object changed and sets 0x1, which is in every
        // model-dependent mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 268) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 230) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId != 229) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }
    
    @Override
    public final boolean T(final int variableId, final Object variable) {
        // Only variable id 342 is accepted; it stores the operation in dataHolder directly, sets
        // 0x1 and returns true, while other ids return false.
        if (342 != variableId) {
            return false;
        }
        final ToneAdjustOperation dataHolder = (ToneAdjustOperation)variable;
        this.W(0, dataHolder);
        this.dataHolder = dataHolder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.s(342);
        this.M();
        return true;
    }
    
    @Override
    public final void t() {
        long mDirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving mid-pass is kept for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ToneAdjustOperation dataHolder = (ToneAdjustOperation)this.dataHolder;
        String unit = null;
        boolean enabled;
        int progressVisibility;
        int shadows;
        int maxValue;
        int valueVisibility;
        int brightness;
        int value;
        // 0x7F covers every bit; with none set, every setter below is skipped and these defaults
        // are never applied.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            // 0x49 is operation, field 169 or full rebind. Example: shadows 1 gives max 3000,
            // shadows 0 or 2 gives 100, and with no operation max stays 0.
            if ((mDirtyFlags & 0x49L) != 0x0L && dataHolder != null) {
                if (dataHolder.shadows == 1) {
                    maxValue = 3000;
                }
                else {
                    maxValue = 100;
                }
            }
            else {
                maxValue = 0;
            }
            // 0x51: the unit is ms for shadows 1 and % otherwise, and stays null with no
            // operation.
            if ((mDirtyFlags & 0x51L) != 0x0L && dataHolder != null) {
                unit = dataHolder.shadows == 1 ? "ms" : "%";
            }
            // 0x43: enabled drives both the checkbox and the brightness indicator; when unchecked
            // the indicator is hidden with 8, which is View.GONE.
            final long enabledFlags = mDirtyFlags & 0x43L;
            if (enabledFlags != 0x0L) {
                if (dataHolder != null) {
                    enabled = dataHolder.enabled;
                }
                else {
                    enabled = false;
                }
                if (enabledFlags != 0x0L) {
                    mDirtyFlags |= enabled ? 1024L : 512L;
                }
                if (!enabled) {
                    progressVisibility = 8;
                }
                else {
                    progressVisibility = 0;
                }
            }
            else {
                enabled = false;
                progressVisibility = 0;
            }
            // 0x45: shadows becomes the chip index, and shadows 0 hides the second indicator.
            // Example: shadows 2 selects chip 2 and keeps the indicator visible with 0.
            final long shadowsFlags = mDirtyFlags & 0x45L;
            if (shadowsFlags != 0x0L) {
                if (dataHolder != null) {
                    shadows = dataHolder.shadows;
                }
                else {
                    shadows = 0;
                }
                final boolean hasShadows = shadows != 0;
                if (shadowsFlags != 0x0L) {
                    mDirtyFlags |= hasShadows ? 256L : 128L;
                }
                if (!hasShadows) {
                    valueVisibility = 8;
                }
                else {
                    valueVisibility = 0;
                }
            }
            else {
                shadows = 0;
                valueVisibility = 0;
            }
            // 0x61 picks the value for the current mode, temperature for 1 and saturation
            // otherwise, the same choice valueListener makes when writing back.
            if ((mDirtyFlags & 0x61L) != 0x0L && dataHolder != null) {
                if (dataHolder.shadows == 1) {
                    value = dataHolder.temperature;
                }
                else {
                    value = dataHolder.saturation;
                }
            }
            else {
                value = 0;
            }
            // brightness has no field bit of its own, so it is reread only on a new operation or a
            // full rebind.
            if ((mDirtyFlags & 0x41L) != 0x0L && dataHolder != null) {
                brightness = dataHolder.brightness;
            }
            else {
                brightness = 0;
            }
        }
        else {
            unit = null;
            brightness = 0;
            enabled = false;
            valueVisibility = 0;
            progressVisibility = 0;
            shadows = 0;
            maxValue = 0;
            value = 0;
        }
        // On the first pass the checked state is set before setListeners attaches checkListener,
        // so the initial value is not reported back through it.
        if ((0x43L & mDirtyFlags) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox)this.contentRoot, enabled);
            ((ProgressIndicator)this.titleText).setVisibility(progressVisibility);
        }
        // First binding only: attach the inverse listeners and the chip items.
        if ((0x40L & mDirtyFlags) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners((AppCompatCheckBox)this.contentRoot, this.checkListener);
            ((ProgressIndicator)this.titleText).valueChangeListener = this.progressListener;
            final ChipSelectorView chipSelectorView = (ChipSelectorView)this.subtitleText;
            // The chip labels come from a string array resource; their order must match the
            // shadows values, because shadows is used directly as the selected index.
            chipSelectorView.setItems(Arrays.asList(chipSelectorView.getResources().getStringArray(2130903043)));
            ((ChipSelectorView)this.subtitleText).listener = this.clickHandler;
            ((ProgressIndicator)this.iconImage).valueChangeListener = this.valueListener;
        }
        // setProgress is skipped when the indicator already shows brightness, so a value that came
        // from progressListener is not written back; a null inner progressBar leaves the value
        // unapplied.
        if ((0x41L & mDirtyFlags) != 0x0L) {
            final ProgressIndicator progressIndicator = (ProgressIndicator)this.titleText;
            if (progressIndicator.getProgressValue() != brightness) {
                final ProgressBar progressBar = progressIndicator.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(brightness);
                }
            }
        }
        if ((0x45L & mDirtyFlags) != 0x0L) {
            ((ChipSelectorView)this.subtitleText).setSelectedIndex(shadows);
            ((ProgressIndicator)this.iconImage).setVisibility(valueVisibility);
        }
        // The max is stored on the indicator as well as on its inner bar, so it is kept even when
        // progressBar is null.
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            final ProgressIndicator progressIndicator2 = (ProgressIndicator)this.iconImage;
            progressIndicator2.max = maxValue;
            final ProgressBar progressBar = progressIndicator2.progressBar;
            if (progressBar != null) {
                progressBar.setMax(maxValue);
            }
        }
        // updateLabel runs after the unit is stored, so the displayed text picks up the new unit.
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            final ProgressIndicator progressIndicator = (ProgressIndicator)this.iconImage;
            progressIndicator.unit = unit;
            progressIndicator.updateLabel();
        }
        // Same equality guard and null check as the brightness block, applied to the
        // mode-dependent value taken from temperature or saturation.
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            final ProgressIndicator progressIndicator3 = (ProgressIndicator)this.iconImage;
            if (progressIndicator3.getProgressValue() != value) {
                final ProgressBar progressBar = progressIndicator3.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
            }
        }
    }
}
