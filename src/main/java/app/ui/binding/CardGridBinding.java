/*
 * Abstract binding for a card layout with two buttons, two cards and eight text views for an
 * EditorViewModel. Each view can be reached under two field names. The constructor assigns every
 * parameter to its primary field and then to its alias, so code using either naming scheme touches
 * the same view. Subclasses supply bindModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.viewmodel4.EditorViewModel;

public abstract class CardGridBinding extends ViewDataBinding {
    /**
     * The constructor does not set this, so it is null until a subclass or caller assigns it.
     */
    public EditorViewModel model;
    public final MaterialButton action;
    public final MaterialButton cancel;
    public final AppCompatTextView content;
    public final MaterialCardView container;
    public final MaterialCardView cross;
    public final AppCompatTextView description;
    public final AppCompatTextView icon;
    public final AppCompatTextView label;
    public final AppCompatTextView label2;
    public final AppCompatTextView progress;
    public final AppCompatTextView reference;
    public final AppCompatTextView title;

    /**
     * Parameter order differs from field order: container and progress come third and fourth.
     * Eight parameters share the type AppCompatTextView, so a swapped argument still compiles;
     * match the positions by name.
     */
    // The same views under the names the plan card and the subscription screen uses.
    public final MaterialButton actionButton;
    public final MaterialButton rightButton;
    public final MaterialCardView secondTierCard;
    public final AppCompatTextView firstTierPrice;
    public final AppCompatTextView headerLabel;
    public final AppCompatTextView firstTierDetail;
    public final AppCompatTextView secondTierDetail;
    public final MaterialCardView firstTierCard;
    public final AppCompatTextView secondTierPrice;
    public final AppCompatTextView extraView;
    public final AppCompatTextView footer;
    /** The one unbound text view (bindings[34]): the subscription screen frames it with a rounded stroke. */
    public final AppCompatTextView value;

    public CardGridBinding(final DataBindingComponent bindingComponent, final View root, final MaterialButton action, final MaterialButton cancel, final MaterialCardView container, final AppCompatTextView progress, final AppCompatTextView content, final AppCompatTextView description, final AppCompatTextView reference, final MaterialCardView cross, final AppCompatTextView label, final AppCompatTextView title, final AppCompatTextView icon, final AppCompatTextView label2) {
        super(1, root, bindingComponent);
        this.action = action;
        this.cancel = cancel;
        this.container = container;
        this.progress = progress;
        this.content = content;
        this.description = description;
        this.reference = reference;
        this.cross = cross;
        this.label = label;
        this.title = title;
        this.icon = icon;
        this.label2 = label2;
        // The aliases reuse the primary views. For example, cross becomes firstTierCard and
        // container becomes secondTierCard, so the card order differs between the two naming
        // schemes.
        this.actionButton = action;
        this.rightButton = cancel;
        this.secondTierCard = container;
        this.firstTierPrice = progress;
        this.headerLabel = content;
        this.firstTierDetail = description;
        this.secondTierDetail = reference;
        this.firstTierCard = cross;
        this.secondTierPrice = label;
        this.extraView = icon;
        this.footer = label2;
        // value is the same object as title, so a change made through either name is shared.
        this.value = title;
    }

    /**
     * Abstract: the concrete subclass decides how the model's data reaches these views.
     */
    public abstract void bindModel(EditorViewModel editorViewModel);
}
