/*
 * Dialog screen backed by a ScreenMacroTask view model. On its first bind, it checks the session's
 * current VersionRecord and stops the task when no child action has the wanted media type.
 */
package app.settings.ui;

import app.action.Action;
import app.action.ResourceAction;
import app.core.ScreenMacroTask;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.factory2.ViewModelFactory;
import app.factory2.ViewModelLookup;
import app.model3.ScreenBase;
import app.model7.MediaType;
import app.model8.VersionRecord;
import app.ui6.ModeDialogFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrimex.mobile.R;

public final class SettingsScreen extends ModeDialogFragment {

    public SettingsScreen(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.action_menu_item, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 208;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ScreenMacroTask.class);
    }

    @Override
    public final void bind() {
        super.bind();

        new ViewModelFactory(0);
        ScreenMacroTask viewModel = (ScreenMacroTask) ViewModelLookup.find(this, ScreenMacroTask.class);

        if (viewModel != null) {
            // initialized is set before any check, so the rest runs once per view model, even when
            // it returns early.
            if (!viewModel.initialized) {

                if (!viewModel.initialized) {
                    viewModel.initialized = true;
                }

                VersionRecord record = viewModel.session.getState();

                // When there is no state, nothing is stopped.
                if (record == null) {
                    return;
                }

                for (Action action : record.getChildren()) {
                    // In directMode a COLOR action is wanted, otherwise an IMAGE one; finding one
                    // keeps the task running. Every non-null child is cast to ResourceAction.
                    if (action != null && ((ResourceAction) action).getResourceType() == (viewModel.directMode ? MediaType.COLOR : MediaType.IMAGE)) {
                        return;
                    }
                }

                // Reached only when the record has no matching action, including when it has no
                // children.
                viewModel.onStop();

            }
        }
    }
}
