package dispatch;

import app.editor.EditorViewModel;

/**
 * The shrinker's merged Runnable built as new ActionRunnable(kind, target). Kind 2 is the
 * follow-up that EditorViewModel.pause() posts to the main thread after marking it posted
 * (state 3): when it runs, the follow-up is done (state 5), so a later pause may post another.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                EditorViewModel viewModel = (EditorViewModel) target;
                if (viewModel.playerInfo.state == 3) {
                    viewModel.playerInfo.state = 5;
                }
                return;
            default:
                throw new IllegalStateException("ActionRunnable kind " + kind);
        }
    }
}
