package binding;

import android.view.View;

/**
 * The binding of layout/gietxrirkqqumhce: a vertical container whose rows the code adds itself.
 * The mapper builds it as (field count, root, component) and then sets {@link #container}.
 */
public class LinearContainerBinding extends app.ui.binding.PlainBinding {
    public View container;

    public LinearContainerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
