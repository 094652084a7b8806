/*
 * Reacts to one-shot integer events from a backup developer screen. The branch value set in the
 * constructor picks the reaction for the lifetime of the instance. Branch 0 treats the integer as
 * a list position and refreshes that row, or every row when it is -1. Any other branch treats it
 * as the index of a backup entry to delete. Both branches ignore an event whose handled flag is
 * already set.
 */
package app.macro.ui;

import app.data.model.BackupEntry;
import app.event.CaptureEvent;
import backup.ItemViewModel;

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
                if (captureEvent.handled) break;
                // The content is unboxed straight to int, so an unhandled event must carry a
                // non-null Integer.
                final int position = ((java.lang.Integer) captureEvent.getContentIfNotHandled());
                if (position == -1) {
                    outer.bindDeveloperItems();
                } else {
                    // The row view model and the slot entry are looked up at the same position.
                    // The row's entry is replaced with the backupSlots item at that index before
                    // rebind redraws it. If either the row or the fragment's view model is null,
                    // nothing changes.
                    final ItemViewModel viewHolder = outer.itemViewModels.get(position);
                    if (viewHolder != null && outer.viewModel != null) {
                        viewHolder.entry = outer.viewModel.backupSlots.get(position);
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
                // No delete starts while the view model reports loading, and an index with no
                // entry is skipped.
                if (outer2.viewModel != null && !outer2.viewModel.loading) {
                    final BackupEntry backup = outer2.viewModel.getEntry(p);
                    if (backup != null) {
                        // The slot's backup is deleted and the slots are read again.
                        outer2.viewModel.delete(backup.getSlot());
                    }
                }
            }
        }
    }
}
