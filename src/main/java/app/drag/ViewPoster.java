/*
 * When run, posts a FontLoadTask built with this poster to the view's queue, and runs it directly
 * instead if post returns false.
 */
package app.drag;

import android.view.View;

import app.runtime.task.FontLoadTask;

public final class ViewPoster implements Runnable {
    public final View view;
    public final FontLoadTask postTask;

    public ViewPoster(View view) {
        this.view = view;
        this.postTask = new FontLoadTask(11, this);
    }

    @Override
    public final void run() {
        if (!this.view.post(this.postTask)) {
            this.postTask.run();
        }
    }
}
