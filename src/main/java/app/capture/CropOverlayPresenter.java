/*
 * Drives a draggable screen-region overlay on top of BaseOverlayPresenter, where the region is a
 * Rect in screen coordinates. The Rect comes from the stored centred default, from the dragged
 * view or from four typed strings, and is then clipped or rotated. It ends up in window layout
 * params and in the coordinate panel's text fields. Drag callbacks from the OutlinedDragLayout,
 * registered in bindView, arrive at onItemsChanged, which reads the view's screen rect, clips it
 * and lays out the window again. Two flags change behaviour: frozen, set by configure, makes
 * isEmpty reject regions outside a 5% screen margin, and detached, set by prepare, stops applyRect
 * from clipping.
 */
package app.capture;

import app.api2.SessionApi;
import app.attributes.FlowUtils;
import app.capture.listener.ColorController;
import app.capture.listener.CropListener;
import app.capture.listener.SelectionOverlay;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.clock.CacheClock;
import app.data.DeviceInfo;
import app.drag.AttachListener;
import app.drag.ItemsListener;
import app.loader.ListLoaderBase;
import app.overlay.CoordinateDialogListener;
import app.photo.DragFrameLayout;
import app.photo.OutlinedDragLayout;
import app.prefs2.Settings2;
import app.ui.binding.AbstractDetailBinding;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class CropOverlayPresenter extends BaseOverlayPresenter
        implements CropListener, ItemsListener, AttachListener, SelectionOverlay
{
    public final Settings2 store;
    /**
     * Once set by detach, applyRect(Rect) leaves every rect unchanged.
     */
    public boolean detached;
    /**
     * Once set by freeze, isEmpty judges a rect by its position on screen, not only by whether it
     * is null.
     */
    public boolean frozen;

    public CropOverlayPresenter(final WindowController windowController,
            final DeviceInfo deviceInfo,
            final WindowHost windowHost,
            final CoordinateDialogListener coordinateDialog,
            final CacheClock cacheClock,
            final Settings2 settings2)
    {
        super(windowController, deviceInfo, windowHost, coordinateDialog, cacheClock);
        this.store = settings2;
        // Extended mode makes the coordinate dialog's submit handler also read the email and name
        // fields.
        coordinateDialog.extended = true;
    }

    @Override
    public final Object parsePoint(final String left, final String top, final String width, final String height)
    {
        Rect parsedRect;
        // Any unparsable string makes the whole result null. Negative sizes become 0. Example:
        // "10", "20", "-5", "30" gives Rect(10, 20, 10, 50).
        try
        {
            final int parsedLeft = Integer.parseInt(left);
            final int paredTop = Integer.parseInt(top);
            final int parsedWidth = Math.max(Integer.parseInt(width), 0);
            final int parsedHeight = Math.max(Integer.parseInt(height), 0);
            parsedRect = new Rect(parsedLeft, paredTop, parsedLeft + parsedWidth, paredTop + parsedHeight);
        }
        catch (final Exception err)
        {
            parsedRect = null;
        }

        return parsedRect;
    }

    @Override
    public final void onPlaced(final Object value)
    {
        final Rect rect = (Rect) value;
        final CoordinateDialogListener controller = this.controller;

        final int x = Math.max(rect.left, 0);
        AbstractDetailBinding panel = controller.panel;
        if (panel != null)
        {
            panel.statusText.setText(String.valueOf(x));
        }

        final int y = Math.max(rect.top, 0);
        panel = controller.panel;
        if (panel != null)
        {
            panel.countText.setText(String.valueOf(y));
        }

        final int w = rect.width();
        panel = controller.panel;
        if (panel != null)
        {
            panel.priceText.setText(String.valueOf(w));
        }

        final int h = rect.height();
        panel = controller.panel;
        if (panel != null)
        {
            panel.titleText.setText(String.valueOf(h));
        }
    }

    @Override
    public final void applyRect(final Object value)
    {
        // The value must be a Rect, or the cast throws ClassCastException.
        this.applyRect((Rect) value);
    }

    public final void reset()
    {
        // Tears down in order: the overlay window first, then the listener and value, then the
        // coordinate panel, which is removed from the window manager only while it is still
        // attached, and finally the host screen is rebound with the subscription.
        this.remove();
        this.listener = null;
        this.currentValue = null;

        final CoordinateDialogListener controller = this.controller;
        AbstractDetailBinding panel = controller.panel;

        // Removing a view that is not attached would throw, so isAttachedToWindow guards the call.
        final boolean attached = panel != null && panel.l.isAttachedToWindow();
        if (attached)
        {
            controller.windowManager.removeView(controller.panel.l);
        }

        controller.panel = null;
        controller.controls = null;

        final SessionApi ctx = this.hostScreen;
        if (ctx != null)
        {
            ctx.bindView(subscription);
        }
    }

    /**
     * Recomputes the rect from the current screen size; does nothing once detached.
     */
    public final void applyRect(final Rect rect)
    {
        if (detached)
        {
            return;
        }

        final Point screenSize = resources.getScreenSize();
        var positionLabel = this.positionLabel;
        // The label is given the current screen size before clipping, so the clip follows rotation
        // or resizing. The clipped box is then written back through FlowUtils.setRectFromBox into
        // the rect that was passed in.
        positionLabel.setImageSize(screenSize);

        FlowUtils.setRectFromBox(rect, positionLabel.clipRect(rect.left, rect.top, rect.width(), rect.height()));
    }

    @Override
    public final void onAttached(final ViewGroup v)
    {
        // Attachment is handled like a drag update with no item list, so the first layout goes
        // through the same clipping path.
        this.onItemsChanged((DragFrameLayout) v, null);
    }

    @Override
    public final void freeze()
    {
        this.frozen = true;
    }

    @Override
    public final void detach()
    {
        this.detached = true;
    }

    @Override
    public final void onItemsChanged(DragFrameLayout dragFrameLayout, ArrayList items)
    {
        // The items list is ignored: the region always comes from the layout's own screen rect.
        // That rect is clipped unless the overlay is detached, and then applied to the window.
        final Rect rect = AppUtils.getViewScreenRect(dragFrameLayout);
        this.applyRect(rect);
        this.applyLayout(dragFrameLayout, rect, true);
    }

    @Override
    public final void applyLayoutParams(final WindowManager.LayoutParams params, final Object value)
    {
        final Rect rect = (Rect) value;
        // Maps the rect straight onto window position and size. Width and height come from the
        // rect, so an empty rect gives a zero-sized window.
        params.x = rect.left;
        params.y = rect.top;
        params.width = rect.width();
        params.height = rect.height();
    }

    @Override
    public final View createView()
    {
        final Context context = this.screenProvider.getInflater().getContext();
        final OutlinedDragLayout dragFrameLayout = new OutlinedDragLayout(context);
        dragFrameLayout.setupDrag(context);
        return dragFrameLayout;
    }

    @Override
    public final Object computeTarget(final View dragFrameLayout, final boolean counterClockwise)
    {
        // Rotates the region a quarter turn by moving one corner through positionLabel and
        // swapping width and height. Counter-clockwise uses the bottom-left corner, clockwise the
        // top-right. Example: Rect(10, 20, 110, 70) is 100 wide and 50 high, so the result is 50
        // wide and 100 high, starting at the rotated corner.
        final Rect rect = AppUtils.getViewScreenRect(dragFrameLayout);
        var positionLabel = this.positionLabel;
        if (counterClockwise)
        {
            final Point corner = new Point(rect.left, rect.bottom);
            positionLabel.rotateCounterClockwise(corner);
            final int width = rect.width();
            final int height = rect.height();
            rect.left = corner.x;
            rect.top = corner.y;
            rect.right = rect.left + height;
            rect.bottom = rect.top + width;
        }
        else
        {
            final Point corner = new Point(rect.right, rect.top);
            positionLabel.rotateClockwise(corner);
            final int width = rect.width();
            final int height = rect.height();
            rect.left = corner.x;
            rect.top = corner.y;
            rect.right = rect.left + height;
            rect.bottom = rect.top + width;
        }

        return rect;
    }

    @Override
    public final Object getPointFrom(final View dragFrameLayout)
    {
        return AppUtils.getViewScreenRect(dragFrameLayout);
    }

    @Override
    public final Object defaultPoint()
    {
        // Used when no region exists yet: the settings store supplies a rect centred on the
        // screen.
        return this.store.centeredRect();
    }

    @Override
    public final boolean isEmpty(final Object value)
    {
        boolean empty;

        final Rect rect = (Rect) value;
        // Example: on a 1080 by 1920 screen the margins are 54 and 96, so the allowed area is
        // Rect(54, 96, 1026, 1824). A frozen rect touching x = 40 counts as empty.
        if (this.frozen)
        {
            empty = true;

            if (rect != null)
            {
                // the rect counts as empty unless it lies within the screen minus a 5% margin
                final Point size = this.resources.getScreenSize();
                final int padding = (int) (size.x * 0.05);
                final int yPadding = (int) (size.y * 0.05);
                final Rect AabbArea = new Rect(padding, yPadding, size.x - padding, size.y - yPadding);
                if (AabbArea.contains(rect))
                {
                    empty = false;
                }
            }
        }
        else
        {
            // When not frozen, any non-null rect counts as present, even one of zero size.
            empty = rect == null;
        }

        return empty;
    }

    @Override
    public final void bindView(final View view)
    {
        // The view must be an OutlinedDragLayout, otherwise the cast below throws. This presenter
        // receives its clicks and all four drag events.
        view.setOnClickListener(this);

        final OutlinedDragLayout dragFrameLayout = (OutlinedDragLayout) view;
        dragFrameLayout.sizeListener = this;
        dragFrameLayout.dropListener = this;
        dragFrameLayout.moveListener = this;
        dragFrameLayout.releaseListener = this;
    }

    /**
     * The screenshot picker's first step: a stored region near the screen edge starts over from
     * the default.
     */
    @Override
    public final void configure()
    {
        this.freeze();
    }

    /** Second step: the region is no longer clipped to the screen; the capture clamps it to the frame. */
    @Override
    public final void prepare()
    {
        this.detach();
    }

    /** Third step: no value yet, so the first show starts from the rect provider's. */
    @Override
    public final void initialize()
    {
        this.currentValue = null;
    }

    @Override
    public final void setListener(final ColorController.RegionCallback listener)
    {
        // Stored in the inherited listener field, which reset clears.
        this.listener = listener;
    }

    @Override
    public final void setRectProvider(final ListLoaderBase provider)
    {
        // The provider is kept in the inherited callback field.
        this.callback = provider;
    }
}
