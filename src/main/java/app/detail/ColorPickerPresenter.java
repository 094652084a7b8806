/*
 * Presents a colour picker over a captured image. setSuccessHandler loads either a bitmap or a
 * plain colour from the incoming bundle. pickColor samples one pixel and records its position in
 * full-image coordinates, and the channel setters each edit one component of pickedColor. The
 * constructor registers this object as the FilterController's result callback and opens a
 * subscription from the session api, and onDone undoes both. A capture result tagged with
 * requestId replaces the bitmap and crop, then picks again from the top-left corner.
 * createDialogPayload packs colour, offset, label, saved mode and anchor back into a bundle.
 */
package app.detail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.Objects;
import java.util.UUID;

import org.opencv.core.Mat;

import app.event.CaptureEvent;
import app.screen.ScreenContext;
import app.logging.Logger2;
import app.api2.UserSessionApi;
import app.capture.CaptureController2;
import app.capture.listener.FilterController;
import app.core.ActionDispatcher;
import app.model3.DialogScreen;
import app.ui2.EncryptedImageCodec;
import app.attributes.AttributeBundle;
import app.subscription.AdSubscription;

public final class ColorPickerPresenter extends DialogScreen implements FilterController.ResultCallback {
    public final CaptureController2 navigator;
    /**
     * Random per-instance tag. onCaptureResult returns false for any other tag, so results
     * belonging to other requests are left alone.
     */
    public final String requestId = UUID.randomUUID().toString();
    public final EncryptedImageCodec imageProcessor;
    public final UserSessionApi app;
    public final AdSubscription subscription;
    public String label;
    public int pickedColor;
    /**
     * offsetX and offsetY hold the picked pixel's position in the coordinates the crop was taken
     * from, which is the bitmap position plus cropRect's left and top.
     */
    public int offsetX;
    public int offsetY;
    public Bitmap bitmap;
    public Point anchorPoint;
    public Rect cropRect;
    public int mode = 0;
    /**
     * setSuccessHandler sets mode and savedMode together from key 18, and the payload returns
     * savedMode, not mode.
     */
    public int savedMode = 0;
    public final FilterController sessionManager;
    public final androidx.lifecycle.MutableLiveData<CaptureEvent<Boolean>> resultLiveData = new androidx.lifecycle.MutableLiveData<>();
    /** Whether the picker shows; the session hides it (state 1) and shows it again (state 2). */
    public boolean visible = true;

