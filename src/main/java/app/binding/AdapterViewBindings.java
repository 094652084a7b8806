/*
 * Connects AdapterView item selection to data binding. setOnItemSelected installs an
 * ItemSelectedListener that wraps the binding callback, or removes the listener when the callback
 * is null. Both selecting an item and clearing the selection report a change.
 * setSelectionIfChanged moves the selection only when the new position differs from the current
 * one.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;

import android.view.View;
import android.widget.AdapterView;

public final class AdapterViewBindings {

    public static void setOnItemSelected(final AdapterView view,
                                         final InverseBindingListener callback) {
        AdapterView.OnItemSelectedListener listener = null;
        if (callback == null) {
            listener = null;
        } else {
            listener = new ItemSelectedListener(ChangeCallback.of(callback));
        }
        view.setOnItemSelectedListener(listener);
    }

    public static void setSelectionIfChanged(AdapterView view, int value) {
        int oldValue = view.getSelectedItemPosition();
        // An equal position is skipped, so no setSelection call is made that could fire the
        // listener again and loop back into the binding.
        if (oldValue != value) {
            view.setSelection(value);
        }
    }

    public static final class ItemSelectedListener
            implements AdapterView.OnItemSelectedListener {

        public final ChangeCallback callback;

        public ItemSelectedListener(ChangeCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onItemSelected(AdapterView<?> adapterView,
                                   View itemView, int position, long id) {
            ChangeCallback callback = this.callback;
            // Fires on every selection, whatever the position or id.
            if (callback != null) {
                callback.onChanged();
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterView) {
            ChangeCallback callback = this.callback;
            if (callback != null) {
                callback.onChanged();
            }
        }

    }

}
