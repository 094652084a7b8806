package app.callback;

import android.view.View;

import com.obrimex.mobile.customview.CustomSpinner;

/** Hands a spinner's chosen option, by its index, to the binding that shows the spinner. */
public final class ProtocolSelectionListener implements CustomSpinner.OnOptionSelectedListener {
    /** The binding told of each choice. */
    public interface ProtocolSelectionCallback {
        void onProtocolSelected(int protocol);
    }

    public final ProtocolSelectionCallback callback;

    public ProtocolSelectionListener(ProtocolSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(View source, Object selectedItem, int index) {
        callback.onProtocolSelected(index);
    }
}
