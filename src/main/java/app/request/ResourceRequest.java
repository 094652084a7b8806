/*
 * A request that adds a required executor and an optional resource, listener and retry count to
 * BaseRequest. It resolves the entity to act on from the flags the base computed.
 */
package app.request;

import app.auth.AuthLogger;

import app.capture.NodeListBuilder;

import app.contract.RawItemList;

import app.model3.RowItem;

import app.model5.Action;
import app.model5.Entity;

import app.settings.model.ItemList;

import app.tree.CompositeNode;

import java.util.Objects;

public final class ResourceRequest extends BaseRequest
{
    public final RawItemList executor;
    public final ItemList resource;
    public final AuthLogger listener;
    public final int retryCount;

    public ResourceRequest(RowItem context, NodeListBuilder environment, RawItemList executor, ItemList resource, int retryCount, AuthLogger listener, boolean retainable)
    {
        super(context, retainable, environment);
        // Only the executor is required; resource and listener may be null and retryCount is kept
        // as given.
        Objects.requireNonNull(executor);
        this.executor = executor;
        this.resource = resource;
        this.listener = listener;
        this.retryCount = retryCount;
    }

    public final CompositeNode getResourceConfig()
    {
        Action action = resource;
        // A null resource gives null instead of throwing.
        return action == null ? null : action.getConditions();
    }

    public final Entity getResolvedResource()
    {
        // The Action flag is checked first, so a row value matching both types resolves to the
        // stored resource. A value matching neither gives null.
        if (isSessionBacked) return resource;
        else if(isTaskBacked) return getTask();
        return null;
    }
}