    public final void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }

    public ColorPickerPresenter(ScreenContext context, Logger2 logger, EncryptedImageCodec imageProcessor, final FilterController factoryRepository, CaptureController2 navigator, UserSessionApi app) {
        super(context, logger);
        this.imageProcessor = imageProcessor;
        this.sessionManager = factoryRepository;
        this.navigator = navigator;
        this.app = app;

        // Registers for capture results. onDone removes the registration again with
        // removeCallback.
        factoryRepository.setCaptureListener(this);

        // The subscription is kept so that onDone can hand it back to app.bindView.
        this.subscription = app.fetchNext(new ActionDispatcher(24, this));
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {
        if (data == null)
            return;

        // Without key 6 the whole bundle is ignored, and every field keeps its previous value.
        if (!data.hasKey(6))
            return;

        this.dialogTag = String.valueOf(Objects.requireNonNull(data.get(6)));

        // An image under key 7 takes precedence over a colour under key 10. The Mat is converted
        // to a bitmap and released immediately, and the starting colour is its top-left pixel.
        Mat img = (Mat) data.get(7);

        if (img != null) {
            bitmap = imageProcessor.toBitmap(img);
            img.release();
            pickedColor = bitmap.getPixel(0, 0);
        } else {
            Integer color = (Integer) data.get(10);
            if (color != null)
                pickedColor = color;
        }

        // cropRect may be null. pickColor then returns early, and the offsets keep their previous
        // values.
        cropRect = (Rect) data.get(8);
        anchorPoint = (Point) data.get(12);

        if (cropRect != null) {
            offsetX = cropRect.left;
            offsetY = cropRect.top;
        }

        label = (String) data.get(17);
        mode = savedMode = data.getInt(18, 0);
    }

    @Override
    public final Object createDialogPayload() {
        AttributeBundle data = new AttributeBundle();
        data.put(10, pickedColor);
        // The offset point is sent only when a bitmap exists. With colour-only input, key 11
        // carries null.
        data.put(11, bitmap == null ? null : new Point(offsetX, offsetY));
        // A null label is sent as an empty string.
        data.put(17, label == null ? "" : label);
        data.put(18, savedMode);
        data.put(12, anchorPoint);
        return data;
    }

    @Override
    public final void onDone() {
        callback = null;
        sessionManager.removeCallback(this);
        app.bindView(subscription);
    }

    /**
     * Clamps the touch to the bitmap bounds before sampling. Example: with a 100x50 bitmap and a
     * crop at left 20, top 10, pickColor(150, 7) samples (99, 7) and stores offsets (119, 17).
     */
    public final void pickColor(int x, int y) {
        if (cropRect == null || bitmap == null)
            return;

        int w = bitmap.getWidth() - 1;
        int h = bitmap.getHeight() - 1;

        // A bitmap one pixel wide or one pixel high gives w or h of 0, and the call returns
        // without picking.
        if (w <= 0 || h <= 0)
            return;

        x = Math.min(Math.max(x, 0), w);
        y = Math.min(Math.max(y, 0), h);

        pickedColor = bitmap.getPixel(x, y);
        offsetX = x + cropRect.left;
        offsetY = y + cropRect.top;

        notifyChanged(348);
        notifyChanged(350);
        notifyChanged(21);
        updateViews(true);
    }

    /**
     * Sends the shared colour notifications. useRests only decides whether notification 57 is
     * included.
     */
    public final void updateViews(boolean useRests) {
        notifyChanged(52);

        if (useRests)
            notifyChanged(57);

        notifyChanged(236);
        notifyChanged(115);
        notifyChanged(20);
        notifyChanged(9);
    }

    /**
     * Each channel setter does nothing when the channel already holds the value. Otherwise it
     * rebuilds the colour with Color.argb and keeps the other three channels. Example: pickedColor
     * 0xFF102030 with setRed(0x40) becomes 0xFF402030.
     */
    public final void setRed(int color) {
        if (Color.red(pickedColor) == color)
            return;

        this.pickedColor = Color.argb(Color.alpha(pickedColor), color, Color.green(pickedColor), Color.blue(pickedColor));

        notifyChanged(52);
        notifyChanged(236);
        notifyChanged(57);
    }

    public final void setGreen(int color) {
        if (Color.green(pickedColor) == color)
            return;

        pickedColor = Color.argb(Color.alpha(pickedColor), Color.red(pickedColor), color, Color.blue(pickedColor));

        notifyChanged(52);
        notifyChanged(115);

        notifyChanged(57);
    }

    public final void setBlue(int color) {
        if (Color.blue(pickedColor) == color)
            return;

        pickedColor = Color.argb(Color.alpha(pickedColor), Color.red(pickedColor), Color.green(pickedColor), color);

        notifyChanged(52);

        notifyChanged(20);

        notifyChanged(57);
    }

    public final void setAlpha(int value) {
        if (Color.alpha(pickedColor) == value)
            return;

        pickedColor = Color.argb(value, Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor));

        notifyChanged(52);

        notifyChanged(9);

        notifyChanged(57);
    }

    @Override
    public final boolean onCaptureResult(String tag, Mat img, Rect rect, Point p) {
        if (!Objects.equals(requestId, tag))
            return false;

        // A null image still counts as handled: the old bitmap stays, and only app.reset runs.
        if (img != null) {
            bitmap = imageProcessor.toBitmap(img);
            cropRect = rect;
            // Re-picking at (0, 0) makes pickedColor and the offsets match the new bitmap, with
            // the offsets becoming cropRect's left and top. If rect is null, pickColor returns
            // without changes.
            pickColor(0, 0);
        }

        app.reset();

        return true;
    }
}
