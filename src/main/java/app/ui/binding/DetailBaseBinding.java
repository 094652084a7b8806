/*
 * Abstract base for a detail layout binding. It holds six text views and four Material buttons,
 * which a subclass supplies after mapping its views. The constructor only stores these references;
 * includedBinding is left for subclasses or callers to assign.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import session2.ChatItem;

public abstract class DetailBaseBinding extends ViewDataBinding {
    // Views
    public final AppCompatTextView titleView;
    public final MaterialButton actionButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView hintView;
    public final MaterialButton primaryButton;
    public final AppCompatTextView statusView;
    public final AppCompatTextView detailView;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final AppCompatTextView footerView;

    /**
     * This field is not assigned anywhere in this class and stays null until something else sets
     * it.
     */
    public ChatItem includedBinding;

    public DetailBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView titleView, MaterialButton actionButton, AppCompatTextView subtitleView, AppCompatTextView hintView, MaterialButton primaryButton, AppCompatTextView statusView, AppCompatTextView detailView, MaterialButton secondaryButton, MaterialButton tertiaryButton, AppCompatTextView footerView) {
        super(1, view, bindingComponent);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.primaryButton = primaryButton;
        this.statusView = statusView;
        this.detailView = detailView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerView = footerView;
    }

}
