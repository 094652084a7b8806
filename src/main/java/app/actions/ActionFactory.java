/*
 * Base for step factories, holding the session context and one target object that subclasses read
 * in createAction.
 */
package app.actions;

import app.steps.Step;
import app.api2.SessionApi;

public abstract class ActionFactory<T> implements Step {
    public final SessionApi context;
    public final T target;

    public ActionFactory(SessionApi context, T target) {
        this.context = context;
        this.target = target;
    }
}
