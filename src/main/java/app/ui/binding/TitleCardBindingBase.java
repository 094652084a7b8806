/*
 * Base for a card binding with one MaterialCardView and a title string; subclasses implement
 * setTitle, which ConfigBindingImpl calls with a resource string for each of its ten cells.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public abstract class TitleCardBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;

    public String title;

    public TitleCardBindingBase(DataBindingComponent component, View view,
                                MaterialCardView cardView) {
        super(0, view, component);
        this.cardView = cardView;
    }

    public abstract void setTitle(String item);
}
