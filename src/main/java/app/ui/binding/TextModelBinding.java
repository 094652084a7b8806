package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setup.StartPage;

/**
 * Base for a title row bound to a StartPage model; the settings screen sets it with setModel.
 */
public abstract class TextModelBinding extends ViewDataBinding {

    // variables
    public StartPage mModel;
    // views
    public final AppCompatTextView mTitle;

    public TextModelBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView title) {
        // One local field slot: the model.
        super(1, root, bindingComponent);
        this.mTitle = title;
    }

    public abstract void setModel(StartPage model);
}
