package panel;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.overlay.OverlayPanel;

/**
 * The edit-mode panel: unfolded it shows the tool bar (view), folded only a small handle
 * (contentView) in a window of its own, which the user drags along the screen edge.
 */
public final class ExpandablePanel extends OverlayPanel {
    public final DeviceInfo device;
    public View contentView;
    /** Where system edge gestures must not steal the handle's touches. */
    public final List<Rect> touchRegions = new ArrayList<>();

    public ExpandablePanel(WindowHost host, WindowController windowHelper, DeviceInfo device) {
        super(host, windowHelper);
        this.device = device;
    }

    /** The handle's window params; the handle's own size is kept as its gesture exclusion area. */
    @Override
    public WindowManager.LayoutParams buildParams() {
        WindowManager.LayoutParams params = super.buildParams();
        touchRegions.clear();
        if (contentView != null) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            touchRegions.add(new Rect(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight()));
        }
        return params;
    }

    /** Unfolded shows the tool bar and hides the handle; folded the other way round. */
    public void updateVisibility(boolean expanded) {
        if (expanded) {
            show();
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        } else {
            hide();
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Takes the handle's window away; the tool bar belongs to its own overlay window. */
    @Override
    public void dismiss() {
        if (contentView != null && contentView.isAttachedToWindow()) {
            windowHelper.removeView(contentView);
        }
    }
}
