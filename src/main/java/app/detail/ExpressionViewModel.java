/*
 * Shows the child actions of a function action as a list. onItemLoaded accepts only type-7
 * actions, keeps the action in node and replaces the list items with its children. The title, item
 * key, filter container and navigation argument all read that node, and onDone clears it. The
 * header is the lazy value's cached object.
 */
package app.detail;

import app.screen.ScreenContext;
import app.logging.Logger2;
import app.action.Action;
import app.action.FunctionAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.ItemListPresenter;
import app.capture.listener.Navigator;
import app.capture2.ScanSession;
import app.model3.ListPresenter;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.node.ContainerNode;

import java.util.Arrays;
import java.util.List;

public final class ExpressionViewModel extends ListPresenter {
    public FunctionAction node;
    public final LazyValue factory;

    public ExpressionViewModel(ScreenContext application, UserSessionApi session, NodeFactory nodeFactory, Logger2 executor,
                               Navigator navigator, ItemListPresenter presenter, LazyValue lazy) {
        super(application, session, nodeFactory, executor, navigator, presenter);
        this.factory = lazy;
    }

    @Override
    public void onDone() {
        // The node is cleared before the base class finishes, so title calls afterwards return
        // null.
        this.node = null;
        super.onDone();
    }

    @Override
    public void toggleFlag() {
        AttributeBundle args = new AttributeBundle();
        // The navigation arguments carry the current function node under key 1; it is null if
        // nothing was loaded.
        args.put(1, this.node);
        postNavigation(58, args);
    }

    @Override
    public CharSequence getItemTitleText() {
        if (this.node == null) return null;
        return this.node.getSignature();
    }

    @Override
    public void onItemLoaded(Action action) {
        // 7: function node
        if (action.getType() != 7) return;
        this.node = (FunctionAction) action;
        List<Action> children = this.node.getChildren();
        replaceItems(children);
        refreshState();
    }

    @Override
    public ContainerNode createFilter() {
        return this.node;
    }

    @Override
    public List<Integer> getSelectedIds() {
        // The same fixed id list is returned whatever node is loaded.
        return Arrays.asList(2, 1, 8, 10, 22, 19, 21, 11, 3, 18, 5, 17, 7, 15, 12, 16);
    }

    @Override
    public String getItemKey() {
        // Needs a loaded node; unlike getItemTitleText, there is no null check here.
        return this.node.getId();
    }

    @Override
    public ScanSession getHeader() {
        // The cached value must be a ScanSession for this cast to succeed.
        return (ScanSession) this.factory.getCached();
    }
}
