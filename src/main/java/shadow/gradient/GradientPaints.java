/*
 * Holds the path and paints for drawing a gradient shadow, plus three alpha levels of one base
 * color. applyColor keeps the color's RGB, sets alpha to 68, 20 and 0, and fills with the
 * strongest shade. The static color and stop arrays are shared by all instances; the stops place
 * three colors at 0, 0.5 and 1, and four colors at 0, 0, 0.5 and 1.
 */
package shadow.gradient;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class GradientPaints
{

	// ========================================================================

	public final Path path = new Path();
	public final Paint clearPaint = new Paint();
	public final Paint fillPaint = new Paint();
	public final Paint shadowPaint;
	public final Paint shadowCopyPaint;

	public int colorHigh;
	public int colorMid;
	public int colorLow;

	// ========================================================================

	public GradientPaints()
	{
		// The default base is opaque black. It is applied before the other paints are set up,
		// since applyColor touches only fillPaint and the color fields.
		applyColor(0xff000000);
		clearPaint.setColor(0x00000000);
		shadowPaint = new Paint(Paint.DITHER_FLAG);
		shadowPaint.setStyle(Paint.Style.FILL);
		// The copy takes shadowPaint's flags and style as they are now; later changes to one paint
		// do not carry over to the other.
		shadowCopyPaint = new Paint(shadowPaint);
	}

	// ========================================================================

	public static final int[] threeColors = new int[3];
	public static final float[] threeStops = { 0.0f, 0.5f, 1.0f };

	public static final int[] fourColors = new int[4];
	public static final float[] fourStops = { 0.0f, 0.0f, 0.5f, 1.0f };

	// ========================================================================

	public final void applyColor(final int color)
	{
		// Only alpha changes: 0xff000000 gives 0x44000000, 0x14000000 and 0x00000000.
		this.colorHigh = ColorUtils.setAlphaComponent(color, 68);
		this.colorMid = ColorUtils.setAlphaComponent(color, 20);
		this.colorLow = ColorUtils.setAlphaComponent(color, 0);

		this.fillPaint.setColor(this.colorHigh);
	}

	// ========================================================================

}
