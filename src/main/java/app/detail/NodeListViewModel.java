/*
 * Shows one row per formal parameter of a loaded function action through the SectionAdapter.
 * onItemLoaded accepts type-7 actions only: it stores the node, points the adapter's source at it,
 * clears the holder list and refills it by wrapping each parameter, then notifies the adapter.
 * onDone resets the adapter.
 */
package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.FunctionAction;
import app.adapter.SectionAdapter;
import app.listitem.MediaListItem;
import app.match.ParamValue;
import app.model3.ItemScreen;
import app.model3.RowItem;

import java.util.ArrayList;
import java.util.List;

public final class NodeListViewModel extends ItemScreen {
    public FunctionAction node;
    public final SectionAdapter helper;

    public NodeListViewModel(ScreenContext application, SectionAdapter helper) {
        super(application);
        this.helper = helper;
    }

    @Override
    public void onDone() {
        this.helper.reset();
    }

    @Override
    public Action getItem() {
        return this.node;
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
        SectionAdapter adapter = this.helper;
        // The loop below reads the parameters from the adapter's source, so the source is set
        // first.
        adapter.source = this.node;
        // Rebuild one row per formal parameter of the function.
        ((ArrayList) adapter.getHolders()).clear();
        for (ParamValue param : adapter.source.getFormalParameters()) {
            List<RowItem> rows = adapter.getHolders();
            MediaListItem row = adapter.wrapDetection.wrapDetection(param);
            ((ArrayList) rows).add(row);
        }
        // A single notification is sent after all rows are added.
        adapter.notifyChanged();
    }
}
