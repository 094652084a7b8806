/*
 * Handles the confirming click of a delete dialog for one backup slot, held by position, by asking
 * the fragment's view model either to delete it or to show a message.
 */
package app.macro.ui;

import android.content.DialogInterface;

import app.data.model.BackupEntry;
import app.screen.BackupScreen;

import com.obrimex.mobile.fragment.BackupDeveloperFragment;

public final class DeveloperDeleteListener implements DialogInterface.OnClickListener {
    public final BackupDeveloperFragment fragment;
    public final int position;

    public DeveloperDeleteListener(BackupDeveloperFragment backupDeveloperFragment, int i) {
        this.fragment = backupDeveloperFragment;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BackupScreen viewModel = fragment.viewModel;
        // Clicks are ignored while the view model is loading or absent, and a position with no
        // entry does nothing.
        if (viewModel != null && !viewModel.loading) {
            int position = this.position;
            BackupEntry entry = viewModel.getEntry(position);
            if (entry != null) {
                // An entry with status above 2 is not deleted; a fixed message is shown instead.
                if (entry.getStatus() > 2) {
                    viewModel.showMessage(2131952158);
                } else {
                    // The slot's backup is deleted and the slots are read again.
                    viewModel.delete(entry.getSlot());
                }
            }
        }
    }
}
