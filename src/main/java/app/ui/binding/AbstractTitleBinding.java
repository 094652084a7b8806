/*
 * Declares a titled screen made of a nested ListContainerBinding header, a ControlView toolbar and
 * a title text view, with a nullable ListPresenter model that is set through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

import com.obrimex.mobile.customview.ControlView;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    @NonNull
    public final ListContainerBinding header;
    @Nullable
    public ListPresenter model;
    @NonNull
    public final ControlView toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Implementations receive the presenter meant for the model field; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ListPresenter reportScreen);

    public AbstractTitleBinding(DataBindingComponent DataBindingComponent, View view, ListContainerBinding header2, ControlView toolbar2, AppCompatTextView titleText2) {
        super(3, view, DataBindingComponent);
        this.header = header2;
        this.toolbar = toolbar2;
        this.titleText = titleText2;
    }
}
