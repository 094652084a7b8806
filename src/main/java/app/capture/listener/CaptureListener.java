package app.capture.listener;

import app.ui2.BaseListPresenter;
import app.model3.RowItem;

/**
 * A list presenter that is told each item captured for it; its list is reset and refreshed
 * afterwards (ResetViewAction).
 */
public abstract class CaptureListener extends BaseListPresenter<RowItem> {

    public abstract void onCapture(Object item);

    /** Told how a capture request goes: started, failed with a message, or cancelled. */
    public interface Callback {
        void onStart();

        void onError(String message);

        void onCancel();
    }
}
