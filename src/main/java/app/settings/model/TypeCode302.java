package app.settings.model;

import app.model5.Action;

/** The step of type 302, which holds nothing of its own. */
public class TypeCode302 extends Action {

    public static TypeCode302 create() {
        TypeCode302 step = new TypeCode302();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 302;
    }
}
