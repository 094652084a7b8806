package androidx.databinding.adapters;

import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

import app.binding.AdapterViewBindings;

/** Selection binding for {@link AdapterView}s (the work is done by {@link AdapterViewBindings}). */
public class AdapterViewBindingAdapter {

    /** Tells {@code selectionAttrChanged} of each selection change, so the binding writes it back. */
    public static void setOnItemSelectedListener(AdapterView view, InverseBindingListener selectionAttrChanged) {
        AdapterViewBindings.setOnItemSelected(view, selectionAttrChanged);
    }

    public static void setSelectedItemPosition(AdapterView view, int position) {
        AdapterViewBindings.setSelectionIfChanged(view, position);
    }

    public static void setSelection(AdapterView view, int position) {
        setSelectedItemPosition(view, position);
    }
}
