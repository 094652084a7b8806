package app.capture;

import app.capture.listener.CaptureListener;

import java.util.ArrayList;

import app.contract.RawItemList;
import app.model3.RowItem;
import app.ui2.BaseListPresenter;

/**
 * The rows of a list screen built from the node list it is bound to: binding takes the list's
 * nodes as the rows, in their order, and tells the bound views.
 */
public class NodeListBuilder extends CaptureListener {
    public RawItemList<RowItem> data;

    public void bind(RawItemList<RowItem> data) {
        this.data = data;
        items = new ArrayList<>(data.getItems());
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
