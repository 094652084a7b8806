/*
 * Handles a dialog's confirm click. The branch value fixed at construction decides both how target
 * is cast and which single action runs. Branches 0 to 5 each expect a different target type, and
 * any higher value treats target as the main activity. A target of the wrong type for its branch
 * fails at the cast with a ClassCastException.
 */
package app.macro.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.capture.InputDialogAction;
import app.capture.PermissionChecker;
import app.text.TextChecks;
import app.editor.SessionPresenter;
import app.model3.ListPresenter;
import app.player.RegistryViewModel;
import app.task.DataLoader;
import app.util.AppUtils;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.StoreFragment;

/**
 * Confirm dialog click listener that runs one of several actions, chosen by the branch id,
 * on the captured target.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int branch;
    public final Object target;

    public ConfirmClickListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (branch) {
            case 0: {
                final StoreFragment fragment = (StoreFragment) target;
                // Clear the filter
                if (!TextChecks.isBlank(fragment.appSettings.getFilterText())) {
                    // This runs only when the stored filter text is not blank. The "FilterCat"
                    // value is reset to 0, and an empty string is added to the filter history.
                    fragment.appSettings.prefs.putValue("FilterCat", Integer.valueOf(0));
                    fragment.appSettings.addFilterHistory("");
                    final RegistryViewModel viewModel = fragment.storeViewModel;
                    // Without a store view model the stored filter is still cleared, but no update
                    // is dispatched and the loader is not refreshed. With one, the three updates
                    // are dispatched before the loader's refresh(true).
                    if (viewModel != null) {
                        viewModel.dispatchUpdate(104);
                        viewModel.dispatchUpdate(103);
                        viewModel.dispatchUpdate(284);
                        ((DataLoader) fragment.storeViewModel.loader).refresh(true);
                    }
                }
                return;
            }
            case 1: {
                ((SessionPresenter) target).requestLoad(true);
                return;
            }
            case 2: {
                final PermissionChecker outer = (PermissionChecker) target;
                // Navigation needs both the dialog state and its action; if either is null, the
                // click does nothing.
                if (outer.dialogState != null && outer.dialogAction != null) {
                    outer.dialogState.navigate(outer.dialogAction);
                }

                return;
            }
            case 3: {
                ((InputDialogAction) target).model.setAction(3);
                return;
            }
            case 4: {
                ((ListPresenter) target).cache.removeItems(((ListPresenter) target).rows);
                return;
            }
            case 5: {
                // The target must be a androidx.fragment.app.FragmentActivity usable as a Context. The string resource text is
                // opened in a new tab.
                final Context context = (androidx.fragment.app.FragmentActivity) target;
                AppUtils.openUrlInNewTab(context, context.getString(2131953416));
                return;
            }
            // Every branch value above 5 lands here and stores -1 under "TutLast" in the
            // activity's preference store.
            default: {
                ((ActivityMain) target).preferences.store.putValue("TutLast", -1L);
            }
        }
    }
}
