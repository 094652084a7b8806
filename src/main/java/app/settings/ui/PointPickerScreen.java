/*
 * Single-point counterpart to the list picker. A PointOverlayPresenter shows the overlay and
 * reports the picked point back through onValue, and the result is exposed through createRoute.
 * bindViews must run first, because createView uses the presenter and state store it creates.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.callback.ValueCallback;
import app.capture.PointOverlayPresenter;
import androidx.databinding.ViewDataBinding;
import app.factory.AppComponent;
import app.loader.ListLoaderBase;
import app.match.RectPointPair;
import app.ui6.BindingFragment;
import app.util.AppUtils;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PointPickerScreen extends BindingFragment implements ValueCallback<Point> {

    public PointOverlayPresenter pointPresenter;
    public Point point;
    /**
     * Rebuilt by every onValue call; null when no point was picked.
     */
    public BundleHolder result;


    @Override
    public final BundleHolder createRoute(ViewDataBinding binding) {
        return result;
    }

    @Override
    public final void bindViews() {
        AppComponent.ServiceComponent component = (AppComponent.ServiceComponent) AppUtils.getEmmApplication(context).getComponent();
        this.navigator = component.navigatorProvider.get();
        this.stateStore = component.stateStoreProvider.get();
        this.pointPresenter = AppComponent.newPointPresenter(component.getComponent());
    }

    @Override
    public final void hideKeyboard() {
        super.hideKeyboard();
        // Resets the presenter after the base behavior.
        this.pointPresenter.reset();
    }

    @Override

    public final void onValue(Object obj, Point point) {
        Point point2 = (Point) obj;
        BundleHolder newInstance;
        boolean hasPoint = point2 != null;
        if (hasPoint) {
            newInstance = new BundleHolder();
            // Key 203 holds one RectPointPair built from the picked point and the second point
            // argument.
            newInstance.attributes.put(203, RectPointPair.fromPoints(point2, point));
        } else {
            newInstance = null;
        }
        this.result = newInstance;
        // Navigation code 1 follows a pick and 2 follows a null result. Either way, the running
        // flag set in createView is cleared.
        this.navigateTo(hasPoint ? 1 : 2);
        this.stateStore.setRunning(false);
    }

    @Override
    public final int getLayoutId() {
        return 216;
    }


    @Override
    public final void dismiss() {
        super.dismiss();
        this.pointPresenter.bindHost(this.stateStore);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        if (attributeBundle != null) {
            // Key 103 supplies the starting point, with the current field value passed as
            // getObject's default.
            this.point = attributeBundle.getObject(103, Point.class, this.point);
        }
        PointOverlayPresenter overlayPresenter = this.pointPresenter;
        overlayPresenter.listener = this;
        // As in the list picker, the loader returns the point field at load time.
        overlayPresenter.callback = new ListLoaderBase(6) {
            @Override
            public final Object load() {
                return PointPickerScreen.this.point;
            }
        };
        FlowUtils.resolvePoint(overlayPresenter, attributeBundle);
        this.pointPresenter.isShown();
        this.stateStore.setRunning(true);
        return this.pointPresenter.overlayView;
    }
}
