package app.model3;

import android.view.View;

import app.api2.ResultListener;

import app.player.AutoOffPresenter;

public abstract class RowItem extends AutoOffPresenter {
    public abstract void release();

    public abstract Object getValue();

    /**
     * Reports this row to rowListener. Clicks that arrive before a listener is set are dropped.
     */
    public void onRowClick(View view) {
        ResultListener listener = rowListener;
        if(listener != null) {
            listener.onResult(this);
        }
    }

    public ResultListener rowListener;

    /** The row's id, kept by the base as its timestamp (-1 until set). */
    public long getId() {
        return getTimestamp();
    }

    /** The adapters' stable id: the row's id, unless a row kind derives its own. */
    public long getStableId() {
        return getId();
    }

    /** The row's layout kind for the adapters, kept by the base as its mode. */
    public int getViewType() {
        return getMode();
    }
}
