package app.settings.model;

import app.model5.Action;

/** The step of type 301, which holds nothing of its own. */
public class TypeCode301 extends Action {

    @Override
    public int defaultActionType() {
        return 301;
    }
}
