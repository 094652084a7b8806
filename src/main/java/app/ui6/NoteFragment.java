/*
 * Builds a data-bound screen backed by an AutoOffController, with a click listener on its action
 * button. createView inflates the layout and attaches a ClickAction, built from 22 and this
 * fragment, to actionButton. It then creates the view model and hands it to the binding.
 */
package app.ui6;

import app.ui.binding.SwitchBinding;
import app.ui.AutoOffController;
import app.factory2.ViewModelFactory;
import app.player.ClickAction;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class NoteFragment extends BaseFragment {

    /**
     * Set only in createView and cleared by setHeaderView, so getViewModel returns null outside
     * that window.
     */
    public AutoOffController viewModel;

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 2;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        super.createView(inflater, container, savedInstanceState);
        SwitchBinding binding = (SwitchBinding) DataBindingUtil.inflate(inflater, 2131493080, container, false);
        binding.O(this.mModelId);
        ClickAction callback = new ClickAction(22, this);
        binding.actionButton.setOnClickListener(callback);
        this.viewModel = new ViewModelFactory(0).create(this, AutoOffController.class);
        binding.setItem(this.viewModel);
        return binding.l;
    }

}
