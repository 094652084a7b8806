package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.detail.ValueSlot;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.ScriptStepBinding;

/**
 * The screen of a script step (action type 16, screen 68): its code in the code editor, bound to
 * a ValueSlot. The binding, cached until setHeaderView, writes the code back itself.
 */
public final class ScriptStepFragment extends BindingFragment2
{
    public ValueSlot viewModel;
    public ScriptStepBinding binding;

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (ScriptStepBinding) DataBindingUtil.inflate(layoutInflater, com.obrimex.mobile.R.layout.script_step, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final int getLayoutId() {
        return 68;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ValueSlot.class);
        }
        return this.viewModel;
    }
}
