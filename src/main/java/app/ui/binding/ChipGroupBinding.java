/*
 * Abstract base that holds the title, subtitle and chip group views of one layout together with
 * the bound Item; the concrete subclass supplies setItem and decides how the item reaches the
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.Item;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public Item item;
    public ChipGroupBinding(DataBindingComponent bindingComponent, View root,
        AppCompatTextView titleView, ChipGroup chipGroup, AppCompatTextView subtitleView) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.chipGroup = chipGroup;
        this.subtitleView = subtitleView;
    }
    /**
     * The base class never reads or assigns item itself; both are left to the implementation.
     */
    public abstract void setItem(Item Item);
}
