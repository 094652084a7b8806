/*
 * Styles text as slanted when variant is 0 and as fake bold for any other value, applying the same
 * change when measuring and when drawing so layout widths match what is drawn.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class EmphasisSpan extends MetricAffectingSpan {

	public final int variant;

	public EmphasisSpan(final int variant) {
		super();
		this.variant = variant;
	}

	@Override
	public final void updateDrawState(final TextPaint textPaint) {
		switch (variant) {
			case 0: {
				// A negative skew slants the glyph tops to the right.
				final float SKEW_X = -0.25f;
				textPaint.setTextSkewX(SKEW_X);
				break;
			}
			default: {
				textPaint.setFakeBoldText(true);
			}
		}
	}

	@Override
	public final void updateMeasureState(final TextPaint textPaint) {
		switch (variant) {
			case 0: {
				final float SKEW_X = -0.25f;
				textPaint.setTextSkewX(SKEW_X);
				break;
			}
			default: {
				textPaint.setFakeBoldText(true);
				break;
			}
		}
	}
}
