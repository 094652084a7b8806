/*
 * A BaseRequest that also carries a required, non-null loader typed to an Action subtype; passing
 * a null loader throws NullPointerException.
 */
package app.request;

import app.contract.ItemList;

import app.model3.RowItem;

import app.model5.Action;

import app.ui2.BaseListPresenter;

import java.util.Objects;

public final class TypedRequest<T extends Action> extends BaseRequest 
{
    public final ItemList<T> loader;

    public TypedRequest(RowItem context, boolean retainable, BaseListPresenter environment, ItemList loader)
    {
        super(context, retainable, environment);
        Objects.requireNonNull(loader);
        this.loader = loader;
    }
}
