/*
 * Abstract binding that holds a nested binding, headerBinding, and a custom spinner as final
 * fields, with a detailModel field this class never assigns; the superclass receives 2 as the
 * local field count.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.ColorItemHolder;
import com.obrimex.mobile.customview.CustomSpinner;

public abstract class ItemBinding4 extends ViewDataBinding
{
    public final AbstractListBinding headerBinding;
    public ColorItemHolder detailModel;
    public final CustomSpinner contentView;
    
    public ItemBinding4(final DataBindingComponent dataBindingComponent, final View view, final AbstractListBinding headerBinding, final CustomSpinner contentView) {
        super(2, view, dataBindingComponent);
        this.headerBinding = headerBinding;
        this.contentView = contentView;
    }
    
}
