/*
 * Shows a list of choices in a Material alert dialog backed by one ArrayAdapter, which is created
 * on first use and later refilled in place. showDialog blocks re-entry with the dismissing flag
 * and lets an optional PreFilter veto the show. It then wires three nested listeners back to this
 * controller. A click sends the index and item to itemListener and closes the dialog. Cancelling
 * sets cancelled, and dismissal clears dismissing and reports the items and cancelled flag to
 * dismissListener.
 */
package app.capture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.capture.listener.ColorController;
import app.capture.listener.WindowHost;

public class ChoiceDialogController implements ColorController {
    public final WindowHost host;
    public ColorController.ItemListener itemListener;
    public ColorController.PreFilter preFilter;
    /**
     * Stored as Object and cast to DismissCallback only when the dialog is dismissed.
     */
    public Object dismissListener;
    public List items = new ArrayList();
    /**
     * True from the start of showDialog until the dialog's dismiss callback runs, or until a
     * PreFilter stops the show; a showDialog call in that time does nothing.
     */
    public boolean dismissing = false;
    /**
     * Reset on each show and set only by CancelListener, so it tells the dismiss callback whether
     * this dismissal came from a cancel.
     */
    public boolean cancelled = false;
    public ArrayAdapter adapter;

    public ChoiceDialogController(WindowHost sp) {
        this.host = sp;
    }

    @Override
    public final void setPreFilter(ColorController.PreFilter pre) {
        this.preFilter = pre;
    }

    @Override
    public final void show() {
        Context ctx = this.host.getInflater().getContext();
        // True applies the host's window type to the dialog window.
        showDialog(ctx, true);
    }

    @Override
    public final void setItems(List values) {
        // Keeps the caller's list itself; the adapter is built around it on first use, and later
        // calls copy its elements into the existing adapter.
        this.items = values;
        refreshAdapter();
    }

    @Override
    public final void setItemArray(String[] values) {
        // A copy the adapter can clear and refill when other items come.
        this.items = new ArrayList(Arrays.asList(values));
        refreshAdapter();
    }

    @Override
    public final void setItemListener(ColorController.ItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public final void setDismissListener(ColorController.DismissCallback listener) {
        this.dismissListener = listener;
    }

    public final void refreshAdapter() {
        ArrayAdapter adp = this.adapter;
        // The first call builds the adapter with the platform spinner dropdown row; later calls
        // keep that instance so an open dialog shows the new items.
        if (adp == null) {
            Context ctx = this.host.getInflater().getContext();
            this.adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_dropdown_item, this.items);
        } else {
            adp.clear();
            this.adapter.addAll(this.items);
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void showDialog(Context ctx, boolean forceDialog) {
        if (this.dismissing) {
            return;
        }
        this.dismissing = true;
        this.cancelled = false;
        ColorController.PreFilter filter = this.preFilter;
        // A PreFilter returning true cancels this show and clears the guard, so a later call can
        // try again.
        if (filter != null && filter.onPrepare(this, this.items, this.adapter)) {
            this.dismissing = false;
            return;
        }
        MaterialAlertDialogBuilder bld = new MaterialAlertDialogBuilder(ctx, 0);
        bld.setAdapter(this.adapter, new ItemClickListener(this));
        Dialog dlg = bld.create();
        // Only show passes true; callers with an activity context skip the window type override.
        if (forceDialog) {
            Window win = dlg.getWindow();
            int t = this.host.getWindowHost().getWindowType();
            win.setType(t);
        }
        dlg.setOnDismissListener(new DismissListener(this));
        dlg.setOnCancelListener(new CancelListener(this));
        // A touch outside cancels the dialog, which runs CancelListener before DismissListener, so
        // cancelled is already true when the callback reads it.
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    public static final class ItemClickListener implements DialogInterface.OnClickListener {
        public final ChoiceDialogController controller;

        public ItemClickListener(ChoiceDialogController owner) {
            this.controller = owner;
        }

        @Override
        public final void onClick(DialogInterface dr, int which) {
            ChoiceDialogController owner = this.controller;
            if (owner != null) {
                // A null list ends the click without closing the dialog.
                if (owner.items == null) {
                    return;
                }
                // An index past the end of the list skips the callback, but the dialog is still
                // closed below.
                if (which < owner.items.size() && owner.itemListener != null) {
                    ColorController.ItemListener listener = owner.itemListener;
                    Object selected = owner.items.get(which);
                    listener.onItemSelected(which, selected);
                }
                dr.dismiss();
            }
        }
    }

    public static final class DismissListener implements DialogInterface.OnDismissListener {
        public final ChoiceDialogController controller;

        public DismissListener(ChoiceDialogController owner) {
            this.controller = owner;
        }

        @Override
        public final void onDismiss(DialogInterface dr) {
            ChoiceDialogController owner = this.controller;
            if (owner != null) {
                owner.dismissing = false;
                if (owner.dismissListener != null) {
                    ColorController.DismissCallback callback = (ColorController.DismissCallback) owner.dismissListener;
                    List values = owner.items;
                    boolean cancel = owner.cancelled;
                    callback.onDismiss(values, cancel);
                }
            }
        }
    }

    public static final class CancelListener implements DialogInterface.OnCancelListener {
        public final ChoiceDialogController controller;

        public CancelListener(ChoiceDialogController owner) {
            this.controller = owner;
        }

        @Override
        public final void onCancel(DialogInterface dr) {
            ChoiceDialogController owner = this.controller;
            if (owner != null) {
                owner.cancelled = true;
            }
        }
    }
}
