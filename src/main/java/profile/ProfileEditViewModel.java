package profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.capture.listener.FileCleaner;
import app.event.CaptureEvent;
import db.ProfileDao;
import model.ProfileEntry;
import relay.EventRelay;

/**
 * Edits one profile: the saved entry replaces the original (PendingTask kind 7, which deletes the
 * original's files first), then the result goes out through the relay and the screen closes
 * (DeferredTask kind 5).
 */
public final class ProfileEditViewModel extends ViewModel {
    public final ProfileEntry original;
    public final FileCleaner cleaner;
    public final ProfileDao dao;
    public final EventRelay relay;
    public boolean saving;
    public final MutableLiveData<CaptureEvent<Boolean>> closeEvent = new MutableLiveData<>();

    public ProfileEditViewModel(ProfileEntry original, FileCleaner cleaner, ProfileDao dao, EventRelay relay) {
        this.original = original;
        this.cleaner = cleaner;
        this.dao = dao;
        this.relay = relay;
    }

    /** The save has ended. */
    public final void refresh() {
        saving = false;
    }

    public final void close() {
        closeEvent.setValue(CaptureEvent.create());
    }
}
