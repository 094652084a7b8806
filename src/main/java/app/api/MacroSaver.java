package app.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.util2.Utils2;
import data.repository.ItemRepository;
import view.TextFormatter;

/**
 * The load listener of the new-macro form (app.picker.ImageItem, through app.ui2.RecordTask) and of
 * the macro image picker (app.picker.ImagePresenter, ImageSaveTask mode 0): the macro it is handed
 * is stored in the Macros table (a new one is inserted and takes its row id, a stored one is
 * updated), and its icon is written as the macro's PNG, as ImageSaveTask's other modes write it.
 * The list sees the row through the table's observer. The download callbacks belong to the macro
 * loader's listener (LoadLog) and are never sent here.
 */
public final class MacroSaver implements LoadListener {
    public final ItemRepository repository;
    public final ResourceStorage storage;

    public MacroSaver(ItemRepository repository, ResourceStorage storage) {
        this.repository = repository;
        this.storage = storage;
    }

    @Override
    public void onLoaded(MacroRecord record, Drawable icon) {
        if (record.getId() == 0) {
            record.setId((int) repository.getRowId(record));
        } else {
            repository.contains(record);
        }
        String name = record.getRelativePath();
        Bitmap bitmap = Utils2.drawableToBitmap(icon);
        if (bitmap != null) {
            ResourceStorage.saveBitmap(storage.getDirFor(name), TextFormatter.concat(name, ".png"), bitmap, Bitmap.CompressFormat.PNG);
        }
    }

    @Override
    public void onStart() {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }

    @Override
    public void onProgress(int loaded) {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }

    @Override
    public void onComplete() {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }

    @Override
    public void onError(String error) {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }

    @Override
    public void onRetry(int res) {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }

    @Override
    public void onCancel(int loaded) {
        throw new UnsupportedOperationException("no download reports to the macro saver");
    }
}
