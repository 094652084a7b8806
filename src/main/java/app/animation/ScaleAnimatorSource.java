/*
 * Builds scale animators for showing or hiding a view, scaling relative to the view's current
 * scale and restoring that scale when the animation ends. The reverse flag swaps which factor
 * field each direction reads.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleAnimatorSource implements AppearanceAnimator {

    public float fromScale;
    public float toScale;
    public boolean reverse;

    /**
     * Both factors multiply the scale read at call time, so a view at scale 2 with factors 0.85
     * and 1 animates from 1.7 to 2. Putting the read scale back afterwards keeps the next call
     * from compounding, as in 1 to 0.85 and then 0.85 to 0.7225.
     */
    public static ObjectAnimator createScaleAnimator(View target, float startScale, float endScale) {
        final float startScaleX = target.getScaleX();
        final float startScaleY = target.getScaleY();

        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, startScaleX * startScale, startScaleX * endScale);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, startScaleY * startScale, startScaleY * endScale);
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);
        // prevent gradual scale increase/decrease
        animator.addListener(new ScaleRestoreListener(target, startScaleX, startScaleY));
        return animator;
    }

    @Override
    public final Animator createAppear(View sceneRoot) {
        if (reverse) {
            return createScaleAnimator(sceneRoot, toScale, 1f);
        } else {
            return createScaleAnimator(sceneRoot, fromScale, 1f);
        }
    }

    @Override
    public final Animator createDisappear(View sceneRoot) {
        if (reverse) {
            return createScaleAnimator(sceneRoot, 1f, fromScale);
        } else {
            return createScaleAnimator(sceneRoot, 1f, toScale);
        }
    }
}
