/*
 * Paired with animators from ScaleAnimatorSource.createScaleAnimator, which pass in the scale they
 * read before animating.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Restores the original scale of the view once the animation ends.
 */
public final class ScaleRestoreListener extends AnimatorListenerAdapter {

    public final View target;
    /**
     * Captured before the animator's own start and end values were computed from them.
     */
    public final float startScaleX;
    public final float startScaleY;

    public ScaleRestoreListener(View view, float startScaleX, float startScaleY) {
        target = view;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        target.setScaleX(startScaleX);
        target.setScaleY(startScaleY);
    }
}
