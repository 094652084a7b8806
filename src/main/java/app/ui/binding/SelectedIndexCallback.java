/*
 * Copies the list control's selectedIndex into the bound model through setSelectedIndex when the
 * control reports a change. Without a model it does nothing.
 */
package app.ui.binding;

import app.model3.ListPresenter;
import databinding.ChangeCallback;

public final class SelectedIndexCallback implements ChangeCallback {
    public final ItemFormBinding2 binding;

    public SelectedIndexCallback(ItemFormBinding2 i) {
        super();
        this.binding = i;
    }

    @Override
    public final void onChange() {
        BaseFormBinding2 binding = this.binding;
        int value = binding.customView.selectedIndex;
        ListPresenter publicFields = binding.model;

        if (publicFields != null) {
            publicFields.setSelectedIndex(value);
        }
    }
}
