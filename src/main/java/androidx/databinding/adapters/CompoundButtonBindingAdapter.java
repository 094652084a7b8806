package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

import app.binding.CompoundButtonBindings;

/** Checked-state binding for {@link CompoundButton}s (the work is done by {@link CompoundButtonBindings}). */
public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindings.setCheckedIfChanged(view, checked);
    }

    /** Tells {@code checkedAttrChanged} of each checked change, so the binding writes it back. */
    public static void setListeners(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        CompoundButtonBindings.setOnCheckedChanged(view, checkedAttrChanged);
    }
}
