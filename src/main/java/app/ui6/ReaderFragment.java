package app.ui6;

import app.attributes.AttributeBundle;
import app.capture.MapHolder;
import app.capture2.CaptureSettingsController;
import app.detail.RecordDetailPresenter;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.HeaderBinding2;
import app.util.AppUtils;
import app.widget.CacheEntry;

import java.util.HashMap;
import java.util.LinkedList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Record detail screen that inflates its own header binding and creates a RecordDetailPresenter
 * with the bundle's attributes. It then indexes every CacheEntry in the new view tree by key into
 * a fresh registry and installs that registry as the pipeline of the presenter's view controller.
 * The returned view is the one that was traversed; the base createView result is discarded.
 * setHeaderView empties and drops the registry, so it needs createView to have run first.
 */
public final class ReaderFragment extends BaseFragment {
    public RecordDetailPresenter viewModel;
    public MapHolder viewRegistry;

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.viewRegistry.clear();
        this.viewRegistry = null;
    }

    @Override
    public final int getLayoutId() {
        return 56;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        ((AppComponent.ServiceComponent) AppUtils.getEmmApplication(this.context).getComponent()).getClass();
        MapHolder mapHolder = new MapHolder();
        mapHolder.map = new HashMap<>();
        this.viewRegistry = mapHolder;
        HeaderBinding2 headerBinding2 = (HeaderBinding2) DataBindingUtil.inflate(layoutInflater, 2131493027, viewGroup, false);
        headerBinding2.O(this.lifecycleOwner);
        RecordDetailPresenter recordDetailPresenter = (RecordDetailPresenter) new ViewModelFactory(0).genericFun(this, RecordDetailPresenter.class);
        this.viewModel = recordDetailPresenter;
        recordDetailPresenter.setAttributes(attributeBundle);
        headerBinding2.setViewModel(this.viewModel);
        MapHolder mapHolder2 = this.viewRegistry;
        CaptureSettingsController captureSettingsController = this.viewModel.view;
        // Index every keyed view of the hierarchy, breadth first
        LinkedList<View> queue = new LinkedList<>();
        View root = headerBinding2.l;
        queue.add(root);
        // Breadth first: each polled view is indexed if keyed, then its children join the end of
        // the queue. Shallower views are therefore put first, and a deeper view with the same key
        // replaces them. Example: the root holds group G and then entry E keyed k, and G holds
        // entry F keyed k. The visit order is root, G, E, F, so F ends up in the map.
        while (queue.size() > 0) {
            View current = queue.poll();
            if (current instanceof CacheEntry) {
                HashMap map = mapHolder2.map;
                CacheEntry cacheEntry = (CacheEntry) current;
                map.put(cacheEntry.getKey(), cacheEntry);
            }
            if (!(current instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) current;
            int childCount = group.getChildCount();
            // A group with no children would add nothing, so it is passed over at once.
            if (childCount == 0) {
                continue;
            }
            for (int index = 0; index < childCount; index++) {
                queue.add(group.getChildAt(index));
            }
        }
        // Replaces any pipeline the controller held before.
        captureSettingsController.pipeline = mapHolder2;
        return root;
    }
}
