/*
 * Draws a list bullet in a paragraph's leading margin, which is style.level pixels wide. The
 * bullet is a filled circle, a ring or a filled square, chosen by shape. Drawing reuses the Paint,
 * RectF and Rect from SpanCache instead of allocating them on each call, and on API 24-25 a
 * separate branch computes the horizontal position.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import text.spans.HeadingStyle;

public final class BulletSpan implements LeadingMarginSpan {

	/**
	 * Is {@code true} on API 24 and 25, where the bullet position is shifted by its distance from the layout edge.
	 */
	public static final boolean needsOvalWorkaround = Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
	public final Paint bulletPaint = SpanCache.PAINT;
	public final RectF ovalBounds = SpanCache.RECT_F;
	public final Rect rectBounds = SpanCache.RECT;
	public final HeadingStyle style;
	public final int shape;

	public BulletSpan(final HeadingStyle style, final int shape) {
		this.style = style;
		this.shape = shape;
	}

	@Override
	public final int getLeadingMargin(final boolean first) {
		return style.level;
	}

	@Override
	public final void drawLeadingMargin(
			final Canvas c, final Paint p, final int x, final int dir, final int top, final int baseline,
			final int bottom, final CharSequence text, final int start, final int end, final boolean first,
			final Layout layout) {

		final Rect r = rectBounds;
		// Draws only on the first line and only when this span begins exactly at that line's
		// start, so wrapped lines get no bullet.
		if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
			final Paint paint = bulletPaint;
			// The shared paint copies the text paint, so the bullet takes the text colour;
			// style.color, when non-zero, becomes the stroke width used by the ring.
			paint.set(p);
			paint.setColor(paint.getColor());

			final int size = style.level;
			final int strokeFactor = style.color;
			if (strokeFactor != 0) {
				paint.setStrokeWidth(strokeFactor);
			}

			final Canvas canvas = c;
			// Canvas state is restored in finally, so nothing set here carries over to later
			// drawing even if a draw call throws.
			final int saveCount = canvas.save();

			try {
				// The bullet is half the smaller of the margin and the font height, centred in the
				// margin: size 40 and font height 30 give bulletRadius 15 and sideMargin 12, so
				// left-to-right it spans x+12 to x+27.
				final int measuredFontSize = (int) (paint.descent() - paint.ascent() + 0.5f);
				final int effectiveSize = Math.min(size, measuredFontSize);
				final int bulletRadius = effectiveSize / 2;
				final int sideMargin = (size - bulletRadius) / 2;

				int left, right;
				// Tracing dir 1 shows that x cancels out, giving left = sideMargin + size*shape
				// measured from the layout edge; with dir -1, left becomes width - sideMargin -
				// bulletRadius - size*shape.
				if (needsOvalWorkaround) {
					// Offset of the bullet from the layout edge on API 24-25
					int rawLeft;
					if (dir < 0) {
						rawLeft = (x - layout.getWidth()) + size * shape;
					} else {
						rawLeft = size * shape - x;
					}

					final int bulletStart = x + dir * sideMargin;
					final int bulletEnd = bulletStart + dir * bulletRadius;
					left = Math.min(bulletStart, bulletEnd) + dir * rawLeft;
					right = Math.max(bulletStart, bulletEnd) + dir * rawLeft;
				} else {
					// Right-to-left, x is the margin's right edge, so the margin starts at x -
					// size.
					left = (dir <= 0 ? x - size : x) + sideMargin;
					right = left + bulletRadius;
				}

				// (descent + ascent) / 2 is negative, which lifts the centre from the baseline to
				// the middle of the text; subtracting half the bullet size centres the bullet on
				// that point.
				final int iconTop = baseline + (int) ((paint.descent() + paint.ascent()) / 2.0f + 0.5f) - bulletRadius / 2;
				final int iconBottom = iconTop + bulletRadius;

				if (shape == 0 || shape == 1) {
					RectF oval = ovalBounds;
					oval.set(left, iconTop, right, iconBottom);
					paint.setStyle(shape == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
					c.drawOval(oval, paint);
				} else {
					r.set(left, iconTop, right, iconBottom);
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(r, paint);
				}
			} finally {
				canvas.restoreToCount(saveCount);
			}
		}
	}
}
