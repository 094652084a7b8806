/*
 * Abstract binding for a view with a primary and a secondary MaterialButton, a ProgressBar, and
 * title and subtitle texts. All of them are driven by a PreviewViewModel held in the public model
 * field, which concrete subclasses set through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel4.PreviewViewModel;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public PreviewViewModel model;

    public final MaterialButton primaryButton;

    public final ProgressBar progressBar;

    public final MaterialButton secondaryButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public ProgressButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton, ProgressBar progressBar, MaterialButton secondaryButton, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(1, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The setter is named setItem, but it takes the same PreviewViewModel type that the model
     * field holds.
     */
    public abstract void setItem(PreviewViewModel model);
}
