/*
 * Supplies paired animators that bring a given view in and out.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

public interface AppearanceAnimator {

    Animator createAppear(View sceneRoot);

    Animator createDisappear(View sceneRoot);
}
