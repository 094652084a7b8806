package androidx.databinding.adapters;

import android.view.View;

import app.binding.ViewBindings;

/** Click binding for views (the work is done by {@link ViewBindings}). */
public class ViewBindingAdapter {

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        ViewBindings.setClickListener(view, clickListener, clickable);
    }
}
