package app.capture;

import app.api2.UserSessionApi;
import app.capture.listener.CaptureListener;
import app.capture.listener.ListItemFactory;

import java.util.ArrayList;

import app.contract.RawItemList;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model5.Action;
import app.ui2.BaseListPresenter;

/**
 * The rows of a list screen built from the node list it is bound to: binding makes each of the
 * list's nodes its row (the factory's action row, over the session's index of the list), in their
 * order, and tells the bound views.
 */
public class NodeListBuilder extends CaptureListener {
    public final ListItemFactory rowFactory;
    public final UserSessionApi session;
    public RawItemList<RowItem> data;

    public NodeListBuilder(ListItemFactory rowFactory, UserSessionApi session) {
        this.rowFactory = rowFactory;
        this.session = session;
    }

    public void bind(RawItemList<RowItem> data) {
        this.data = data;
        ItemIndex index = new ItemIndex(session, data);
        ArrayList<RowItem> rows = new ArrayList<>();
        for (Object node : data.getItems()) {
            rows.add(rowFactory.createAction(index, (Action) node));
        }
        items = rows;
        refresh();
    }

    /** Keeps the list the next update builds the rows from. */
    public void setData(RawItemList<RowItem> data) {
        this.data = data;
    }

    /** An item pasted into the bound list: the rows are built again from it. */
    @Override
    public void onCapture(Object item) {
        update();
    }

    /** Builds the rows from the data set last; without data the list is emptied. */
    public void update() {
        if (data == null) {
            items = new ArrayList<>();
            refresh();
        } else {
            bind(data);
        }
    }
}
