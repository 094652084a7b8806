package app.detail;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import app.listitem.ArtworkListItem;
import app.util4.Job;

/**
 * Background work of the resource screen's second tab, by kind. Kind 0, the share button: each
 * chosen resource row's image goes, as a PNG under its resource name, into the shared image
 * folder; the files written are collected for the step that follows.
 */
public final class FormSaveTask implements Job {
    public final FormPresenter presenter;
    public final List rows;
    public final List<File> written;
    public final int kind;

    public FormSaveTask(FormPresenter presenter, List rows, List<File> written, int kind) {
        this.presenter = presenter;
        this.rows = rows;
        this.written = written;
        this.kind = kind;
    }

    @Override
    public void run() throws Exception {
        if (kind != 0) {
            throw new IllegalArgumentException("No form task of kind " + kind);
        }
        for (Object row : rows) {
            // Rows without a loaded image (a colour not drawn yet) have nothing to share.
            if (!(row instanceof ArtworkListItem) || ((ArtworkListItem) row).bitmap == null) {
                continue;
            }
            ArtworkListItem item = (ArtworkListItem) row;
            File file = new File(presenter.storage.getImagePath(item.artwork.getResourceName()));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                item.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            written.add(file);
        }
    }
}
