/*
 * One span class with two drawings chosen by kind. Kind 0 draws a vertical bar inside a leading
 * margin of style.level pixels. Any other kind adds no margin and draws a horizontal rule through
 * the middle of the line, out to the canvas side. Both fill with the text colour passed through
 * withAlpha with 25, using the shared SpanCache paint and rect.
 */
package app.text.span;

import app.listloader.ListLoaderBase;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import text.spans.HeadingStyle;

public final class IndentBarSpan implements LeadingMarginSpan {
	public final Paint paint;
	public final HeadingStyle style;
	public final Rect bounds;
	public final int kind;

	public IndentBarSpan(final HeadingStyle style, final int kind) {
		this.kind = kind;
		// Both branches set the same fields; kind matters only in the two methods below.
		switch (kind) {
			case 0: {
				this.bounds = SpanCache.RECT;
				this.paint = SpanCache.PAINT;
				this.style = style;
				break;
			}
			case 1:
			default: {
				this.bounds = SpanCache.RECT;
				this.paint = SpanCache.PAINT;
				this.style = style;
				break;
			}
		}
	}

	@Override
	public final int getLeadingMargin(final boolean first) {
		switch (kind) {
			case 0: {
				return style.level;
			}
			case 1:
			default: {
				return 0;
			}
		}
	}

	@Override
	public final void drawLeadingMargin(
			final Canvas c, final Paint p, final int x, final int dir,
			final int top, final int baseline, final int bottom, final CharSequence text, final int start,
			final int end, final boolean first, final Layout layout) {

		switch (kind) {
			case 0: {
				// A style.size of 0 means a quarter of the margin, rounded: level 40 gives a bar
				// 10 wide.
				int barWidth = style.size == 0 ? (int) (style.level * 0.25f + 0.5f) : style.size;

				final Paint paint = this.paint;
				paint.set(p);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(ListLoaderBase.withAlpha(paint.getColor(), 25));

				// The bar starts one bar width in from x, for example x+10 to x+20 left-to-right;
				// min and max put the edges in order when dir is -1.
				final int left = x + dir * barWidth;
				final int right = left + dir * barWidth;
				final int barLeft = Math.min(left, right);
				final int barRight = Math.max(left, right);
				final Rect rect = this.bounds;
				rect.set(barLeft, top, barRight, bottom);
				c.drawRect(rect, paint);
				break;
			}
			case 1:
			default: {
				final int centerY = top + (bottom - top) / 2;

				final Paint paint = this.paint;
				paint.set(p);
				paint.setColor(ListLoaderBase.withAlpha(paint.getColor(), 25));
				paint.setStyle(Paint.Style.FILL);

				// A negative weight keeps the stroke width copied from the text paint.
				if (style.weight >= 0) {
					paint.setStrokeWidth(style.weight);
				}

				// Rounding both the height and its half can add a pixel: stroke 3 gives halfHeight
				// 2 and a rule 4 tall around centerY.
				final int barHeight = (int) (paint.getStrokeWidth() + 0.5f);
				final int halfHeight = (int) (barHeight / 2.0f + 0.5f);
				int right;
				int left;
				if (dir > 0) {
					left = x;
					right = c.getWidth();
				} else {
					right = x;
					left = x - c.getWidth();
				}

				final int barTop = centerY - halfHeight;
				final int barBottom = centerY + halfHeight;
				final Rect rect = this.bounds;
				rect.set(left, barTop, right, barBottom);
				c.drawRect(rect, paint);
				break;
			}
		}
	}
}
