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
}
