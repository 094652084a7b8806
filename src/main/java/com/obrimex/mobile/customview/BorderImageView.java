/*
 * Setters change the four insets or the show flag and call invalidate only on a real change.
 * onDraw then draws the image and, when the border is on and a drawable is set, strokes the inset
 * rectangle in the secondary colour.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.obrimex.mobile.R;

/**
 * An ImageView that can draw a border rectangle inset from its edges,
 * the insets being given in drawable pixels and scaled to the view width.
 */
public class BorderImageView extends AppCompatImageView
{
	public Paint borderPaint;

	// outer border size
	public int borderLeft;
	public int borderTop;
	public int borderRight;
	public int borderBottom;

	public boolean showBorder;

	public BorderImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		// A stroke width of 2 pixels, not scaled by the drawable ratio.
		borderPaint.setStrokeWidth(2);
		borderPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (!showBorder)
			return;

		Drawable drawable = getDrawable();
		if (drawable == null)
			return;

		// Only widths give the scale, and it is used on both axes; a drawable 200 wide in a
		// 400-wide view gives scale 2, so a borderTop of 10 draws at y 20.
		float scale = (float) this.getWidth() / (float) drawable.getIntrinsicWidth();
		// Right and bottom insets are measured in from the view's far edges.
		canvas.drawRect(borderLeft * scale, borderTop * scale,
				this.getWidth() - borderRight * scale,
				this.getHeight() - borderBottom * scale, borderPaint);
	}

	public void setBorder(Rect rect)
	{
		if (rect == null)
			return;

		// Several fields changed together cause a single invalidate.
		boolean changed = false;
		if (borderLeft != rect.left)
		{
			borderLeft = rect.left;
			changed = true;
		}

		if (borderTop != rect.top)
		{
			borderTop = rect.top;
			changed = true;
		}

		if (borderRight != rect.right)
		{
			borderRight = rect.right;
			changed = true;
		}

		if (borderBottom != rect.bottom)
		{
			borderBottom = rect.bottom;
			changed = true;
		}

		if (changed)
			invalidate();
	}

	/**
	 * Each setter skips the redraw when the value is unchanged.
	 */
	public void setBorderBottom(int y)
	{
		if (borderBottom == y)
			return;

		borderBottom = y;
		invalidate();
	}

	public void setBorderLeft(int x)
	{
		if (borderLeft == x)
			return;

		borderLeft = x;
		invalidate();
	}

	public void setBorderRight(int x)
	{
		if (borderRight == x)
			return;

		borderRight = x;
		invalidate();
	}

	public void setBorderTop(int y)
	{
		if (borderTop == y)
			return;

		borderTop = y;
		invalidate();
	}

	public void setShowBorder(boolean showBorder)
	{
		if (this.showBorder == showBorder)
			return;

		this.showBorder = showBorder;
		invalidate();
	}
}
