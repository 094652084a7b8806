/*
 * Abstract base binding for a single LinearLayoutCompat container, configured by a ratio, three
 * integer values and a label. Each value has its own abstract setter for the subclass to
 * implement, and the boxed types let any of them be null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearOptionBinding
        extends ViewDataBinding {

    public Float ratio;
    public Integer endValue;
    public Integer startValue;
    public Integer topValue;
    public String label;
    public final LinearLayoutCompat container;

    public LinearOptionBinding(DataBindingComponent bindingComponent, View root,
                               LinearLayoutCompat container
    ) {
        super(0, root, bindingComponent);
        this.container = container;
    }

    public abstract void setEndValue(Integer EndValue);

    public abstract void setStartValue(Integer StartValue);

    public abstract void setTopValue(Integer TopValue);

    public abstract void setLabel(String Label);

    public abstract void setRatio(Float Ratio);
}
