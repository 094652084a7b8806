/*
 * Abstract binding base for a screen with a bottom navigation bar, a progress bar and the nested
 * ToolbarBinding of an included toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBinding extends ViewDataBinding {
    public final BottomNavigationView navigationView;
    public final ToolbarBinding includedBinding;
    public final ProgressBar progressBar;

    public NavigationBinding(DataBindingComponent data, View root, BottomNavigationView navigationView,
            ToolbarBinding includedBinding, ProgressBar progressBar) {
        // Reserves one local field slot for observation by a subclass.
        super(data, root, 1);
        this.navigationView = navigationView;
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
    }
}
