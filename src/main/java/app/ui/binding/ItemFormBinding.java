package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.obrimex.mobile.R;
import androidx.databinding.ViewStubProxy;

/**
 * The binding of layout/vytgepewagoqwhrafjmgdylucaihbuvcmailwdgcopar, the condition form
 * (BaseFormBinding): it maps the layout's five page stubs, found by id as stubs keep no tag, and
 * binds none.
 */
public class ItemFormBinding extends BaseFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.condition_form_title, 1);
        sViewsWithIds.put(R.id.condition_form_value, 2);
        sViewsWithIds.put(R.id.condition_form_footer, 3);
        sViewsWithIds.put(R.id.condition_form_icon, 4);
        sViewsWithIds.put(R.id.condition_form_action, 5);
    }

    public ItemFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, new ViewStubProxy((ViewStub) bindings[1]), new ViewStubProxy((ViewStub) bindings[2]),
                new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[5]));
        titleField.containingBinding = this;
        valueField.containingBinding = this;
        footerField.containingBinding = this;
        iconField.containingBinding = this;
        actionField.containingBinding = this;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
