package history;

import androidx.lifecycle.ViewModel;

import app.api2.SessionApi;
import app.fileutil.ResourceStorage;

/**
 * A macro's version screen: a chosen version of its preferences record is written back to the
 * macro's preferences file (DeferredTask kind 1).
 */
public final class VersionViewModel extends ViewModel {
    public final SessionApi session;
    public final ResourceStorage storage;

    public VersionViewModel(SessionApi session, ResourceStorage storage) {
        this.session = session;
        this.storage = storage;
    }
}
