/*
 * Handles a dialog click by running one action on target, with the branch value fixed at
 * construction choosing both the action and the cast. The actions expand a folder model, refresh
 * subscriptions, cancel a session, forward to a stored click listener, stop a pending retry, or
 * zero the review frequency. Branch values above 4 all take the last action.
 */
package app.macro.ui;

import android.content.DialogInterface;
import android.view.View;

import app.capture.RetryScheduler;
import app.capture.ReviewDialogState;
import app.capture.ReviewPromptGate;
import app.editor.SessionPresenter;
import app.picker.FolderViewModel;
import app.picker.ImagePresenter;

import com.obrimex.mobile.fragment.NewEditMacroFragment;
import com.obrimex.mobile.fragment.SubscriptionFragment;

/**
 * Dialog click listener that runs one of several actions, chosen by the branch id,
 * on the captured target.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int branch;
    public final Object target;

    public DialogClickListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (branch) {
            case 0: {
                final NewEditMacroFragment outer = (NewEditMacroFragment) target;
                final ImagePresenter vm =
                        outer.viewModel;
                if (vm != null) {
                    final FolderViewModel m = vm.model;
                    // expanded is set before notifyPropertyChanged, so anything notified for this
                    // property reads the new value. With no view model, the click does nothing.
                    m.expanded = true;
                    m.notifyPropertyChanged(154);
                }
                return;
            }
            case 1: {
                final SubscriptionFragment outer = (SubscriptionFragment) target;
                // The refresh is skipped when the fragment has no subscription view model.
                if (outer.subscriptionViewModel != null) {
                    outer.subscriptionViewModel.refresh();
                }
                return;
            }
            case 2: {
                ((SessionPresenter) target).cancel();
                return;
            }
            case 3: {
                final View.OnClickListener listener = ((ReviewDialogState) target).clickListener;
                if (listener != null) {
                    // The stored listener is called with a null View, so it must not rely on its
                    // argument. A missing listener makes the click a no-op.
                    listener.onClick(null);
                }

                return;
            }
            case 4: {
                final RetryScheduler outer2 = (RetryScheduler) target;
                // The player state is set first, and only then are the queued retry and the
                // pending task cancelled.
                outer2.player.setState(2);

                // Drops any queued retry callback. A pending retryTask is then passed to DisposableHelper.dispose
                // and cleared, so it is handed over only once.
                outer2.handler.removeCallbacks(outer2.retryRunnable);
                final app.rx.CallbackConsumerObserver params = outer2.retryTask;
                if (params != null) {
                    io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(params);
                    outer2.retryTask = null;
                }

                return;
            }
            default: {
                ((ReviewPromptGate) target).settings.setReviewsFreq(0L);
                return;
            }
        }
    }
}
