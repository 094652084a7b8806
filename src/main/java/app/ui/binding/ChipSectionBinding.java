package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.detail.ItemListViewModel;

/**
 * The flavor screen's content (EditFragment), a chip list screen with an action button and an included title row, bound to an
 * ItemListViewModel (variable 342).
 */
public abstract class ChipSectionBinding extends ViewDataBinding {

    // variables
    public ItemListViewModel chipModel;
    // views
    public final ChipGroup chipGroup;
    public final MaterialButton actionButton;
    public final AppCompatTextView titleView;
    public final TitleItemBinding contentHolder;

    public ChipSectionBinding(DataBindingComponent bindingComponent, View root, ChipGroup chipGroup, MaterialButton actionButton,
            AppCompatTextView titleView, TitleItemBinding contentHolder) {
        // Three local field slots: the item holder, the view model and the title row.
        super(3, root, bindingComponent);
        this.chipGroup = chipGroup;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.contentHolder = contentHolder;
    }
}
