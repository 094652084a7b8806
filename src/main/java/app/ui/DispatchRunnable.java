package app.ui;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import app.callback.MainThreadBridge;
import app.capture.RingtoneController;
import app.parse.core.ErrorLog;
import app.parse.core.ExecutionListener;
import app.macro.ui.DeferredAction;
import app.photo.GuideOverlayView;
import app.presenter2.PlaybackPresenter;
import app.session.SessionPresenter;
import app.tracking.LabeledSource;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.fragment.MacroDetailFragment;

/**
 * The small steps posted to the main thread or run once a dialog is confirmed, one per case, each
 * on the target it was made with. A case that no line of the program describes is refused.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // The thread's uploader was blocked: the detail hides what came from that name.
                SessionPresenter viewModel = ((ForumDetailFragment) target).viewModel;
                if (viewModel != null) {
                    viewModel.onTrackChanged((String) payload);
                }
                return;
            }
            case 3: {
                // The text the dialog confirmed reaches the detail screen's input listener.
                PlaybackPresenter viewModel = ((MacroDetailFragment) target).viewModel;
                if (viewModel != null) {
                    viewModel.onConfirm((String) payload);
                }
                return;
            }
            case 5:
                // The macro's sound starts (a blank key plays the default one).
                ((RingtoneController) target).toggleRingtone((String) payload);
                return;
            case 8: {
                // The tutorial's steps, once the views they point at are laid out: a window over
                // the other apps shows them one at a time, the first at once.
                android.content.Context context = (android.content.Context) target;
                GuideOverlayView guide = new GuideOverlayView(context, (java.util.List<LabeledSource>) payload);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                        0, PixelFormat.TRANSLUCENT);
                ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).addView(guide, params);
                guide.post(new DeferredAction(9, guide));
                return;
            }
            case 12: {
                // The script stopped at a breakpoint: the listener set when this runs hears of it.
                ExecutionListener listener = ((MainThreadBridge) target).callbacks;
                if (listener != null) {
                    listener.onBreakpoint((ErrorLog.ScriptError) payload);
                }
                return;
            }
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
