package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.capture.MapHolder;
import app.capture2.CaptureSettingsController;
import app.detail.ImagePresenter;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.AbstractSettingsBinding;
import app.util.AppUtils;
import app.widget.CacheEntry;

import java.util.HashMap;
import java.util.LinkedList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Settings screen that indexes every CacheEntry view in the binding's hierarchy by key, after the
 * base builds the view. It hands that map to the ImagePresenter's renderer as its pipeline. The
 * binding and presenter are created lazily and cached. setHeaderView empties and drops the
 * registry and drops both fields; because it calls clear on viewRegistry, createView must have run
 * first.
 */
public final class ListFragment extends BindingFragment2 {
    public ImagePresenter viewModel;
    public AbstractSettingsBinding binding;
    public MapHolder viewRegistry;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (AbstractSettingsBinding) DataBindingUtil.inflate(layoutInflater, 2131493025, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
        this.viewRegistry.clear();
        this.viewRegistry = null;
    }

    @Override
    public final int getLayoutId() {
        return 54;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (ImagePresenter) new ViewModelFactory(0).genericFun(this, ImagePresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        ((AppComponent.ServiceComponent) AppUtils.getEmmApplication(this.context).getComponent()).getClass();
        MapHolder mapHolder = new MapHolder();
        mapHolder.map = new HashMap<>();
        this.viewRegistry = mapHolder;
        // this.binding and this.viewModel are dereferenced without checks, so both must be set
        // once the base createView returns.
        View root = this.binding.l;
        CaptureSettingsController captureSettingsController = this.viewModel.renderer;
        // Index every keyed view of the hierarchy, breadth first
        LinkedList<View> queue = new LinkedList<>();
        queue.add(root);
        // Worked example: the root holds entry A keyed k and a group that holds entry C, also
        // keyed k. A is polled before C, so C's put replaces A and the map ends with one entry.
        while (queue.size() > 0) {
            View current = queue.poll();
            if (current instanceof CacheEntry) {
                HashMap map = mapHolder.map;
                CacheEntry cacheEntry = (CacheEntry) current;
                map.put(cacheEntry.getKey(), cacheEntry);
            }
            // A view that is both a CacheEntry and a ViewGroup is indexed, and its children are
            // still queued.
            if (!(current instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) current;
            int childCount = group.getChildCount();
            if (childCount == 0) {
                continue;
            }
            for (int index = 0; index < childCount; index++) {
                queue.add(group.getChildAt(index));
            }
        }
        // Any pipeline the controller held before is replaced by this fresh map.
        captureSettingsController.pipeline = mapHolder;
        return createView;
    }
}
