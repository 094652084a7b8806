/*
 * Builds and keeps in step the drawables a MaterialCardView paints: a shape behind the content, a
 * foreground stack of ripple, shape and checked icon, and the content padding that keeps children
 * clear of the corners. The constructor reads the shape model, interpolator and show and hide
 * durations from theme attributes, and setShapeModel pushes that one model into every shape
 * drawable held. updateForegroundDrawable installs either the lazily built layer stack or the
 * plain foreground shape, wrapped in compat-padding insets by wrapInset, while updateLayerInsets
 * places the checked layer in a corner and animateForegroundAlpha fades it.
 */
package app.cardview;

import H2.d_2;
import H2.f_2;
import H2.i_2;
import H2.j_2;

import app.ui.startinput.ForegroundAlphaListener;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Handles the shape, foreground and checked icon drawables of a card
 */
public final class MaterialCardHelper {
	public static final ColorDrawable TRANSPARENT = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
	public final MaterialCardView cardView;
	public final f_2 cardShape, foregroundShape;
	public Drawable foregroundDrawable;
	public LayerDrawable layers;
	public RippleDrawable rippleDrawable;
	public f_2 rippleShape;
	public Drawable checkedForeground;
	public ColorStateList rippleColor, checkedColor, strokeColor;
	public j_2 shapeModel;
	/**
	 * gravity picks the corner for the checked layer; in updateLayerInsets leftInset is its margin
	 * from the card edges and topInset its extent.
	 */
	public int gravity;
	public final Rect contentPadding = new Rect();
	public int leftInset, topInset, rightInset;
	public boolean dirty, backgroundSet = false;
	public ValueAnimator animator;
	public float animProgress = 0f;
	public final TimeInterpolator interpolator;
	public final int showDuration, hideDuration;
	public static final double COS_45 = Math.cos(Math.toRadians(45));

	/**
	 * For size 10, an i_2 corner gives (1 − cos 45°)·10 ≈ 2.93, a d_2 corner gives 5, and any
	 * other corner 0.
	 */
	public static float cornerInset(final Q1.a_2 corner, final float size) {
		if (corner instanceof i_2) return (float) ((1.0 - COS_45) * size);
		if (corner instanceof d_2) return size / 2;
		return 0;
	}

	public MaterialCardHelper(final MaterialCardView view, final AttributeSet attrs) {
		cardView = view;
		// card shape setup
		cardShape = new f_2(view.getContext(), attrs, 2130969403, 2132018243);
		cardShape.j(view.getContext());
		cardShape.o(-12303292);
		j_2.a_2 builder = cardShape.h.a.f();
		final TypedArray a = view.getContext()
				.obtainStyledAttributes(attrs, f2.a_2.e,
						2130969403, 2132017443);
		if (a.hasValue(3))
			builder.c(a.getDimension(3, 0));

		// foreground shape setup
		foregroundShape = new f_2();
		setShapeModel(builder.a());

		// animation config
		interpolator = B2.b_2.d(view.getContext(), 2130969479, g2.a_2.a);
		showDuration = B2.b_2.c(view.getContext(), 2130969469, 300);
		hideDuration = B2.b_2.c(view.getContext(), 2130969468, 300);
		a.recycle();
	}

	public float getMaxInset() {
		final Q1.a_2 topLeft = shapeModel.a;
		// Largest cornerInset over the four corners of shapeModel, each measured with the size
		// taken from cardShape for that corner.
		return Math.max(
				Math.max(cornerInset(topLeft, cardShape.h()), cornerInset(shapeModel.b, cardShape.h.a.f.a(cardShape.g()))),
				Math.max(cornerInset(shapeModel.c, cardShape.h.a.g.a(cardShape.g())), cornerInset(shapeModel.d, cardShape.h.a.h.a(cardShape.g()))));
	}

	/**
	 * Built once and reused; the checked icon must stay at index 2, because updateLayerInsets
	 * insets layer 2 and setCheckedDrawable swaps it through the id set here.
	 */
	public LayerDrawable createLayers() {
		if (rippleDrawable == null) {
			rippleShape = new f_2(shapeModel);
			rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
		}
		if (layers == null) {
			final Drawable[] drawables = new Drawable[]{rippleDrawable, foregroundShape, checkedForeground};
			layers = new LayerDrawable(drawables);
			layers.setId(2, R.id.mtrl_card_checked_layer_id);
		}
		return layers;
	}

	public CompatInsetDrawable wrapInset(final Drawable drawable) {
		int horizontalInset = 0;
		int verticalInset = 0;

		final r.a_2 view = cardView;
		if (view.getUseCompatPadding()) {
			// Per side, vertical gets 1.5 times the max elevation and horizontal 1 times, plus the
			// corner inset when shouldInsetCorners holds; elevation 4 with no corner inset gives 6
			// and 4.
			verticalInset = (int) Math.ceil(view.getMaxCardElevation() * 1.5F + (shouldInsetCorners() ? getMaxInset() : 0));
			horizontalInset = (int) Math.ceil(view.getMaxCardElevation() + (shouldInsetCorners() ? getMaxInset() : 0));
		}
		return new CompatInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
	}

