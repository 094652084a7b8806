/*
 * Hosts a ReorderablePageController that lets the user pick a list of points and returns them as
 * RectPointPair values. bindViews creates the navigator, state store and controller, and it must
 * run before createView, which dereferences them. createView reads the input points from the
 * bundle, makes this screen the controller's callback and marks the state store running. onValue
 * converts the result, keeps it for createRoute, navigates and clears the running flag.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.callback.ValueCallback;
import app.capture.ReorderablePageController;
import androidx.databinding.ViewDataBinding;
import app.factory.AppComponent;
import app.clock.CacheClock;
import app.loader.ListLoaderBase;
import app.match.RectPointPair;
import app.overlay.PointOverlay;
import app.ui6.BindingFragment;
import app.util.AppUtils;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PointListPickerScreen extends BindingFragment implements ValueCallback<List<Point>> {

    public ReorderablePageController listPresenter;
    public List<Point> points;
    /**
     * Set by onValue and handed out by createRoute; a null list in onValue leaves the previous
     * value in place.
     */
    public BundleHolder result;


    @Override
    public final BundleHolder createRoute(ViewDataBinding binding) {
        return this.result;
    }

    @Override
    public final void bindViews() {
        AppComponent.ServiceComponent component = (AppComponent.ServiceComponent) AppUtils.getEmmApplication(context).getComponent();
        this.navigator = component.navigatorProvider.get();
        this.stateStore = component.stateStoreProvider.get();
        AppComponent component2 = component.getComponent();
        this.listPresenter = new ReorderablePageController(component2.httpClientProvider.get(), component2.databaseProvider.get(), component2.accountProvider.get(), component2.createLocationHelper(), new CacheClock(8, component2.sensorModule), component2.sessionProvider.get(), new PointOverlay(component2.accountProvider.get(), component2.httpClientProvider.get()));
    }

    @Override
    public final void hideKeyboard() {
        super.hideKeyboard();
        this.listPresenter.reset();
    }

    @Override
    public final void onValue(Object obj, Point point) {
        // hasPoints means only that the list is non-null. An empty list still yields a result with
        // an empty pair list and navigates with 1.
        boolean hasPoints = ((List) obj) != null;
        if (hasPoints) {
            List<Point> list = (List) obj;
            ArrayList arrayList = new ArrayList();
            for (Point pickedPoint : list) {
                // Each picked point is paired with the same second point passed to onValue, so
                // three picks give three pairs sharing that point.
                arrayList.add(RectPointPair.fromPoints(pickedPoint, point));
            }
            BundleHolder newInstance = new BundleHolder();
            newInstance.attributes.put(204, arrayList);
            this.result = newInstance;
        }
        this.navigateTo(hasPoints ? 1 : 2);
        this.stateStore.setRunning(false);
    }

    @Override
    public final int getLayoutId() {
        return 217;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        this.listPresenter.bindHost(this.stateStore);
        // The page count is reset to 2 after the controller is bound to the state store.
        this.listPresenter.pageCount = 2;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        if (attributeBundle != null) {
            // Key 105 holds the input point list, and its size becomes the controller's page
            // count. A null bundle keeps the earlier points.
            this.points = (List) attributeBundle.get(105);
            List<Point> list = this.points;
            if (list != null) {
                this.listPresenter.pageCount = list.size();
            }
        }
        ReorderablePageController controller = this.listPresenter;
        controller.moveCallback = this;
        // The loader reads the points field when load runs, not when the loader is created, so it
        // sees the current list.
        controller.pointsSource = new ListLoaderBase(6) {
            @Override

            public final Object load() {
                return PointListPickerScreen.this.points;
            }
        };
        FlowUtils.resolvePoint(controller, attributeBundle);
        this.listPresenter.isShown();
        this.stateStore.setRunning(true);
        return this.listPresenter.getView();
    }
}
