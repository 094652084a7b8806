package app.macro.ui;

import app.attributes.FlowUtils;
import app.data.model.BackupEntry;
import app.editor.DeferredTask;
import app.event.CaptureEvent;
import app.viewmodel.BackupItemViewModel;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelIndexTask;

import com.obrimex.mobile.fragment.BackupDeveloperFragment;

/**
 * Observer of {@link BackupDeveloperFragment} events, with the reaction chosen by the branch id.
 */
public final class BackupDeveloperObserver implements androidx.lifecycle.Observer {

    public final int branch;
    public final BackupDeveloperFragment fragment;

    public BackupDeveloperObserver(final BackupDeveloperFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object scrollToPosition) {
        switch (branch) {
            case 0: {
                final BackupDeveloperFragment outer = fragment;
                final CaptureEvent<Integer> captureEvent = (CaptureEvent<Integer>) scrollToPosition;
                // Already-handled events are skipped.
                if (captureEvent.handled) break;
                final int position = ((java.lang.Integer) captureEvent.getContentIfNotHandled());
                // -1 rebinds every developer item. Any other position refreshes only that item
                // from viewModel.backups.
                if (position == -1) {
                    outer.bindDeveloperItems();
                } else {
                    final BackupItemViewModel viewHolder = outer.itemViewModels.get(position);
                    // A position with no item view model, or a missing view model, is skipped.
                    if (viewHolder != null && outer.viewModel != null) {
                        viewHolder.item = outer.viewModel.backups.get(position);
                        viewHolder.rebind();
                    }
                }
                break;
            }
            default: {
                final BackupDeveloperFragment outer2 = fragment;
                final CaptureEvent<Integer> captureEvent2 = (CaptureEvent<Integer>) scrollToPosition;
                if (captureEvent2.handled) break;
                final int p = (Integer) captureEvent2.getContentIfNotHandled();
                // Ignored while the view model is busy.
                if (outer2.viewModel != null && !outer2.viewModel.busy) {
                    // Loading is shown before the backup lookup.
                    outer2.viewModel.showLoading();
                    final BackupEntry backup = outer2.viewModel.getBackup(p);
                    if (backup != null) {
                        final app.rx.CallbackCompletableObserver subscription = FlowUtils.subscribeAndObserve(new ViewModelIndexTask(outer2.viewModel, p, 0),
                                new DeferredTask(outer2.viewModel, 4, backup), new ViewModelCallback(outer2.viewModel, 2));

                        // The subscription joins the view model's disposables so it can be
                        // disposed with them.
                        outer2.viewModel.disposables.b(subscription);
                    }
                }
            }
        }
    }
}
