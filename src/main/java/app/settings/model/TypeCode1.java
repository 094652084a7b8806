package app.settings.model;

import app.model5.Action;

/** The step of type 1, which holds nothing of its own. */
public class TypeCode1 extends Action {

    public static TypeCode1 create() {
        TypeCode1 step = new TypeCode1();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 1;
    }
}
