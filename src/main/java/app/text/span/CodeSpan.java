/*
 * Marks a code block. Text is measured and drawn in monospace at 0.87 of its size, and the
 * leading-margin hook paints a background strip from the margin edge to the canvas side on every
 * line. The Paint and Rect are the shared ones from SpanCache.
 */
package app.text.span;

import app.listloader.ListLoaderBase;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

import text.spans.HeadingStyle;

public final class CodeSpan extends MetricAffectingSpan implements LeadingMarginSpan {
	public final Paint paint;
	public final HeadingStyle style ;
	public final Rect bounds;

	public CodeSpan(final HeadingStyle style) {
		this.bounds = SpanCache.RECT;
		this.paint = SpanCache.PAINT;
		this.style = style;
	}

	@Override
	public final int getLeadingMargin(final boolean first) {
		// The indent comes from style.margin, independent of the strip drawn below.
		return style.margin;
	}

	@Override
	public final void drawLeadingMargin(
			final Canvas c, final Paint p, final int x, final int dir,
			final int top, final int baseline, final int bottom, final CharSequence text, final int start,
			final int end, final boolean first, final Layout layout) {

		// Avoid modifying the passed-in Paint
		final Paint paint = this.paint;
		paint.setStyle(Paint.Style.FILL);
		// The fill is the text colour passed through withAlpha with 25.
		paint.setColor(ListLoaderBase.withAlpha(p.getColor(), 25));
		final int left, right;
		// Left-to-right, the strip runs from x to the canvas width; right-to-left, it runs back
		// from x by the canvas width.
		if (dir > 0) {
			left = x;
			right = c.getWidth();
		} else {
			right = x;
			left = x - c.getWidth();
		}

		final Rect rect = this.bounds;
		rect.set(left, top, right, bottom);
		c.drawRect(rect, paint);
	}

	@Override
	public final void updateDrawState(TextPaint tp) {
		// Drawing reuses the measure changes so the drawn glyphs match the measured widths; for
		// example, a 20px size becomes 17.4px in both.
		updateMeasureState(tp);
	}

	@Override
	public final void updateMeasureState(final TextPaint textPaint) {
		textPaint.setTypeface(Typeface.MONOSPACE);
		textPaint.setTextSize(textPaint.getTextSize() * 0.870f);
	}
}
