/*
 * Gives a floating action button its background and elevation using RippleDrawable and
 * StateListAnimator. g builds a stateful shape drawable, layers it over a border drawable when a
 * border width is given, and wraps the result in a ripple stored in both c and e. Elevation is
 * handled in two ways. On API 21, j sets elevation and translationZ directly from the button's
 * enabled, pressed, focused and hovered state. On later APIs, k installs a StateListAnimator that
 * animates the same values. f and o use the same condition to decide when padding applies, and k
 * calls q only when o is true.
 */
package app.fab.ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Property;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import compat.ContextColors;
import ripple.ColorStateUtils;
import shape.PanelView;
import shape.ShapeDrawableBase;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopRippleFabImpl extends FloatingActionButtonImpl {
	/**
	 * Holds the animator k last installed. k rebuilds only while the button's current animator is
	 * this same object, so an animator set on the button from elsewhere is kept. Because it starts
	 * null, the first build happens only if the button has no animator either.
	 */
	public StateListAnimator stateListAnimator;

	public LollipopRippleFabImpl(FloatingActionButton button, FloatingActionButton.b_2 shadowDelegate) {
		super(button, shadowDelegate);
	}

	@Override
	public final float e() {
		// Reads the elevation currently set on the button in v instead of returning a stored
		// value.
		return this.v.getElevation();
	}

	@Override
	public final void f(Rect padding) {
		// When w.this$0.r is set, the base class computes the padding. Otherwise an inset is added
		// only when f is true and the button is smaller than k.
		if (this.w.this$0.r) {
			super.f(padding);
		} else if (!this.f || this.v.getSizeDimension() >= this.k) {
			padding.set(0, 0, 0, 0);
		} else {
			// The shortfall is split evenly on every side. With k = 48 and a size of 40 the inset
			// is 4; with a size of 41 integer division drops the remainder and gives 3.
			int inset = (this.k - this.v.getSizeDimension()) / 2;
			padding.set(inset, inset, inset, inset);
		}
	}

	@Override
	public final void g(ColorStateList backgroundTint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
		// A new shape drawable is built from the shape model in a on each call. Because it reports
		// itself stateful, the tint list can follow the button's states.
		this.b = new LollipopRippleFabImpl.StatefulShapeDrawable(this.a);
		this.b.setTintList(backgroundTint);
		// A null mode skips setTintMode, so the drawable keeps the mode it already has.
		if (tintMode != null) {
			this.b.setTintMode(tintMode);
		}

		this.b.initialize(this.v.getContext());
		Object background;
		// A positive border width puts a border drawable beneath the shape in a LayerDrawable. A
		// zero or negative width uses the shape alone and clears d, so no border from an earlier
		// call remains.
		if (borderWidth > 0) {
			Context context = this.v.getContext();
			PanelView shapeModel = this.a;
			FabBorderDrawable border = new FabBorderDrawable(Objects.requireNonNull(shapeModel));
			// Four resource colours set the outer and inner stroke colours for the top and bottom
			// of the border.
			int topOuterColor = ContextColors.getColor(context, 2131099776);
			int topInnerColor = ContextColors.getColor(context, 2131099775);
			int bottomOuterColor = ContextColors.getColor(context, 2131099773);
			int bottomInnerColor = ContextColors.getColor(context, 2131099774);
			border.topOuterStrokeColor = topOuterColor;
			border.topInnerStrokeColor = topInnerColor;
			border.bottomOuterStrokeColor = bottomOuterColor;
			border.bottomInnerStrokeColor = bottomInnerColor;
			float width = (float)borderWidth;
			// The paint is updated and redrawn only when the width changes. The stroke is 1.3333
			// times the border width, so a 3 px border gives a stroke of about 4 px.
			if (border.borderWidth != width) {
				border.borderWidth = width;
				// The stroke is drawn wider than the nominal border width.
				border.paint.setStrokeWidth(width * 1.3333F);
				border.dirty = true;
				border.invalidateSelf();
			}
			// The border takes the tint colour for its present state and falls back to its
			// previous colour when the list has no match. A null tint leaves the old colour
			// unchanged.
			if (backgroundTint != null) {
				border.currentBorderTintColor = backgroundTint.getColorForState(border.getState(), border.currentBorderTintColor);
			}

			border.borderTint = backgroundTint;
			border.dirty = true;
			border.invalidateSelf();
			this.d = border;
			// The border is the first layer, so the shape is drawn on top of it.
			Drawable[] layers = new Drawable[]{this.d, this.b};
			background = new LayerDrawable(layers);
		} else {
			this.d = null;
			background = this.b;
		}

		// The ripple colour goes through ColorStateUtils.sanitize first. With a null mask, the
		// ripple is bounded by its content layers.
		RippleDrawable rippleDrawable = new RippleDrawable(ColorStateUtils.sanitize(rippleColor), (Drawable)background, null);
		this.c = rippleDrawable;
		this.e = rippleDrawable;
	}

	@Override
	public final void h() {
	}

	@Override
	public final void i() {
		this.q();
	}

	@Override
	public final void j(int[] state) {
		// On API 21 elevation and translation are applied directly from the view state.
		if (Build.VERSION.SDK_INT == 21) {
			// A disabled button gets zero elevation and zero translation. An enabled one gets
			// elevation h, with translation j when pressed, i when focused or hovered, and zero
			// otherwise.
			if (!this.v.isEnabled()) {
				this.v.setElevation(0.0F);
				this.v.setTranslationZ(0.0F);
			} else {
				this.v.setElevation(this.h);
				if (this.v.isPressed()) {
					this.v.setTranslationZ(this.j);
				} else if (!this.v.isFocused() && !this.v.isHovered()) {
					this.v.setTranslationZ(0.0F);
				} else {
					this.v.setTranslationZ(this.i);
				}
			}
		}

	}

	@Override
	public final void k(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
		int sdkInt = Build.VERSION.SDK_INT;
		// API 21 only refreshes the drawable state here instead of building an animator.
		if (sdkInt == 21) {
			this.v.refreshDrawableState();
		} else {
			if (this.v.getStateListAnimator() == this.stateListAnimator) {
				StateListAnimator animator = new StateListAnimator();
				AnimatorSet set = this.createElevationAnimator(elevation, pressedTranslationZ);
				// Each of these states gets an instant elevation change plus a 100 ms translationZ
				// change: the pressed target for H_3, and the hovered or focused target for I, J
				// and K. A StateListAnimator uses the first state that matches, so this order
				// matters.
				animator.addState(FloatingActionButtonImpl.H_3, set);
				set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
				animator.addState(FloatingActionButtonImpl.I, set);
				set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
				animator.addState(FloatingActionButtonImpl.J, set);
				set = this.createElevationAnimator(elevation, hoveredFocusedTranslationZ);
				animator.addState(FloatingActionButtonImpl.K, set);
				// For state L, elevation is set at once. On API 22 to 24, translationZ then
				// animates to the value it had when this animator was built, and finally to zero.
				// All steps play one after another.
				set = new AnimatorSet();
				ArrayList animators = new ArrayList();
				animators.add(ObjectAnimator.ofFloat(this.v, "elevation", new float[]{elevation}).setDuration(0L));
				if (sdkInt >= 22 && sdkInt <= 24) {
					FloatingActionButton button = this.v;
					Property<View, Float> translationZ = View.TRANSLATION_Z;
					float[] values = new float[1];
					float currentTranslationZ = button.getTranslationZ();
					values[0] = currentTranslationZ;
					animators.add(ObjectAnimator.ofFloat(button, translationZ, values).setDuration(100L));
				}

				animators.add(ObjectAnimator.ofFloat(this.v, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
				set.playSequentially((Animator[])animators.toArray(new Animator[0]));
				set.setInterpolator(C);
				animator.addState(FloatingActionButtonImpl.L, set);
				// State M drops both elevation and translationZ to zero.
				set = this.createElevationAnimator(0.0F, 0.0F);
				animator.addState(FloatingActionButtonImpl.M, set);
				this.stateListAnimator = animator;
				this.v.setStateListAnimator(this.stateListAnimator);
			}
		}

		// o is true exactly when f either defers to the base class or adds an inset.
		if (this.o()) {
			this.q();
		}
	}

	@Override
	public final void m(ColorStateList rippleColor) {
		// The colour is updated in place only when c is already the RippleDrawable that g creates.
		// Any other drawable is left to the base class.
		Drawable drawable = this.c;
		if (drawable instanceof RippleDrawable) {
			((RippleDrawable)drawable).setColor(ColorStateUtils.sanitize(rippleColor));
		} else {
			super.m(rippleColor);
		}

	}

	@Override
	public final boolean o() {
		// Mirrors the branches in f: true when the base class computes padding, or when f is set
		// and the button is smaller than k.
		return this.w.this$0.r || this.f && this.v.getSizeDimension() < this.k;
	}

	@Override
	public final void p() {
	}

	/**
	 * Builds one state's animation: elevation jumps to its target in 0 ms while translationZ
	 * animates to its target over 100 ms, both using the interpolator in C.
	 */
	public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
		AnimatorSet set = new AnimatorSet();
		Animator elevationAnimator = ObjectAnimator.ofFloat(this.v, "elevation", new float[]{elevation}).setDuration(0L);
		FloatingActionButton button = this.v;
		Property<View, Float> translationZProperty = View.TRANSLATION_Z;
		float[] values = new float[]{translationZ};
		set.play(elevationAnimator).with(ObjectAnimator.ofFloat(button, translationZProperty, values).setDuration(100L));
		set.setInterpolator(C);
		return set;
	}

	/**
	 * Always reports itself stateful, so a view passes state changes on to it and its tint list
	 * can follow them.
	 */
	public static final class StatefulShapeDrawable extends ShapeDrawableBase {
		public StatefulShapeDrawable(PanelView shapeModel) {
			super(shapeModel);
		}

		@Override
		public final boolean isStateful() {
			return true;
		}
	}
}
