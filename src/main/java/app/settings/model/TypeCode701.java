package app.settings.model;

import app.model5.Action;

/** The step of type 701, which holds nothing of its own. */
public class TypeCode701 extends Action {

    public static TypeCode701 create() {
        TypeCode701 step = new TypeCode701();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 701;
    }
}
