package review;

import app.api.AccountManager;
import app.api.LibraryApi;
import app.base2.NoOpItemSource;
import app.data.DeviceInfo;
import app.data.model.MacroList;
import app.data.model.MacroUpload;
import app.prefs.AppPrefs;
import app.screen.BasePresenter;
import app.task.DataLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * The macros the user uploaded, a page at a time, as rows with their review status. A page with
 * macros may have another after it.
 */
public final class UploadPageSource extends DataLoader {
    public final LibraryApi api;
    public final AccountManager accounts;
    public final DeviceInfo deviceInfo;
    public final AppPrefs prefs;

    public UploadPageSource(LibraryApi api, AccountManager accounts, DeviceInfo deviceInfo, AppPrefs prefs) {
        super(new NoOpItemSource());
        this.api = api;
        this.accounts = accounts;
        this.deviceInfo = deviceInfo;
        this.prefs = prefs;
    }

    @Override
    public final ArrayList buildList(int page) {
        MacroList list;
        try {
            list = api.getCover(page);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (list == null) return null;
        done = !list.getMyMacros().isEmpty();
        ArrayList result = new ArrayList();
        for (MacroUpload upload : list.getMyMacros()) {
            ReviewItemViewModel row = new ReviewItemViewModel(upload, accounts, deviceInfo, prefs);
            BasePresenter callback = this.secondaryCallback;
            if (callback != null) callback.handleResult(row);
            result.add(row);
        }
        return result;
    }
}
