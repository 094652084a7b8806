/*
 * Presenter job chosen by mode. Mode 0 hands the record and the coordinator's placeholder, or
 * null, to the navigator's onLoaded. Any other mode stores that placeholder as a PNG under the
 * record's relative path, then calls repository.contains with the record.
 */
package app.picker;

import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.presenter.ItemViewModel;
import app.util2.Utils2;
import app.util4.Job;
import view.TextFormatter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageSaveTask implements Job
{
    public final int mode;
    public final ImagePresenter presenter;
    public final MacroRecord item;

    public ImageSaveTask(ImagePresenter model, MacroRecord value, int mode) {
        this.mode = mode;
        presenter = model;
        item = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The presenter's model must be non-null here, although its coordinator may be
                // null.
                ItemViewModel coordinator = presenter.model.coordinator;
                Drawable drawable = coordinator == null ? null : coordinator.placeholder;
                presenter.navigator.onLoaded(item, drawable);
                return;
            default:
                ItemViewModel category = presenter.model.coordinator;
                drawable = category == null ? null : category.placeholder;
                MacroRecord image = item;
                String name = image.getRelativePath();
                ResourceStorage helper = presenter.fileHelper;
                // Without a placeholder, or when it cannot be turned into a bitmap, nothing is
                // written, but the repository call still runs.
                if (drawable != null) {
                    Bitmap bitmap = Utils2.drawableToBitmap(drawable);
                    // The file name is built by TextFormatter.concat from the relative path and
                    // ".png", inside the directory that helper.getDirFor returns for that path.
                    if (bitmap != null) ResourceStorage.saveBitmap(helper.getDirFor(name), TextFormatter.concat(name, ".png"), bitmap, Bitmap.CompressFormat.PNG);
                }
                presenter.repository.contains(image);
        }
    }
}
