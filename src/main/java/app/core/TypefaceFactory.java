/*
 * Loader built with code 6 that returns the overlay's page point region anchored through the view
 * mapper, or null when no page state exists.
 */
package app.core;

import app.attributes.FlowUtils;
import app.loader.ListLoaderBase;
import app.data2.TouchLocation;
import image.zoom.ViewMapper;

public final class TypefaceFactory extends ListLoaderBase {

    public final OverlayPresenter owner;
    public final ViewMapper converter;

    public TypefaceFactory(OverlayPresenter owner, ViewMapper converter) {
        super(6);
        this.owner = owner;
        this.converter = converter;
    }

    @Override
    public final Object load() {
        OverlayPresenter presenter = this.owner;
        TouchLocation location = presenter.pageState;
        // Reads pageState once, so the null check and the use below see the same value.
        if (location == null) return null;

        return FlowUtils.applyPointAnchor(location.getPointRegion(), converter);
    }
}
