/*
 * List presenter for the children of one GestureAction. onItemLoaded binds an action of type 11
 * and fills the list from its children. onItemAddedFromCache appends a row for each new type-12
 * action whose parent is that same object. The constructor registers on the listener under a
 * random requestId and onDone unregisters it. A DialogResult with that key triggers a change
 * notification instead of reaching the superclass.
 */
package app.detail;

import java.util.Objects;
import java.util.UUID;

import app.screen.ScreenContext;
import app.event.ItemEvent;
import app.logging.Logger2;
import app.logger.DialogResult;
import app.action.Action;
import app.action.GestureAction;
import app.api2.UserSessionApi;
import app.capture.ItemListPresenter;
import app.capture.listener.Router;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.nodes.NodeFactory;
import app.attributes.AttributeBundle;
import app.node.ContainerNode;

public final class ItemPresenter extends ListPresenter {
    public final String requestId = UUID.randomUUID().toString();
    public GestureAction item;

    public ItemPresenter(ScreenContext context, UserSessionApi app, NodeFactory factory,
                         Logger2 logger, Router router, ItemListPresenter itemController) {
        super(context, app, factory, logger, router, itemController);
        listener.register(requestId, this);
    }

    @Override
    public final void onItemAddedFromCache(ItemEvent event) {
        if (event.action.getType() != 12)
            return;

        // The parent is compared by identity, so an equal but distinct object does not match.
        // Before onItemLoaded, item is null and only actions without a parent pass.
        if (event.action.getParent() != item)
            return;

        RowItem rowItem = createRow(event.action);

        items.add(rowItem);
    }

    @Override
    public final void onDone() {
        item = null;
        listener.unregister(requestId, this);
        super.onDone();
    }

    @Override
    public final boolean onEvent(Object sender, DialogResult event) {
        // Results keyed by requestId are handled here and the rest go to super. Either way the
        // method returns true.
        if (Objects.equals(event.key, requestId)) {
            notifyChanged(319);
            return true;
        } else
            super.onEvent(sender, event);

        return true;
    }

    @Override
    public final CharSequence getItemTitleText() {
        return item == null ? null : item.getDescription();
    }

    @Override
    public final ContainerNode createFilter() {
        return item;
    }

    @Override
    public final void toggleFlag() {
        // The bundle is named with requestId, the same key onEvent matches against.
        AttributeBundle data = AttributeBundle.ofName(requestId);
        data.put(1, item);
        postAction(150, data);
    }

    @Override
    public final void onItemLoaded(Action buttonParam) {
        if (buttonParam.getType() != 11)
            return;

        this.item = (GestureAction) buttonParam;

        // Replaces rather than appends, so loading a different gesture drops the previous rows.
        replaceItems(this.item.getChildren());

        refreshState();
    }

    /**
     * Requires a bound item; before onItemLoaded it throws NullPointerException.
     */
    @Override
    public final String getItemKey() {
        return item.getId();
    }
}
