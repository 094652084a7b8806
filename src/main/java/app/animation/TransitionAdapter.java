/*
 * Turns transition callbacks into handleStart and handleEnd calls on TransitionHost.Listener and
 * ignores pause, resume and cancel. Concrete subclasses must also implement that interface, or
 * start and end fail with a ClassCastException.
 */
package app.animation;

import view.Transition;

public abstract class TransitionAdapter implements Transition.TransitionListener {

    // Start and end are delegated to the listener subclass
    @Override
    public final void onTransitionStart(Transition transition) {
        ((TransitionHost.Listener) this).handleStart(transition);
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ((TransitionHost.Listener) this).handleEnd(transition);
    }
}
