/*
 * Copies the list control's selected entries into the bound model through setRows whenever the
 * control reports a change. Nothing happens while no model is bound.
 */
package app.ui.binding;

import java.util.ArrayList;

import app.model3.ListPresenter;
import databinding.ChangeCallback;

public final class ItemListCallback implements ChangeCallback {
    public final ItemFormBinding2 binding;

    public ItemListCallback(ItemFormBinding2 i) {
        super();
        this.binding = i;
    }

    @Override
    public final void onChange() {
        BaseFormBinding2 binding = this.binding;
        ArrayList list = binding.customView.selectedList;
        ListPresenter publicFields = binding.model;

        if (publicFields != null) {
            publicFields.setRows(list);
        }
    }
}
