/*
 * Item screen that holds a variable-declaration action and shows its declaration text as the
 * title. onItemLoaded keeps only actions of type 9, and any other type leaves the previous
 * declaration in place. onDone does nothing, so the declaration survives until another type-9
 * action replaces it.
 */
package app.detail;

import app.screen.ErrorView;
import app.action.Action;
import app.action.DeclareVariableAction;
import app.model3.ItemScreen;

public final class ObjectPresenter extends ItemScreen {
    public DeclareVariableAction declaration;

    public ObjectPresenter(ErrorView view) {
        super(view);
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final Action getItem() {
        return declaration;
    }

    @Override
    public final CharSequence getItemTitleText() {
        return declaration == null ? null : declaration.getDeclarationText();
    }

    @Override
    public final void onItemLoaded(Action buttonViewParam) {
        if (buttonViewParam.getType() != 9) {
            return;
        }

        this.declaration = (DeclareVariableAction) buttonViewParam;
    }
}
