package callback;

import android.widget.CompoundButton;

/**
 * The checked-change listener a binding generates for a button whose change calls a handler: it
 * tells the binding (its {@link Listener}) which source, by its id, changed and to what.
 */
public class CheckedHandler implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, boolean checked);
    }
}
