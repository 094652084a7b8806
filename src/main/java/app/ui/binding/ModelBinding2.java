/*
 * Abstract binding base carrying a SwipeAction item; subclasses implement setItem, and the
 * constructor forwards local field count, root view and component unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.action2.SwipeAction;

public abstract class ModelBinding2 extends ViewDataBinding
{
    public SwipeAction item;
    
    public ModelBinding2(final int localFieldCount, final View view, final Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
    
    public abstract void setItem(final SwipeAction item);
}
