/*
 * Groups a bitmap with the ResourceAction it came from and two rectangles, a source region and a
 * destination region, all fixed at construction.
 */
package app.attributes;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.action.ResourceAction;

public final class CroppedImage {
   public final ResourceAction source;
   public final Rect sourceRect;
   public final Rect destRect;
   public final Bitmap bitmap;

   public CroppedImage(ResourceAction source, Rect sourceRect, Rect destRect, Bitmap bitmap) {
      this.source = source;
      this.sourceRect = sourceRect;
      this.destRect = destRect;
      this.bitmap = bitmap;
   }
}
