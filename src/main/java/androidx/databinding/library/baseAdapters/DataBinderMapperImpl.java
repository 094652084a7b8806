package androidx.databinding.library.baseAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The mapper of the data-binding adapters module. The module declares no binding layouts, so its tables are
 * empty and every lookup falls through to the other mappers of the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // no layout of this module has a binding: every id is left to the other mappers
        return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? ViewDataBinding.getBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
