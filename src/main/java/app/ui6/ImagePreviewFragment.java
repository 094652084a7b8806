package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.detail.ColorPickerPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.player.ClickAction;
import app.ui.binding.FormBinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * The colour picker screen: the colour picker form bound to its ColorPickerPresenter, shown as a
 * dialog in a window of its own (the capture's screen request gives it no stack, so it is built
 * with mode 1: its OK hands the pick to the asker, then the dialog goes). The input field's end
 * icon copies the colour text (ClickAction 21).
 */
public final class ImagePreviewFragment extends ModeDialogFragment {

    public ImagePreviewFragment(int mode) {
        super(mode);
    }

    public ColorPickerPresenter viewModel;
    public FormBinding4 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        if (this.binding == null) {
            this.binding = (FormBinding4) DataBindingUtil.inflate(inflater, 2131492984, container, false);
        }
        return this.binding;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /** The screen id the screenshot task's colour pick asks for (ImageCaptureBridge). */
    @Override
    public final int getLayoutId() {
        return 159;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ColorPickerPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        this.binding.mInputLayout.setEndIconOnClickListener(new ClickAction(21, this));
        return view;
    }
}
