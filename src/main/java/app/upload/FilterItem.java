package app.upload;

import app.adapter.SettingsAdapter;
import app.api.ImageDecoder2;
import app.badge.SettingsHolder;
import app.capture2.IntegerPickerList;
import app.config.AppConfig;
import app.data.model.MacroDetail;
import app.fileutil.ResourceStorage;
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
    /** The macro's detail the form edits: its visibility, image, parent macro and id. */
    public MacroDetail source;
    /** Which part of the form shows: 0 the details, 1 the settings of the picked macro. */
    public int mode;
    /** The picked macro's actions and playback settings, read from its files. */
    public SettingsHolder settings;
    /** The list of those settings. */
    public final SettingsAdapter adapter = new SettingsAdapter();
    /** Where the picked macro's files are read from. */
    public ResourceStorage storage;

    public FilterItem(AppConfig config, ImageDecoder2 uploader, PreviewConfigProvider previewConfig) {
        super(config, uploader, previewConfig);
    }

    /** Every field changed at once: the form's bindings read them all again. */
    public final void onChanged() {
        dispatchUpdates();
    }

    /** The form shows the part its mode names: the bindings read the mode's fields again. */
    public final void applyMode() {
        dispatchUpdates();
    }
}
