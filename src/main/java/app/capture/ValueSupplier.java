package app.capture;

import app.action.ReadRegisterAction;
import app.action.VariableAction;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.contract.RawItemList;
import app.detail.ListScreenPresenter;
import app.loader.ListLoaderBase;
import app.util2.Utils2;

/**
 * A list loader whose load result depends on the kind given at construction. Kind 0 has a
 * NodeListBuilder bind its data and returns its items, kind 1 returns a display name for a
 * presenter's read-register variable, and any other kind collects items from a UserSessionApi. The
 * source object is cast to the type its kind expects.
 */
public final class ValueSupplier extends ListLoaderBase {

    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object obj) {
        super(6);
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object load() {
        switch (this.kind) {
            case 0:
                NodeListBuilder builder = (NodeListBuilder) this.source;
                RawItemList playerList = builder.data;
                // Without data, the builder is left untouched and load returns null.
                if (playerList == null) {
                    return null;
                }
                builder.bind(playerList);
                return builder.items;
            case 1:
                ListScreenPresenter presenter = (ListScreenPresenter) this.source;

                ReadRegisterAction action = presenter.readAction;
                String str = null;
                if (action == null) {
                    return null;
                }
                String variable = action.getResult();
                // A blank result gives the literal "None". A name that openSocket cannot resolve
                // gives a string resource, and otherwise the variable's name is returned.
                if (Utils2.isBlank(variable)) {
                    return "None";
                }
                VariableAction variableAction = presenter.app.openSocket(variable);

                if (variableAction == null) {
                    str = presenter.resources.resources.getString(2131952241);
                } else {
                    str = variableAction.getVariableName();
                }

                return str;
            default:
                return FlowUtils.collectItems((UserSessionApi) this.source);
        }
    }
}
