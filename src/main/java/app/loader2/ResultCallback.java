package app.loader2;

import java.util.function.Consumer;

import app.capture.listener.OverlayPanelContract;
import app.registry.AppRegistry;

/**
 * A step run once the overlay is built (ViewFactory kind 1, posted as DeferredAction kind 13):
 * the script registry that draws results gets the overlay panel to draw them on, as the panel
 * host's provider does for its config.
 */
public final class ResultCallback implements Consumer<Object> {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ResultCallback(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object ignored) {
        ((AppRegistry) target).overlayPanel = (OverlayPanelContract) owner;
    }
}
