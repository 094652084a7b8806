/*
 * Hands the selected rows of a ButtonFieldBindingImpl's switchField to that binding's current
 * model through setRows.
 */
package app.ui.binding;

import app.model3.ListPresenter;
import app.model3.RowItem;

import java.util.ArrayList;
import androidx.databinding.InverseBindingListener;

/**
 * Passes the list's selected rows back to the presenter.
 */
public final class ListCallback implements InverseBindingListener {
        public final ButtonFieldBindingImpl buttonPanel;
    
        public ListCallback(ButtonFieldBindingImpl buttonPanel) {
            this.buttonPanel = buttonPanel;
        }

        @Override
        public final void onChange() {
            ArrayList<RowItem> list = buttonPanel.switchField.selectedList;
            // The model is read on each call, so a replaced model receives the rows; with no model
            // they are dropped.
            final ListPresenter ModelRef = buttonPanel.model;
            if (ModelRef != null) {
                ModelRef.setRows(list);
            }
        }
    }
