/*
 * Binds six plain variables (two image resource ids, two strings and two click listeners) onto a
 * row of two icons and two labels held by the superclass. Each setter stores its value, ORs its
 * own bit into dirtyFlags, and then calls s and M. t takes and clears the flags and writes only
 * the views whose bit, or the full-rebind bit 64 from D, is set. No field is observed, so K always
 * returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IconRowBinding extends IconTextBinding {

    /**
     * Starts at 0 and the constructor does not call D, so t writes nothing until a setter or D
     * sets a bit. Bits: 1 iconId, 2 subtitle, 4 labelId, 8 first listener, 16 second listener, 32
     * title, 64 full rebind.
     */
    public long dirtyFlags;

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        // Maps each variable id to its setter: 132 iconId, 312 subtitle, 133 labelId, 190 and 191
        // the two listeners, 311 title. A value of another type fails its cast, and unknown ids
        // return false.
        if (variableId == 132) {
            setIconId((Integer) variable);
        } else if (variableId == 312) {
            setSubtitle((String) variable);
        } else if (variableId == 133) {
            setLabelId((Integer) variable);
        } else if (variableId == 190) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (variableId == 191) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (variableId == 311) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setIconId(@Nullable Integer iconId) {
        this.iconId = iconId;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(132);
        M();
    }

    @Override
    public final void setLabelId(@Nullable Integer labelId) {
        this.labelId = labelId;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        s(133);
        M();
    }

    @Override
    public final void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        s(190);
        M();
    }

    @Override
    public final void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        s(191);
        M();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        s(311);
        M();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        s(312);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconId = this.iconId;
        String subtitle = this.subtitle;
        Integer labelId = this.labelId;
        View.OnClickListener firstClickListener = this.firstClickListener;
        View.OnClickListener secondClickListener = this.secondClickListener;
        String title = this.title;
        int labelIdValue = 0;
        long iconIdDirty = 0x41L & dirtyFlags;
        // A null iconId, or one whose bit is not set, becomes resource 0.
        int iconIdValue = iconIdDirty != 0L && iconId != null ? iconId.intValue() : 0;
        long subtitleDirty = 0x42L & dirtyFlags;
        long labelIdDirty = 0x44L & dirtyFlags;
        if (labelIdDirty != 0L && labelId != null) {
            labelIdValue = labelId;
        }
        long firstClickDirty = 0x48L & dirtyFlags;
        long secondClickDirty = 0x50L & dirtyFlags;
        // Example: calling only setTitle ORs 32, so titleDirty is 0x20 and every other mask is 0,
        // and only secondaryLabel is written.
        long titleDirty = dirtyFlags & 0x60L;
        // The primary icon takes labelId and the second listener and the primary label takes the
        // subtitle; the secondary icon takes iconId and the first listener and the secondary label
        // takes the title.
        if (labelIdDirty != 0L) {
            primaryIcon.setImageResource(labelIdValue);
        }
        if (secondClickDirty != 0L) {
            primaryIcon.setOnClickListener(secondClickListener);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(primaryLabel, subtitle);
        }
        if (iconIdDirty != 0L) {
            secondaryIcon.setImageResource(iconIdValue);
        }
        if (firstClickDirty != 0L) {
            secondaryIcon.setOnClickListener(firstClickListener);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(secondaryLabel, title);
        }
    }

    public IconRowBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView primaryIcon, AppCompatTextView primaryLabel, AppCompatImageView secondaryIcon, AppCompatTextView secondaryLabel) {
        super(bindingComponent, view, primaryIcon, primaryLabel, secondaryIcon, secondaryLabel);
    }
}
