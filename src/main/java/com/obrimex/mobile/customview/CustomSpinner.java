/*
 * A spinner that shows its choices in an AlertDialog single-choice list on finger up instead of
 * the usual drop-down. The dialogShowing flag stops a second dialog from opening: onTouchEvent
 * sets it when a dialog is built, and DismissHandler clears it however the dialog closes.
 * ItemClickHandler applies the chosen position and reports it to both selection listeners.
 */
package com.obrimex.mobile.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;


public class CustomSpinner extends AppCompatSpinner {

    public static final int DEFAULT_VALUE = 0;

    /**
     * True from the moment a dialog is built until its dismiss callback runs.
     */
    public boolean dialogShowing;
    public OnOptionSelectedListener optionSelectedListener;
    /** Told of a choice too, in the (position, view, item) form some bindings set. */
    public app.photo.DialogSpinner.OnItemPickedListener onItemPickedListener;

    public CustomSpinner(Context context) {
        super(context, null);
        AppUtils.getAppComponent(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Move events are consumed without passing them to the spinner
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Move events are reported as handled so the spinner's own touch handling never sees a
            // drag.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Show the options in a single-choice dialog instead of the default popup
            if (!dialogShowing) {
                // The adapter must be an ArrayAdapter; any other type fails this cast.
                ArrayAdapter adapter = (ArrayAdapter) getAdapter();
                // With no adapter the flag stays false and the touch is consumed without opening
                // anything.
                dialogShowing = adapter != null;
                if (adapter != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The current selection is pre-checked in the list.
                    builder.setSingleChoiceItems(adapter, getSelectedItemPosition(), new ItemClickHandler(this));
                    Dialog dialog = builder.create();
                    // The window type comes from the app component, overriding the dialog's
                    // default window type.
                    dialog.getWindow().setType(AppUtils.getAppComponent(getContext()).getWindowType());
                    dialog.setOnDismissListener(new DismissHandler(this));
                    // With a tap outside cancelling the dialog, the dismiss listener still runs
                    // and clears the flag.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.getAppComponent(context);
    }

    public void setOnOptionSelected(OnOptionSelectedListener listener) {
        optionSelectedListener = listener;
    }

    public interface OnOptionSelectedListener {
        void onSelected(View source, Object selectedItem, int index);
    }

    public static final class ItemClickHandler implements DialogInterface.OnClickListener {

        public final CustomSpinner spinner;

        public ItemClickHandler(CustomSpinner listener) {
            spinner = listener;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (spinner == null) {
                return;
            }
            dialog.dismiss();
            // Re-picking the current item or an index past the count changes nothing and notifies
            // no one, though the dialog has already closed.
            if (which == spinner.getSelectedItemPosition() || which >= spinner.getCount()) {
                return;
            }
            // The selection is updated before the listeners run so getSelectedItem returns the new
            // choice.
            spinner.setSelection(which);
            if (spinner.optionSelectedListener != null) {
                spinner.optionSelectedListener.onSelected(spinner, spinner.getSelectedItem(), which);
            }
            if (spinner.onItemPickedListener != null) {
                spinner.onItemPickedListener.onItemPicked(which, spinner, spinner.getSelectedItem());
            }
        }
    }

    public static final class DismissHandler implements DialogInterface.OnDismissListener {

        public final CustomSpinner spinner;

        public DismissHandler(CustomSpinner listener) {
            spinner = listener;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            // Runs for every way the dialog closes, so a new dialog can open on the next tap.
            if (spinner != null) {
                spinner.dialogShowing = false;
            }
        }
    }
}
