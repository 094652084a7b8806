/*
 * Hands out a new ControllerRouterLike on every get(), using one provider instance kept in the
 * nested Holder class.
 */
package app.factory;

import app.ui2.ControllerRouterLike;
import inject.ValueProvider;

public final class NoArgProviderH0 implements ValueProvider {

    @Override
    public Object get() {
        return new ControllerRouterLike();
    }

    public static final class Holder {
        public static final NoArgProviderH0 INSTANCE = new NoArgProviderH0();
    }
}
