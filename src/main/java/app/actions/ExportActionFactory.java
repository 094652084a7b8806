/*
 * Builds a crop task from a result for request 303. The factory has no target of its own, so it
 * passes null as the base target and keeps the storage, clock, sink and listener it was given to
 * hand to CropTaskLauncher along with the cropped image.
 */
package app.actions;

import app.capture.listener.Action;
import app.api2.UserSessionApi;
import app.attributes.BundleHolder;
import app.attributes.CroppedImage;
import app.capture.listener.BitmapIo;
import app.capture.listener.BaseFunction;
import app.fileutil.ResourceStorage;
import app.cache.CacheClock;
import action.queue.CropTaskLauncher;

public final class ExportActionFactory extends ActionFactory<Void> {

    public final ResourceStorage source;
    public final CacheClock settings;
    public final BaseFunction sink;
    public final BitmapIo listener;

    public ExportActionFactory(UserSessionApi context, ResourceStorage source, CacheClock settings, BaseFunction sink, BitmapIo listener) {
        super(context, null);
        this.source = source;
        this.settings = settings;
        this.sink = sink;
        this.listener = listener;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (303 == requestCode) {
            CroppedImage croppedImage = data.attributes.getObject(227, CroppedImage.class, null);
            // Both the image under key 227 and its source must be present; otherwise, as for other
            // request codes, no action is returned.
            if (croppedImage != null && croppedImage.source != null) {
                return new CropTaskLauncher(context, source, settings, sink, listener, croppedImage);
            }
        }
        return null;
    }
}
