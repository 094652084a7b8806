/*
 * Forwards the list control's selected row to the model's setFocusedRow when the control reports a
 * change. With no bound model the change is dropped.
 */
package app.ui.binding;

import app.model3.ListPresenter;
import app.model3.RowItem;
import databinding.ChangeCallback;

public final class SelectedItemCallback implements ChangeCallback {
    public final ItemFormBinding2 binding;

    public SelectedItemCallback(ItemFormBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        BaseFormBinding2 binding = this.binding;
        RowItem item = binding.customView.selectedItem;
        ListPresenter publicFields = binding.model;

        if (publicFields != null) {
            publicFields.setFocusedRow(item);
        }
    }
}
