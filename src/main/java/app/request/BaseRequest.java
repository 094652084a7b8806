/*
 * Base for list requests. It holds a non-null row item and presenter and a retainable flag. At
 * construction it classifies the row's value as an Action or a Condition, and subclasses use those
 * two flags to decide what the request refers to.
 */
package app.request;

import app.attributes.AttributeBundle;

import app.model3.RowItem;

import app.model5.Action;
import app.model5.Condition;
import app.model5.Entity;

import app.ui2.BaseListPresenter;

import java.util.Objects;

public class BaseRequest
{
    public final boolean isSessionBacked;
    public final boolean isTaskBacked;
    public final RowItem context;
    public final boolean retainable;
    public final BaseListPresenter environment;
    public AttributeBundle callback;

    public BaseRequest(RowItem context, boolean retainable, BaseListPresenter environment)
    {
        // Both checks throw NullPointerException before any field is assigned.
        Objects.requireNonNull(context);
        Objects.requireNonNull(environment);
        this.context = context;
        this.retainable = retainable;
        this.environment = environment;
        // Computed once from the row's value at construction; getTask casts that value to Entity,
        // so a non-Entity value throws ClassCastException here.
        this.isSessionBacked = getTask() instanceof Action;
        this.isTaskBacked = getTask() instanceof Condition;
    }

    public final Entity getTask()
    {
        return (Entity) context.getValue();
    }
}
