/*
 * Pre-draw listener that runs its action at the next pre-draw pass and then unregisters itself, so
 * the action fires once per registration. It keeps the view as well as the observer because the
 * stored observer may no longer be alive, and then removal goes through the view's current
 * observer.
 */
package app.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;
    public final ViewTreeObserver observer;
    public final View view;


    public PreDrawRemover(Runnable runnable, ViewTreeObserver viewTreeObserver, View view) {
        this.action = runnable;
        this.observer = viewTreeObserver;
        this.view = view;
    }

    public final boolean onPreDraw() {
        this.action.run();
        ViewTreeObserver viewTreeObserver = this.observer;
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            View view = this.view;
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        // Returning true lets the pending frame draw as usual.
        return true;
    }
}
