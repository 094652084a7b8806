/*
 * Abstract binding holding a spinner and an autocomplete search input as final fields; it declares
 * no model variable and passes 0 as the local field count, so it observes no data fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DropdownBinding extends ViewDataBinding
{
    public final AppCompatSpinner spinner;
    public final AppCompatAutoCompleteTextView searchInput;
    
    public DropdownBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatSpinner spinner, final AppCompatAutoCompleteTextView searchInput) {
        super(0, view, dataBindingComponent);
        this.spinner = spinner;
        this.searchInput = searchInput;
    }
    
}
