/*
 * Dialog presenter that names a captured image and saves it as a new image record.
 * setSuccessHandler takes the tag, image id, Mat, region and point from the incoming bundle.
 * onDialogItemClick with option 1 checks the typed name against existing image and colour entries.
 * On a clash it posts a message event and stops there; otherwise it creates a record through the
 * NodeFactory and saves the image under the session's relative path. createDialogPayload returns
 * these fields together with the created record.
 */
package app.detail;

import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.EnumSet;
import java.util.Objects;

import org.opencv.core.Mat;

import app.event.CaptureEvent;
import app.screen.ScreenContext;
import app.logging.Logger2;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.model3.DialogScreen;
import app.model7.MediaType;
import app.nodes.NodeFactory;
import app.ui2.EncryptedImageCodec;
import app.util2.Utils2;
import app.attributes.AttributeBundle;

public final class ImagePresenter2 extends DialogScreen {
    public final UserSessionApi app;
    public final EncryptedImageCodec imageProcessor;
    public final NodeFactory recordFactory;
    public final androidx.lifecycle.MutableLiveData<CaptureEvent<Integer>> messageLiveData = new androidx.lifecycle.MutableLiveData<>();
    public String imageId;
    public Mat image;
    public Rect region;
    public Point point;
    public String name;
    public ResourceAction selectedRecord;

    public ImagePresenter2(ScreenContext context, Logger2 logger, UserSessionApi app, EncryptedImageCodec imageProcessor, NodeFactory recordFactory) {
        super(context, logger);
        this.app = app;
        this.imageProcessor = imageProcessor;
        this.recordFactory = recordFactory;
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {
        if (data == null)
            return;

        // All four values are read only when key 6 is present. Key 14 must then also be non-null,
        // or requireNonNull throws.
        if (data.hasKey(6)) {
            this.dialogTag = String.valueOf(Objects.requireNonNull(data.get(6)));
            this.imageId = String.valueOf(Objects.requireNonNull(data.get(14)));
            this.image = (Mat) data.get(7);
            this.region = (Rect) data.get(8);
            this.point = (Point) data.get(12);
        }
    }

    @Override
    public final void onDone() {
        callback = null;
        this.image = null;
    }

    @Override
    public final Object createDialogPayload() {
        AttributeBundle data = new AttributeBundle();
        data.put(14, imageId);
        data.put(15, name);
        data.put(7, image);
        data.put(8, region);
        data.put(12, point);

        // Stays null until a successful option-1 click creates the record.
        data.put(1, selectedRecord);

        return data;
    }

    @Override
    public final boolean onDialogItemClick(int tag, DialogInterface component, int option, AttributeBundle data) {
        if (option == 1) {
            // For option 1, nothing is saved when the image is null or empty or the name is blank,
            // and the click still goes to the superclass.
            if (image != null && !image.empty() && !Utils2.isBlank(name)) {
                // A non-null lookup means the name is already taken by an image or colour entry.
                // The event is posted and true is returned without calling super.
                if (this.app.lookupCookies(this.name, EnumSet.of(MediaType.IMAGE, MediaType.COLOR)) != null) {
                    CaptureEvent<Integer> event = new CaptureEvent<>();
                    event.content = 2131952165;
                    messageLiveData.setValue(event);
                    return true;
                } else {
                    // The record is created even without a session, in which case no image is
                    // written.
                    this.selectedRecord = recordFactory.createImageNode(name);

                    if (this.app.getSession() != null) {
                        String recordPath = this.app.getSession().getRelativePath();

                        imageProcessor.saveImage(recordPath, name, image, this.selectedRecord.getPerRef());
                    }
                }
            }
        }

        // Reached for every case except the name clash, and the method then returns false.
        super.onDialogItemClick(tag, component, option, data);

        return false;
    }
}
