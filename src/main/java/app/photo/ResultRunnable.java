package app.photo;

import android.graphics.Bitmap;

import app.action.ResourceAction;
import app.action2.ImageAction;
import app.model4.MacroRecord;
import app.util4.Job;

/**
 * Loads the preview of the image a find-image element names, from the open macro's folder, into
 * the element's action screen; the image that cannot be read fails the job.
 */
public final class ResultRunnable implements Job {
    public final ImageAction owner;
    public final String name;
    public final ResourceAction resource;

    public ResultRunnable(ImageAction owner, String name, ResourceAction resource) {
        this.owner = owner;
        this.name = name;
        this.resource = resource;
    }

    @Override
    public void run() throws Exception {
        MacroRecord macro = owner.listener.getSession();
        Bitmap bitmap = macro == null ? null : owner.rendererHelper.loadBitmap(macro.getRelativePath(), name, resource.getPerRef());
        if (bitmap == null) {
            throw new Exception();
        }
        owner.circleBitmap = bitmap;
        owner.postEvent(302);
    }
}
