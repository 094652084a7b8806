/*
 * Marks inline code with monospace text at 0.87 of the size, drawn over a background colour.
 */
package app.text.span;

import app.listloader.ListLoaderBase;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import text.spans.HeadingStyle;

public final class InlineCodeSpan extends MetricAffectingSpan {
	public final HeadingStyle style;

	public InlineCodeSpan(final HeadingStyle style) {
		this.style = style;
	}

	@Override
	public final void updateDrawState(final TextPaint tp) {
		updateMeasureState(tp);

		// Only drawing sets bgColor, taken from the text colour through withAlpha with 25, since a
		// background does not change measured widths.
		tp.bgColor = ListLoaderBase.withAlpha(tp.getColor(), 25);
	}

	@Override
	public final void updateMeasureState(final TextPaint textPaint) {
		textPaint.setTypeface(Typeface.MONOSPACE);
		textPaint.setTextSize(textPaint.getTextSize() * 0.870f);
	}
}
