/*
 * Holds a find-image action and prepares a preview of its target. setActionData stores the action
 * and, unless the template is text or the action is advanced, looks up a resource by the template
 * value through the listener. A colour resource is drawn at once into a filled circle bitmap and
 * event 302 is posted; an image resource is loaded in the background by a ResultRunnable whose
 * result goes to a CallbackHandler. imageLoader keeps that work so a newer load or onDone can
 * dispose it. sendAction hands the action to the listener as a result bundle, subject to a
 * throttle and a retry check, and drawOnGroup writes a view group's screen position into the
 * action.
 */
package app.action2;

import app.action.FindImageAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.attributes.ResultBundle;
import app.client.ApiClientFactory;
import app.screen.ScreenContext;
import app.model7.MediaType;
import app.model7.TargetType;
import app.photo.ResultRunnable;
import app.prefs2.Settings2;
import app.rx.BackgroundTask;
import app.screen.CallbackHandler;
import app.billing.ui.BitFlags;
import app.ui2.EncryptedImageCodec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;

import image.zoom.ViewMapper;

import java.util.Objects;
import java.util.UUID;

public final class ImageAction extends BaseAction {

    public final BitFlags throttle = new BitFlags(3, false);
    public final ViewMapper overlayHelper;
    public BackgroundTask imageLoader;
    public final EncryptedImageCodec rendererHelper;
    /**
     * A random id made per instance and returned by getActionKey, so bundles posted by this
     * element carry their own name.
     */
    public final String key = UUID.randomUUID().toString();

    public final Settings2 settings;

    public FindImageAction imageElement;
    public Bitmap circleBitmap;


    public ImageAction(final ScreenContext context, final ViewMapper overlayHelper, final Settings2 settings, final UserSessionApi listener, final EncryptedImageCodec rendererHelper) {
        super(context, listener);
        this.overlayHelper = overlayHelper;
        this.rendererHelper = rendererHelper;
        this.settings = settings;
    }


    @Override
    public final void onDone() {
        // Stops any pending image load; imageElement and circleBitmap are kept.
        if(imageLoader != null) imageLoader.dispose();
    }

    @Override
    public final Object getActionData() {
        return imageElement;
    }

    @Override
    public final void setActionData(app.action.Action action) {
        // Only type 13 is accepted; anything else throws before the field changes.
        if(action.getType() != 13) throw new IllegalArgumentException();
        imageElement = (FindImageAction) action;

        // Text templates and advanced actions get no preview, and any earlier bitmap or running
        // loader is left untouched.
        if(imageElement.getTemplateType() == TargetType.TEXT
            || imageElement.isAdvanced()) return;

        final String name = imageElement.getTemplateValue();

        final ResourceAction resource = listener.getCookieJar(name);

        if(resource == null) return;

        // This local shadows the field key, so ResultRunnable receives the resource name, not the
        // instance id.
        final String key = resource.getResourceName();
        if(resource.getResourceType() == MediaType.COLOR) {
            // The circle is a quarter of the point size, e.g. 96 px gives a 24 by 24 bitmap.
            int elementSize = settings.getPointSizePx() / 4;
            Bitmap circle = Bitmap.createBitmap(elementSize, elementSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circle);
            // Set up paint properties
            Paint paint = new Paint();
            int color = 0;
            try {
                // The resource name doubles as the colour string; if it cannot be parsed, the
                // colour stays 0, which is fully transparent, so the circle draws invisibly.
                color = Color.parseColor(resource.getResourceName());
            } catch (Exception e) {
                // couleur invalide : reste à 0
            }
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL); // Fill the circle

            // Draw the circle (filled)
            final float mid = elementSize / 2f;
            canvas.drawCircle(mid, mid, mid, paint);
            this.circleBitmap = circle;
            postEvent(302);
        } else if(resource.getResourceType() == MediaType.IMAGE) {
            if (listener.getSession() == null) return;
            // Disposes an earlier load so only the latest resource's result arrives.
            if(imageLoader != null) imageLoader.dispose();
            this.imageLoader =
                FlowUtils.subscribeAndObserve(new ResultRunnable(this, key, resource), new ApiClientFactory(), new CallbackHandler(25, this));
        }
    }

    @Override
    public final void sendAction() {
        // Also returns when imageElement is null.
        if(!(imageElement instanceof FindImageAction)) return;

        // When the throttle's tryAcquire with 1000 and 0 reports true, the call is dropped.
        if(throttle.tryAcquire(1000L, 0)) return;

        // At exactly 10 retries: if the action id differs from the listener's version, a -1 result
        // with FALSE is sent, the user id is cleared and the action is still submitted below; if
        // it matches, the call returns, stopping the listener first unless the count is 2.
        if(listener.getRetryCount() == 10) {
            if (!Objects.equals(imageElement.getId(), listener.getVersion())) {
                listener.setResultHandler(new ResultBundle(-1, null, Boolean.FALSE));
                listener.setUserId(null);
            } else {
                if(listener.getCount() == 2) return;
                listener.stop();
                return;
            }
        }

        // Records the action id, then sends result code 10 with the action at key 1.
        listener.setUserId(imageElement.getId());
        final AttributeBundle params = new AttributeBundle();
        params.put(1, imageElement);
        listener.setResultHandler(new ResultBundle(10, params, null));
    }

    @Override
    public final String getActionKey() {
        return key;
    }

    public final void drawOnGroup(final ViewGroup group) {
        if(imageElement == null) return;
        final int[] pos = new int[2];
        // pos is passed in and then read as the group's left and top, so the call is relied on to
        // fill it.
        Point mid = overlayHelper.getViewCenter(group, pos);
        // Image or text targets get the group's whole bounds, e.g. pos 10,20 with a 100 by 50
        // group gives 10,20,110,70; colour targets get only the centre point.
        if(imageElement.isImageOrTextType()) {
            Rect rect = new Rect();
            rect.left = pos[0];
            rect.top = pos[1];
            rect.right = pos[0] + group.getMeasuredWidth();
            rect.bottom = pos[1] + group.getMeasuredHeight();
            FlowUtils.updateRect(imageElement, rect, overlayHelper);
        } else if(imageElement.isColorType()) {
            FlowUtils.updatePoint(imageElement.getColorTemplate(), mid, overlayHelper);
        }
        // Posted even when neither target type matched.
        postEvent(237);
    }

}
