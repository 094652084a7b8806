/*
 * Reads four theme values and the display density once at construction; compositeOverlay then uses
 * them to tint a colour according to elevation. A colour is changed only when the theme flag is on
 * and its alpha-255 form equals the theme background colour, and the input alpha is kept.
 */
package ui.overlay;

import support.FileIo;

import app.check.AppHelpers;

import graphics.ColorUtil;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayHelper {
   /**
    * Rounds 5.1 to 5, which is the alpha given to elevationColor before compositing.
    */
   public static final int ALPHA_SCALE = (int)Math.round(5.1000000000000005);
   public final boolean enabled;
   public final int elevationColor;
   public final int backgroundColor;
   public final int overlayColor;
   public final float displayDensity;

   public ElevationOverlayHelper(Context context) {
      boolean enabled = FileIo.resolveBoolean(context, 2130969034, false);
      int overlayColor = AppHelpers.resolveColor(context, 2130969033, 0);
      int elevationColor = AppHelpers.resolveColor(context, 2130969032, 0);
      int backgroundColor = AppHelpers.resolveColor(context, 2130968889, 0);
      float displayDensity = context.getResources().getDisplayMetrics().density;
      this.enabled = enabled;
      this.overlayColor = overlayColor;
      this.elevationColor = elevationColor;
      this.backgroundColor = backgroundColor;
      this.displayDensity = displayDensity;
   }

   public final int compositeOverlay(int color, float elevation) {
      if (this.enabled) {
         if (ColorUtil.setAlpha(color, 255) == this.backgroundColor) {
            float overlayAlpha;
            // The overlay alpha grows with the logarithm of the elevation in dp.
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
               // Dividing elevation by density converts it to dp; for 8 px at density 2, log1p(4)
               // ≈ 1.609, times 4.5 plus 2 is about 9.24, which gives a fraction of about 0.092,
               // capped at 1.
               overlayAlpha = Math.min(((float)Math.log1p((double)(elevation / this.displayDensity)) * 4.5F + 2.0F) / 100.0F, 1.0F);
            } else {
               overlayAlpha = 0.0F;
            }

            int alpha = Color.alpha(color);
            int layered = AppHelpers.layer(overlayAlpha, ColorUtil.setAlpha(color, 255), this.overlayColor);
            int blended = layered;
            if (overlayAlpha > 0.0F) {
               if (this.elevationColor != 0) {
                  blended = ColorUtil.composite(ColorUtil.setAlpha(this.elevationColor, ALPHA_SCALE), layered);
               }
            }

            // Puts back the alpha that was read from the input colour at the start.
            color = ColorUtil.setAlpha(blended, alpha);
            return color;
         }
      }

      return color;
   }
}
