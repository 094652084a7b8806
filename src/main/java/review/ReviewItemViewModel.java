package review;

import app.api.AccountManager;
import app.data.DeviceInfo;
import app.data.model.MacroUpload;
import app.event.CaptureEvent;
import app.base2.ScreenLabels;
import app.prefs.AppPrefs;
import app.ui.holder.ViewTag;

/**
 * One row of the user's uploaded macros: the upload with its review status. Button 1 opens the
 * upload form on the macro, button 2 its store page.
 */
public final class ReviewItemViewModel extends ScreenLabels {
    public final MacroUpload upload;
    /** The signed-in account; the review button shows only where it may review. */
    public final AccountManager config;
    public final DeviceInfo deviceInfo;
    /** The signed-in user's settings, which hold the store actions the user may take. */
    public final AppPrefs prefs;
    /** The list that shows this row; set as the loader hands the row on. */
    public ListViewModel host;

    public ReviewItemViewModel(MacroUpload upload, AccountManager config, DeviceInfo deviceInfo, AppPrefs prefs) {
        this.upload = upload;
        this.prefs = prefs;
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.timestamp = upload.getMacroId();
    }

    public final long getId() {
        return upload.getMacroId();
    }

    public final int getMacroId() {
        return upload.getMacroId();
    }

    public final String getLabel() {
        return upload.getMacroName();
    }

    /** The row's section: the game, the macro's name and its version, as the store cards show. */
    @Override
    public final String getTitle() {
        return upload.getGame();
    }

    @Override
    public final String getSubtitle() {
        return upload.getMacroName();
    }

    @Override
    public final String getHelpText() {
        return upload.getVersion();
    }

    public final void handleClick2(int button) {
        ListViewModel list = this.host;
        if (list == null) {
            return;
        }
        if (button == 1) {
            list.holder.setValue(new CaptureEvent<>(new ViewTag(getMacroId(), null, getLabel())));
        } else {
            list.detailEvent.setValue(new CaptureEvent<>(getMacroId()));
        }
    }
}
