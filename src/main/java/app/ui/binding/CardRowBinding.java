package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.presenter.ItemViewModel;

/**
 * Base for a card row bound to an ItemViewModel, set through setItemViewModel.
 */
public abstract class CardRowBinding extends ViewDataBinding {

    // variables
    public ItemViewModel cardItem;
    // views
    public final MaterialCardView cardView;

    public CardRowBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView) {
        // One local field slot: the item.
        super(1, root, bindingComponent);
        this.cardView = cardView;
    }

    public abstract void setItemViewModel(ItemViewModel item);
}
