/*
 * Item screen for a register-read action. The constructor wires the map view, the list router and
 * the crop overlay to this object. When a type-31 action loads, it fills the view and the
 * correction list. A click releases the session api and shows the overlay, and busy blocks further
 * clicks until onResult arrives. onResult applies the chosen rectangle to the view, and its
 * finally block clears busy and calls app.reset. onDone detaches the sources and callbacks set in
 * the constructor and resets the view, adapter and overlay.
 */
package app.detail;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

import app.screen.ScreenContext;
import app.result.CaptureListener;
import app.action.Action;
import app.action.ReadRegisterAction;
import app.adapter.EmptyItemAdapter;
import app.api2.UserSessionApi;
import app.capture.CropOverlayPresenter;
import app.capture2.ListPresenter;
import app.capture2.MapPresenter;
import app.core.CallbackDispatcher;
import app.core.ValueSupplier2;
import app.data.DeviceInfo;
import app.match.ValueRange;
import app.model3.ItemScreen;
import app.model3.RowItem;
import app.capture.ValueSupplier;
import app.listitem.ToggleListItem;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import image.zoom.ViewMapper;

public final class ListScreenPresenter extends ItemScreen implements View.OnClickListener, CaptureListener<Rect> {
    public final DeviceInfo resources;
    public final EmptyItemAdapter adapter;
    public final CropOverlayPresenter scroller;
    public final MapPresenter view;
    public final ListPresenter router;
    public final UserSessionApi app;
    public final ViewMapper clickHandler;
    /**
     * Set on click and cleared only in onResult, so clicks while the overlay is open are ignored.
     */
    public boolean busy;
    public ReadRegisterAction readAction;

    public ListScreenPresenter(ScreenContext context, UserSessionApi app, MapPresenter view,
                               EmptyItemAdapter adapter, ListPresenter router,
                               DeviceInfo resources, CropOverlayPresenter scroller, ViewMapper clickHandler) {
        super(context);

        this.app = app;
        this.view = view;
        this.adapter = adapter;
        this.router = router;
        this.resources = resources;
        this.scroller = scroller;
        this.clickHandler = clickHandler;

        {
            // The router's list source, title source and callback are set here and set back to
            // null in onDone.
            router.listSource = new ValueSupplier(2, app);
            router.titleSource = new ValueSupplier(1, this);
            router.callback = new CallbackDispatcher(24, this)::onItemEvent;
        }

        view.clickListener = this;
        scroller.callback = new ValueSupplier2(2, this);

        scroller.listener = this;
        scroller.bindHost(app);

    }

    @Override
    public final void onDone() {
        this.view.onDone();
        this.adapter.reset();
        this.router.callback = null;
        this.router.titleSource = null;
        this.router.listSource = null;
        this.router.registry.setSelectionListener(null);
        this.router.registry.setItemSource(null);
        this.scroller.reset();
    }

    @Override
    public final Action getItem() {
        return readAction;
    }

    @Override
    public final void onClick(View button) {
        if (busy)
            return;

        busy = true;

        // This release is paired with the app.reset in onResult's finally block.
        app.release();

        scroller.show();
    }

    @Override
    public final void onItemLoaded(Action buttonViewParam) {
        if (buttonViewParam.getType() != 31)
            return;

        this.readAction = (ReadRegisterAction) buttonViewParam;

        // The view receives a bundle built from the action's read register and the action itself.
        AttributeBundle data = AttributeBundle.ofTypeNode(readAction.getReadRegister(), readAction);

        view.setSuccessHandler(data);

        List<ValueRange> corrections = readAction.getCorrections();

        // With null corrections, the adapter keeps its previous items and rows.
        if (corrections != null) {
            adapter.items = corrections;
            // Rows are rebuilt from scratch, one ToggleListItem per correction in list order,
            // followed by a single adapter notification.
            adapter.getHolders().clear();
            for (ValueRange correction : adapter.items) {
                List<RowItem> rows = adapter.getHolders();
                ToggleListItem item = adapter.callback2.createLayoutWrapper(correction);
                rows.add(item);
            }
            adapter.notifyChanged();
        }
    }

    @Override
    public final void onResult(Object payload, Point captureTime) {
        Rect rect = (Rect) payload;

        // The finally block also runs on each early return, so busy and the app state are restored
        // even when no action is loaded or the rect is null.
        try {
            if (readAction == null)
                return;

            if (rect == null)
                return;

            FlowUtils.updateRect(view, rect, clickHandler);

            // The view is notified only after the rectangle has been applied.
            view.notifyChanged(67);
        } finally {
            busy = false;
            app.reset();
        }
    }
}
