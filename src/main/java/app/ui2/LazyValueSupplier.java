/*
 * Supplies a value on demand. Each get2 call hands the record's current children list to the
 * owning controller's sessionHost.convert and returns the result, so nothing is converted until
 * the value is requested.
 */
package app.ui2;

import app.attributes.ArgumentRecord;
import app.data.Provider;

import java.util.ArrayList;

public final class LazyValueSupplier implements Provider {
    public final TimedSessionController owner;
    public final ArgumentRecord source;

    public LazyValueSupplier(TimedSessionController timedSessionController, ArgumentRecord argumentRecord) {
        this.owner = timedSessionController;
        this.source = argumentRecord;
    }

    @Override // app.data.Provider
    public final Object get2() {
        TimedSessionController timedSessionController = this.owner;
        ArrayList children = this.source.children;
        return timedSessionController.sessionHost.convert(children);
    }
}
