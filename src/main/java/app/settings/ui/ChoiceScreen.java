/*
 * Dialog screen that inflates the binding_item layout, titles itself with the regular-expression
 * label, and obtains an AppIconPresenter view model through a ViewModelFactory.
 */
package app.settings.ui;

import app.core.AppIconPresenter;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui6.ModeDialogFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrimex.mobile.R;

public final class ChoiceScreen extends ModeDialogFragment {

    public ChoiceScreen(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.binding_item, viewGroup, false);
    }

    @Override
    public final int getThemeRes() {
        // The base's text: a style (the name this line gave) can't label the positive button.
        return super.getThemeRes();
    }

    @Override
    public final String getTitle() {
        return getStringSafe(R.string.label_regular_expression);
    }

    @Override
    public final int getLayoutId() {
        return 225;
    }

    @Override
    public final ScreenBase getViewModel() {
        // A new factory is built on each call, and the view model it returns for this screen is
        // cast to ScreenBase.
        return (ScreenBase) new ViewModelFactory(0).create(this, AppIconPresenter.class);
    }
}
