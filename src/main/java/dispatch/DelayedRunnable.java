package dispatch;

import app.capture.RecordManager;

import android.view.View;

/**
 * The shrinker's merged Runnable of the point overlays, built as new DelayedRunnable(kind, target):
 * kind 8 shows the recorder's tutorial (id 16) once its popup is up (RecordingController); kind 12
 * draws a path overlay again once its window is laid out (ReorderablePageController).
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((RecordManager) target).permissionChecker.showTutorial(16L);
                return;
            case 12:
                ((View) target).invalidate();
                return;
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
