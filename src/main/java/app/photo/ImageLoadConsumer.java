/*
 * Success handler for a newly saved capture: it receives the decoded Bitmap and shows it as the
 * preview. It also registers the resource with the layout's session and appends an ImageItem to
 * the layout's images list, the list also given to listController. The rect and point come from
 * the capture that produced the image.
 */
package app.photo;

import app.action.ResourceAction;
import app.attributes.ImageItem;
import app.util4.ThrowingConsumer;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageLoadConsumer implements ThrowingConsumer {
    @NonNull
    public final ImagePickerLayout owner;
    public final String path;
    @NonNull
    public final ResourceAction item;
    @NonNull
    public final Rect rect;
    @NonNull
    public final Point point;

    public ImageLoadConsumer(@NonNull final ImagePickerLayout owner,
            final String path,
            @NonNull final ResourceAction item,
            @NonNull final Rect rect,
            @NonNull final Point point) {
        this.owner = owner;
        this.path = path;
        this.item = item;
        this.rect = rect;
        this.point = point;
    }

    @Override
    public final void accept(final Object t1) {
        Bitmap image = (Bitmap) t1;
        ImagePickerLayout controller = owner;
        ResourceAction item = this.item;
        Rect rect = this.rect;
        Point point = this.point;
        AppCompatImageView previewView = controller.previewView;

        // Without a preview view nothing is recorded, so the image is neither registered nor
        // listed.
        if (previewView != null) {
            // currentId tracks the shown image so onAttachedToWindow can load it again.
            controller.currentId = path;
            previewView.setImageBitmap(image);

            // The region is set before the resource is added, so the session receives the resource with its
            // capture rect and point already set.
            item.getCoordCounter().setRect(rect, point);
            controller.session.setImageListener(item);
            ImageItem imageItem = new ImageItem(item.getResourceId(), item.getResourceName(), image);
            controller.images.add(imageItem);
        }
    }
}
