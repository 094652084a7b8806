package app.macro.ui;

import android.content.DialogInterface;

import app.attributes.FlowUtils;
import app.data.model.BackupEntry;
import app.factory.ActionDispatcher;
import app.rx.CallbackCompletableObserver;
import app.screen.DeleteTask;
import app.screen.DeveloperViewModel;

import com.obrimex.mobile.fragment.BackupDeveloperFragment;

/**
 * The position is fixed when the dialog is built. The entry is looked up again at click time, and
 * a null entry does nothing.
 */
public final class DeveloperDeleteListener implements DialogInterface.OnClickListener {
    public final BackupDeveloperFragment fragment;
    public final int position;

    public DeveloperDeleteListener(BackupDeveloperFragment backupDeveloperFragment, int i) {
        this.fragment = backupDeveloperFragment;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeveloperViewModel viewModel = fragment.viewModel;
        if (viewModel != null && !viewModel.loading) {
            int position = this.position;
            BackupEntry entry = viewModel.getEntry(position);
            if (entry != null) {
                // Entries with a status above 2 are never deleted. A message is shown instead.
                if (entry.getStatus() > 2) {
                    viewModel.showMessage(2131952158);
                } else {
                    // Loading begins before the task starts, so a repeated click is rejected by
                    // the loading check above.
                    viewModel.beginLoading();
                    app.rx.CallbackCompletableObserver task = FlowUtils.runCompletable(new DeleteTask(viewModel, position, 1),
                            new CallbackCompletableObserver(7, viewModel), new ActionDispatcher(5, viewModel));
                    viewModel.disposables.b(task);
                }
            }
        }
    }
}
