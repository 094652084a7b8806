/*
 * Turns the presenter's current touch region into a view rectangle. The region is mapped according
 * to its code and then rotated back; the result is null when there is no page state or the region
 * has no rectangle. pageState is read again on every load, so the result reflects the latest
 * state.
 */
package app.core;

import app.data2.TouchLocation;
import app.data2.TouchRect;
import app.loader.ListLoaderBase;
import image.zoom.ViewMapper;

import android.graphics.Rect;

public final class OverlayRectSource extends ListLoaderBase {

    public final OverlayPresenter presenter;
    public final ViewMapper drawer;

    public OverlayRectSource(OverlayPresenter presenter, ViewMapper drawer) {
        super(6);
        this.presenter = presenter;
        this.drawer = drawer;
    }

    @Override
    public final Object load() {
        TouchLocation pageState = this.presenter.pageState;
        Rect out = null;

        if (pageState != null) {
            TouchRect expr = pageState.getRegion();
            Rect rg = expr.toRect();

            if (rg != null) {
                int mode = expr.getCode().getCode();
                ViewMapper viewer = this.drawer;

                // Return values are ignored; rg itself is normalized and returned.
                switch (mode) {
                    case 2 -> viewer.mapRectScaled(expr.getCode().getRaw(), rg);
                    case 1 -> viewer.mapRectByDensity(rg);
                    case 0 -> viewer.mapRectForward(rg);
                    default -> {
                    }
                }

                // The rotation runs for every mode, including codes that have no mapping case.
                viewer.rotateRectBack(rg);
                out = rg;
            }
        }
        return out;
    }
}
