/*
 * Builds one combined animator per appearing or disappearing view. The scale source, the fade
 * source and any extra sources each add an animator for the chosen direction, in that order, and
 * the collected list goes with a new AnimatorSet to Helpers.playTogether. The onAppear and
 * onDisappear overrides both route to createAnimator and differ only in the direction flag.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import motion.Interpolators;
import util.Helpers;
import view.TransitionValues;
import view.Visibility;

/**
 * A {@link Visibility} implementation for appearing or disappearing the view by scaling it,
 * combined with a fade animator and any additional animators.
 * <p>
 * By default this visibility instance scales the view to 85% from or to its regular scale.
 */
public final class ScaleVisibility extends Visibility {

    public final ScaleAnimatorSource scaleAnimator;
    // Fade animator
    public final FadeAnimatorSource fadeAnimator;

    // Optional additional animators
    public final ArrayList<AppearanceAnimator> extraAnimators = new ArrayList<>();

    /**
     * The disappear flag only sets reverse. Both factors are 0.85, so the result is the same
     * either way: appearing goes from 0.85 times the current scale to 1 times, and disappearing
     * goes back.
     */
    public ScaleVisibility(boolean disappear) {
        // Create scale source
        ScaleAnimatorSource scale = new ScaleAnimatorSource();
        scale.reverse = disappear;
        scale.fromScale = 0.85f;
        scale.toScale = 0.85f;

        // Create the fade source
        FadeAnimatorSource fade = new FadeAnimatorSource();

        this.scaleAnimator = scale;
        this.fadeAnimator = fade;
    }

    /**
     * Null sources are skipped. The source receives the animated view, not sceneRoot, so a
     * source's sceneRoot parameter actually holds the view itself.
     */
    public static void addAnimator(
            ArrayList<Animator> animators,
            AppearanceAnimator source,
            ViewGroup sceneRoot,
            View view,
            boolean appear) {

        if (source == null) return;

        if (appear) {
            animators.add(source.createAppear(view));
        } else {
            animators.add(source.createDisappear(view));
        }
    }

    @Override
    public final Animator onAppear(
            ViewGroup sceneRoot,
            View view,
            TransitionValues startValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public final Animator onDisappear(
            ViewGroup sceneRoot,
            View view,
            TransitionValues startValues,
            TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    /**
     * A new set and list are built on every call. Sources added to extraAnimators take effect from
     * the next call, and addAnimator skips any null entries in it.
     */
    public final AnimatorSet createAnimator(
            ViewGroup sceneRoot,
            View view,
            boolean appear) {

        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();

        // Required animators
        addAnimator(animators, scaleAnimator, sceneRoot, view, appear);
        addAnimator(animators, fadeAnimator, sceneRoot, view, appear);

        // Optional extras
        for (AppearanceAnimator extra : extraAnimators) {
            addAnimator(animators, extra, sceneRoot, view, appear);
        }

        sceneRoot.getContext();
        RectF tempRect = TransitionUtils.tempRect;
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;

        Helpers.playTogether(set, animators);
        return set;
    }
}
