/*
 * A list loader whose value depends on kind. Kind 0 asks the SessionPresenter's resolver for
 * states. Kind 1 returns the source itself as a FlagSet. Any other kind computes a rect from a
 * ListScreenPresenter's read register. The source's type must match its kind, or the cast throws
 * ClassCastException.
 */
package app.core;

import app.attributes.FlowUtils;
import app.action.ReadRegisterAction;
import app.data2.FlagSet;
import app.detail.ListScreenPresenter;
import app.loader.ListLoaderBase;

public final class ValueSupplier2 extends ListLoaderBase {
    public final int kind;
    public final Object source;

    public ValueSupplier2(int kind, Object source) {
        super(6);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object load() {
        switch (this.kind) {
            case 0: {
                SessionPresenter sessionPresenter = (SessionPresenter) this.source;
                return ((app.capture.listener.ListItemFactory) sessionPresenter.resolver).createStates(sessionPresenter,
                        !sessionPresenter.repository.isTutorialShown(16384L) && sessionPresenter.session.isOnline());
            }
            case 1:
                return (FlagSet) this.source;
            default: {
                ListScreenPresenter screen = (ListScreenPresenter) this.source;
                ReadRegisterAction holder = screen.readAction;
                // With no read action set, null is returned instead of a rect.
                return holder == null ? null : FlowUtils.computeRect(holder.getReadRegister(), screen.clickHandler);
            }
        }
    }
}
