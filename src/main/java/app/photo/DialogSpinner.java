/*
 * Spinner that replaces its dropdown with a single-choice Material dialog opened when the finger
 * lifts. onTouchEvent builds the dialog over the spinner's ArrayAdapter. PickClickListener applies
 * a changed choice and reports it to itemListener, and PickDismissListener clears pickerOpen so
 * the next tap can open a new dialog. pickerOpen is the only state the three share, and it keeps a
 * second tap from stacking dialogs while one is showing.
 */
package app.photo;

import app.capture.listener.WindowController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

public class DialogSpinner extends AppCompatSpinner {
    /**
     * Set when a dialog is opened and cleared only by the dismiss listener.
     */
    public boolean pickerOpen;
    public OnItemPickedListener itemListener;
    /**
     * Supplies the dialog's window type; it stays null in the layout editor, where the constructor
     * skips the lookup.
     */
    public WindowController prefs;

    public DialogSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            prefs = AppUtils.getAppComponent(context);
        }
    }

    @Override
    public final boolean onTouchEvent(@NonNull final MotionEvent event) {
        final int action = event.getActionMasked();
        // Moves are swallowed, so dragging never scrolls the spinner or opens the built-in
        // dropdown.
        if (action == 2)// ACTION_MOVE
        {
            return true;
        }
        if (action == 1)// ACTION_UP
        {
            // While a dialog is already open, the lift falls through to the superclass handling.
            if (!pickerOpen) {
                pickerOpen = true;
                ArrayAdapter adapter = ((ArrayAdapter) getAdapter());
                if (adapter != null) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(), 0);

                    PickClickListener clickListener = new PickClickListener(this);
                    // The item currently selected is shown checked in the dialog.
                    dialogBuilder.setSingleChoiceItems(adapter, getSelectedItemPosition(), clickListener);
                    Dialog dialog = dialogBuilder.create();

                    // Needs prefs to be set, which it is not in edit mode.
                    dialog.getWindow().setType(prefs.getWindowType());
                    dialog.setOnDismissListener(new PickDismissListener(this));
                    // Touching outside cancels the dialog, which also runs the dismiss listener
                    // and frees pickerOpen.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // the style attribute is not passed on
    public DialogSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs);
    }

    public interface OnItemPickedListener {
        void onItemPicked(int position, View view, Object item);
    }

    public static final class PickClickListener implements DialogInterface.OnClickListener {
        @NonNull
        public final DialogSpinner host;

        public PickClickListener(@NonNull final DialogSpinner host) {
            this.host = host;
        }

        @Override
        public final void onClick(final DialogInterface dialog, final int i) {
            DialogSpinner host = this.host;
            if (host != null) {
                dialog.dismiss();
                // Picking the item that is already selected only closes the dialog, and the bounds
                // check keeps setSelection within the adapter. Example: with 3 items and 1
                // selected, tapping 2 selects it and calls the listener with position 2.
                if ((i != host.getSelectedItemPosition()) && (i < host.getCount())) {
                    int position = i;
                    host.setSelection(position);
                    OnItemPickedListener listener = host.itemListener;
                    if (listener != null) {
                        listener.onItemPicked(position, host, host.getSelectedItem());
                    }
                }
            }
        }
    }

    public static final class PickDismissListener implements DialogInterface.OnDismissListener {
        @NonNull
        public final DialogSpinner host;

        public PickDismissListener(@NonNull final DialogSpinner host) {
            this.host = host;
        }

        @Override
        public final void onDismiss(final DialogInterface dialog) {
            DialogSpinner host = this.host;
            if (host != null) {
                // Runs on every dismissal, whether by a pick, a cancel or an outside touch.
                host.pickerOpen = false;
            }
        }
    }
}
