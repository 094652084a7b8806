package callback;

import android.view.View;

/**
 * The click listener a binding generates for a view whose click calls a handler: it tells the
 * binding (its {@link Listener}) which source, by the id it was made with, was clicked.
 */
public class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

    /** Another name for {@link Listener}. */
    public interface ClickCallback extends Listener {
    }
}
