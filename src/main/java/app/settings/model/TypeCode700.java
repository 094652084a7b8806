package app.settings.model;

import app.model5.Action;

/** The step of type 700, which holds nothing of its own. */
public class TypeCode700 extends Action {

    @Override
    public int defaultActionType() {
        return 700;
    }
}
