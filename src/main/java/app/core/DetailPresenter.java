/*
 * A detail screen that takes one Selection from its arguments under key 120 and returns it under
 * key 224 in the dialog payload. onDone only drops the callback.
 */
package app.core;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.logging.Logger2;
import app.model.Selection;
import app.model3.DetailScreen;
import app.screen.ScreenContext;

public final class DetailPresenter extends DetailScreen {

    public Selection detailState;

    public DetailPresenter(ScreenContext host, Logger2 logger) {
        super(host, logger);
    }

    @Override
    public final void applyArguments(AttributeBundle bundle) {
        super.applyArguments(bundle);
        // A null bundle stops after the superclass has seen it, so detailState keeps its current
        // value.
        if (bundle == null) {
            return;
        }
        detailState = bundle.getObject(120, Selection.class, detailState);
    }

    @Override
    public final void onDone() {
        callback = null;
    }

    @Override
    public final Object createDialogPayload() {
        BundleHolder bundle = new BundleHolder();
        Selection state = this.detailState;
        bundle.attributes.put(224, state);
        return bundle;
    }
}
