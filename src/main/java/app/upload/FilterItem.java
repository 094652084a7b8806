package app.upload;

import app.api.ImageDecoder2;
import app.capture2.IntegerPickerList;
import app.config.AppConfig;
import app.scan.PreviewConfigProvider;

/**
 * The upload form of the upload screen, with the category picker and the selection it starts
 * from.
 */
public final class FilterItem extends UploadViewModel {
    /** The category list of the form. */
    public IntegerPickerList list;
    /** The selection before the form switched the source, and the one it shows now. */
    public int selected;
    public int current;

    public FilterItem(AppConfig config, ImageDecoder2 uploader, PreviewConfigProvider previewConfig) {
        super(config, uploader, previewConfig);
    }

    /** Every field changed at once: the form's bindings read them all again. */
    public final void onChanged() {
        dispatchUpdates();
    }
}
