package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

/**
 * The mapper's binding of the included panel layout (layout id 51): the step list's header, the
 * icon panels its siblings (ScrollChipsBinding, StatusRowBinding) hold, without their first chip:
 * the add button (the presenter's step types on the action sheet), the cache icons and the
 * delete/move icons. Variable 342 is the model, a list presenter, handed on to each panel.
 */
public final class ScrollPanelBinding extends ContainerBinding3 {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public final AbstractImageBinding addPanel;
    public final EntryBinding cachePanel;
    public final ExposureRowBinding editPanel;

    static {
        includes.setIncludes(0, new String[]{"hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn",
                "owoqcilqnarixpxjyldetxeckxrbljluyllccmn", "pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey"},
                new int[]{1, 2, 3}, new int[]{2131492969, 2131492976, 2131492977});
    }

    public ScrollPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
    }

    private ScrollPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        addPanel = (AbstractImageBinding) bindings[1];
        addPanel.r = this;
        cachePanel = (EntryBinding) bindings[2];
        cachePanel.r = this;
        editPanel = (ExposureRowBinding) bindings[3];
        editPanel.r = this;
        R(root);
        D();
    }

    @Override
    public final void setModel(Object model) {
        this.model = model;
        synchronized (this) {
            dirty = true;
        }
        s(342);
        M();
    }

    @Override
    public final boolean T(int variableId, Object value) {
        if (variableId != 342) {
            return false;
        }
        setModel(value);
        return true;
    }

    /** Whether the model waits to be handed to the panels. */
    private boolean dirty;

    @Override
    public final void D() {
        synchronized (this) {
            dirty = true;
        }
        addPanel.D();
        cachePanel.D();
        editPanel.D();
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        return addPanel.C() || cachePanel.C() || editPanel.C();
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        super.O(owner);
        addPanel.O(owner);
        cachePanel.O(owner);
        editPanel.O(owner);
    }

    @Override
    public final void t() {
        boolean pending;
        synchronized (this) {
            pending = dirty;
            dirty = false;
        }
        if (pending) {
            ListPresenter presenter = (ListPresenter) model;
            addPanel.setItem(presenter);
            cachePanel.setModel(presenter);
            editPanel.setModel(presenter);
        }
        addPanel.u();
        cachePanel.u();
        editPanel.u();
    }
}
