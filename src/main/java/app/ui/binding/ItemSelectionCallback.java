/*
 * Copies the selected item of a ButtonFieldBindingImpl's switchField into that binding's current
 * model as its focused row.
 */
package app.ui.binding;

import app.model3.ListPresenter;
import app.model3.RowItem;
import androidx.databinding.InverseBindingListener;

/**
 * Passes the list's selected item back to the presenter.
 */
public final class ItemSelectionCallback implements InverseBindingListener {
        public final ButtonFieldBindingImpl buttonPanel;
    
        public ItemSelectionCallback(ButtonFieldBindingImpl buttonPanel) {
            this.buttonPanel = buttonPanel;
        }

        @Override
        public final void onChange() {
            RowItem item = buttonPanel.switchField.selectedItem;
            // The model is read on each call, so after a model swap the item goes to the new one;
            // with no model it is dropped.
            final ListPresenter ModelRef = buttonPanel.model;
            if (ModelRef != null) {
                ModelRef.setFocusedRow(item);
            }
        }
    }