	public void updateLayerInsets(final int w, final int h) {
		if (layers != null) {
			final MaterialCardView card = cardView;
			int verticalInset = 0;
			int horizontalInset = 0;
			if (card.getUseCompatPadding()) {
				// Doubled because the layer box loses the inset on both of its sides; elevation 4
				// gives 12 and 8.
				verticalInset = (int) Math.ceil((card.getMaxCardElevation() * 1.5F + (shouldInsetCorners() ? getMaxInset() : 0)) * 2);
				horizontalInset = (int) Math.ceil((card.getMaxCardElevation() + (shouldInsetCorners() ? getMaxInset() : 0)) * 2);
			}
			// With END, w 200, leftInset 16, topInset 24 and no compat inset: left 160, right 16,
			// leaving a 24-wide box 16 from the right edge; RTL then swaps left and right.
			int left = (gravity & Gravity.END) == Gravity.END ? (w - leftInset - topInset - horizontalInset) : leftInset;
			final int bottom =
					(gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? leftInset : h - leftInset - topInset - verticalInset;
			int right = (gravity & Gravity.END) == Gravity.END ? leftInset : (w - leftInset - topInset - horizontalInset);
			final int top = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? h - leftInset - topInset - verticalInset : leftInset;
			if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
				final int temp = left;
				left = right;
				right = temp;
			}
			layers.setLayerInset(2, left, top, right, bottom);
		}
	}

	public void animateForegroundAlpha(final boolean checked, boolean animate) {
		if (checkedForeground != null) {
			if (animate) {
				final float progress = checked ? 1f : 0f;
				// Duration scales with the distance left to travel: showing from animProgress 0.25
				// with a 300 ms show duration runs 225 ms.
				final float target = checked ? 1 - animProgress : animProgress;
				if (animator != null) {
					animator.cancel();
					animator = null;
				}
				animator = ValueAnimator.ofFloat(animProgress, progress);
				animator.addUpdateListener(new ForegroundAlphaListener(1, this));
				animator.setInterpolator(interpolator);
				animator.setDuration((long) ((checked ? showDuration : hideDuration) * target));
				animator.start();
			} else {
				checkedForeground.setAlpha(checked ? 255 : 0);
				animProgress = checked ? 1f : 0f;
			}
		}
	}

	public void setCheckedDrawable(final Drawable drawable) {
		if (drawable != null) {
			// Mutated so tinting and alpha changes here do not reach other users of the drawable's
			// state; its alpha is then set at once from cardView.q.
			checkedForeground = H.a_2.g(drawable).mutate();
			H.a_2.a_3.h(checkedForeground, checkedColor);
			animateForegroundAlpha(cardView.q, false);
		} else {
			checkedForeground = TRANSPARENT;
		}
		if (layers != null) {
			layers.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedForeground);
		}
	}

	public void setShapeModel(final j_2 shapeModel) {
		this.shapeModel = shapeModel;
		cardShape.setShapeAppearanceModel(shapeModel);
		cardShape.D = !cardShape.k();
		if (foregroundShape != null) {
			foregroundShape.setShapeAppearanceModel(shapeModel);
		}
		if (rippleShape != null) {
			rippleShape.setShapeAppearanceModel(shapeModel);
		}
	}

	public boolean shouldInsetCorners() {
		final r.a_2 view = cardView;
		return view.getPreventCornerOverlap() && cardShape.k() && view.getUseCompatPadding();
	}

	public boolean isClickableView() {
		View clickable = cardView;
		if (clickable.isClickable()) return true;
		// When the card itself is not clickable, climbs while each view duplicates its parent's
		// state and answers with the clickability of the last view reached.
		for (; clickable.isDuplicateParentStateEnabled() && clickable.getParent() instanceof View; ) {
			clickable = (View) clickable.getParent();
		}
		return clickable.isClickable();
	}

	public void updateForegroundDrawable() {
		final Drawable previous = foregroundDrawable;
		foregroundDrawable = isClickableView() ? createLayers() : foregroundShape;
		// Only a change of drawable touches the view; from API 23 an existing InsetDrawable
		// foreground gets its inner drawable replaced, otherwise a new inset wrapper is set.
		if (previous != foregroundDrawable) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cardView.getForeground() instanceof InsetDrawable) {
				((InsetDrawable) cardView.getForeground()).setDrawable(foregroundDrawable);
			} else {
				cardView.setForeground(wrapInset(foregroundDrawable));
			}
		}
	}

	public void updateContentPadding() {
		final MaterialCardView card = cardView;
		// With corner overlap prevented, compat padding on, max inset 8 and card radius 8: 8 −
		// 0.293·8 ≈ 5.66, truncated to 5 and added to every side of contentPadding.
		final int inset = (int) ((card.getPreventCornerOverlap() && !cardShape.k() || shouldInsetCorners() ? getMaxInset() : 0) -
				(card.getPreventCornerOverlap() && card.getUseCompatPadding() ? (float) ((1 - COS_45) * card.getCardViewRadius()) : 0));
		card.j.set(inset + contentPadding.left, inset + contentPadding.top, inset + contentPadding.right, inset + contentPadding.bottom);
		r.a_2.n.j(card.l);
	}

	public void updateBackground() {
		if (!backgroundSet) {
			// A background set from outside is kept; the foreground is rewrapped each time so its
			// insets follow the current elevation and corners.
			cardView.setBackgroundInternal(wrapInset(cardShape));
		}
		cardView.setForeground(wrapInset(foregroundDrawable));
	}
}
