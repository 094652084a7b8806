package app.core;

import app.action.ResourceAction;
import app.model4.MacroRecord;
import app.util4.Job;

import org.opencv.core.Mat;

import java.io.IOException;

/**
 * Background half of a screen capture in ScreenMacroTask: the frame is saved as an image of the
 * open macro under its unique name, which the new image resource takes. The frame is released
 * whether the write succeeds or not.
 */
public final class WriteImageTask implements Job {
    public final ScreenMacroTask owner;
    public final MacroRecord macro;
    public final String name;
    public final Mat image;
    public final ResourceAction resource;

    public WriteImageTask(ScreenMacroTask owner, MacroRecord macro, String name, Mat image, ResourceAction resource) {
        this.owner = owner;
        this.macro = macro;
        this.name = name;
        this.image = image;
        this.resource = resource;
    }

    @Override
    public void run() throws Exception {
        try {
            resource.setResourceName(name);
            if (!owner.settings.saveImage(macro.getRelativePath(), name, image, resource.getPerRef())) {
                throw new IOException("image not saved: " + name);
            }
        } finally {
            image.release();
        }
    }
}
