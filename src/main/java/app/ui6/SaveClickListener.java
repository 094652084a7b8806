/*
 * Stores a pair typed into a dialog's two text fields in the EditFragment's item list model, then
 * closes the dialog.
 */
package app.ui6;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.detail.ItemListViewModel;
import app.match.FlavorList;
import app.ui.binding.BasePairBinding;
import app.util3.ObjectHelper;

public final class SaveClickListener implements View.OnClickListener {
    public final EditFragment owner;
    public final BasePairBinding binding;
    public final AlertDialog dialog;

    public SaveClickListener(final EditFragment owner, final BasePairBinding binding, final AlertDialog dialog) {
        this.owner = owner;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final ItemListViewModel viewModel = this.owner.viewModel;
        // Nothing happens, and the dialog stays open, when the model is null or
        // ObjectHelper.areViewsValid rejects the binding's l view.
        if (viewModel != null && ObjectHelper.areViewsValid(this.binding.l)) {
            final ItemListViewModel itemListViewModel = this.owner.viewModel;
            final String string = String.valueOf(this.binding.second.getEditText().getText());
            final String string2 = String.valueOf(this.binding.first.getEditText().getText());
            // The second field's text is passed first and the first field's text second. Without a
            // FlavorList nothing is stored or rebuilt, but the dialog is still dismissed.
            final FlavorList flavorList = itemListViewModel.project.getCallback();
            if (flavorList != null) {
                flavorList.putFlavor(string, string2);
                itemListViewModel.rebuildItems();
            }
            this.dialog.dismiss();
        }
    }
}
