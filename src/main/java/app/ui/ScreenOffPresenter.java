package app.ui;

import app.api2.UserSessionApi;
import app.capture.listener.CameraSource;
import app.codec.ResultItem;
import app.fileutil.ResourceStorage;
import app.job.CancelableJob;
import app.model.DetailsHolder;
import app.model3.ScreenBase;
import app.screen.ErrorView;
import app.billing.ui.BitFlags;
import app.subscription.AdSubscription;
import app.player.TitledPresenter;

/**
 * The play settings of the open macro (its display mode: auto screen-off, brightness, speed, the
 * payload's visibility and enabled state). The form marks the presenter pending when a value
 * changes; on leaving (TaskDispatcher kind 4 with -1) the display mode is written to the macro's
 * folder (ActionTask kind 1), and a failure shows a message (ActionDispatcher kind 6).
 */
public final class ScreenOffPresenter extends ScreenBase {
    public final UserSessionApi session;
    public final ResourceStorage storage;
    public final DetailsHolder details;
    /** The capture in progress: going back is refused while it is active. */
    public final CameraSource taskState;
    public final BitFlags clickGuard = new BitFlags(1, false);
    public final CancelableJob disposables = new CancelableJob();
    public TitledPresenter toolbarItem;
    /** Set by the form when a display-mode value changed and is not written yet. */
    public boolean pending;
    /** The banner that shows the ad subscription handed in (DispatchTask kind 2). */
    public AdView adView;
    /** The editor view whose selection is cleared after a loop is inserted (CallbackHandler kind 2). */
    public SelectionView view;

    public ScreenOffPresenter(ErrorView dialogs, UserSessionApi session, ResourceStorage storage,
            DetailsHolder details, CameraSource taskState) {
        super(dialogs);
        this.session = session;
        this.storage = storage;
        this.details = details;
        this.taskState = taskState;
    }

    /** Reports a changed field to the bindings observing this presenter. */
    public final void notifyChange(int fieldId) {
        dispatchUpdate(fieldId);
    }

    /** The app is shutting down: running saves are dropped. */
    public final void shutdown() {
        disposables.dispose();
    }

    public interface AdView {
        void bind(AdSubscription subscription);
    }

    public interface SelectionView {
        ResultItem getSelection();
    }
}
