package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.MainViewModel;

/**
 * Base of the play-mode overlay's binding: its root view, added to the window, and the play-mode
 * view model it shows (null once the overlay is removed).
 */
public abstract class AbstractItemBinding extends ViewDataBinding {
    public final View root;
    @Nullable
    public MainViewModel item;

    public abstract void setItem(@Nullable MainViewModel item);

    public AbstractItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
        this.root = view;
    }
}
