/*
 * Replaces the computed zoom factor of ZoomState with a stored ratio, aspectRatio, which the base
 * mappings that call getScale then use. Any change of image or view size recomputes it, and
 * setScale overwrites it directly.
 */
package image.zoom;

import android.graphics.Point;

import app.attributes.FlowUtils;

public final class AspectZoomState extends ZoomState {
    public AspectZoomState(Point outgoing) {
        super(outgoing);
    }

    public double aspectRatio;

    @Override
    public double getScale() {
        return aspectRatio;
    }

    @Override
    public void setDimensions(Point image, Point view) {
        super.setDimensions(image, view);
        updateAspectRatio();
    }

    @Override
    public void setImageSize(Point imageSize) {
        super.setImageSize(imageSize);
        updateAspectRatio();
    }

    @Override
    public void setViewSize(Point outgoing) {
        viewWidth = outgoing.x;
        viewHeight = outgoing.y;
        // The ZoomState constructor runs this override while the image size is still 0, so
        // updateAspectRatio returns early and aspectRatio stays 0.0 until an image size arrives.
        updateAspectRatio();
    }

    @Override
    public void setScale(double zoom) {
        aspectRatio = zoom;
    }

    public final void updateAspectRatio() {
        if (imageWidth == 0 || imageHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        aspectRatio = FlowUtils.computeAspectRatio(imageWidth, imageHeight, viewWidth, viewHeight);
    }

}
