package app.runtime.task;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api2.PlaybackApi;
import app.callback.MainThreadBridge;
import app.capture.ReviewDialogState;
import app.drag.DragHelper;
import app.overlay.FloatingButtonController;
import app.parse.core.ExecutionListener;
import app.presenter2.PlaybackPresenter;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import com.obrimex.mobile.service.PlayModeService;

/**
 * The small tasks the program posts to a view or a main-thread handler, one per case, each run
 * on the target it was made with. A case that no line of the program describes is refused.
 */
public final class FontLoadTask implements Runnable {
    public final int id;
    public final Object target;

    public FontLoadTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 1:
            case 3:
                // The screen postponed its entrance until its views are laid out: now they are.
                ((Fragment) target).startPostponedEnterTransition();
                return;
            case 2: {
                // The detail screen loads its page again, as its retry does.
                PlaybackPresenter viewModel = ((MacroDetailFragment) target).viewModel;
                viewModel.selectPage(viewModel.currentPage);
                return;
            }
            case 4:
                // The review dialog is closed on the main thread.
                ((ReviewDialogState) target).dismiss();
                return;
            case 9:
            case 10:
                // The view changed what it draws (its markers' connections, its label).
                ((View) target).invalidate();
                return;
            case 12: {
                // The press lasted the long-press timeout without moving: a long press.
                DragHelper helper = (DragHelper) target;
                helper.pendingLongPress = null;
                if (helper.longPressListener != null) {
                    helper.longPressListener.onLongPress(helper.view, helper.downRawX, helper.downRawY);
                }
                return;
            }
            case 13: {
                // The floating button leaves its window; the next pause() adds a new one.
                FloatingButtonController controller = (FloatingButtonController) target;
                if (controller.button != null) {
                    controller.windowManager.removeView(controller.button);
                    controller.button = null;
                }
                return;
            }
            case 15: {
                // The play panel is laid out in its window: its controls come out (the session's
                // panel state 2; the panel's handle toggles it with 1). A service that ended first
                // has dropped its session.
                PlaybackApi session = ((PlayModeService) target).playbackApi;
                if (session != null) {
                    session.setSelectedIndex(2);
                }
                return;
            }
            case 17: {
                // The script's error reaches the listener set at the time the task runs.
                ExecutionListener listener = ((MainThreadBridge) target).callbacks;
                if (listener != null) {
                    listener.onError();
                }
                return;
            }
            default:
                throw new IllegalStateException("No task " + id);
        }
    }
}
