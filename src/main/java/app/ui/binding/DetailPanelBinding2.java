/*
 * Abstract data-binding holder for a panel with a header icon and texts, two CounterViews, a
 * progress bar, two buttons and several text views, bound to a PurchaseViewModel through the
 * abstract setModel. The constructor stores every view twice, once under a panel-style name and
 * once under an alias. Both names therefore reach the same object, and a change made through
 * either is seen through the other. Subclasses implement setModel and keep the model field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.domain.PurchaseViewModel;
import com.obrimex.mobile.customview.CounterView;

public abstract class DetailPanelBinding2 extends ViewDataBinding {
    /**
     * Public and non-final; nothing in this class writes it, so it holds whatever a subclass's
     * setModel stores there.
     */
    public PurchaseViewModel model;
    public final CounterView categoryVm;
    public final ConstraintLayout countIcon;
    public final AppCompatTextView countMaxText;
    public final AppCompatTextView countStorText;
    public final AppCompatTextView headerActionText;
    public final AppCompatImageView headerIconImage;
    public final AppCompatTextView headerTitleText;
    public final ProgressBar loadingIndicator;
    public final AppCompatTextView loggedInText;
    public final CounterView logoutVm;
    public final MaterialButton panelCancelButton;
    public final AppCompatTextView panelDescriptionText;
    public final AppCompatTextView panelNoteText;
    public final AppCompatTextView panelSubtitleText;
    public final MaterialButton panelSubmitButton;

    public abstract void setModel(PurchaseViewModel model);

    // The same views under the names the score page uses.
    public final AppCompatImageView image;
    public final ConstraintLayout container;
    public final CounterView firstCounter;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final ProgressBar progressBar;
    public final MaterialButton primaryButton;
    public final AppCompatTextView captionView;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView detailView;
    public final AppCompatTextView footerView;
    public final CounterView secondCounter;
    public final AppCompatTextView bodyView;
    public final AppCompatTextView noteView;

    /**
     * Parameter order differs from field declaration order, for example loadingIndicator is the
     * seventh view argument and logoutVm the thirteenth, so positional callers must follow this
     * list.
     */
    public DetailPanelBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView headerIconImage, ConstraintLayout countIcon, CounterView categoryVm, AppCompatTextView headerTitleText, AppCompatTextView headerActionText, AppCompatTextView countMaxText, ProgressBar loadingIndicator, MaterialButton panelCancelButton, AppCompatTextView countStorText, MaterialButton panelSubmitButton, AppCompatTextView panelDescriptionText, AppCompatTextView panelNoteText, CounterView logoutVm, AppCompatTextView loggedInText, AppCompatTextView panelSubtitleText) {
        // Passes 1 as the first ViewDataBinding argument, the slot GenericBinding names
        // localFieldCount.
        super(1, root, bindingComponent);
        this.headerIconImage = headerIconImage;
        this.countIcon = countIcon;
        this.categoryVm = categoryVm;
        this.headerTitleText = headerTitleText;
        this.headerActionText = headerActionText;
        this.countMaxText = countMaxText;
        this.loadingIndicator = loadingIndicator;
        this.panelCancelButton = panelCancelButton;
        this.countStorText = countStorText;
        this.panelSubmitButton = panelSubmitButton;
        this.panelDescriptionText = panelDescriptionText;
        this.panelNoteText = panelNoteText;
        this.logoutVm = logoutVm;
        this.loggedInText = loggedInText;
        this.panelSubtitleText = panelSubtitleText;
        // Alias pairs worth knowing: the cancel button is also primaryButton, the submit button is
        // secondaryButton, and loggedInText is bodyView, so a lookup by alias returns the very
        // same instance.
        this.image = headerIconImage;
        this.container = countIcon;
        this.firstCounter = categoryVm;
        this.titleView = headerTitleText;
        this.subtitleView = headerActionText;
        this.valueView = countMaxText;
        this.progressBar = loadingIndicator;
        this.primaryButton = panelCancelButton;
        this.captionView = countStorText;
        this.secondaryButton = panelSubmitButton;
        this.detailView = panelDescriptionText;
        this.footerView = panelNoteText;
        this.secondCounter = logoutVm;
        this.bodyView = loggedInText;
        this.noteView = panelSubtitleText;
    }
}
