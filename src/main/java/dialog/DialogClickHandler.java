package dialog;

import app.attributes.AttributeBundle;

import android.content.DialogInterface;

/**
 * index identifies the source item. which follows DialogInterface click conventions. extra carries
 * attributes.
 */
public interface DialogClickHandler {

    /**
     * Called when an item of a dialog is clicked.
     *
     * @return Return {@code true} if the event has been handled,
     * {@code false} otherwise.
     */
    boolean onDialogItemClick(int index, DialogInterface dialog, int which, AttributeBundle extra);
}
