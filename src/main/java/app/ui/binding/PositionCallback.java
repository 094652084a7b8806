/*
 * Copies the selected index of a ButtonFieldBindingImpl's switchField into that binding's current
 * model.
 */
package app.ui.binding;

import app.model3.ListPresenter;
import androidx.databinding.InverseBindingListener;

/**
 * Passes the list's selected index back to the presenter.
 */
public final class PositionCallback implements InverseBindingListener {
        public final ButtonFieldBindingImpl buttonPanel;
    
        public PositionCallback(ButtonFieldBindingImpl buttonPanel) {
            this.buttonPanel = buttonPanel;
        }

        @Override
        public final void onChange() {
            int index = buttonPanel.switchField.selectedIndex;
            // The model is read on each call, so a replaced model receives the index; with no
            // model it is dropped.
            final ListPresenter ModelRef = buttonPanel.model;
            if (ModelRef != null) {
                ModelRef.setSelectedIndex(index);
            }
        }
    }
