package app.loader;

import app.ui2.SessionLauncher;

import app.capture.ChoiceDialogCallbacks;

import app.attributes.ImageItem;

import app.screen.BackupScreen;

import app.api.LibraryApi;

import app.data.model.UploadStatus;
import app.data.model.BackupResponse;
import app.data.model.VersionRecord;

import app.prefs.AppPrefs;

import app.model.DialogState;

import app.model4.MacroRecord;

import app.error.BareCodedException;

import app.controller.Controller;

import app.session2.SessionViewModel;

import app.screen.MainPresenter;

import app.picker.FolderViewModel;

import app.fileutil.ResourceStorage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * The kind picks both the load and the type that source is cast to. A kind paired with the wrong
 * source fails with ClassCastException when call() runs. Every failing branch throws instead of
 * returning null.
 */
public final class ImageLoadTask implements Callable {

    public final int kind;
    public final Object source;

    public ImageLoadTask(int kind, Object callback) {
        this.kind = kind;
        this.source = callback;
    }

    // Each kind runs a different background load on its own source object.
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                CapturePresenter presenter = (CapturePresenter) this.source;
                // The session supplies the resource name and per-ref arguments below, so a null
                // session fails the task before any record is read.
                if (presenter.session == null) {
                    throw new Exception();
                }
                MacroRecord record = presenter.host.getSession();
                Objects.requireNonNull(record);
                String relPath = record.getRelativePath();
                String resourceName = presenter.session.getResourceName();
                String perRef = presenter.session.getPerRef();
                Bitmap bitmap = presenter.loader.decodeBitmap(relPath, resourceName, perRef);
                // A null decode becomes an exception, so this task never returns a null bitmap.
                if (bitmap == null) {
                    throw new Exception();
                }
                return bitmap;
            case 1:
                SessionLauncher.SessionCallback callback = (SessionLauncher.SessionCallback) this.source;
                Controller.Result result = callback.callback.getResult();
                if (result == null) {
                    throw new Exception();
                }
                return result;
            case 2:
                ChoiceDialogCallbacks callbacks = (ChoiceDialogCallbacks) this.source;
                List<MacroRecord> records = callbacks.provider.loadMacros();
                // An empty record list yields an empty item list, not an error.
                ArrayList<ImageItem> items = new ArrayList<>();
                for (MacroRecord rec : records) {
                    // Each record is cached by id before its image loads. An exception partway
                    // through leaves the earlier records cached.
                    callbacks.itemCache.put(rec.getId(), rec);
                    String idStr = String.valueOf(rec.getId());
                    String macroName = rec.getMacroName();
                    String path = callbacks.repository.getPngFile(rec.getRelativePath()).getAbsolutePath();
                    Bitmap bmp = callbacks.logger.loadBitmap(path, null);
                    ImageItem item = new ImageItem(idStr, macroName, bmp);
                    items.add(item);
                }
                return items;
            case 3:
                LibraryApi api = (LibraryApi) this.source;
                return api.getItems();
            case 4:
                BackupScreen presenter3 = (BackupScreen) this.source;
                // A signed-out user fails with BareCodedException before the timeout is set or a
                // fetch starts. Case 5 follows the same order.
                if (!((AppPrefs) presenter3.prefs).isSignedIn()) {
                    throw new BareCodedException();
                }
                DialogState dialogState = (DialogState) presenter3.dialogState;
                // The fetches in case 4 and case 5 both set the same 21500 value first.
                dialogState.setTimeout(21500L);
                BackupResponse response = presenter3.store.getItems();
                if (response == null) {
                    throw new Exception();
                }
                // handleEvent gets the response code, with 0 as the second argument, before the
                // response is returned.
                presenter3.handleEvent(response.getCode(), 0);
                return response;
            case 5:
                MainPresenter presenter4 = (MainPresenter) this.source;
                if (!((AppPrefs) presenter4.prefs).isSignedIn()) {
                    throw new BareCodedException();
                }
                DialogState dialogState2 = (DialogState) presenter4.dialogState;
                dialogState2.setTimeout(21500L);
                List<VersionRecord> versions = presenter4.store.getAllItems();
                if (versions == null) {
                    throw new Exception();
                }
                // Only the first version raises an event. An empty list, or a null first entry, is
                // returned without one.
                if (versions.size() > 0) {
                    if (versions.get(0) != null) {
                        VersionRecord version = versions.get(0);
                        presenter4.handleEvent(version.getCode(), 0);
                    }
                }
                return versions;
            case 6:
                SessionViewModel vm = (SessionViewModel) this.source;
                UploadStatus status = vm.settings.loadStatus();
                if (status == null) {
                    throw new Exception();
                }
                return status;
            default:
                FolderViewModel vm2 = (FolderViewModel) this.source;
                String relativePath = vm2.target.getRelativePath();
                ResourceStorage storage = vm2.fileHelper;
                File file = storage.getPngFile(relativePath);
                Drawable drawable = null;
                // A missing PNG leaves drawable null, which ends in the exception below.
                if (file.exists()) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                        Drawable resDrawable = Drawable.createFromResourceStream(storage.paths.resources, null, inputStream, null);
                        inputStream.close();
                        // This is assigned only after close succeeds. A failed close discards the
                        // decoded drawable and the task fails.
                        drawable = resDrawable;
                    } catch (IOException e) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                if (drawable == null) {
                    throw new Exception();
                }
                return drawable;
        }
    }
}
