package app.dispatch;

import app.photo.LoadingImageView;

/**
 * The shrinker's merged Runnable, built as new DelayedRunnable(kind, target): kind 13 turns a
 * loading view's spinner again half a second after it was attached, once the view is laid out,
 * if it is still attached.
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
            case 13: {
                LoadingImageView view = (LoadingImageView) target;
                if (view.isAttachedToWindow()) {
                    view.loadingDrawable.start();
                    view.invalidate();
                }
                return;
            }
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
