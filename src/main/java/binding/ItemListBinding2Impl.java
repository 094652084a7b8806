package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.obrimex.mobile.customview.ItemCardView;

/**
 * The binding of layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx.
 */
public class ItemListBinding2Impl extends app.ui.binding.PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final ItemCardView itemCard;

    public ItemListBinding2Impl(DataBindingComponent component, View root, ItemCardView itemCard) {
        super(0, root, component);
        this.itemCard = itemCard;
    }
}
